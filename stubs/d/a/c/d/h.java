// Stand-in for the engine: a modifier of an entity (AndEngine-style IEntityModifier), with its listener.
package d.a.c.d;

public interface h extends d.a.h.i.g {

    /**
     * Listener told when a modifier starts (f) and finishes (a). The engine calls the Object
     * versions; those hand the item on to the entity versions, which implementations may override
     * instead.
     */
    interface a_2 {
        default void a(d.a.h.i.g modifier, Object item) {
            a(modifier, (d.a.c.b_2) item);
        }

        default void f(d.a.h.i.g modifier, Object item) {
            f(modifier, (d.a.c.b_2) item);
        }

        /**
         * Empty by default here; AndEngine's listener declares both without bodies.
         */
        default void a(d.a.h.i.g modifier, d.a.c.b_2 item) {
        }

        default void f(d.a.h.i.g modifier, d.a.c.b_2 item) {
        }
    }
}

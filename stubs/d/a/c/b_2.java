// Stand-in for the engine: the entity interface (AndEngine-style IEntity). d.a.c.a_2 is its one implementation.
package d.a.c;

public interface b_2 {
    /** Detaches this entity from its parent. */
    void V();

    /** Disposes of this entity. */
    void n();

    /** Shows or hides this entity. */
    void f(boolean visible);
}

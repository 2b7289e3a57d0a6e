// Stand-in for the engine: the readable (engine.core) name of an entity modifier (d.a.c.d.h), with its listener.
package engine.core.entity.modifier;

import engine.core.util.modifier.Modifier;

public interface EntityModifier extends d.a.c.d.h {

    /** The readable listener: told when a modifier starts and finishes. */
    interface SweepListener extends d.a.c.d.h.a_2 {
        void onModifierStarted(Modifier modifier, Object item);

        void onModifierFinished(Modifier modifier, Object item);

        @Override
        default void f(d.a.h.i.g modifier, Object item) {
            onModifierStarted(modifier, item);
        }

        @Override
        default void a(d.a.h.i.g modifier, Object item) {
            onModifierFinished(modifier, item);
        }
    }
}

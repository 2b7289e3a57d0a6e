// Stand-in for the engine: the readable (engine.core) name of the move-y modifier d.a.c.d.l.
package engine.core.entity.modifier;

/**
 * Each constructor passes its arguments unchanged to d.a.c.d.l and only adds the EntityModifier
 * type.
 */
public class VerticalMoveModifier extends d.a.c.d.l implements EntityModifier {
    public VerticalMoveModifier(float duration, float fromY, float toY) {
        super(duration, fromY, toY);
    }

    public VerticalMoveModifier(float duration, float fromY, float toY, EntityModifier.SweepListener listener) {
        super(duration, fromY, toY, listener);
    }

    public VerticalMoveModifier(float duration, float fromY, float toY, d.a.h.i.j.IEaseFunction ease) {
        super(duration, fromY, toY, ease);
    }

    public VerticalMoveModifier(float duration, float fromY, float toY, EntityModifier.SweepListener listener,
            d.a.h.i.j.IEaseFunction ease) {
        super(duration, fromY, toY, listener, ease);
    }
}

// Stand-in for the engine: the readable (engine.core) name of the scale modifier d.a.c.d.q.
package engine.core.entity.modifier;

public class ResizeModifier extends d.a.c.d.q implements EntityModifier {
    public ResizeModifier(float duration, float fromScale, float toScale) {
        super(duration, fromScale, toScale);
    }
}

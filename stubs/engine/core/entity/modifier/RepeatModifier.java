// Stand-in for the engine: the readable (engine.core) name of the loop modifier d.a.c.d.i; repeats forever.
package engine.core.entity.modifier;

public class RepeatModifier extends d.a.c.d.i implements EntityModifier {
    public RepeatModifier(d.a.c.d.h modifier) {
        super(modifier);
    }
}

// Stand-in for the engine: the readable (engine.core) name of the sequence modifier d.a.c.d.r.
package engine.core.entity.modifier;

public class SequenceModifier extends d.a.c.d.r implements EntityModifier {
    public SequenceModifier(d.a.c.d.h... modifiers) {
        super(modifiers);
    }
}

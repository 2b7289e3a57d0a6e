// Stand-in for the engine: changes an entity's colour (AndEngine-style ColorModifier). The colours are
// read when the modifier is made.
package d.a.c.d;

public class b_2 extends SpanModifier {
    public b_2(float duration, d.a.h.c.b.a_2 fromColor, d.a.h.c.b.a_2 toColor) {
        super(duration,
                new float[] {fromColor.getRed(), fromColor.getGreen(), fromColor.getBlue()},
                new float[] {toColor.getRed(), toColor.getGreen(), toColor.getBlue()},
                null, null);
    }

    @Override
    protected void apply(d.a.c.a_2 entity, float[] values) {
        entity.L(values[0], values[1], values[2]);
    }
}

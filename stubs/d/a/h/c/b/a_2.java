// Stand-in for the engine: an RGBA colour with components 0..1 (AndEngine-style Color).
package d.a.h.c.b;

public class a_2 implements gfx.engine.util.types.color.Color {
    /** Black (dim overlays). */
    public static final a_2 g = new a_2(0f, 0f, 0f, 1f);
    /** Black (panel shade; callers set its alpha). */
    public static final a_2 h = new a_2(0f, 0f, 0f, 1f);
    /** Yellow (star-power flash). */
    public static final a_2 n = new a_2(1f, 1f, 0f, 1f);
    /** Transparent (panel base). */
    public static final a_2 o = new a_2(0f, 0f, 0f, 0f);

    /**
     * The components are final and there are no setters in this stub, whereas AndEngine's Color
     * can be changed in place.
     */
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public float getRed() {
        return red;
    }

    @Override
    public float getGreen() {
        return green;
    }

    @Override
    public float getBlue() {
        return blue;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }
}

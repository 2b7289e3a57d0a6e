// Stand-in for the engine: texture options (AndEngine-style TextureOptions). No GL: the options are kept, not applied.
package d.a.f.c;

public class f {
    /** Bilinear, premultiplied alpha. */
    public static final f g = new f(true, false, true);
    /** Bilinear, repeating. */
    public static final f h = new f(true, true, false);
    /** Nearest, premultiplied alpha. */
    public static final f j = new f(false, false, true);

    public final boolean bilinear;
    public final boolean repeating;
    public final boolean premultiplyAlpha;

    public f(boolean bilinear, boolean repeating, boolean premultiplyAlpha) {
        this.bilinear = bilinear;
        this.repeating = repeating;
        this.premultiplyAlpha = premultiplyAlpha;
    }
}

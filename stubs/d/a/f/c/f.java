// Stand-in for the engine: texture options (AndEngine-style TextureOptions). No GL: an option changes nothing, so the
// options carry no settings; only the names the game passes exist.
package d.a.f.c;

public class f {
    /** Bilinear, premultiplied alpha. */
    public static final f g = new f();
    /** Bilinear, repeating. */
    public static final f h = new f();
    /** Nearest, premultiplied alpha. */
    public static final f j = new f();

    private f() {
    }
}

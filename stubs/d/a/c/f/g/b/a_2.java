// Stand-in for the engine: lays out the items of a menu (AndEngine-style IMenuAnimator); the code never
// names this type.
package d.a.c.f.g.b;

public interface a_2 {
    /** The x of item i. */
    float a(d.a.c.f.g.a_2 menuScene, int index);

    /** The y of item i. */
    float b(d.a.c.f.g.a_2 menuScene, int index);
}

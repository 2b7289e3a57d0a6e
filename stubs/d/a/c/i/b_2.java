// Stand-in for the engine: text layout options (AndEngine-style TextOptions). Without a renderer the
// alignment changes nothing, so it is not kept.
package d.a.c.i;

public class b_2 {
    public b_2(d.a.h.c.a.a_2 horizontalAlign) {
    }
}

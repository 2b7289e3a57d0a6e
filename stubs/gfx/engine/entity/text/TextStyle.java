// Stand-in for the engine: the readable (gfx.engine) name of the text options, a subclass of d.a.c.i.b_2.
package gfx.engine.entity.text;

public class TextStyle extends d.a.c.i.b_2 {
    public TextStyle(gfx.engine.util.types.align.HorizontalAlign horizontalAlign) {
        // valueOf throws IllegalArgumentException for any name but LEFT or CENTER, because this
        // stub's enum has only those two.
        super(d.a.h.c.a.a_2.valueOf(horizontalAlign.name()));
    }
}

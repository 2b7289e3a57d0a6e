// Stand-in for the engine: the readable (gfx.engine) horizontal text alignment; maps to d.a.h.c.a.a_2 by name.
package gfx.engine.util.types.align;

public enum HorizontalAlign {
    LEFT, CENTER
}

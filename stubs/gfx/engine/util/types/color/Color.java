// Stand-in for the engine: the readable (gfx.engine) name of a colour; implemented by d.a.h.c.b.a_2.
package gfx.engine.util.types.color;

public interface Color {
    Color BASE = d.a.h.c.b.a_2.o;
    Color SHADE = d.a.h.c.b.a_2.h;

    float getRed();

    float getGreen();

    float getBlue();

    float getAlpha();
}

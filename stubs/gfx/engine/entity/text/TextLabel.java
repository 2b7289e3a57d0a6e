// Stand-in for the engine: the readable (gfx.engine) name of the text entity, a subclass of d.a.c.i.a_2.
package gfx.engine.entity.text;

public class TextLabel extends d.a.c.i.a_2 {
    public TextLabel(float x, float y, d.a.f.a.a_2 font, CharSequence text, TextStyle style,
            gfx.engine.graphics.buffer.BufferManager bufferManager) {
        super(x, y, font, text, style, (d.a.f.e.e_2) bufferManager);
    }

    public void setText(CharSequence text) {
        G0(text);
    }
}

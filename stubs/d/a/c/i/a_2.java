// Stand-in for the engine: a text entity (AndEngine-style Text). Keeps its string; its size is the string's
// size in its font (widest line by the number of lines). No renderer.
package d.a.c.i;

public class a_2 extends gfx.engine.entity.Entity {
    private final d.a.f.a.a_2 font;
    private CharSequence text;

    public a_2(float x, float y, d.a.f.a.a_2 font, CharSequence text, d.a.f.e.e_2 vertexBufferObjectManager) {
        this(x, y, font, text, new d.a.c.i.b_2(d.a.h.c.a.a_2.LEFT), vertexBufferObjectManager);
    }

    public a_2(float x, float y, d.a.f.a.a_2 font, CharSequence text, d.a.c.i.b_2 options,
            d.a.f.e.e_2 vertexBufferObjectManager) {
        super(x, y, 0f, 0f);
        this.font = font;
        G0(text);
    }

    /** setText. */
    public void G0(CharSequence text) {
        // There is no character limit here; AndEngine's Text throws OutOfCharactersException when
        // the text exceeds its capacity.
        this.text = text;
        float widest = 0f;
        String[] lines = text.toString().split("\n", -1);
        for (String line : lines) {
            widest = Math.max(widest, font.getStringWidth(line));
        }
        t = widest;
        u = lines.length * font.getLineHeight();
        syncProps();
    }

    public CharSequence getText() {
        return text;
    }
}

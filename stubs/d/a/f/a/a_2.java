// Stand-in for the engine: a font (AndEngine-style Font). No glyph texture: it keeps a typeface and size and
// measures text with android.graphics.Paint.
package d.a.f.a;

import android.graphics.Paint;
import android.graphics.Typeface;

public class a_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;

    public a_2(Typeface typeface, float size) {
        this.size = size;
        paint.setTypeface(typeface);
        paint.setTextSize(size);
    }

    /** Height of one line of text. */
    public float getLineHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        return height > 0 ? height : size;
    }

    /** Width of one line of text. */
    public float getStringWidth(CharSequence text) {
        return paint.measureText(text, 0, text.length());
    }
}

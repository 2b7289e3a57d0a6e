// Stand-in for the engine: a line from (n, o_2) to (X, Y) (AndEngine-style Line). No renderer.
package d.a.c.e;

public class a_2 extends d.a.c.a_2 {
    /** End point. */
    public float X;
    public float Y;

    public a_2(float x1, float y1, float x2, float y2, float lineWidth, d.a.f.e.e_2 vertexBufferObjectManager) {
        // lineWidth is ignored; AndEngine's Line draws with it.
        super(x1, y1, 0f, 0f);
        this.X = x2;
        this.Y = y2;
    }

    /** Rebuilds the vertices after the points moved; no renderer, nothing to rebuild. */
    public void E0() {
    }
}

// Stand-in for the engine: a menu item shown as a sprite (AndEngine-style SpriteMenuItem).
package d.a.c.f.g.c;

public class b_2 extends d.a.c.h.d_2 implements d.a.c.f.g.c.a_2 {
    private final int id;

    public b_2(int id, d.a.f.c.j.b_2 region, d.a.f.e.e_2 vertexBufferObjectManager) {
        super(0f, 0f, region, vertexBufferObjectManager);
        this.id = id;
    }

    @Override
    public int getID() {
        return id;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onUnselected() {
    }
}

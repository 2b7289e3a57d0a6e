/*
 * d_2 sprite that keeps its LevelScene owner. Its n0 override runs the superclass n0 first and
 * then calls c() on the given state.
 */
package app.game.level;

public class LoadingBar extends d.a.c.h.d_2 {

    public final LevelScene owner;

    public LoadingBar(LevelScene owner, float x, float y, float width, float height, d.a.f.c.j.b_2 region, d.a.f.e.e_2 vertexManager) {
        super(x, y, width, height, region, vertexManager);
        this.owner = owner;
    }

    @Override
    public void n0(d.a.f.d.c_2 state, d.a.b.c.a_2 camera) {
        super.n0(state, camera);
        state.c();
    }
}

/*
 * Arrow that pages the level select one world forward. On an event where ev.c() is true, it raises
 * the scene's scrollOffset and slides the levels layer and the header to that page over 0.35.
 * Otherwise, when ev.a() is true, it calls f() on clickSound. It returns true for every event.
 */
package app.game.level;

public class WorldNextButton extends d.a.c.h.c_2 {

    public final LevelSelectScene scene;

    public WorldNextButton(LevelSelectScene scene, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager) {
        super(x, y, region, vertexManager);
        this.scene = scene;
    }

    @Override
    public boolean q(d.a.e.a.a_2 ev, float xr, float yr) {
        super.q(ev, xr, yr);
        if (ev.c()) {
            scene.scrollOffset += 1;
            // Over 0.35 s the levels slide to -2400 / 2 = -1200 per page and the header to 2475
            // less 2500 / 2 = 1250 per page. These match the per-world spacing and offsets in
            // LevelSelectScene.
            scene.levelsLayer.o0(new d.a.c.d.k(0.35f, scene.levelsLayer.g0(), scene.scrollOffset * -2400 / 2, d.a.h.i.j.e_2.b()));
            scene.header.o0(new d.a.c.d.k(0.35f, scene.header.n, 2475 - scene.scrollOffset * 2500 / 2, new d.a.c.d.h.a_2() {
                @Override
                public void f(d.a.h.i.g modifier, Object item) {
                    d.a.c.b_2 entity = (d.a.c.b_2) item;
                }

                @Override
                public void a(d.a.h.i.g modifier, Object item) {
                    d.a.c.b_2 entity = (d.a.c.b_2) item;
                }
            }, d.a.h.i.j.e_2.b()));
        } else if (ev.a()) {
            d.a.a.f.a_2 sound = this.scene.app.clickSound;
            if (sound != null) {
                sound.f();
            }
        }
        return true;
    }
}

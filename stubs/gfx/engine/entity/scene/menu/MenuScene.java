// Stand-in for the engine: the readable (gfx.engine) name of the menu scene, a subclass of d.a.c.f.g.a_2.
package gfx.engine.entity.scene.menu;

public class MenuScene extends d.a.c.f.g.a_2 {
    public MenuScene(d.a.b.c.a_2 camera) {
        super(camera);
    }
}

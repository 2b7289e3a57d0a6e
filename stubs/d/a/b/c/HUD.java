// Stand-in for the engine: the camera's HUD, a scene laid out in camera coordinates that stays on screen
// when the camera moves (AndEngine-style HUD); the code never names this type.
package d.a.b.c;

public class HUD extends d.a.c.f.e_2 {
    private final d.a.b.c.a_2 owner;

    public HUD(d.a.b.c.a_2 camera) {
        this.owner = camera;
    }

    /** Takes a scene-coordinate event and hands it on in camera coordinates. */
    @Override
    public boolean onSceneTouch(d.a.e.a.a_2 event, d.a.c.f.e_2 hud) {
        d.a.e.a.a_2 local = new d.a.e.a.a_2(event.d, event.b - owner.xMin, event.c - owner.yMin);
        return super.onSceneTouch(local, hud);
    }
}

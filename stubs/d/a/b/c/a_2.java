// Stand-in for the engine: the game camera, kept inside bounds and following a chase entity, with a HUD
// (AndEngine-style BoundCamera). The chase entity is held under two names, i and chaseEntity; code writes
// either directly, so the camera carries over whichever changed.
package d.a.b.c;

public class a_2 extends gfx.engine.core.camera.Camera implements engine.core.runtime.view.Viewport {
    /** The chase entity (the same value as chaseEntity). */
    public d.a.c.b_2 i;
    /** The HUD, drawn and touched in camera coordinates. */
    public d.a.b.c.HUD h;
    /** The bounds the visible rectangle stays in: x min, x max, y min, y max. */
    public float o;
    public float p;
    public float q;
    public float r;
    private d.a.c.b_2 syncedChase;

    public a_2(float x, float y, float width, float height) {
        super(x, y, width, height);
        o = x;
        p = x + width;
        q = y;
        r = y + height;
        h = new d.a.b.c.HUD(this);
    }

    /** Centre x. */
    public float o() {
        return getCenterX();
    }

    /** Centre y. */
    public float q() {
        return getCenterY();
    }

    /** Sets the centre, kept inside the bounds. */
    public void B(float x, float y) {
        setCenter(x, y);
    }

    @Override
    public void setCenter(float x, float y) {
        // Always clamps; AndEngine's BoundCamera clamps only once setBoundsEnabled(true) is
        // called.
        super.setCenter(clamp(x, o, p, getWidth()), clamp(y, q, r, getHeight()));
    }

    private static float clamp(float centre, float min, float max, float size) {
        if (max - min < size) {
            return (min + max) / 2f;
        }
        return Math.max(min + size / 2f, Math.min(max - size / 2f, centre));
    }

    /** Sets the bounds. */
    public void t(float xMin, float yMin, float xMax, float yMax) {
        o = xMin;
        q = yMin;
        p = xMax;
        r = yMax;
    }

    /** Sets the chase entity. */
    public void I(d.a.c.b_2 entity) {
        setChaseEntity(entity);
    }

    @Override
    public void setChaseEntity(d.a.c.b_2 entity) {
        super.setChaseEntity(entity);
        i = entity;
        syncedChase = entity;
    }

    /** One step: centres on the chase entity, if any, and keeps the view inside the bounds. */
    public void N(float secondsElapsed) {
        if (i != syncedChase) {
            chaseEntity = i;
        } else if (chaseEntity != syncedChase) {
            i = chaseEntity;
        }
        syncedChase = i;
        if (i instanceof d.a.c.a_2) {
            float[] centre = ((d.a.c.a_2) i).getSceneCenterCoordinates();
            setCenter(centre[0], centre[1]);
        } else {
            setCenter(getCenterX(), getCenterY());
        }
    }
}

// Stand-in for the engine: the readable (gfx.engine) camera, the visible part of the scene
// (AndEngine-style Camera); d.a.b.c.a_2 extends it.
package gfx.engine.core.camera;

public class Camera {
    /** The visible rectangle in scene units (y up). */
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;
    /** The entity the camera centres on each step, or null. */
    public d.a.c.b_2 chaseEntity;

    public Camera(float x, float y, float width, float height) {
        xMin = x;
        xMax = x + width;
        yMin = y;
        yMax = y + height;
    }

    public float getCenterX() {
        return (xMin + xMax) / 2f;
    }

    public float getCenterY() {
        return (yMin + yMax) / 2f;
    }

    public float getWidth() {
        return xMax - xMin;
    }

    public float getHeight() {
        return yMax - yMin;
    }

    public void setCenter(float x, float y) {
        float dx = x - getCenterX();
        float dy = y - getCenterY();
        xMin += dx;
        xMax += dx;
        yMin += dy;
        yMax += dy;
    }

    public void setChaseEntity(d.a.c.b_2 entity) {
        // This stub only stores the entity, and no method of this class reads it; AndEngine's
        // Camera recentres on the chase entity in its own onUpdate.
        chaseEntity = entity;
    }
}

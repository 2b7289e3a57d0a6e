// Stand-in for the engine: the readable (gfx.engine) draw side of an entity; gfx.engine.entity.Entity implements it.
package gfx.engine.entity.drawable;

public interface Drawable {
    /** Draws the entity and its children (no renderer: only the hooks run). */
    void render(gfx.engine.graphics.state.RenderState renderState, gfx.engine.core.camera.Camera camera);
}

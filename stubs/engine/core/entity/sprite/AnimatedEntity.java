// Stand-in for the engine: the readable (engine.core) name of the animated sprite, a subclass of
// d.a.c.h.a_2 with readable forwarders.
package engine.core.entity.sprite;

public class AnimatedEntity extends d.a.c.h.a_2 {

    /** Sets the frames of the animation that setFrameListener starts. */
    public static class Animator {
        private final d.a.c.h.b_2 data;

        Animator(d.a.c.h.b_2 data) {
            this.data = data;
        }

        public void play(long[] frameDurations, int loopCount) {
            data.a(frameDurations, loopCount);
        }
    }

    public final Animator animator = new Animator(i0);

    public AnimatedEntity(float x, float y, engine.core.graphics.texture.region.TiledRegion region,
            engine.core.graphics.buffer.BufferManager bufferManager) {
        super(x, y, (d.a.f.c.j.b_2) region, (d.a.f.e.e_2) bufferManager);
    }

    /** Starts the animation set through animator; the listener may be null. */
    public void setFrameListener(d.a.c.h.a_2.a_3 listener) {
        Q0(listener);
    }

    public void animate(long frameDurationMillis) {
        M0(frameDurationMillis);
    }

    @Override
    public void n0(d.a.f.d.c_2 glState, d.a.b.c.a_2 camera) {
        preDraw(glState, camera);
    }

    /** preDraw under its readable name; subclasses override it and call super. */
    public void preDraw(engine.core.graphics.state.RenderState renderState, engine.core.runtime.view.Viewport viewport) {
        super.n0((d.a.f.d.c_2) renderState, (d.a.b.c.a_2) viewport);
    }
}

// Stand-in for the engine: the engine itself (AndEngine-style Engine). It holds the current scene, the
// update handlers, the runnable queue, the camera and the managers, and steps them all in tick().
package d.a.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** The current scene. */
    public d.a.c.f.e_2 r;
    /** Update handlers run every step (timers among them). */
    public final List<d.a.b.d.c_2> t = new ArrayList<d.a.b.d.c_2>();
    /** Runnables to run at the start of the next step. */
    public final gfx.engine.core.handler.runnable.RunnableHandler runnableHandler =
            new gfx.engine.core.handler.runnable.RunnableHandler();
    /** The same object as runnableHandler. */
    public final d.a.b.d.e.a_2 h = runnableHandler;
    public final d.a.f.c.TextureManager m = new d.a.f.c.TextureManager();
    public final d.a.f.e.e_2 vertexBufferObjectManager = new d.a.f.e.e_2();
    public final d.a.b.c.a_2 camera;
    private final d.a.a.e.MusicManager musicManager = new d.a.a.e.MusicManager();
    private final d.a.a.f.SoundManager soundManager = new d.a.a.f.SoundManager();

    public a_2(d.a.b.c.a_2 camera) {
        this.camera = camera;
    }

    /** The music manager. */
    public d.a.a.e.MusicManager a() {
        return musicManager;
    }

    /** The sound manager. */
    public d.a.a.f.SoundManager b() {
        return soundManager;
    }

    public d.a.a.e.MusicManager getMusicManager() {
        return musicManager;
    }

    public d.a.a.f.SoundManager getSoundManager() {
        return soundManager;
    }

    /**
     * One engine step of secondsElapsed: queued runnables, update handlers, the current scene, the
     * camera and its HUD. Handlers may add or remove handlers while they run; a handler removed
     * during the step is not run after its removal.
     */
    public void tick(float secondsElapsed) {
        h.N(secondsElapsed);
        for (d.a.b.d.c_2 handler : new ArrayList<d.a.b.d.c_2>(t)) {
            if (t.contains(handler)) {
                handler.N(secondsElapsed);
            }
        }
        if (r != null) {
            r.tick(secondsElapsed);
        }
        camera.N(secondsElapsed);
        if (camera.h != null) {
            camera.h.tick(secondsElapsed);
        }
    }
}

// Stand-in for the engine: an animated sprite (AndEngine-style AnimatedSprite). While d0 is set, each update
// moves the tile (b0) on by the frame durations and tells the listener when the animation starts, changes
// frame, finishes a loop and finishes.
package d.a.c.h;

public class a_2 extends engine.core.entity.sprite.TiledEntity {

    /** IAnimationListener. */
    public interface a_3 {
        /** onAnimationFrameChanged (frame indices within the animation). */
        void a(d.a.c.h.a_2 sprite, int oldFrameIndex, int newFrameIndex);

        /** onAnimationStarted. */
        void b(d.a.c.h.a_2 sprite, int initialLoopCount);

        /** onAnimationLoopFinished. */
        void c(d.a.c.h.a_2 sprite, int remainingLoopCount, int initialLoopCount);

        /** onAnimationFinished. */
        void d(d.a.c.h.a_2 sprite);
    }

    /** Animation running. */
    public boolean d0;
    /** The animation Q0 starts. */
    public final d.a.c.h.b_2 i0 = new d.a.c.h.b_2();

    private long[] durations;
    private int firstTile;
    private int initialLoopCount;
    private int remainingLoopCount;
    private a_3 listener;
    private float elapsedMillis;
    private int frame;
    private boolean startReported;
    /** Counts starts, so that a listener that restarts or stops the animation ends the step in progress. */
    private int starts;

    public a_2(float x, float y, d.a.f.c.j.b_2 region, d.a.f.e.e_2 vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** animate: every tile for the same time, looping. */
    public void M0(long frameDurationMillis) {
        long[] frameDurations = new long[K0()];
        java.util.Arrays.fill(frameDurations, frameDurationMillis);
        i0.a(frameDurations, -1);
        Q0(null);
    }

    /** animate: tiles 0.. for the given times, looping. */
    public void N0(long[] frameDurations) {
        i0.a(frameDurations, -1);
        Q0(null);
    }

    /** animate: tiles first..last. */
    public void O0(long[] frameDurations, int firstTile, int lastTile, boolean loop) {
        i0.b(frameDurations, firstTile, lastTile, loop ? -1 : 0);
        Q0(null);
    }

    /** animate: tiles 0.., with a listener. */
    public void P0(long[] frameDurations, boolean loop, a_3 listener) {
        i0.a(frameDurations, loop ? -1 : 0);
        Q0(listener);
    }

    /** Starts the animation set in i0 from its first frame; the listener may be null. */
    public void Q0(a_3 listener) {
        starts++;
        this.listener = listener;
        durations = i0.durations;
        firstTile = i0.firstTile;
        initialLoopCount = i0.loopCount;
        remainingLoopCount = i0.loopCount;
        elapsedMillis = 0f;
        startReported = false;
        d0 = durations != null && durations.length > 0;
        if (d0) {
            frame = frameAt(0f);
            b0 = firstTile + frame;
            syncProps();
        }
    }

    /** stopAnimation: stops and shows the given tile. */
    public void R0(int tileIndex) {
        d0 = false;
        b0 = tileIndex;
        syncProps();
    }

    @Override
    public void k0(float secondsElapsed) {
        super.k0(secondsElapsed);
        if (d0) {
            step(secondsElapsed);
        }
    }

    private void step(float secondsElapsed) {
        int start = starts;
        if (durations == null || durations.length == 0) {
            d0 = false;
            return;
        }
        if (!startReported) {
            startReported = true;
            if (listener != null) {
                listener.b(this, initialLoopCount);
                if (start != starts || !d0) {
                    return;
                }
            }
        }
        long total = 0;
        for (long duration : durations) {
            total += duration;
        }
        elapsedMillis += secondsElapsed * 1000f;
        while (total <= 0 || elapsedMillis >= total) {
            if (total <= 0 || remainingLoopCount == 0) {
                showFrame(durations.length - 1);
                if (start != starts) {
                    return;
                }
                d0 = false;
                if (listener != null) {
                    listener.d(this);
                }
                return;
            }
            if (remainingLoopCount > 0) {
                remainingLoopCount--;
            }
            elapsedMillis -= total;
            if (listener != null) {
                listener.c(this, remainingLoopCount, initialLoopCount);
                if (start != starts || !d0) {
                    return;
                }
            }
        }
        showFrame(frameAt(elapsedMillis));
    }

    /** The frame shown at a time within one pass (frames of zero duration are never shown). */
    private int frameAt(float millis) {
        long end = 0;
        for (int k = 0; k < durations.length; k++) {
            end += durations[k];
            if (millis < end) {
                return k;
            }
        }
        return durations.length - 1;
    }

    private void showFrame(int newFrame) {
        if (newFrame == frame) {
            return;
        }
        int oldFrame = frame;
        frame = newFrame;
        b0 = firstTile + newFrame;
        syncProps();
        if (listener != null) {
            listener.a(this, oldFrame, newFrame);
        }
    }
}

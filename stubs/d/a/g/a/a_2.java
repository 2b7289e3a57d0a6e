// Stand-in for the engine: the base game activity (AndEngine-style BaseGameActivity). It asks the game for
// its camera, resources and first scene, shows a plain view that turns touches into scene touch events,
// and steps the engine on the main thread, 60 times per second of clock time, while resumed.
package d.a.g.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class a_2 extends Activity {
    /** Seconds per engine step. */
    public static final float STEP_SECONDS = 1f / 60f;

    /** The engine. */
    public d.a.b.a_2 b;
    public d.a.b.c.a_2 camera;
    /** The view that takes the touches. */
    public View gameView;

    private final Handler loopHandler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long loopStart;
    private long stepsDone;
    private final Runnable loopStep = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Every step passes the fixed STEP_SECONDS, even when the main thread runs late.
            // AndEngine's engine instead updates on its own thread and passes the time actually
            // measured since its last update.
            b.tick(STEP_SECONDS);
            stepsDone++;
            loopHandler.postAtTime(this, loopStart + (stepsDone + 1) * 1000L / 60L);
        }
    };

    /** The camera; its size is the scene area the view shows. */
    protected abstract d.a.b.c.a_2 onCreateCamera();

    /** Loads what the game needs; the engine (b) and camera exist by now. */
    protected abstract void onCreateResources();

    /** The first scene to show (or null if the game sets b.r itself). */
    protected abstract d.a.c.f.e_2 onCreateScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        camera = onCreateCamera();
        b = new d.a.b.a_2(camera);
        gameView = new GameView(this);
        setContentView(gameView);
        // onCreateResources and onCreateScene are plain synchronous calls in this stub.
        // AndEngine's versions take callback objects that the game must call before the engine
        // moves on.
        onCreateResources();
        d.a.c.f.e_2 scene = onCreateScene();
        if (scene != null) {
            b.r = scene;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!running) {
            running = true;
            loopStart = SystemClock.uptimeMillis();
            stepsDone = 0;
            loopHandler.postAtTime(loopStep, loopStart + 1000L / 60L);
        }
    }

    @Override
    protected void onPause() {
        running = false;
        loopHandler.removeCallbacks(loopStep);
        super.onPause();
    }

    /**
     * Maps a point of the view (pixels, y down) onto the camera's visible rectangle (scene units,
     * y up) and hands the event to the current scene, with the camera's HUD.
     */
    private boolean dispatchTouch(View view, int action, float viewX, float viewY) {
        if (b.r == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        float x = camera.xMin + viewX / view.getWidth() * camera.getWidth();
        float y = camera.yMin + (1f - viewY / view.getHeight()) * camera.getHeight();
        return b.r.onSceneTouch(new d.a.e.a.a_2(action, x, y), camera.h);
    }

    private final class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            int index = event.getActionIndex();
            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    dispatchTouch(this, MotionEvent.ACTION_DOWN, event.getX(index), event.getY(index));
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    dispatchTouch(this, MotionEvent.ACTION_UP, event.getX(index), event.getY(index));
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int k = 0; k < event.getPointerCount(); k++) {
                        dispatchTouch(this, action, event.getX(k), event.getY(k));
                    }
                    break;
                default:
                    dispatchTouch(this, action, event.getX(index), event.getY(index));
                    break;
            }
            return true;
        }
    }
}

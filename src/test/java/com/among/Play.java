/*
 * Wraps one Robolectric-built GameActivity so tests can act on it as a player would. start()
 * resets the game's singletons, builds the activity and points SceneSwitcher at it. tap, drag,
 * back and idle each advance the paused main looper by fixed steps, so queued work runs between
 * inputs. Touches are given in 1200 x 704 units, with y counting up from the bottom, and are
 * scaled onto the game view's pixel size. describe() turns the scene chain, hud entities, latest
 * dialog and latest toast into text, and run() replays a ';'-separated script of the same actions.
 */
package com.among;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.game.GameManager;
import app.game.SceneSwitcher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives GameActivity under Robolectric the way a player would: lets the clock run, taps and drags
 * at scene coordinates (sent as MotionEvents to the game's view), presses Back, and describes what
 * is on screen. Used by GameLauncher and the tests.
 */
public class Play {
    /** System.exit, caught. */
    public static class Exit extends SecurityException {
        /**
         * The code passed to System.exit, so a test can assert on it after catching the exception.
         */
        public final int status;

        /**
         * Extends SecurityException so SecurityManager.checkExit can throw it and it passes out of
         * System.exit to the caller of catchingExit.
         */
        Exit(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;

    /**
     * Order matters: the singletons are reset before the activity is built, and SceneSwitcher is
     * patched only after setup() has taken the activity through create, start, resume and visible.
     */
    private Play() {
        resetGameManager();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // SceneSwitcher keeps the engine it saw first, and the scenes of an earlier start.
        set(SceneSwitcher.instance, "engine", activity.b);
        // Left set, these would hold scenes created against the activity of an earlier, finished
        // Play.
        for (String f : new String[]{"menuScene", "gameScene", "levelSelectScene"}) {
            set(SceneSwitcher.instance, f, null);
        }
    }

    /** Starts the game (a fresh GameActivity, as after a new process start). */
    public static Play start() {
        // Each call builds a new activity, so a test that starts twice finishes the first Play in
        // between, as cookieDialogOnFirstRunOnly does.
        return new Play();
    }

    public void finish() {
        // Drives the activity through pause, stop and destroy in that order, the path Android
        // takes when an activity closes.
        controller.pause().stop().destroy();
    }

    /** Lets the game run for the given seconds of clock time. */
    public Play idle(double seconds) {
        // Seconds are rounded to whole milliseconds, so 0.05 becomes 50 ms and anything under
        // 0.0005 becomes 0. Robolectric's paused main looper then runs every task and delayed post
        // that falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
        return this;
    }

    public Play tap(float x, float y) {
        // The 50 ms gaps after the down and after the up let queued work run before the next input
        // arrives.
        touchScreen(MotionEvent.ACTION_DOWN, x, y);
        idle(0.05);
        touchScreen(MotionEvent.ACTION_UP, x, y);
        return idle(0.05);
    }

    /** Down at (x1,y1), moves of at most 8 units to (x2,y2), up there. */
    public Play drag(float x1, float y1, float x2, float y2) {
        touchScreen(MotionEvent.ACTION_DOWN, x1, y1);
        idle(0.02);
        // The longer axis sets the step count. A drag from (480, 387) to (680, 387) covers 200
        // units, giving 25 moves of 8 each, 20 ms apart. Equal start and end give zero steps, so
        // only the down and up are sent.
        int steps = (int) Math.ceil(Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1)) / 8f);
        for (int i = 1; i <= steps; i++) {
            // Move i sits at fraction i / steps of the way, so the last move lands exactly on (x2,
            // y2).
            touchScreen(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            idle(0.02);
        }
        touchScreen(MotionEvent.ACTION_UP, x2, y2);
        return idle(0.05);
    }

    /** A touch at a point of the screen, in the HUD's units (1200 x 704). */
    public void touchScreen(int action, float x, float y) {
        View view = activity.gameView;
        long now = SystemClock.uptimeMillis();
        // y is flipped because these units grow upwards while view pixels grow downwards: on a
        // 704-pixel-high view, y 130 becomes 574 from the top. Both axes scale by the view's
        // current size, so a view with zero width or height gets every touch at 0 on that axis.
        MotionEvent event = MotionEvent.obtain(now, now, action, x / 1200f * view.getWidth(),
                (1f - y / 704f) * view.getHeight(), 0);
        view.dispatchTouchEvent(event);
        // The event comes from MotionEvent's pool and is handed back once dispatch returns.
        event.recycle();
    }

    public Play back() {
        // A down and an up are both sent because Android acts on Back when the key is released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return idle(0.05);
    }

    /** The innermost scene shown: the engine's scene, or the child scene it shows. */
    public d.a.c.f.e_2 shown() {
        d.a.c.f.e_2 scene = activity.b.r;
        // Follows V links from activity.b.r until it reaches a scene whose V is null. If r is
        // null, the result is null.
        while (scene != null && scene.V != null) {
            scene = scene.V;
        }
        return scene;
    }

    /**
     * Runs a script of steps separated by ';': "wait S", "tap X Y", "hold X Y S", "drag X1 Y1 X2 Y2",
     * "back", "print". With verbose, prints after each step.
     */
    public void run(String script, boolean verbose, StringBuilder out) {
        // Each step is trimmed and split on whitespace. A blank step, such as the middle one in
        // "tap 1 2;;back", is skipped. A missing argument throws ArrayIndexOutOfBoundsException,
        // and a bad number throws NumberFormatException.
        for (String step : script.split(";")) {
            String[] w = step.trim().split("\\s+");
            switch (w[0]) {
                case "":
                    continue;
                case "wait":
                    idle(Double.parseDouble(w[1]));
                    break;
                case "tap":
                    tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "hold":
                    // hold parses the same coordinates again for the up, so the finger lifts where
                    // it went down, after the given seconds.
                    touchScreen(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    idle(Double.parseDouble(w[3]));
                    touchScreen(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    idle(0.05);
                    break;
                case "drag":
                    drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
                    break;
                case "back":
                    back();
                    break;
                case "print":
                    out.append(describe());
                    // continue rather than break, so that with verbose on, print doesn't output
                    // the description twice.
                    continue;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            if (verbose) {
                out.append("after '").append(step.trim()).append("':\n").append(describe());
            }
        }
    }

    /** The active scene, each visible on-screen entity (class, scene position, text), dialogs and toasts. */
    public String describe() {
        StringBuilder s = new StringBuilder();
        // The first line reads SceneSwitcher. The nested list below reads activity.b.r and its V
        // chain, each level indented two spaces further.
        s.append("active scene: ").append(name(SceneSwitcher.instance.activeScene)).append('\n');
        d.a.c.f.e_2 scene = activity.b.r;
        String indent = "  ";
        while (scene != null) {
            s.append(indent).append("scene ").append(name(scene)).append('\n');
            // A fresh counter for each scene, so each scene reports only its own off-screen
            // entities.
            int[] offScreen = new int[1];
            for (d.a.c.b_2 child : scene.j) {
                entity(s, (d.a.c.a_2) child, indent + "  ", offScreen);
            }
            if (offScreen[0] > 0) {
                s.append(indent).append("  (").append(offScreen[0]).append(" more off screen)\n");
            }
            scene = scene.V;
            indent += "  ";
        }
        int[] offScreen = new int[1];
        // Entities under activity.camera.h are listed at a fixed "hud" indent and share one
        // counter of their own.
        for (d.a.c.b_2 child : activity.camera.h.j) {
            entity(s, (d.a.c.a_2) child, "  hud ", offScreen);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog can return a dialog that was already dismissed, so isShowing
        // decides whether it is printed.
        if (dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shadow = shadowOf(dialog);
            s.append("  dialog: ").append(shadow.getTitle()).append(" / ").append(shadow.getMessage()).append('\n');
        }
        // The latest toast is reported even after it has gone, so this is the last message of the
        // run rather than only one currently on screen.
        if (ShadowToast.getLatestToast() != null) {
            s.append("  last toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return s.toString();
    }

    /**
     * Walks e.j depth first. An entity whose c_4 is false is skipped along with all it holds. One
     * whose t and u are both zero isn't printed, but its children are, at the same indent. One for
     * which i0(camera) holds only adds to offScreen, and its children are still visited.
     */
    private void entity(StringBuilder s, d.a.c.a_2 e, String indent, int[] offScreen) {
        if (!e.c_4) {
            return;
        }
        // Layers of no size are not shown, only what they hold.
        if ((e.t > 0 || e.u > 0) && e.i0(activity.camera)) {
            offScreen[0]++;
        } else if (e.t > 0 || e.u > 0) {
            float[] at = e.getSceneCenterCoordinates();
            s.append(indent).append(name(e)).append(String.format(" at (%.0f, %.0f)", at[0], at[1]));
            // The type checks don't exclude one another, so an entity that matches several gets
            // each suffix, in this order.
            if (e instanceof d.a.c.i.a_2) {
                s.append(" \"").append(((d.a.c.i.a_2) e).getText()).append('"');
            }
            if (e instanceof d.a.c.h.e_2) {
                s.append(" tile ").append(((d.a.c.h.e_2) e).b0);
            }
            if (e instanceof d.a.c.f.g.c.a_2) {
                s.append(" id ").append(((d.a.c.f.g.c.a_2) e).getID());
            }
            s.append('\n');
            indent += "  ";
        }
        for (d.a.c.b_2 child : e.j) {
            entity(s, (d.a.c.a_2) child, indent, offScreen);
        }
    }

    /**
     * Keyed by exact class name; name() climbs superclasses until one of these matches.
     */
    private static final Map<String, String> KINDS = Map.ofEntries(
            Map.entry("d.a.c.a_2", "Entity"), Map.entry("d.a.c.e.b_2", "Rectangle"), Map.entry("d.a.c.e.a_2", "Line"),
            Map.entry("d.a.c.h.d_2", "Sprite"), Map.entry("d.a.c.h.e_2", "TiledSprite"),
            Map.entry("d.a.c.h.c_2", "ButtonSprite"), Map.entry("d.a.c.h.a_2", "AnimatedSprite"),
            Map.entry("d.a.c.i.a_2", "Text"), Map.entry("d.a.c.f.e_2", "Scene"), Map.entry("d.a.c.f.g.a_2", "MenuScene"),
            Map.entry("d.a.c.f.g.c.b_2", "SpriteMenuItem"), Map.entry("d.a.c.f.g.c.c.a_2", "ScaleMenuItem"));

    /** The class's name, with the engine kind it is (e.g. "LevelButton (ButtonSprite)"). */
    static String name(Object o) {
        if (o == null) {
            return "none";
        }
        Class<?> c = o.getClass();
        // Anonymous subclasses have no usable simple name, so the nearest named superclass is
        // reported instead.
        while (c.isAnonymousClass()) {
            c = c.getSuperclass();
        }
        // Classes under d. keep their full name because their simple names repeat across packages
        // (d.a.c.a_2, d.a.c.e.a_2). Others, such as LevelButton, use the simple name.
        String name = c.getName().startsWith("d.") ? c.getName() : c.getSimpleName();
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            String kind = KINDS.get(k.getName());
            if (kind != null) {
                // A LevelButton whose superclass chain reaches d.a.c.h.c_2 gives "LevelButton
                // (ButtonSprite)", and d.a.c.h.d_2 itself gives "d.a.c.h.d_2 (Sprite)". The kind
                // is left out only when the name already equals it.
                return name.equals(kind) ? name : name + " (" + kind + ")";
            }
        }
        return name;
    }

    /**
     * GameManager and SceneSwitcher are one-per-process singletons. Robolectric keeps static state
     * between tests, so each start puts them back to their state in a new process (SceneSwitcher
     * after the activity is created: its class must first be loaded when GameManager has the engine).
     */
    private static void resetGameManager() {
        // getFields covers only public fields, declared or inherited. Each non-static one is
        // copied from a newly built GameManager onto the shared instance, which keeps its
        // identity, so references to GameManager.instance held elsewhere stay the same object.
        GameManager fresh = new GameManager();
        for (Field f : GameManager.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                set(GameManager.instance, f.getName(), get(fresh, f));
            }
        }
        // Clearing the recorded dialogs means a later getLatestAlertDialog sees only dialogs from
        // this start, which cookieDialogOnFirstRunOnly relies on.
        ShadowAlertDialog.reset();
    }

    private static Object get(Object target, Field f) {
        try {
            f.setAccessible(true);
            return f.get(target);
        } catch (IllegalAccessException e) {
            // Reflection failures become AssertionError, so they fail the test at once without a
            // checked exception in every caller.
            throw new AssertionError(e);
        }
    }

    static void set(Object target, String field, Object value) {
        try {
            // getField looks up a public field by name on the runtime class and its supertypes. An
            // unknown or non-public name throws NoSuchFieldException, which is reported as
            // AssertionError.
            Field f = target.getClass().getField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the action with System.exit turned into a thrown Exit (Java 17's SecurityManager). */
    @SuppressWarnings("removal")
    public static void catchingExit(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // Both checkPermission overloads are empty, so every other permission is granted,
        // including the setSecurityManager call in finally that puts the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkPermission(java.security.Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // Thrown inside System.exit before the VM halts, so it unwinds out of action.run()
                // to the caller.
                throw new Exit(status);
            }
        });
        try {
            action.run();
        } finally {
            // Restored even when the action throws, so later tests run under the previous manager.
            System.setSecurityManager(old);
        }
    }
}

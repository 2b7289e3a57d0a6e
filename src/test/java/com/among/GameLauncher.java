/*
 * Runs a typed script of taps, drags and waits against the live game and prints what is on screen.
 * The script comes from the play property and the flag from verbose. Output is gathered in one
 * buffer and printed only at the end. catchingExit wraps the whole run, start included, and a
 * Play.Exit during the script is written down as the app ending rather than failing.
 */
package com.among;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game under Robolectric and plays a script (not a test: run it by name):
 *
 * <pre>mvn -q test -Dtest=GameLauncher -Dplay="wait 4; tap 600 130; wait 1"</pre>
 *
 * Steps, separated by ';': "wait S" (seconds), "tap X Y" and "drag X1 Y1 X2 Y2" (scene units:
 * 1200 x 704, origin bottom left), "back", "print". -Dverbose=true prints after each step. At
 * the end it prints the active scene and each visible entity on screen. The default script is
 * "wait 4": the main menu after the splash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h704dp-land")
public class GameLauncher {

    @Test
    public void play() {
        String script = System.getProperty("play", "wait 4");
        // Boolean.getBoolean reads the system property and gives false when verbose is absent.
        boolean verbose = Boolean.getBoolean("verbose");
        StringBuilder out = new StringBuilder();
        Play.catchingExit(() -> {
            Play game = Play.start();
            try {
                game.run(script, verbose, out);
                out.append("after '").append(script).append("':\n").append(game.describe());
            } catch (Play.Exit e) {
                out.append("the app ended: ").append(e.getMessage()).append('\n');
            }
        });
        System.out.print(out);
    }
}

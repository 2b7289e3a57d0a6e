/*
 * Runs the level countdown: each callback while scene.finished is false either writes timeLeft
 * under the time string into timerLabel or, once timeLeft is 0 or less, calls endLevel(true,
 * true), and then decrements timeLeft. The first callback with timeLeft at 50 or below also starts
 * the hurry-up cue: a new object for timerLabel's o0, a hurry text added to the HUD, the hurry
 * sound when loaded, and a c_2 whose listener later gives the text its own object.
 */
package app.game.level;

import com.superjungle.amongworld.R;

public class CountdownTimer implements d.a.b.d.f.a_2 {
    public final GameLevel scene;
    public boolean hurryShown;
    public CountdownTimer(GameLevel scene) {
        this.scene = scene;
        hurryShown= false;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        if (!scene.finished) {
            if (scene.timeLeft > 0) {
                if (scene.timeLeft <= 50 && !hurryShown) {
                    scene.timerLabel.o0(new d.a.c.d.i(new d.a.c.d.r(
                            new d.a.c.d.q(0.9f, 1f, 1.1f),
                            new d.a.c.d.q(0.9f, 1.1f, 1f)
                    )));
                    // hurryShown is set only here and in the constructor, so the cue runs at most
                    // once per CountdownTimer.
                    hurryShown = true;
                    final d.a.c.i.a_2 hurryText = new d.a.c.i.a_2(
                            600, 450, scene.game.titleFont,
                            scene.game.activity.getString(R.string.hurry_up),
                            scene.vbo
                    );
                    scene.hud.Y(hurryText);
                    if (scene.game.hurryUpSound != null) {
                        scene.game.hurryUpSound.f();
                    }
                    scene.o0(new d.a.c.d.c_2(2, new d.a.c.d.h.a_2() {
                        @Override
                        public void a(d.a.h.i.g modifier, d.a.c.b_2 item) {
                            hurryText.o0(new d.a.c.d.a_2(5, 1, 0));
                        }

                        @Override
                        public void f(d.a.h.i.g modifier, d.a.c.b_2 item) { }
                    }));
                }
                scene.timerLabel.G0(scene.game.activity.getString(R.string.time) + "\n" + scene.timeLeft);
            } else {
                scene.endLevel(true, true);
            }

            // Decrementing after the display means a callback that shows 1 leaves 0, and the next
            // callback calls endLevel and leaves -1.
            scene.timeLeft--;
        }
    }
}

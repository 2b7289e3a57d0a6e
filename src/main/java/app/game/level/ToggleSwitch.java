/*
 * Touch switch split into two halves for a GameLevel: codes 0 and 2 on the left half set
 * leftSwitch and rightSwitch to 0 and 1 and call player.setEnabled(false); the right half sets
 * them to 1 and 0 and calls setEnabled(true), and each is followed by playMoveAnim. state keeps a
 * held half from repeating, and code 1 sets state and both positions back to 0 and calls
 * stopRising.
 */
package app.game.level;

public class ToggleSwitch extends d.a.c.e.b_2 {
    public final GameLevel level;
    public int state = 0;

    public ToggleSwitch(
            GameLevel level, float _x, float _y, float _width,
            float _height, d.a.f.e.e_2 _vbo
    ) {
        super(_x, _y, _width, _height, _vbo);

        this.level = level;
    }

    @Override
    public boolean q(d.a.e.a.a_2 _event, float _x, float _y) {
        switch (_event.d) {
            case 0:
            case 2: {
                // With t of 120, x of 59 takes the left branch and x of 60 the right.
                if (_x < this.t / 2) {
                    if (this.state == 2 || this.state == 0) {
                        level.leftSwitch.position = 0;
                        level.rightSwitch.position = 1;

                        this.state = 1;
                        level.player.setEnabled(false);
                        level.player.playMoveAnim();
                    }
                } else {
                    // A right touch after a left one switches directly from state 1 to 2 without a
                    // release in between.
                    if (this.state == 1 || this.state == 0) {
                        level.leftSwitch.position = 1;
                        level.rightSwitch.position = 0;

                        this.state = 2;
                        level.player.setEnabled(true);
                        level.player.playMoveAnim();
                    }
                }
            }
            break;

            case 1: {
                this.state = 0;
                level.player.stopRising();

                //reset switches
                level.leftSwitch.position = 0;
                level.rightSwitch.position = 0;
            }
            break;
        }

        return true;
    }
}

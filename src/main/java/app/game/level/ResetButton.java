package app.game.level;

public class ResetButton extends d.a.c.h.c_2 {
    public final GameLevel game;

    public ResetButton(GameLevel _level, float _x, float _y, d.a.f.c.j.c_2 _textureRegion, d.a.f.e.e_2 _vbo) {
        super(_x, _y, _textureRegion, _vbo);

        this.game = _level;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float _x, float _y) {
        // c() opens the pause dialog; a() only plays the click sound.
        if (event.c()) {
            game.cameraHolder.C(-1000);

            if (game.manager.flagV) {
                // Any exception is swallowed so the dialog still opens.
                try {
                    game.manager.pendingSound.e();
                } catch (Exception e) {
                }
            }

            game.J0(
                    new PauseDialog(game.camera, game.manager, game.vbo, game, game.engine, game.levelIndex, game.music), false, true, true
            );

            // game.music.d() runs after the dialog is set.
            if( game.music != null ){
                game.music.d();
            }
        } else if (event.a()) {
            if (game.manager.clickSound != null) {
                game.manager.clickSound.f();
            }

        }

        super.q(event, _x, _y);

        return true;
    }
}

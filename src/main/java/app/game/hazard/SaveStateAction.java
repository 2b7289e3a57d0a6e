package app.game.hazard;

import app.game.level.GameLevel;

public class SaveStateAction implements d.a.b.d.f.a_2 {

    public final IntroAction owner;

    public SaveStateAction(IntroAction owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timedAction) {
        GameLevel l = owner.owner.level;
        l.player.stopRising();
        // The result screen is shown with the level totals before the three values are written.
        l.host.handler.reset();
        l.resultsPanel.saveLevelResult(l, l.camera, l.levelNumber, l.score, l.maxScore, l.coinsCollected, l.enemiesKilled, l.blocksDestroyed, l.hiddenBlocks);
        // Each value is saved through its own edit and apply. Keys: playerState,
        // playerStateInLevel, bullets.
        l.prefs.edit().putInt("playerState", l.player.powerState).apply();
        l.prefs.edit().putInt("playerStateInLevel", l.playerStateInLevel).apply();
        l.prefs.edit().putInt("bullets", l.bullets).apply();
    }
}

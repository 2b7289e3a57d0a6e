/*
 * Saves progress when a runs. It reaches the level through IntroAction's owner, stops rising,
 * resets the host handler, records the level result and writes three preference values.
 */
package app.game.hazard;

import app.game.level.GameLevel;

public class SaveStateAction implements d.a.b.d.f.a_2 {

    public final IntroAction owner;

    public SaveStateAction(IntroAction owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timedAction) {
        GameLevel level = owner.owner.level;
        level.player.stopRising();
        level.host.handler.reset();
        level.resultsPanel.saveLevelResult(level, level.camera, level.levelNumber, level.score, level.maxScore, level.coinsCollected, level.enemiesKilled, level.blocksDestroyed, level.hiddenBlocks);
        // Each put uses its own edit and apply, so three separate writes are made.
        level.prefs.edit().putInt("playerState", level.player.powerState).apply();
        level.prefs.edit().putInt("playerStateInLevel", level.playerStateInLevel).apply();
        level.prefs.edit().putInt("bullets", level.bullets).apply();
    }
}

/*
 * Shows the end-of-level panel and records the level's result. The constructor builds a
 * transparent 620-wide panel with a half-transparent backdrop and three star sprites.
 * saveLevelResult then updates running statistics and the level's best score in shared
 * preferences. It also adds labels, a score counter and five buttons, registers them with the
 * level's touch areas, and attaches the panel at the camera centre. Results are stored in groups
 * of twenty levels, each group a string of "score,stars;" entries.
 */
package app.among.game.scene;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.superjungle.amongworld.R;

import app.game.GameManager;
import app.game.level.GameLevel;
import app.support.text.keys.LevelKeys;
import gfx.engine.core.camera.Camera;
import gfx.engine.core.handler.timer.TimedAction;
import gfx.engine.entity.Entity;
import gfx.engine.entity.primitive.Rectangle;
import gfx.engine.entity.sprite.StarButton;
import gfx.engine.entity.text.TextLabel;
import gfx.engine.entity.text.TextStyle;
import gfx.engine.graphics.buffer.BufferManager;
import gfx.engine.util.types.align.HorizontalAlign;
import gfx.engine.util.types.color.Color;

public class LevelCompleteScene extends Rectangle {
    /**
     * These are placed 100 apart on one row. saveLevelResult resets their tile indices and
     * registers only the first as a touch area.
     */
    public StarButton firstStar, secondStar, thirdStar;
    public final float centerX;
    public final Activity activity;
    /**
     * saveLevelResult sets this to the previously stored best score for the level, or to "0" when
     * the level has no entry yet.
     */
    public String scoreText = "0";
    public boolean resultSaved = false;

    public LevelCompleteScene(BufferManager vertexManager) {
        super(0, 0, 620, 620, vertexManager);
        GameManager game = GameManager.instance;

        // Background for level complete scene
        setColor(Color.BASE);

        activity = game.activity;

        // Half of the 620 wide panel
        centerX = 310;

        Rectangle backdrop = new Rectangle(width / 2f, height / 2f, 620, 1000, vertexManager);
        backdrop.setColor(Color.SHADE);
        backdrop.setAlpha(0.5f);
        attachChild(backdrop);
        // Makes the panel's own fill fully transparent; the backdrop child keeps its 0.5 alpha.
        setAlpha(0);

        firstStar = new StarButton(350, 250, game.starRegion, vertexManager);
        secondStar = new StarButton(450, 250, game.starRegion, vertexManager);
        thirdStar = new StarButton(550, 250, game.starRegion, vertexManager);

        attachChild(firstStar);
        attachChild(secondStar);
        attachChild(thirdStar);
    }

    public void saveLevelResult(GameLevel gameLevel, Camera camera, int level, int score, int maxScore, int coins,
                                int enemiesKilled, int blocksDestroyed, int hiddenBlocksFound) {
        resultSaved = false;
        // Schedules the unlock listener to fire 2.5 seconds after the result is saved.
        registerUpdateHandler(new TimedAction(2.5f, false, new UnlockListener(LevelCompleteScene.this)));
        GameManager game = GameManager.instance;
        game.active = true;
        SharedPreferences prefs = game.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // The group is (level - 1) / 20 and the slot is (level - 1) % 20. For level 23 that is
        // group 1, slot 2: the third entry of the second group's string.
        StringBuilder pointsString = new StringBuilder(prefs.getString(
                LevelKeys.keyBuilder("points").append((level - 1) / 20).toString(), ""));
        // An empty stored string splits to one empty element, which is why the check below also
        // tests levelPoints[0].
        String[] levelPoints = pointsString.toString().split(";");

        scoreText = "0";

        SharedPreferences totalScorePrefs = game.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        SharedPreferences.Editor totalScoreEditor = totalScorePrefs.edit();

        int totalScorePlayGames = totalScorePrefs.getInt("totalScoreGP", 0);
        int totalEnemiesKilledPlayGames = totalScorePrefs.getInt("enemiesKilledGP", 0);
        int totalBlocksDestroyedPlayGames = totalScorePrefs.getInt("blocksDestroyedGP", 0);
        int totalHiddenBlocksPlayGames = totalScorePrefs.getInt("hiddenBlocksGP", 0);

        int totalLevelsFinished = 0;

        // Reads keys points0 to points3 and adds up the ';'-separated entries in each non-empty
        // string.
        for (int i = 0; i < 4; i++) {
            String levelString = prefs.getString("points" + i, "");
            if (!levelString.equals("")) {
                totalLevelsFinished += levelString.split(";").length;
            }
        }

        totalScoreEditor.putInt("levelsFinishedGP", totalLevelsFinished);
        // Score, enemies, blocks and hidden blocks are added to stored totals, while coins replace
        // the stored value with this run's count.
        totalScoreEditor.putInt("totalScoreGP", totalScorePlayGames + score);
        totalScoreEditor.putInt("coinsCollectedGP", coins);
        totalScoreEditor.putInt("enemiesKilledGP", totalEnemiesKilledPlayGames + enemiesKilled);
        totalScoreEditor.putInt("blocksDestroyedGP", totalBlocksDestroyedPlayGames + blocksDestroyed);
        totalScoreEditor.putInt("hiddenBlocksGP", totalHiddenBlocksPlayGames + hiddenBlocksFound);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        totalScoreEditor.apply();

        // The slot exists when the array has at least slot + 1 entries; for example, slot 2 needs
        // three.
        if (levelPoints.length >= (level - 1) % 20 + 1 && !levelPoints[0].equals("")) {
            //Check if points were lower
            scoreText = levelPoints[(level - 1) % 20].split(",")[0];
            if (score > Integer.parseInt(scoreText)) {
                // With maxScore 1000: below 600 gives one star, from 600 two, from 800 three, as
                // for a first completion below.
                int stars = score >= maxScore * 6f / 10 ? (score >= maxScore * 8f / 10 ? 3 : 2) : 1;
                levelPoints[(level - 1) % 20] = score + "," + stars;
                pointsString = new StringBuilder();
                // Rebuilds the whole group with a ';' after every entry, the same layout the
                // append path produces.
                for (String str : levelPoints) {
                    pointsString.append(str).append(";");
                }
            }
        } else {
            // A first result is appended at the end of the group. It lands in this level's slot
            // only when every earlier level of the group already has an entry.
            int stars = score >= maxScore * 6f / 10 ? (score >= maxScore * 8f / 10 ? 3 : 2) : 1;
            pointsString.append(score).append(",").append(stars).append(";");
        }

        prefs.edit().putString(LevelKeys.key("points", (level - 1) / 20), pointsString.toString()).apply();

        // Sets the first star to tile 0 and the other two to tile 1 before the counter starts.
        firstStar.tileIndex = 0;
        secondStar.tileIndex = 1;
        thirdStar.tileIndex = 1;

        Entity completedLevelLabel = new TextLabel(centerX, 400, game.font,
                game.activity.getString(R.string.levelcomplete),
                new TextStyle(HorizontalAlign.CENTER),
                game.vertexManager);
        completedLevelLabel.setScale(0.85f);
        attachChild(completedLevelLabel);

        TextLabel scoreLabel = new TextLabel(centerX - 150, 260, game.font,
                "00000000000000000000",
                new TextStyle(HorizontalAlign.LEFT),
                game.vertexManager);
        scoreLabel.setScale(0.85f);
        scoreLabel.setText("0");
        attachChild(scoreLabel);

        TextLabel highscoreLabel = new TextLabel(centerX, 130, game.font,
                "00000000000000000000",
                new TextStyle(HorizontalAlign.LEFT),
                game.vertexManager);
        highscoreLabel.setScale(0.7f);
        highscoreLabel.setText("");
        attachChild(highscoreLabel);

        // The counter repeats every 0.05 seconds and is given this run's score, maxScore and both
        // labels.
        scoreLabel.registerUpdateHandler(new TimedAction(0.05f, true,
                new ScoreCounter(
                        LevelCompleteScene.this,
                        score,
                        maxScore,
                        highscoreLabel,
                        scoreLabel
                ))
        );

        d.a.f.e.e_2 vertexManager = game.vertexManager;

        // Three buttons sit on one row at centerX - 200, centerX and centerX + 200, at y -20. Each
        // receives the level number and the game level.
        Entity retry = new RetryButton(LevelCompleteScene.this, centerX - 200, -20, game.retryRegion, vertexManager, game, gameLevel, level);
        Entity levelSelect = new NextLevelButton(LevelCompleteScene.this, centerX, -20, game.nextRegion, vertexManager, game, level, gameLevel);
        Entity nextLevel = new ReplayButton(LevelCompleteScene.this, centerX + 200, -20, game.replayRegion, vertexManager, game, gameLevel, level);

        Entity sound = new SoundToggleButton(LevelCompleteScene.this, centerX - 60, 520, game.soundRegion, vertexManager);
        Entity music = new MusicToggleButton(LevelCompleteScene.this, centerX + 60, 520, game.musicRegion, vertexManager);

        attachChild(retry);
        attachChild(levelSelect);
        attachChild(nextLevel);

        sound.setScale(0.6f);
        music.setScale(0.6f);

        attachChild(sound);
        attachChild(music);

        // Registers the five buttons and, further down, the first star in the level's touch areas.
        gameLevel.touchAreas.add(retry);
        gameLevel.touchAreas.add(levelSelect);
        gameLevel.touchAreas.add(nextLevel);
        gameLevel.touchAreas.add(sound);
        gameLevel.touchAreas.add(music);
        // Clears the camera's chase target, then places the panel at the camera centre offset by
        // 80 on y.
        camera.setChaseEntity(null);
        camera.chaseEntity = null;
        setPosition(camera.getCenterX(), camera.getCenterY() + 80);
        gameLevel.touchAreas.add(firstStar);
        gameLevel.attachChild(LevelCompleteScene.this);
        // Offers the rating dialog unless the preferences record gameRated or the game's rateLater
        // flag is set. runOnUiThread is used because Android dialogs must be created on the UI
        // thread.
        if (!prefs.getBoolean("gameRated", false) && !game.rateLater) {
            game.activity.runOnUiThread(new RateDialogRunnable(LevelCompleteScene.this, prefs));
        }
    }
}

/*
 * Listener built around a boss actor that finishes the level when its d callback runs; the other
 * three callbacks do nothing. That callback marks the level as boss-defeated and completed,
 * unlocks a world in the "levels" preferences, calls d on the music and f on the victory sound
 * when they exist, and adds a lives bonus. For boss variant 8 it records the results itself,
 * updates the "play_games" counters and builds a StartPanel with titles and buttons. Every other
 * variant passes the results to the level's resultsPanel. Both paths then save the bullet count
 * and set e_3 on the boss.
 */
package app.enemies;

import android.content.Context;
import android.content.SharedPreferences;

import app.game.level.GameLevel;
import app.game.GameManager;
import app.among.game.scene.BackButton;
import app.among.game.scene.HomeButton;
import app.among.game.scene.LevelSelectButton;
import app.among.game.scene.StartPanel;

import com.superjungle.amongworld.R;

public class LevelEndListener implements d.a.c.h.a_2.a_3 {
    /**
     * Boss that d later casts to GameLevel.LevelBoss to reach its level and variant.
     */
    public final EnemyActor outer;

    public LevelEndListener(EnemyActor bossEntity)
    {
        this.outer = bossEntity;
    }

    @Override
    public void a(d.a.c.h.a_2 sprite, int i, int i2) {

    }

    @Override
    public void b(d.a.c.h.a_2 sprite, int i) {

    }

    @Override
    public void c(d.a.c.h.a_2 sprite, int i, int i2) {

    }

    @Override
    public void d(d.a.c.h.a_2 sprite) {
        // The cast assumes the boss passed in is a GameLevel.LevelBoss. Any other EnemyActor
        // throws ClassCastException here.
        final GameLevel.LevelBoss boss = (GameLevel.LevelBoss) outer;

        boss.level.bossDefeated = true;
        final GameManager g = GameManager.instance;
        SharedPreferences preferences = g.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // The world number uses integer division, currentLevel/21 + 1; for example, currentLevel
        // 21 gives world 2.
        preferences.edit().putBoolean("world_unlocked"+(boss.level.currentLevel/21+1), true).apply();
        boss.level.levelCompleted = true;
        // Boss 8 ends the game: it builds the finish panel instead of showing the normal
        // results panel.
        if (boss.variant == 8) {
            final StartPanel startPanel = new StartPanel(boss.level.vbo);
            boss.level.setEndDelay(7000);
            d.a.a.e.a_2 music = boss.level.music;
            boss.level.player.stopRising();
            if (music != null)
                music.d();
            final d.a.a.f.a_2 victorySound = boss.level.resources.victorySound;
            if (victorySound != null)
                victorySound.f();
            boss.level.player.finished = true;
            // The bonus is 500 per remaining life, so 3 lives add 1500.
            GameLevel.addScore(boss.level, 500 * boss.level.player.lives);
            boss.level.resources.activity.onLevelCompleted();
            final GameLevel level = boss.level;

            d.a.b.c.a_2 camera = level.camera;
            int levelId = level.currentLevel;
            final int score = level.score;
            int maxScore = level.maxScore;
            int coinsCollected = level.coinsCollected;
            int enemiesKilled = level.enemiesKilled;
            int blocksDestroyed = level.blocksDestroyed;
            int hiddenBlocks = level.hiddenBlocks;

            startPanel.ready = true;
            g.gameCompleted = true;

            // Each world keeps its results as "score,stars;" entries
            SharedPreferences preferences1 = g.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
            // Results for twenty levels share one key: levelId 23 reads "points1", and its entry
            // sits in slot (23-1) % 20 = 2.
            StringBuilder points = new StringBuilder(preferences1.getString("points" + (levelId-1) / 20, ""));
            // An empty stored string splits into a single empty element, which the new-level check
            // below detects through array[0].
            String[] array = points.toString().split(";");

            SharedPreferences gamesPreferences = g.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = gamesPreferences.edit();
            // Score, enemies, blocks and hidden blocks are added to the stored totals, while
            // coinsCollectedGP is replaced with this level's count.
            editor.putInt("totalScoreGP", gamesPreferences.getInt("totalScoreGP", 0) + score);
            editor.putInt("coinsCollectedGP", coinsCollected);
            editor.putInt("enemiesKilledGP", gamesPreferences.getInt("enemiesKilledGP", 0) + enemiesKilled);
            editor.putInt("blocksDestroyedGP", gamesPreferences.getInt("blocksDestroyedGP", 0) + blocksDestroyed);
            editor.putInt("hiddenBlocksGP", gamesPreferences.getInt("hiddenBlocksGP", 0) + hiddenBlocks);
            int n = 0;
            // The finished-level count is the number of entries across keys points0 to points3,
            // skipping empty strings; split drops the trailing empty part left after the final
            // ";".
            for (int i=0; i<4; i++)
            {
                String s = preferences1.getString("points"+i, "");
                if (!s.equals(""))
                    n += s.split(";").length;
            }
            editor.putInt("levelsFinishedGP", n);
            editor.apply();

            // A level counts as new when its slot index is past the stored entries or nothing is
            // stored; its entry is then appended after the existing ones.
            if ((levelId-1) % 20 >= array.length || array[0].equals("")) // Новый уровень
            {
                String stars;
                // At least 80% of maxScore earns 3 stars, at least 60% earns 2, and anything lower
                // earns 1; with maxScore 1000, a score of 700 gets 2.
                if (score >= (6.0f * maxScore / 10.0f))
                {
                    if (score >= (maxScore * 8.0f / 10.0f))
                        stars = "3";
                    else
                        stars = "2";
                }
                else
                    stars = "1";

                points.append(score).append(",").append(stars).append(";");
            }
            else if (score > Integer.parseInt(array[(levelId-1) % 20].split(",")[0]))
            {
                String stars;
                if (score >= (6.0f * maxScore / 10.0f))
                {
                    if (score >= (maxScore * 8.0f / 10.0f))
                        stars = "3";
                    else
                        stars = "2";
                }
                else
                    stars = "1";
                array[(levelId-1) % 20] = score+","+stars;

                // The whole string is rebuilt from the array, with a ";" after each entry.
                points = new StringBuilder();

                for (String s : array) {
                    points.append(s);
                    points.append(";");
                }
            }

            // The string is written back under the same key it was read from, whether it changed
            // or not.
            preferences1.edit().putString("points"+(levelId-1) / 20, points.toString()).apply();

            // Titles and buttons are placed relative to startPanel.centerX; the back and home
            // buttons sit 60 to either side at 520.
            final d.a.c.i.a_2 gameCongratulations = new d.a.c.i.a_2(startPanel.centerX, 400, g.titleFont, g.activity.getString(R.string.game_finished_title),
                    new d.a.c.i.b_2(d.a.h.c.a.a_2.CENTER), g.vertexManager);
            gameCongratulations.x(0.75f);
            startPanel.Y(gameCongratulations);

            d.a.c.i.a_2 gameFinished = new d.a.c.i.a_2(startPanel.centerX, 220, g.titleFont, g.activity.getString(R.string.game_finished),
                    new d.a.c.i.b_2(d.a.h.c.a.a_2.CENTER), g.vertexManager);
            gameFinished.x(0.6f);
            startPanel.Y(gameFinished);

            LevelSelectButton levelButton = new LevelSelectButton(startPanel, startPanel.centerX, -20, g.levelInfo,
                    g.vertexManager, g, levelId, level);
            BackButton backButton = new BackButton(startPanel, startPanel.centerX-60, 520,
                    g.backTexture, g.vertexManager);
            HomeButton homeButton = new HomeButton(startPanel, startPanel.centerX+60, 520, g.homeTexture,
                    g.vertexManager);

            startPanel.Y(levelButton);
            backButton.x(0.6f);
            homeButton.x(0.6f);
            startPanel.Y(backButton);
            startPanel.Y(homeButton);
            // Besides going onto the panel, the three buttons are added to level.Z.
            level.Z.add(levelButton);
            level.Z.add(backButton);
            level.Z.add(homeButton);
            camera.I(null);
            camera.i = null;
            // The panel is placed at camera.o() and camera.q() + 80, after camera.I(null) and
            // after camera.i is cleared.
            startPanel.A(camera.o(), camera.q() + 80);

            level.Z.add(null);
            level.Y(startPanel);
        }
        else
        {
            boss.level.setEndDelay(7000);
            d.a.a.e.a_2 music = boss.level.music;
            boss.level.player.stopRising();
            if (music != null)
                music.d();
            d.a.a.f.a_2 victorySound = boss.level.resources.victorySound;
            if (victorySound != null)
                victorySound.f();
            boss.level.player.finished = true;
            GameLevel.addScore(boss.level, 500 * boss.level.player.lives);
            boss.level.resources.activity.onLevelCompleted();

            // Other variants hand the same values that variant 8 reads locally to
            // resultsPanel.saveLevelResult.
            boss.level.resultsPanel.saveLevelResult(boss.level, boss.level.camera, boss.level.currentLevel, boss.level.score,
                    boss.level.maxScore, boss.level.coinsCollected, boss.level.enemiesKilled,
                    boss.level.blocksDestroyed, boss.level.hiddenBlocks);
        }
        // This runs for every variant and reuses the "levels" preferences opened at the start.
        preferences.edit().putInt("bullets", boss.level.bullets).apply();

        int levelInWorld = boss.level.currentLevel % 20;
        boss.e_3 = true;
    }
}

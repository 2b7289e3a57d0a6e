/*
 * Timed callback that counts the level complete score up in steps. Each call to a() adds stepSize
 * to score, sets b0 to 0 on the second and third stars once score passes 60% and 80% of maxScore,
 * and passes the new score text to scoreLabel.G0. Once score overshoots targetScore, it is clamped
 * and the high score label is chosen. A timed action of 0.5f is also queued that calls f() on the
 * new-high sound.
 */
package app.among.game.scene;

import app.game.GameManager;

import com.superjungle.amongworld.R;

public class ScoreCounter implements d.a.b.d.f.a_2 {

    public final LevelCompleteScene panel;
    public final int targetScore;
    public final int maxScore;
    public final d.a.c.i.a_2 highscoreLabel;
    public final d.a.c.i.a_2 scoreLabel;
    public int stepSize;
    public int score;

    public ScoreCounter(final LevelCompleteScene scene, final int targetScore, final int maxScore, final d.a.c.i.a_2 highscoreLabel, final d.a.c.i.a_2 scoreLabel) {
        this.panel = scene;
        this.targetScore = targetScore;
        this.maxScore = maxScore;
        this.highscoreLabel = highscoreLabel;
        this.scoreLabel = scoreLabel;
        // Aims for about 40 calls to reach the target: targetScore 1000 gives a step of 25; below
        // 40 the step floors at 1, so a target of 30 takes 30 calls.
        stepSize = Math.max(1, targetScore / 40);
        score = 0;
    }

    @Override
    public void a(final d.a.b.d.f.b_2 pTimedAction) {
        score += stepSize;
        // Float math: maxScore 100 gives thresholds 60.0 and 80.0. The third-star check is nested,
        // so it is only tested once the 60% threshold is met.
        if (score >= 6.0f * maxScore / 10.0f) {
            panel.secondStar.b0 = 0;
            if (score >= maxScore * 8.0f / 10.0f) {
                panel.thirdStar.b0 = 0;
            }
        }
        // Strictly greater, so landing exactly on the target waits one more call. With target 1000
        // and step 25, call 40 reaches 1000 and call 41 gives 1025, which is clamped back to 1000.
        if (score > targetScore) {
            score = targetScore;
            // panel.scoreText is parsed as the stored high score; parseInt throws
            // NumberFormatException if it is not a decimal integer.
            if (targetScore > Integer.parseInt(panel.scoreText)) {
                panel.p0(new d.a.b.d.f.b_2(0.5f, false, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(final d.a.b.d.f.b_2 pTimedAction) {
                        final d.a.a.f.a_2 newHighscoreSound = GameManager.instance.newHighscoreSound;
                        if (newHighscoreSound != null) {
                            newHighscoreSound.f();
                        }
                    }
                }));
                highscoreLabel.G0(GameManager.instance.activity.getString(R.string.newhigh));
            } else {
                highscoreLabel.G0(GameManager.instance.activity.getString(R.string.highscore) + " " + Integer.parseInt(panel.scoreText));
            }
            scoreLabel.a0();
        }
        scoreLabel.G0(GameManager.instance.activity.getString(R.string.score) + "\t\t\t\n" + score);
    }
}

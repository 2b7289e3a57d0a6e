package app.among.game.scene;

import app.game.GameManager;

import com.superjungle.amongworld.R;

public class ScoreCounter implements d.a.b.d.f.a_2 {

    public final LevelCompleteScene game;
    public final int targetScore;
    public final int totalSteps;
    public final d.a.c.i.a_2 scoreLabel;
    public final d.a.c.i.a_2 highLabel;
    public int stepSize;
    public int score;

    public ScoreCounter(final LevelCompleteScene scene, final int targetScore, final int rocksCount, final d.a.c.i.a_2 scoreLabel, final d.a.c.i.a_2 highLabel) {
        this.game = scene;
        this.targetScore = targetScore;
        this.totalSteps = rocksCount;
        this.scoreLabel = scoreLabel;
        this.highLabel = highLabel;
        stepSize = Math.max(1, targetScore / 40);
        score = 0;
    }

    @Override
    public void a(final d.a.b.d.f.b_2 pTimedAction) {
        score += stepSize;
        if (score >= 6.0f * totalSteps / 10.0f) {
            game.secondStar.b0 = 0;
            if (score >= totalSteps * 8.0f / 10.0f) {
                game.thirdStar.b0 = 0;
            }
        }
        if (score > targetScore) {
            score = targetScore;
            if (targetScore > Integer.parseInt(game.scoreText)) {
                game.p0(new d.a.b.d.f.b_2(0.5f, false, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(final d.a.b.d.f.b_2 pTimedAction) {
                        final d.a.a.f.a_2 soundM1 = GameManager.instance.soundM1;
                        if (soundM1 != null) {
                            soundM1.f();
                        }
                    }
                }));
                scoreLabel.G0(GameManager.instance.activity.getString(R.string.newhigh));
            } else {
                scoreLabel.G0(GameManager.instance.activity.getString(R.string.highscore) + " " + Integer.parseInt(game.scoreText));
            }
            highLabel.a0();
        }
        highLabel.G0(GameManager.instance.activity.getString(R.string.score) + "\t\t\t\n" + score);
    }
}

/*
 * Timer callback that calls g(0) on the level's music, then calls f() unless the level is muted or
 * the player has musicSuppressed set.
 */
package app.game.hazard;

import app.game.level.GameLevel;
import app.game.GameManager;

public class ResumeMusicListener implements d.a.b.d.f.a_2 {
   public final PlayerBody owner;

   public ResumeMusicListener(PlayerBody playerBody) {
      this.owner = playerBody;
   }

   @Override
   public void a(d.a.b.d.f.b_2 timerHandler) {
      GameManager manager = GameManager.instance;
      d.a.a.e.a_2 music = manager.gameLevel.music;
      if (music != null) {
         music.g(0);
      }

      GameLevel level = manager.gameLevel;
      if (!level.musicMuted && !this.owner.musicSuppressed) {
         d.a.a.e.a_2 currentMusic = level.music;
         if (currentMusic != null) {
            currentMusic.f();
         }
      }
   }
}

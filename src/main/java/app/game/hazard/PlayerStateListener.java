/*
 * Timer callback that picks the player's frame from the body's velocity when the timer fires. With
 * horizontal speed it plays movement frames if vertical speed is zero, or the idle pose otherwise.
 * With no horizontal speed it uses the rest value (11 or 0) on zero vertical speed, or else the
 * stored animId.
 */
package app.game.hazard;

public class PlayerStateListener implements d.a.b.d.f.a_2 {
   public final PlayerBody player;
   public final int animId;

   public PlayerStateListener(PlayerBody playerBody, int animId) {
      this.player = playerBody;
      this.animId = animId;
   }

   @Override
   public void a(d.a.b.d.f.b_2 timerHandler) {
      if (this
            .player
            .body
            .getLinearVelocity()
            .x
         != 0.0F) {
         if (this
               .player
               .body
               .getLinearVelocity()
               .y
            == 0.0F) {
            this.player.playMoveAnim();
         } else {
            this.player.updateIdleAnim();
         }
      } else if (this.animId != 21
         && this.animId != 10) {
         if (this
               .player
               .body
               .getLinearVelocity()
               .y
            == 0.0F) {
            if (this.player.powerState == 2) {
               this.player.b0 = 11;
            } else {
               this.player.b0 = 0;
            }
         } else {
            this.player.b0 = this.animId;
         }
      } else if (this.player.powerState == 2) {
         // Reached only for animId 21 or 10 with no horizontal speed, so the rest value is used
         // even while the body moves vertically.
         this.player.b0 = 11;
      } else {
         this.player.b0 = 0;
      }
   }
}

/*
 * Callback that keeps a player and a target; its a method sets the target's c_4 to false and its f
 * method does nothing.
 */
package app.game.hazard;

public class FadeCallback implements d.a.c.d.h.a_2 {
   public final PlayerBody player;
   public final d.a.c.h.d_2 target;

   public FadeCallback(PlayerBody playerBody, d.a.c.h.d_2 actor) {
      this.player = playerBody;
      this.target = actor;
   }

   @Override
   public void a(d.a.h.i.g modifier, Object item) {
      this.target.c_4 = false;
   }

   @Override
   public void f(d.a.h.i.g modifier, Object item) {
   }
}

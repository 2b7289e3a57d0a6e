/*
 * Callback whose f lowers the owner TriggerPlatform's body by 0.125 physics units, keeping x and
 * resetting the angle to 0; a does nothing.
 */
package app.game.hazard;

public class BodyDropHandler implements d.a.c.d.h.a_2 {

    public final TriggerPlatform owner;

    public BodyDropHandler(TriggerPlatform owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.h.i.g modifier, Object item) {
    }

    @Override
    public void f(d.a.h.i.g modifier, Object item) {
        this.owner.body.setTransform(this.owner.body.getPosition().x, this.owner.body.getPosition().y - 0.125F, 0.0F);
    }
}

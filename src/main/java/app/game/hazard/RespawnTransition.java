/*
 * Finishes the step started by StartAction. It blocks controls, saves the current track into
 * savedMusic and swaps in the area's music. It then makes the body dynamic, places the camera and
 * body from StartAction's fields, restores the layer order and clears mInDoor and mActionLocked.
 */
package app.game.hazard;

import app.game.GameManager;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class RespawnTransition implements d.a.b.d.f.a_2 {

    public final StartAction owner;

    public RespawnTransition(StartAction owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 action) {
        GameManager g = GameManager.instance;
        g.gameLevel.controls.blocked = true;
        owner.player.savedMusic = g.gameLevel.music;
        if (g.gameLevel.music != null) g.gameLevel.music.d();
        // areaType 0 picks primaryMusic and 2 picks secondaryMusic; any other value keeps the
        // track that got d above, and that track then gets g(0).
        if (owner.level.areaType == 0) g.gameLevel.music = g.primaryMusic;
        else if (owner.level.areaType == 2) g.gameLevel.music = g.secondaryMusic;
        if (g.gameLevel.music != null) g.gameLevel.music.g(0);
        if (!owner.player.hurt) {
            if (g.gameLevel.music != null) g.gameLevel.music.e();
        }

        owner.player.body.setType(BodyDef.BodyType.DynamicBody);

        owner.player.camera.t(owner.startX + 64, 0, owner.startY, owner.player.camera.r);
        // y is fixed at 23.4375, which is 750 over 32, while x comes from spawnX / 32.
        owner.player.body.setTransform(owner.spawnX / 32, 23.4375f, 0);

        owner.level.backLayer.zIndex = 0;
        owner.level.player.zIndex = 3;
        owner.level.sortLayers();
        owner.player.mInDoor = false;
        // contactCount is set to 1 only when off a ladder, before the idle animation is picked.
        if (owner.player.swimming) {
            owner.player.updateIdleAnim();
        } else {
            owner.player.contactCount = 1;
            owner.player.updateIdleAnim();
        }

        owner.player.mActionLocked = false;
    }
}

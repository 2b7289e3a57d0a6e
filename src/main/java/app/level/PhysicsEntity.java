package app.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import engine.core.entity.modifier.VerticalMoveModifier;
import engine.core.entity.sprite.TiledEntity;
import engine.core.graphics.buffer.BufferManager;
import engine.core.graphics.texture.region.SpriteRegion;
import engine.core.physics.world.link.PhysicsSpace;
import engine.core.runtime.handler.timer.StateListener;
import engine.core.runtime.handler.timer.TimedAction;

/**
 * Drops in by 40, then walks as a dynamic body, holding at least maxSpeed horizontally and
 * reversing when blocked.
 */
public abstract class PhysicsEntity extends TiledEntity {

    public Body body;

    public float maxSpeed = 5;

    public float velocityX;

    public boolean spawnPending = false;

    public boolean canTurn = true;

    public float spawnX, lastY;

    public PhysicsEntity(float pX, float pY, SpriteRegion region, BufferManager vertexManager, PhysicsSpace physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, region, vertexManager);

        setScale(0.8f);

        // Move by 40, then create the physics body
        addModifier(new VerticalMoveModifier(0.7f, y, y + 40, new BodySpawner(this, physicsWorld, fixtureDef)));

        spawnX = x;
        // lastY holds the previous y. It is used to detect a vertical step of
        // more than 3 between updates.
        lastY = y;
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);

        // spawnPending is set by BodySpawner at landing, so updateState starts with the body.
        if(spawnPending) {
            updateState();
        }

        if(body != null) {

            // On a large vertical step, pick a direction from the position
            if(y > lastY + 3) {
                // The direction comes from the centre's offset to spawnX in 64-wide bands. An
                // offset of 70 gives 6, below 32, so the entity goes left. An offset of 100 gives
                // 36, so it goes right. Java % keeps the sign, so a negative offset always goes
                // left.
                if((x + width / 2f - spawnX) % 64 < 32) {
                    if(canTurn)
                        body.setLinearVelocity(-maxSpeed, 9);
                } else {
                    if(canTurn)
                        body.setLinearVelocity(maxSpeed, 9);
                }
                // canTurn is cleared even when no turn was made. Every qualifying update adds its
                // own one-second timer.
                canTurn = false;
                // Allow the next turn after one second
                addHandler(new TimedAction(1f, false, new StateListener() {
                    @Override
                    public void onElapsed(TimedAction context) {
                        canTurn = true;
                    }
                }));
            }

            // Keep the horizontal speed at least maxSpeed
            if (velocityX > 0 && velocityX < maxSpeed) {
                // A speed of exactly 0 is left alone here and is handled by the reversal below.
                velocityX = maxSpeed;
                body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
            } else if (velocityX < 0 && velocityX > -maxSpeed) {
                velocityX = -maxSpeed;
                body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
            }

            // Reverse when horizontal movement has stopped
            if (body.getLinearVelocity().x == 0 && velocityX != 0) {
                // velocityX / |velocityX| is its sign, so a last speed of 5 becomes -5.
                body.setLinearVelocity(-maxSpeed * velocityX / Math.abs(velocityX), body.getLinearVelocity().y);
            }
            // Update direction
            if (body.getLinearVelocity().x != 0) {
                // velocityX is updated only while moving, so it keeps the last non-zero direction
                // for the reversal.
                velocityX = body.getLinearVelocity().x;
            }

        }

        // This is stored last so the next update compares against this update's y.
        lastY = y;
    }

    /**
     * Called on every update once the body has been created
     */
    public abstract void updateState();

    /**
     * Hides the entity and disables its body
     */
    public void deactivate() {
        visible = false;

        // Requires body to exist, so this may be called only after the drop-in move has ended.
        body.setActive(false);
        clearModifiers();
        clearHandlers();
        removed = true;
    }
}

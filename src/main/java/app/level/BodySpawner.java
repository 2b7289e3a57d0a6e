/*
 * Turns a PhysicsEntity into a physics-driven object once its drop-in move ends. PhysicsEntity
 * hands this listener to its 40-unit VerticalMoveModifier. When that move finishes, it moves the
 * entity to layer 3, tells the game level the entity has landed, and builds a dynamic Box2D body
 * at the entity's current position. It then links that body to the entity and starts it moving.
 */
package app.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import app.game.GameManager;
import engine.core.entity.modifier.EntityModifier;
import engine.core.physics.world.link.BodyLink;
import engine.core.physics.world.link.PhysicsSpace;
import engine.core.util.modifier.Modifier;
import tools.physics.factory.BodyFactory;

public class BodySpawner implements EntityModifier.SweepListener {

    public final PhysicsEntity entity;

    public final PhysicsSpace physicsWorld;

    public final FixtureDef fixtureDef;

    public BodySpawner(PhysicsEntity owner, PhysicsSpace physicsWorld, FixtureDef fixtureDef) {
        this.entity = owner;
        this.physicsWorld = physicsWorld;
        this.fixtureDef = fixtureDef;
    }

    @Override
    public void onModifierFinished(Modifier modifier, Object source) {
        entity.layer = 3;

        // GameManager.instance and its gameLevel must be set by the time the move finishes.
        GameManager.instance.gameLevel.onEntityLanded();

        // Create the physics body at the current position
        entity.spawnPending = true;
        entity.body = BodyFactory.createBody(physicsWorld, entity.x, entity.y, 18, BodyDef.BodyType.DynamicBody, fixtureDef);
        // Fixed rotation keeps Box2D from spinning the body, so only its position follows physics.
        entity.body.setFixedRotation(true);
        physicsWorld.links.add(new BodyLink(entity, entity.body, true, true));
        entity.body.setActive(true);
        // Starts with horizontal speed maxSpeed (5 by default) and no vertical speed; from here
        // PhysicsEntity.onUpdate steers, since body is no longer null.
        entity.body.setLinearVelocity(entity.maxSpeed, 0);
    }

    @Override
    public void onModifierStarted(Modifier modifier, Object source) {
        // nothing needs to happen
    }
}

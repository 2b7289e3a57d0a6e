/*
 * A sprite button that, when released, queues a task that makes the stored parent scene show the
 * options scene's backdrop menu as its child. When pressed, it notifies the game's social client
 * if one exists.
 */
package app.among.game.scene;

import app.game.GameManager;
import gfx.engine.core.handler.runnable.RunnableHandler;
import gfx.engine.entity.scene.Scene;
import gfx.engine.entity.sprite.Sprite;
import gfx.engine.graphics.buffer.BufferManager;
import gfx.engine.graphics.texture.region.TextureRegion;
import gfx.engine.input.touch.TouchEvent;

public class BackButton2 extends Sprite {

    public final GameManager game;
    public final Scene parentScreen;
    public final OptionsScene owner;

    public BackButton2(OptionsScene optionsScene, float x, float y, TextureRegion currentRegion, BufferManager vertexManager, GameManager game, Scene lastScreen) {
        super(x, y, currentRegion, vertexManager);
        this.owner = optionsScene;
        this.game = game;
        this.parentScreen = lastScreen;
    }

    @Override
    public boolean onAreaTouched(TouchEvent e, float localX, float localY) {
        // The base handler runs first for every event. Every path below returns true, so each
        // touch is reported as consumed.
        super.onAreaTouched(e, localX, localY);
        if (e.isActionUp()) {
            // The scene change is queued on the engine's runnable handler rather than made
            // directly inside the touch callback.
            Runnable goBack = new Runnable() {
                @Override
                public void run() {
                    parentScreen.setChildScene(owner.backdrop, false, false, false);
                }
            };
            RunnableHandler handler = game.engine.runnableHandler;
            // The handler's list is shared, so items are added while holding the handler's own
            // monitor.
            synchronized (handler) {
                handler.runnables.add(goBack);
            }
            return true;
        }
        if (e.isActionDown()) {
            if (GameManager.instance.socialClient != null)
                GameManager.instance.socialClient.onPress();
        }
        return true;
    }
}

/*
 * A draggable knob that sets the sound-effects master volume from its x position and stores that
 * level under "sound_effects" when the touch ends.
 */
package app.among.game.scene;

import app.game.GameManager;
import gfx.engine.entity.sprite.Sprite;
import gfx.engine.graphics.buffer.BufferManager;
import gfx.engine.graphics.texture.region.TextureRegion;
import gfx.engine.input.touch.TouchEvent;

public class SoundEffectsSlider extends Sprite {
    public final OptionsScene options;
    public boolean dragging = false;

    public SoundEffectsSlider(OptionsScene o, float x, float y, TextureRegion currentRegion, BufferManager vertexManager) {
        super(x, y, currentRegion, vertexManager);
        options = o;
    }

    @Override
    public boolean onAreaTouched(TouchEvent e, float localX, float localY) {

        // A down event starts a drag, a move only acts while dragging, and any other action ends
        // the drag and saves the position.
        if (e.isActionDown()) {
            dragging = true;
        } else if (e.isActionMove()) {
            if (dragging) {
                // A move is applied only while the knob's current x is on the track. The clamp
                // below keeps it within minX..maxX.
                if (x >= options.minX && x <= options.maxX) {
                    // Subtracts 300 from the touch x to get a knob x, then clamps it to the track
                    // ends, 110 and 510 once the options constructor has run.
                    float p = e.x - 300;
                    if (p < options.minX)
                        setX(options.minX);
                    else if (p > options.maxX)
                        setX(options.maxX);
                    else
                        setX(p);
                    // Gives the fraction along the 400-wide track; for example, x 410 gives (410 -
                    // 110) / 400 = 0.75.
                    float percent = (x - options.minX) / 400f;
                    GameManager.instance.engine.getSoundManager().setMasterVolume(percent);
                }
            }
        } else {
            dragging = false;
            float percent = (x - options.minX) / 400f;
            options.prefs.edit().putFloat("sound_effects", percent).apply();
        }
        super.onAreaTouched(e, localX, localY);

        return true;
    }
}

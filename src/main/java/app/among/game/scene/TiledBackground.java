package app.among.game.scene;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import gfx.engine.core.camera.Camera;
import gfx.engine.entity.Entity;
import gfx.engine.entity.drawable.Drawable;
import gfx.engine.graphics.state.RenderState;

/**
 * Draws layers of images repeated along one axis to cover the view; each layer scrolls with its
 * own offset.
 */
@SuppressLint("WrongCall")
public class TiledBackground extends Entity {

    /**
     * Shared by every instance; each constructor overwrites it and Tile reads it when built, so
     * create the background before its tiles.
     */
    public static boolean horizontal = true;

    /**
     * Represents a tiled image, with a computed scale factor.
     */
    public static class Tile {
        public final Drawable image;
        public final float offsetFactor;
        public final float tileSize;
        public final boolean useAltOffset;

        /**
         * Constructor for the {@link Tile} object with all the extra information for drawing
         *
         * @param offsetFactor Factor by which the layer offset moves this tile
         * @param image       The image that will be displayed as the Tiled Background
         * @param altOffset   Whether the tile uses the target-driven offset instead of the regular one
         * @param scaleFactor Multiplier for the image size that gives the tile size
         */
        public Tile(float offsetFactor, Drawable image, boolean altOffset, int scaleFactor) {
            this.offsetFactor = offsetFactor;
            this.image = image;
            this.useAltOffset = altOffset;
            // Size is fixed here from the static flag, not from the flag later passed to drawTile.
            if (horizontal)
                this.tileSize = scaleFactor * ((Entity) image).getWidth();
            else
                this.tileSize = scaleFactor * ((Entity) image).getHeight();
        }

        /**
         * Draw the Tiles onto the renderer
         *
         * @param renderer     The graphics renderer for the image
         * @param camera       The camera whose bounds the tiles cover
         * @param offset       The offset for the tile
         */
        public void drawTile(RenderState renderer, Camera camera, float offset, float spacing, boolean horizontal) {
            renderer.matrixStack.push();

            // A spacing of 0 means cover the full camera width or height.
            if (spacing == 0) {
                if (horizontal)
                    spacing = camera.xMax - camera.xMin;
                else
                    spacing = camera.getHeight();
            }

            // Java's % keeps the sign, so the loop moves the start into (-tileSize, 0]. With
            // tileSize 100, both 250 and -250 give -50, so the first tile starts at or before the
            // edge.
            float current = (offset * offsetFactor) % tileSize;
            while (current > 0)
                current -= tileSize;

            if (horizontal)
                renderer.translate(current, 0, 0);
            else
                renderer.translate(0, current, 0);

            // Draws at least one tile. Each step moves tileSize - 1, so neighbours overlap by one
            // unit, while current advances by the full tileSize.
            do {
                image.render(renderer, camera);
                if (horizontal)
                    renderer.translate(tileSize - 1, 0, 0);
                else
                    renderer.translate(0, tileSize - 1, 0);
                current += tileSize;
            } while (current < spacing);

            // Matches the push above so later draws start from the untouched matrix.
            renderer.popMatrix();
        }
    }

    /**
     * The tiles to draw
     */
    public final ArrayList<Tile> tiles = new ArrayList<Tile>();
    /**
     * draw loops to this count, not tiles.size(); only addTile keeps the two in step.
     */
    public int tileCount;
    /**
     * Current offset of the layer
     */
    public float offset;
    public float altOffset;
    /**
     * How strongly a movement of the target shifts the alternate offset.
     */
    public float speedRatio = 0.2f;

    public float tileSpacing = 0;

    /**
     * Whether the layer is offset with the bounds of the target
     */
    public boolean followTarget = false;

    /**
     * Ref to the object to follow
     */
    public Camera target;

    /**
     * The last position of the target
     */
    public float lastTargetPosition;

    public TiledBackground(Camera target, boolean followTarget, int spacing, boolean horizontal) {
        super(0f, 0f, 0f, 0f);

        this.target = target;
        this.followTarget = followTarget;
        this.tileSpacing = spacing;
        TiledBackground.horizontal = horizontal;

        if (horizontal)
            this.lastTargetPosition = target.getCenterX();
        else
            this.lastTargetPosition = target.getCenterY();
    }

    /**
     * Adds a tiled image to the list
     *
     * @param tile The tile to add
     */
    public void addTile(Tile tile) {
        tiles.add(tile);
        tileCount++;
    }

    /**
     * Draws the image layered
     *
     * @param renderer     The renderer to draw with.
     * @param camera       The bounds of the layer to draw it into.
     */
    @SuppressLint("WrongCall")
    @Override
    public void draw(RenderState renderer, Camera camera) {
        final float offset = this.offset;
        final float altOffset = this.altOffset;
        final ArrayList<Tile> tiles = this.tiles;

        for (int i = 0; i < tileCount; i++) {
            if (tiles.get(i).useAltOffset)
                tiles.get(i).drawTile(renderer, camera, altOffset, tileSpacing, horizontal);
            else
                tiles.get(i).drawTile(renderer, camera, offset, tileSpacing, horizontal);
        }
    }

    @Override
    public void update(float dt) {
        float target;

        if (horizontal)
            target = this.target.getCenterX();
        else
            target = this.target.getCenterY();

        // offset grows by 0 * dt, so it never changes here; only altOffset moves with the target.
        if (!followTarget || lastTargetPosition == target) {
            offset += 0 * dt;
            super.update(dt);
            return;
        }

        // Moves opposite to the target: a 50-unit move with speedRatio 0.2 shifts altOffset by
        // -10.
        altOffset += (lastTargetPosition - target) * speedRatio;
        lastTargetPosition = target;

        offset += 0 * dt;
        super.update(dt);
    }
}

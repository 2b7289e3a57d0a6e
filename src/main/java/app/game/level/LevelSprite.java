/*
 * Sprite tied to a StoreScene; each n0 pass runs the parent's n0 first and then calls c() on the
 * same g.
 */
package app.game.level;

public class LevelSprite extends d.a.c.h.d_2 {
    public final StoreScene level;

    public LevelSprite(
            StoreScene _level, float _x, float _y, float _width, float _height,
            d.a.f.c.j.b_2 _textureRegion, d.a.f.e.e_2 _vbo
    ) {
        super( _x, _y, _width,
                _height, _textureRegion,
                _vbo);

        this.level = _level;
    }

    @Override
    public void n0(d.a.f.d.c_2 g, d.a.b.c.a_2 _camera) {
        super.n0( g, _camera );

        g.c();
    }
}

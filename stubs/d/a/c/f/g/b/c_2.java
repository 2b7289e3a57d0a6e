// Stand-in for the engine: the menu animator (AndEngine-style BaseMenuAnimator, items placed directly):
// the items stand in a column centred on the camera, first on top, c_4 apart; d_5 is the column's height.
package d.a.c.f.g.b;

public class c_2 implements d.a.c.f.g.b.a_2 {
    /** Spacing between items. */
    public float c_4;
    /** Overall height of the column. */
    public float d_5;

    @Override
    public float a(d.a.c.f.g.a_2 menuScene, int index) {
        return menuScene.getCamera().getCenterX();
    }

    @Override
    public float b(d.a.c.f.g.a_2 menuScene, int index) {
        float above = 0f;
        for (int k = 0; k < index; k++) {
            above += menuScene.L0(k).getHeight() + c_4;
        }
        return menuScene.getCamera().getCenterY() + d_5 / 2f - above - menuScene.L0(index).getHeight() / 2f;
    }
}

// Stand-in for the engine: a menu item (AndEngine-style IMenuItem); the code never names this type.
package d.a.c.f.g.c;

public interface a_2 extends d.a.c.b_2 {
    /** The id the item was made with. */
    int getID();

    float getHeight();

    /** setPosition. */
    void A(float x, float y);

    /** The finger went down on the item. */
    void onSelected();

    /** The finger left the item or was lifted. */
    void onUnselected();
}

// Stand-in for the engine: horizontal text alignment (AndEngine-style HorizontalAlign).
package d.a.h.c.a;

public enum a_2 {
    /**
     * No RIGHT here, unlike AndEngine's HorizontalAlign.
     */
    LEFT, CENTER
}

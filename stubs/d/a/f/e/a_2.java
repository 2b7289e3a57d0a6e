// Stand-in for the engine: the draw type of a vertex buffer (AndEngine-style DrawType).
package d.a.f.e;

public enum a_2 {
    /**
     * Only STATIC exists in this stub; AndEngine's DrawType also has DYNAMIC and STREAM.
     */
    STATIC
}

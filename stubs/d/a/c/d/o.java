// Stand-in for the engine: moves an entity through a list of points at an even speed
// (AndEngine-style PathModifier), with its Path.
package d.a.c.d;

public class o extends BaseEntityModifier {
    private final a_2 path;

    public o(float duration, a_2 path, d.a.c.d.h.a_2 listener) {
        super(duration, listener);
        this.path = path;
    }

    @Override
    protected void onAdvance(d.a.c.a_2 entity, float secondsSinceStart) {
        int count = path.count;
        // Under two points is accepted here, and one point just places the entity there;
        // AndEngine's PathModifier throws IllegalArgumentException instead.
        if (count == 0) {
            return;
        }
        float total = 0f;
        for (int k = 1; k < count; k++) {
            total += path.length(k);
        }
        float distance = duration <= 0f ? total : total * Math.min(secondsSinceStart / duration, 1f);
        for (int k = 1; k < count; k++) {
            float segment = path.length(k);
            if (distance <= segment && segment > 0f) {
                float f = distance / segment;
                entity.A(path.a[k - 1] + (path.a[k] - path.a[k - 1]) * f,
                        path.b[k - 1] + (path.b[k] - path.b[k - 1]) * f);
                return;
            }
            distance -= segment;
        }
        entity.A(path.a[count - 1], path.b[count - 1]);
    }

    /** The points of a path, added in order with b(x, y). */
    public static class a_2 {
        /** The x of each point. */
        public final float[] a;
        /** The y of each point. */
        public final float[] b;
        private int count;

        public a_2(int capacity) {
            this.a = new float[capacity];
            this.b = new float[capacity];
        }

        public a_2 b(float x, float y) {
            a[count] = x;
            b[count] = y;
            count++;
            return this;
        }

        private float length(int toPoint) {
            float dx = a[toPoint] - a[toPoint - 1];
            float dy = b[toPoint] - b[toPoint - 1];
            return (float) Math.sqrt(dx * dx + dy * dy);
        }
    }
}

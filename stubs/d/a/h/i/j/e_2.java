// Stand-in for the engine: an easing that starts and ends slowly (AndEngine-style EaseSineInOut).
package d.a.h.i.j;

public class e_2 implements IEaseFunction {
    private static e_2 instance;

    public static IEaseFunction b() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        return (float) (-0.5 * (Math.cos(Math.PI * secondsElapsed / duration) - 1));
    }
}

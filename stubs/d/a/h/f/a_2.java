// Stand-in for the engine: debug logging (AndEngine-style Debug), written to android.util.Log.
package d.a.h.f;

import android.util.Log;

public class a_2 {

    /** Logs an error under the given tag. */
    public static void a(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}

// Stand-in for the engine: makes sounds from assets (AndEngine-style SoundFactory). The asset is opened, so a missing
// one fails with an IOException; there is no decoder, so nothing is read.
package d.a.a.f;

import android.content.Context;

import java.io.IOException;

public class b_2 {
    private static String basePath = "";

    /** Sets the asset folder the names are read from. */
    public static void b(String path) {
        // Unlike AndEngine, a non-empty path without a trailing slash is accepted.
        basePath = path;
    }

    /** A sound from an asset. */
    public static d.a.a.f.a_2 a(SoundManager manager, Context context, String name) throws IOException {
        context.getAssets().open(basePath + name).close();
        return new d.a.a.f.a_2(manager);
    }
}

// Stand-in for the engine: makes music from assets (AndEngine-style MusicFactory). The asset is opened and read,
// so a missing one fails with an IOException.
package d.a.a.e;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    private static String basePath = "";

    /** Sets the asset folder the names are read from. */
    public static void b(String path) {
        basePath = path;
    }

    /** A music track from an asset. */
    public static d.a.a.e.a_2 a(MusicManager manager, Context context, String name) throws IOException {
        String path = basePath + name;
        try (InputStream in = context.getAssets().open(path)) {
            byte[] buffer = new byte[4096];
            while (in.read(buffer) >= 0) {
                // read through: no decoder, the data is not kept
            }
        }
        return new d.a.a.e.a_2(manager, path);
    }
}

// Stand-in for the engine: makes texture regions from asset images (AndEngine-style BitmapTextureAtlasTextureRegionFactory).
// A region's size is read from the PNG header (IHDR width and height); a tiled region divides it by columns and rows.
// An asset that cannot be read is logged and gives a 0 x 0 region, which the atlas build then rejects.
package d.a.f.c.h.c;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    private static String basePath = "";

    /** Sets the asset folder the names are read from. */
    public static void e(String path) {
        // Any path is accepted; AndEngine throws unless the path is empty or ends with a slash.
        basePath = path;
    }

    /** A region in a buildable atlas. */
    public static d.a.f.c.j.b_2 b(d.a.f.c.h.c.c_2 atlas, Context context, String name) {
        String path = basePath + name;
        int[] size = readSize(context, path);
        d.a.f.c.j.BasicRegion region = new d.a.f.c.j.BasicRegion(path, size[0], size[1]);
        atlas.add(region);
        return region;
    }

    /** A tiled region (columns x rows) in a buildable atlas. */
    public static d.a.f.c.j.c_2 d(d.a.f.c.h.c.c_2 atlas, Context context, String name, int columns, int rows) {
        String path = basePath + name;
        int[] size = readSize(context, path);
        d.a.f.c.j.BasicTiledRegion region = new d.a.f.c.j.BasicTiledRegion(path, size[0], size[1], columns, rows);
        atlas.add(region);
        return region;
    }

    /** A region at (x, y) in a plain atlas (no GL: the place is not kept). */
    public static d.a.f.c.j.b_2 a(d.a.f.c.h.c.a_2 atlas, Context context, String name, int x, int y) {
        String path = basePath + name;
        int[] size = readSize(context, path);
        return new d.a.f.c.j.BasicRegion(path, size[0], size[1]);
    }

    /**
     * Width and height from the PNG's IHDR chunk, after the signature and the chunk's length and type (16 bytes);
     * {0, 0} (logged) when the asset is missing.
     */
    private static int[] readSize(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            DataInputStream data = new DataInputStream(in);
            // Only PNG is understood: another format's bytes are read as a size, whereas AndEngine
            // decodes the bounds of any image Android can read.
            data.readFully(new byte[16]);
            int width = data.readInt();
            int height = data.readInt();
            return new int[]{width, height};
        } catch (IOException e) {
            d.a.h.f.a_2.a("AndEngine", new IOException("Failed loading image asset " + path, e));
            return new int[]{0, 0};
        }
    }
}

// Stand-in for the engine: a texture atlas builder that packs regions by recursive splitting of free space
// (AndEngine-style BlackPawnTextureAtlasBuilder). No GL: the places found are not kept; a build fails when a region
// has no image or does not fit.
package d.a.f.c.h.d.e;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Only checks that the sources fit: it places them largest side first in a tree the size of the
 * atlas less twice its padding, with each source grown by padding and spacing; AndEngine's builder
 * also gives each region its position in the atlas, which this stub does not.
 */
public class a_2<S extends d.a.f.c.j.BasicRegion, T extends d.a.f.c.h.c.c_2> implements d.a.f.c.h.d.e.b_2<S, T> {
    private final int sourceSpacing;
    private final int sourcePadding;
    private final int atlasPadding;

    public a_2(int sourceSpacing, int sourcePadding, int atlasPadding) {
        this.sourceSpacing = sourceSpacing;
        this.sourcePadding = sourcePadding;
        this.atlasPadding = atlasPadding;
    }

    /** A rectangle of the atlas: free, used, or split into two children. */
    private static class Node {
        final int width;
        final int height;
        Node first;
        Node second;
        boolean used;

        Node(int width, int height) {
            this.width = width;
            this.height = height;
        }

        Node insert(int w, int h) {
            if (first != null) {
                Node placed = first.insert(w, h);
                return placed != null ? placed : second.insert(w, h);
            }
            if (used || w > width || h > height) {
                return null;
            }
            if (w == width && h == height) {
                used = true;
                return this;
            }
            if (width - w > height - h) {
                first = new Node(w, height);
                second = new Node(width - w, height);
            } else {
                first = new Node(width, h);
                second = new Node(width, height - h);
            }
            return first.insert(w, h);
        }
    }

    @Override
    public void build(T atlas, List<S> sources) throws d.a.f.c.h.d.e.b_2.a_2 {
        d.a.f.c.h.c.a_2 target = atlas.a;
        List<S> sorted = new ArrayList<S>(sources);
        sorted.sort(Comparator.comparingInt((S s) -> Math.max(s.imageWidth, s.imageHeight)).reversed());
        Node root = new Node(target.width - 2 * atlasPadding + sourceSpacing,
                target.height - 2 * atlasPadding + sourceSpacing);
        for (S source : sorted) {
            if (source.imageWidth == 0 || source.imageHeight == 0) {
                throw new d.a.f.c.h.d.e.b_2.a_2("No image for " + source.assetPath);
            }
            Node node = root.insert(source.imageWidth + 2 * sourcePadding + sourceSpacing,
                    source.imageHeight + 2 * sourcePadding + sourceSpacing);
            if (node == null) {
                throw new d.a.f.c.h.d.e.b_2.a_2("Could not place " + source.assetPath + " (" + source.imageWidth
                        + "x" + source.imageHeight + ") in the " + target.width + "x" + target.height + " atlas");
            }
        }
    }
}

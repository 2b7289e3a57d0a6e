// Stand-in for the engine: the TMX loader (AndEngine TMXLoader). Reads a Tiled .tmx map (XML,
// orthogonal) with the platform's DOM parser (javax.xml, present on Android and the JVM) into a
// TmxMap: map size and properties, and every object group (also inside group layers) with its
// objects and their properties, in file order. Tile layers and tilesets are not read. Only what
// the game's maps use is read: an object's "type" and a property's "value" attribute.
package d.a.d.b;

import android.content.res.AssetManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class TmxLoader {

    /** Loads the map at assetPath (e.g. "tmx/level1.tmx") from the app's assets. */
    public static TmxMap load(AssetManager assets, String assetPath) throws IOException {
        Element root;
        try (InputStream in = assets.open(assetPath)) {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Not a TMX map: " + assetPath, e);
        }
        TmxMap map = new TmxMap(intAttribute(root, "width"), intAttribute(root, "height"),
                intAttribute(root, "tilewidth"), intAttribute(root, "tileheight"));
        readProperties(root, map.properties);
        NodeList groups = root.getElementsByTagName("objectgroup");
        for (int i = 0; i < groups.getLength(); i++) {
            Element groupElement = (Element) groups.item(i);
            TmxObjectGroup group = new TmxObjectGroup();
            readProperties(groupElement, group.properties);
            for (Element objectElement : children(groupElement, "object")) {
                d_2 object = new d_2(objectElement.getAttribute("name"), objectElement.getAttribute("type"),
                        intAttribute(objectElement, "x"), intAttribute(objectElement, "y"),
                        intAttribute(objectElement, "width"), intAttribute(objectElement, "height"));
                readProperties(objectElement, object.e);
                group.objects.add(object);
            }
            map.objectGroups.add(group);
        }
        return map;
    }

    /** The element's own <properties>, in file order. */
    private static void readProperties(Element element, ArrayList<g> into) {
        for (Element properties : children(element, "properties")) {
            for (Element property : children(properties, "property")) {
                into.add(new g(property.getAttribute("name"), property.getAttribute("value")));
            }
        }
    }

    private static ArrayList<Element> children(Element parent, String tag) {
        ArrayList<Element> result = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && tag.equals(((Element) node).getTagName())) {
                result.add((Element) node);
            }
        }
        return result;
    }

    /** Tiled may write coordinates with decimals; they are rounded. A missing attribute is 0. */
    private static int intAttribute(Element element, String name) {
        String value = element.getAttribute(name);
        return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
    }
}

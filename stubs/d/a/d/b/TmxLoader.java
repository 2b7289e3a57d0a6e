// Stand-in for the engine: the TMX loader (AndEngine TMXLoader). Reads a Tiled .tmx map (XML,
// orthogonal) with the platform's DOM parser (javax.xml, present on Android and the JVM) into a
// TmxMap: map size and properties, and every object group (also inside group layers) with its
// objects and their properties, in file order. Tile layers and tilesets are not read.
package d.a.d.b;

import android.content.res.AssetManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class TmxLoader {

    /** Loads the map at assetPath (e.g. "tmx/level1.tmx") from the app's assets. */
    public static TmxMap load(AssetManager assets, String assetPath) throws IOException {
        try (InputStream in = assets.open(assetPath)) {
            return load(in);
        }
    }

    public static TmxMap load(InputStream in) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            document = factory.newDocumentBuilder().parse(in);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Not a TMX map: " + e.getMessage(), e);
        }
        Element root = document.getDocumentElement();
        if (!"map".equals(root.getTagName())) {
            throw new IOException("Not a TMX map: root element <" + root.getTagName() + ">");
        }
        TmxMap map = new TmxMap(intAttribute(root, "width"), intAttribute(root, "height"),
                intAttribute(root, "tilewidth"), intAttribute(root, "tileheight"));
        readProperties(root, map.properties);
        NodeList groups = root.getElementsByTagName("objectgroup");
        for (int i = 0; i < groups.getLength(); i++) {
            Element groupElement = (Element) groups.item(i);
            TmxObjectGroup group = new TmxObjectGroup(groupElement.getAttribute("name"));
            readProperties(groupElement, group.properties);
            for (Element objectElement : children(groupElement, "object")) {
                String type = objectElement.hasAttribute("type")
                        ? objectElement.getAttribute("type") : objectElement.getAttribute("class");
                d_2 object = new d_2(objectElement.getAttribute("name"), type,
                        intAttribute(objectElement, "x"), intAttribute(objectElement, "y"),
                        intAttribute(objectElement, "width"), intAttribute(objectElement, "height"));
                readProperties(objectElement, object.e);
                group.objects.add(object);
            }
            map.objectGroups.add(group);
        }
        return map;
    }

    /** The element's own <properties>, in file order; a value may be written as text. */
    private static void readProperties(Element element, ArrayList<g> into) {
        for (Element properties : children(element, "properties")) {
            for (Element property : children(properties, "property")) {
                String value = property.hasAttribute("value")
                        ? property.getAttribute("value") : property.getTextContent();
                into.add(new g(property.getAttribute("name"), value));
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
    private static int intAttribute(Element element, String name) throws IOException {
        String value = element.getAttribute(name);
        if (value.isEmpty()) {
            return 0;
        }
        try {
            return Math.round(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            throw new IOException("Bad number in <" + element.getTagName() + " " + name + "=\"" + value + "\">");
        }
    }
}

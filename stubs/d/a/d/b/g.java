// Stand-in for the engine: a TMX property (AndEngine TMXObjectProperty / TMXProperty):
// name `a`, value `b`, as written in the .tmx file.
package d.a.d.b;

public class g {

    public final String a;
    public final String b;

    public g(String name, String value) {
        this.a = name;
        this.b = value;
    }
}

/*
 * IntSetting subtype whose shared DEFAULT instance wraps the value 3.
 */
package unnamed;

public final class Elevation3 extends IntSetting {
    public static final Elevation3 DEFAULT = new Elevation3(3);

    public Elevation3(int value) {
        super(value);
    }
}

/*
 * Holds one shared ThemeLocal whose default comes from a DefaultValueLambda.
 */
package unnamed;

public abstract class ThemeHolder {
   public static final ThemeLocal DEFAULT_STYLE = new ThemeLocal(new DefaultValueLambda((byte)0));
}

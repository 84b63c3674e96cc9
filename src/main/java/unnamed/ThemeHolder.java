package unnamed;

public abstract class ThemeHolder {
   /**
    * Built once when the class loads and shared by every reader.
    */
   public static final rh DEFAULT_STYLE = new rh(new wj0((byte)0));
}

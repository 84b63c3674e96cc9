/*
 * Two fixed colours, built once from ARGB values through Colors.fromArgb.
 */
package unnamed;

/** The colours of disabled and selected cards. */
public final class CardColors {
    public static final long disabled = Colors.fromArgb(0xFF8A8178L);
    public static final long selected = Colors.fromArgb(0xFFFFE9A8L);
}

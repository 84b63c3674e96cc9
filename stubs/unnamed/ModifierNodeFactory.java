package unnamed;

/** Stand-in for the UI toolkit's semantics modifier: the configuration it adds. */
public interface ModifierNodeFactory {
    SemanticsConfig createConfig();
}

package unnamed;

/** Stand-in for the UI toolkit's semantics role: 0 button, 1 checkbox, 2 switch, 4 tab, 5 image. */
public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Role && ((Role) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // Tab and image print numbered, unlike the toolkit.
        return this.value == 0 ? "Button" : this.value == 1 ? "Checkbox" : this.value == 2 ? "Switch" : "Role(" + this.value + ")";
    }
}

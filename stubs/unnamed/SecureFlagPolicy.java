package unnamed;

/** Stand-in for the UI toolkit's window policy setting; Inherit takes the parent window's. */
public enum SecureFlagPolicy {
    /**
     * Only Inherit exists in this stub; the toolkit's policy also has SecureOn and SecureOff.
     */
    Inherit
}

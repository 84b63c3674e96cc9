package unnamed;

/** AndroidX stand-in: the registration a controller holder was made for. */
public interface ControllerRegistration {
}

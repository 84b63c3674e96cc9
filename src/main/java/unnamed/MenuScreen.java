/*
 * Lists four menu targets as enum constants, in declaration order.
 */
package unnamed;

/** The screens that the menu opens. */
public enum MenuScreen {
    TUTORIAL,
    CAMPAIGN,
    ENDLESS,
    OPTIONS
}

/*
 * One flag, fixed at construction from whether a level index is set, which is handed to
 * ComposeScreen.
 */
package unnamed;

/** The campaign screen's state: whether a level is open (e) rather than the list of levels. */
public final class CampaignScreenState {
    public boolean e;

    public CampaignScreenState(boolean levelOpen) {
        this.e = levelOpen;
    }
}

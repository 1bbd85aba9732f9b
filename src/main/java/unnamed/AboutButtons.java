/*
 * Holds the about rows' five click callbacks as public final fields, set once by the constructor
 * and never changed.
 */
package unnamed;

/** The about rows' button actions. */
public final class AboutButtons {
    public final ActionBlock headerAction;
    public final ActionBlock bannerAction;
    public final ActionBlock bannerExtraAction;
    public final ActionBlock itemsAction;
    public final ActionBlock resetAction;

    /**
     * Arguments run in field order, so swapping two would wire a button to the wrong action.
     */
    public AboutButtons(ActionBlock headerAction, ActionBlock bannerAction, ActionBlock bannerExtraAction, ActionBlock itemsAction, ActionBlock resetAction) {
        this.headerAction = headerAction;
        this.bannerAction = bannerAction;
        this.bannerExtraAction = bannerExtraAction;
        this.itemsAction = itemsAction;
        this.resetAction = resetAction;
    }
}

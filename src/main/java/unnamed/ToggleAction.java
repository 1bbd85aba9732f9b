package unnamed;

/**
 * Two actions: a click on the video surface opens the guide, or closes it while it shows
 * (flag = showGuide; not while a dialog or progress is up), and the exit question's confirm
 * (flag = paused) closes the question and leaves.
 */
public final class ToggleAction implements ActionBlock {
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final StateHolder third;

    public ToggleAction(boolean flag, Object first, Object second, StateHolder third) {
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object run() {
        if (first instanceof Client) {
            third.setValue(Boolean.FALSE);
            ((ActionBlock) second).invoke();
        } else if (!(Boolean) ((StateHolder) first).getValue() && ((StateHolder) second).getValue() == null) {
            third.setValue(flag ? Mode.None : Mode.Guide);
        }
        return kotlin.Unit.INSTANCE;
    }
}

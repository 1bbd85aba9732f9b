package unnamed;

/** Left (-1) or right (1) on the channel list. */
public final class GroupStepEffect implements Effect {
    public final int direction;

    public GroupStepEffect(int direction) {
        this.direction = direction;
    }
}

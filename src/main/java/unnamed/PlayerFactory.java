package unnamed;

/** Makes the player session (LivePlayerHolder.create). */
public interface PlayerFactory {
    Object create();
}

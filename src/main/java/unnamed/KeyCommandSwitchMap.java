/*
 * Builds a table, once when the class loads, that maps each KeyCommand's ordinal to a branch
 * number.
 */
package unnamed;

/** The key reducer's when-mapping: KeyCommand ordinal to its branch (0 for Back, which is handled first). */
public final class KeyCommandSwitchMap {
    public static final int[] commandIndex;

    static {
        KeyCommand[] order = {KeyCommand.Left, KeyCommand.Right, KeyCommand.Select, KeyCommand.Up, KeyCommand.Down,
                KeyCommand.ChannelUp, KeyCommand.ChannelDown, KeyCommand.Menu, KeyCommand.Info, KeyCommand.Guide,
                KeyCommand.Edit, KeyCommand.Favourite, KeyCommand.Settings, KeyCommand.Audio, KeyCommand.PlayPause,
                KeyCommand.Play, KeyCommand.Pause, KeyCommand.Rewind, KeyCommand.FastForward, KeyCommand.Refresh};
        // The array is sized by values(), so every ordinal has a slot, including any command
        // missing from the list.
        int[] index = new int[KeyCommand.values().length];
        for (int i = 0; i < order.length; i++) {
            // Branches are numbered from 1 in list order: Left gets 1, Right 2, Select 3 and
            // Refresh 20. Back is not in the list, so its slot keeps the default.
            index[order[i].ordinal()] = i + 1;
        }
        commandIndex = index;
    }

    private KeyCommandSwitchMap() {
    }
}

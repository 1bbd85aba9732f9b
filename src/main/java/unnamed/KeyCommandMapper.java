/*
 * Translates a key event into a KeyCommand using only its key code, so the action (down or up),
 * repeat count and meta state never change the result. Three codes give Select: the D-pad centre
 * key and both Enter keys. The green and yellow programme keys stand for Edit and Favourite. Any
 * code not listed gives null, including the digits and the red and blue programme keys, so the
 * caller has to handle null.
 */
package unnamed;

import android.view.KeyEvent;

/** The remote's Android key codes to KeyCommand; null for keys without a command (digits among them). */
public final class KeyCommandMapper {
    private KeyCommandMapper() {
    }

    public static KeyCommand toCommand(KeyEvent event) {
        // event must not be null, because getKeyCode is called on it directly.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                return KeyCommand.Back;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                return KeyCommand.Select;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return KeyCommand.Left;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return KeyCommand.Right;
            case KeyEvent.KEYCODE_DPAD_UP:
                return KeyCommand.Up;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return KeyCommand.Down;
            case KeyEvent.KEYCODE_CHANNEL_UP:
                return KeyCommand.ChannelUp;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                return KeyCommand.ChannelDown;
            case KeyEvent.KEYCODE_MENU:
                return KeyCommand.Menu;
            case KeyEvent.KEYCODE_INFO:
                return KeyCommand.Info;
            case KeyEvent.KEYCODE_GUIDE:
                return KeyCommand.Guide;
            case KeyEvent.KEYCODE_PROG_GREEN:
                return KeyCommand.Edit;
            case KeyEvent.KEYCODE_PROG_YELLOW:
                return KeyCommand.Favourite;
            case KeyEvent.KEYCODE_SETTINGS:
                return KeyCommand.Settings;
            case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:
                return KeyCommand.Audio;
            // PLAY_PAUSE, PLAY and PAUSE map to three separate commands. None of them is folded
            // into another.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                return KeyCommand.PlayPause;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                return KeyCommand.Play;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                return KeyCommand.Pause;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                return KeyCommand.Rewind;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                return KeyCommand.FastForward;
            case KeyEvent.KEYCODE_REFRESH:
                return KeyCommand.Refresh;
            default:
                return null;
        }
    }
}

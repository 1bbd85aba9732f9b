package unnamed;

import android.view.KeyEvent;
import java.util.HashMap;
import java.util.Map;

/** The remote's digit keys (as Compose keys) to the digits typed into the channel number. */
public final class KeyCodeMap {
    public static final Map characters;

    static {
        Map map = new HashMap();
        for (int digit = 0; digit <= 9; digit++) {
            map.put(new KeyCodeKey(FlowHelperE.keyId(KeyEvent.KEYCODE_0 + digit)), (char) ('0' + digit));
        }
        characters = map;
    }

    private KeyCodeMap() {
    }
}

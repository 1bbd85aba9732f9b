package unnamed;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import tv.onyx.player.MainActivity;
import tv.onyx.player.ui.navigation.PairPlaylistKey;

/**
 * The main screen's actions: 23 closes the menu and opens set-up from a phone, 24 opens this app's
 * store page to install the offered build, 26 puts the release card away until the next launch.
 */
public final class ActionHandler implements ActionBlock {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ActionHandler(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public Object run() {
        switch (kind) {
            case 23:
                ((StateHolder) second).setValue(Boolean.FALSE);
                ((NavBackStack) first).add(PairPlaylistKey.INSTANCE);
                break;
            case 24: {
                MainActivity activity = (MainActivity) first;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            }
            default:
                // The card shows only while nothing loads.
                ((StateHolder) second).setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return run();
    }
}

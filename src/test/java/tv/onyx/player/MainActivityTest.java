/*
 * Robolectric tests that launch MainActivity and check what exists once start-up has run, and that
 * a setting written to the DataStore comes back through the settings state. The first test looks
 * at the container's repository, controller and settings, the session and gate view models, and
 * the rendered screen text. The second writes the theme preference and polls until the settings
 * flow reports it.
 */
package tv.onyx.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ComposeView;
import unnamed.OfflineState;
import unnamed.PlaybackViewModel;
import unnamed.PlayerViewModel;
import unnamed.PrefKeys;
import unnamed.ResumedState;
import unnamed.Settings;
import unnamed.ThemeMode;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithTheContainerAndTheViewModels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains queued main-thread work so the view models and the first composition have settled
        // before any state is read.
        shadowOf(Looper.getMainLooper()).idle();
        App app = (App) activity.getApplication();
        PlayerViewModel container = app.getContainer();
        assertNotNull(container.guideRepository);
        assertNotNull(container.playbackController);
        assertTrue(container.settings.getValue() instanceof Settings);
        assertTrue(activity.getSessionViewModel().state.getValue() instanceof ResumedState);
        // No gate server is set: the gate stays offline and asks nothing.
        assertEquals(OfflineState.INSTANCE, activity.getGateViewModel().status.getValue());
        assertTrue(activity.playerViewModel.getValue() instanceof PlaybackViewModel);
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The screen text is also the assertion message, so a failure prints what was actually
        // shown; on a fresh start nothing is playing.
        assertTrue(view.screenText(), view.screenText().contains("No channel"));
    }

    @Test
    public void readsAWrittenSettingBackIntoSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerViewModel container = ((App) activity.getApplication()).getContainer();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                PreferencesKt.edit(container.dataStore.store, (prefs, next) -> {
                    prefs.set(PrefKeys.theme, "Dark");
                    return kotlin.Unit.INSTANCE;
                }, done));
        // The edit returns once written, but the settings flow picks it up asynchronously, so this
        // polls up to 100 times at 50 ms, about five seconds, before the final assertion.
        for (int i = 0; i < 100 && ((Settings) container.settings.getValue()).theme != ThemeMode.Dark; i++) {
            Thread.sleep(50);
        }
        assertEquals(ThemeMode.Dark, ((Settings) container.settings.getValue()).theme);
    }
}

/*
 * Main TV activity that hosts the Compose UI and connects Android lifecycle callbacks to the app's
 * view models and its playback state. The session, gate and playback view models resolve lazily
 * through getDefaultViewModelProviderFactory, which takes its module factories from App's
 * container, so App.onCreate must already have run. attachBaseContext raises the density so that
 * layout fits a virtual screen. onStop records the stop time and releases playback, and onStart
 * reads that time back to count long absences and then restores playback. onResume may start a
 * guide refresh.
 */
package tv.onyx.player;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.util.Arrays;
import java.util.Collection;

import unnamed.ActivityProducer;
import unnamed.ChannelItem;
import unnamed.PairingViewModel;
import unnamed.Client;
import unnamed.ClassRefs;
import unnamed.Strings;
import unnamed.RefreshLambda;
import unnamed.Resource;
import unnamed.PlayerState;
import unnamed.PlaybackController;
import unnamed.GuideRepository;
import unnamed.ComposableLambda;
import unnamed.ComposeView;
import unnamed.CompositeFactory;
import unnamed.ContentLambda;
import unnamed.ErrorState;
import unnamed.GateViewModel;
import unnamed.LayoutDefaults;
import unnamed.ModuleFactory;
import unnamed.OfflineState;
import unnamed.OnlineState;
import unnamed.PlaybackViewModel;
import unnamed.PlayerViewModel;
import unnamed.SessionAction;
import unnamed.SessionViewModel;
import unnamed.SettledState;
import unnamed.StateCell;
import unnamed.TimeTracker;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewModelInitializer;

public final class MainActivity extends ComponentActivity {
    /**
     * Declared as a sentinel value.
     */
    public static final int UNSET = -1;
    /**
     * elapsedRealtime of the last onStop; it is 0 until the first stop, and onStart reads 0 as
     * never stopped.
     */
    public long lastStopTime;
    public final ViewModelLazy sessionViewModel;
    public final ViewModelLazy gateViewModel;
    public final ViewModelLazy playerViewModel;
    public boolean shouldRefresh;
    public final TimeTracker launchCounter;

    {
        // ViewModelLazy takes the store producer second and the factory producer third, so each
        // trio below is passed in that order, and no view model is built until getValue is called.
        ActivityProducer sessionFactoryProducer = new ActivityProducer(this, (byte) 0);
        ActivityProducer sessionStoreProducer = new ActivityProducer(this, (byte) 1);
        ActivityProducer sessionExtrasProducer = new ActivityProducer(this, (byte) 2);
        sessionViewModel = new ViewModelLazy(ClassRefs.kotlinClass(SessionViewModel.class), sessionStoreProducer, sessionFactoryProducer, sessionExtrasProducer);
        ActivityProducer gateFactoryProducer = new ActivityProducer(this, (byte) 3);
        ActivityProducer gateStoreProducer = new ActivityProducer(this, (byte) 4);
        ActivityProducer gateExtrasProducer = new ActivityProducer(this, (byte) 5);
        gateViewModel = new ViewModelLazy(ClassRefs.kotlinClass(GateViewModel.class), gateStoreProducer, gateFactoryProducer, gateExtrasProducer);
        ActivityProducer playerFactoryProducer = new ActivityProducer(this, (byte) 6);
        ActivityProducer playerStoreProducer = new ActivityProducer(this, (byte) 7);
        ActivityProducer playerExtrasProducer = new ActivityProducer(this, (byte) 8);
        playerViewModel = new ViewModelLazy(ClassRefs.kotlinClass(PlaybackViewModel.class), playerStoreProducer, playerFactoryProducer, playerExtrasProducer);
        // Starts true, so every onStart restores the playback controller.
        shouldRefresh = true;
        // Counter that onStart increments after each return from a long background stay; it starts
        // at 0.
        launchCounter = new TimeTracker(0);
    }

    // Overrides the density so the screen lays out as at least 960x540 dp.
    @Override
    public final void attachBaseContext(Context context) {
        // Worked example with a 1280x720 panel: 1280*160/960 and 720*160/540 both give 213 with
        // integer division. At densityDpi 320, scaleFactor is about 1.502, so a screenWidthDp of
        // 640 becomes 961.
        super.attachBaseContext(context);
        Configuration config = context.getResources().getConfiguration();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int targetWidthPx = 960;
        int targetHeightPx = 540;
        int targetDensity = 0;
        // If the metrics report a zero size, targetDensity stays 0 and no override is applied.
        if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
            int larger = Math.max(metrics.widthPixels, metrics.heightPixels);
            int smaller = Math.min(metrics.widthPixels, metrics.heightPixels);
            // Taking the smaller of the two densities lets both the long side and the short side
            // reach their targets.
            targetDensity = Math.min((larger * 160) / targetWidthPx, (smaller * 160) / targetHeightPx);
        }
        Configuration overrideConfig = null;
        // When the density already matches the target, no configuration is created and the base
        // configuration is used unchanged.
        if (targetDensity > 0 && targetDensity != config.densityDpi) {
            float scaleFactor = config.densityDpi / (float) targetDensity;
            Configuration scaled = new Configuration();
            scaled.densityDpi = targetDensity;
            scaled.screenWidthDp = (int) (config.screenWidthDp * scaleFactor);
            scaled.screenHeightDp = (int) (config.screenHeightDp * scaleFactor);
            scaled.smallestScreenWidthDp = (int) (config.smallestScreenWidthDp * scaleFactor);
            overrideConfig = scaled;
        }
        if (overrideConfig != null) {
            applyOverrideConfiguration(overrideConfig);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Both the cast to App and getContainer fail if the application is not App or its onCreate
        // has not run yet.
        Application app = getApplication();
        PlayerViewModel container = ((App) app).getContainer();
        // Each of the six view model classes is keyed to a ModuleFactory that shares the same
        // container, and CompositeFactory receives the collected initializers as an array.
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder((byte) 1);
        builder.put(ClassRefs.kotlinClass(SessionViewModel.class), new ModuleFactory(container, (byte) 1));
        builder.put(ClassRefs.kotlinClass(PlaybackViewModel.class), new ModuleFactory(container, (byte) 2));
        builder.put(ClassRefs.kotlinClass(GateViewModel.class), new ModuleFactory(container, (byte) 3));
        builder.put(ClassRefs.kotlinClass(Resource.class), new ModuleFactory(container, (byte) 4));
        builder.put(ClassRefs.kotlinClass(PairingViewModel.class), new ModuleFactory(container, (byte) 5));
        builder.put(ClassRefs.kotlinClass(Client.class), new ModuleFactory(container, (byte) 6));
        Collection<ViewModelInitializer> initializers = builder.initializers.values();
        ViewModelInitializer[] initializersArray = new ViewModelInitializer[0];
        // toArray with a zero-length array returns a correctly sized array, and Arrays.copyOf then
        // passes a same-length copy to CompositeFactory.
        ViewModelInitializer[] array = initializers.toArray(initializersArray);
        return new CompositeFactory(Arrays.copyOf(array, array.length));
    }

    public final SessionViewModel getSessionViewModel() {
        return (SessionViewModel) sessionViewModel.getValue();
    }

    public final GateViewModel getGateViewModel() {
        return (GateViewModel) gateViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        PlayerViewModel container = ((App) app).getContainer();
        ComposableLambda contentFn = new ComposableLambda(2041794845, true, new ContentLambda(this, container, (byte) 0));
        ViewGroup.LayoutParams defaultParams = LayoutDefaults.defaultLayoutParams;
        ViewGroup contentContainer = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // getChildAt returns null when the content frame is empty; the instanceof check is then
        // false, and a new ComposeView is created.
        View existingView = contentContainer.getChildAt(0);
        ComposeView composeView = existingView instanceof ComposeView ? (ComposeView) existingView : null;
        // An existing ComposeView is reused by replacing its content, so setContentView and the
        // owner tags are skipped.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(contentFn);
            return;
        }
        ComposeView newComposeView = new ComposeView(this);
        newComposeView.setParentCompositionContext(null);
        newComposeView.setContent(contentFn);
        View decorView = getWindow().getDecorView();
        // Each tag is set only when the matching owner lookup on the decor view returns null, so
        // an owner that is already present is kept.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            decorView.setTag(2131099752, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(2131099756, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(2131099755, this);
        }
        setContentView(newComposeView, LayoutDefaults.defaultLayoutParams);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Application app = getApplication();
        GuideRepository repo = ((App) app).getContainer().guideRepository;
        // A refresh starts only when the guide is enabled, the credential source is neither null
        // nor empty, and no refresh is running, so two refresh jobs never overlap.
        if (repo.getGuideEnabled().getValue()
                && !Strings.isNullOrEmpty(repo.getCredentials().getValue().getSource())
                && !repo.getRefreshing().getValue()) {
            repo.startJob(new RefreshLambda(repo, null));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        SessionViewModel sessionVm = getSessionViewModel();
        // A session that is not restored is retried only while its state is ErrorState and
        // strictly more than 600000 ms have passed on the view model's clock. For example, a
        // resume at 1000000 and a current time of 1600001 dispatch the action, while a current
        // time of exactly 1600000 does not.
        if (!sessionVm.restored) {
            Long resumeTime = sessionVm.lastResumeTime;
            if (resumeTime != null) {
                long resumeMs = resumeTime;
                Object status = sessionVm.state.getValue();
                if (status instanceof ErrorState &&
                        sessionVm.clock.now() - resumeMs > 600000L) {
                    sessionVm.dispatch(new SessionAction(sessionVm, (byte) 0));
                }
            }
        }
        // Back after at least ten minutes in the background.
        if (lastStopTime != 0L &&
                SystemClock.elapsedRealtime() - lastStopTime >= 600000L) {
            launchCounter.setCount(launchCounter.getCount() + 1);
        }
        GateViewModel gateVm = getGateViewModel();
        StateCell status = gateVm.status;
        Object current = status.getValue();
        // A settled gate status is kept, and any other status is replaced with Online or Offline
        // based on policy.isAllowed().
        if (!(current instanceof SettledState)) {
            status.updateState(null, gateVm.policy.isAllowed() ? OnlineState.INSTANCE : OfflineState.INSTANCE);
        }
        if (shouldRefresh) {
            Application app = getApplication();
            PlayerViewModel container = ((App) app).getContainer();
            container.playbackController.restore();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The stop time is recorded before anything else, so the next onStart measures the time
        // away even if a later step fails.
        lastStopTime = SystemClock.elapsedRealtime();
        Application app = getApplication();
        PlayerViewModel container = ((App) app).getContainer();
        container.playbackController.release();
        // Marks the player as hidden while the activity is stopped.
        container.playerVisible.updateState(null, Boolean.FALSE);
        PlaybackController controller = container.playbackController;
        // The current channel is read after release; it is null when nothing is selected, and the
        // lock check is then skipped.
        ChannelItem channel = ((PlayerState) controller.uiStateFlow.getValue()).current;
        // Stops a current channel that is locked, so it asks for the PIN again.
        if (channel != null && container.isLocked(channel)) {
            controller.stop();
        }
    }
}

/*
 * Application subclass that builds the shared runtime state when the process starts. In onCreate
 * it sets the static RuntimeSupport.container from a ContainerFactory and then creates the
 * PlayerViewModel that activities get through getContainer. A configuration change rebuilds only
 * the static container; the PlayerViewModel is not replaced.
 */
package tv.onyx.player;

import android.app.Application;
import android.content.res.Configuration;

import unnamed.ContainerFactory;
import unnamed.DefaultPolicy;
import unnamed.MultiSuspendLambda;
import unnamed.PlayerViewModel;
import unnamed.RuntimeSupport;
import unnamed.UiHelpers;

public final class App extends Application {
    public PlayerViewModel container;

    /**
     * Never returns null: if called before onCreate sets the field, control ends in
     * RuntimeSupport.fail or in the following throw.
     */
    public final PlayerViewModel getContainer() {
        PlayerViewModel container = this.container;
        if (container != null) {
            return container;
        }
        RuntimeSupport.fail("container");
        throw null;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Builds the factory in the same way as onCreate, but leaves this.container untouched.
        ContainerFactory factory = (ContainerFactory) UiHelpers.runBlockingWith(DefaultPolicy.dispatcher, new MultiSuspendLambda(this, null, (byte) 0));
        RuntimeSupport.container = factory.create();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The static container is assigned before the PlayerViewModel is constructed.
        ContainerFactory factory = (ContainerFactory) UiHelpers.runBlockingWith(DefaultPolicy.dispatcher, new MultiSuspendLambda(this, null, (byte) 0));
        RuntimeSupport.container = factory.create();
        this.container = new PlayerViewModel(this);
    }
}

// Stand-in for Compose's AndroidPrefetchScheduler (the view it schedules on; prefetching is not done).
package unnamed;

import android.view.View;

public final class ViewTrackerImpl implements ViewTracker {
    final View view;

    public ViewTrackerImpl(View view) {
        this.view = view;
    }
}

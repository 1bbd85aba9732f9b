// Stand-in for Media3's DefaultDataSource.Factory.
package unnamed;

import android.content.Context;

public final class FlowWrapper {
    public final Context context;
    public final HttpFactory http;

    public FlowWrapper(Context context, HttpFactory http) {
        this.context = context;
        this.http = http;
    }
}

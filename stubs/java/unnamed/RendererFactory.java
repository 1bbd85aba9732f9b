// Stand-in for Media3's DefaultRenderersFactory.
package unnamed;

import android.content.Context;

public class RendererFactory {
    public final Context context;
    public boolean decoderFallback;

    public RendererFactory(Context context) {
        this.context = context;
    }
}

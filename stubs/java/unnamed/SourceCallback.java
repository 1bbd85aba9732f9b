// Stand-in for a merged lambda; kind 6 reads the current item provider of a ContentSource.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SourceCallback implements Function0<Object> {
    private final ContentSource source;

    public SourceCallback(ContentSource source, byte kind) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return source.getValue();
    }
}

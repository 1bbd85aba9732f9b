package unnamed;

import static org.junit.Assert.assertEquals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemotePanelTest {
    @Test
    public void fullRemotePrintsItsKeys() {
        ComposeView view = new ComposeView(RuntimeEnvironment.getApplication());
        view.setContent(new ComposableLambda(1, true, (Function2<Object, Object, Object>) (composer, changed) -> {
            RemotePanel.ModeBandL(RemoteMode.Full, EmptyModifier.INSTANCE, (UiComposer) composer, 0);
            return Unit.INSTANCE;
        }));
        assertEquals(String.join("\n",
                "        \u21a9", "        CH+", "        CH\u2212",
                "      \u25b2", "      \u25bc", "      \u25c4", "      \u25ba", "        OK",
                "          INFO", "          LIST", "          GUIDE", "          MENU", "          AUDIO", "          PRE-CH",
                "    Full remote", ""), view.screenText());
    }
}

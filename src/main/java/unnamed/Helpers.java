package unnamed;

import java.util.List;

/** The groups screen: one item per group, the first taking focus; choosing one shows its channels. */
public final class Helpers {
    private Helpers() {
    }

    public static void groupsScreen(List groups, String selectedId, Action1 onChoose, Modifier modifier, Composer composer, int changed) {
        ScreenUi.panel(modifier, composer);
        RetryTarget first = ScreenUi.focusOnShow(composer);
        for (Object item : groups) {
            GroupInfo group = (GroupInfo) item;
            ScreenUi.button(group.getLabel(), () -> onChoose.invoke(group.getId()), item == groups.get(0) ? first : null, composer);
        }
        composer.endGroup(true);
    }
}

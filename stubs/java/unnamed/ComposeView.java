// Stand-in for Compose's ComposeView: owns the composition, prints the screen and routes keys.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function2;

public class ComposeView extends View {
    private static ComposeView composing;

    private final UiNode root = new UiNode();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiComposer composer;
    private Function2 content;
    private UiNode focused;
    private volatile boolean pending;

    public ComposeView(Context context) {
        super(context);
        root.view = this;
        composer = new UiComposer(this, root);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public final void setParentCompositionContext(Object parent) {
    }

    public final void setContent(Function2 content) {
        this.content = content;
        recompose();
    }

    /** Key events reach the focused view, so this view takes focus once in a window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        content = null;
        composer.dispose();
        root.children.clear();
        focused = null;
    }

    private void recompose() {
        pending = false;
        if (content == null) return;
        ComposeView outer = composing;
        composing = this;
        try {
            composer.compose(content);
        } finally {
            composing = outer;
        }
        if (focused != null && !attached(focused)) focused = null;
    }

    final void scheduleRecompose() {
        if (pending) return;
        pending = true;
        main.post(this::recompose);
    }

    static Set<ComposeView> readerSet() {
        return Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    }

    /** A state is read: the composing root, if any, now depends on it. */
    static void read(Set<ComposeView> readers) {
        ComposeView view = composing;
        if (view != null) readers.add(view);
    }

    /** A state is written: each root that read it recomposes once, on the main looper. */
    static void written(Set<ComposeView> readers) {
        List<ComposeView> views;
        synchronized (readers) {
            views = new ArrayList<>(readers);
        }
        for (ComposeView v : views) v.scheduleRecompose();
    }

    final void nodeRemoved(UiNode node) {
        if (focused == node) focused = null;
    }

    private boolean attached(UiNode node) {
        for (UiNode n = node; n != root; n = n.parent) {
            if (n.parent == null || !n.parent.children.contains(n)) return false;
        }
        return true;
    }

    /** Focuses node, or the first focusable node inside it. */
    static boolean focus(UiNode node) {
        UiNode r = node;
        while (r.parent != null) r = r.parent;
        ComposeView view = r.view;
        if (view == null || !view.attached(node)) return false;
        List<UiNode> targets = new ArrayList<>();
        collectFocusable(node, targets);
        if (targets.isEmpty()) return false;
        view.focused = targets.get(0);
        return true;
    }

    private static void collectFocusable(UiNode node, List<UiNode> out) {
        if (node.focusable) out.add(node);
        for (UiNode c : node.children) collectFocusable(c, out);
    }

    /** Adds the focusable items: focusable nodes holding none (a screen's key box holds its items); true if node holds any. */
    private static boolean collectItems(UiNode node, List<UiNode> out) {
        boolean holds = false;
        for (UiNode c : node.children) holds |= collectItems(c, out);
        if (node.focusable && !holds) out.add(node);
        return holds || node.focusable;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return route(event) || super.dispatchKeyEvent(event);
    }

    private boolean route(KeyEvent event) {
        List<UiNode> path = new ArrayList<>();
        for (UiNode n = focused; n != null; n = n.parent) path.add(0, n);
        for (UiNode n : path) {
            if (n.previewKeyHandler != null && Boolean.TRUE.equals(n.previewKeyHandler.invoke(event))) return true;
        }
        for (int i = path.size() - 1; i >= 0; i--) {
            UiNode n = path.get(i);
            if (n.keyHandler != null && Boolean.TRUE.equals(n.keyHandler.invoke(event))) return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return moveFocus(-1);
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return moveFocus(1);
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (focused == null || focused.onClick == null) return false;
                focused.onClick.invoke();
                return true;
            default:
                return false;
        }
    }

    /** Moves focus to the next (1) or previous (-1) focusable item in tree order. */
    private boolean moveFocus(int step) {
        List<UiNode> all = new ArrayList<>();
        collectItems(root, all);
        if (all.isEmpty()) return false;
        int at = all.indexOf(focused);
        int next = at < 0 ? 0 : at + step;
        if (next < 0 || next >= all.size()) return false;
        focused = all.get(next);
        return true;
    }

    /** The screen as text: one line per text or labelled node, indented by depth, focus marked '>'. */
    public final String screenText() {
        StringBuilder out = new StringBuilder();
        print(root, -1, focused == null ? null : firstLabelled(focused), out);
        return out.toString();
    }

    /** The focused node's line: its own, or else its first labelled descendant's. */
    private static UiNode firstLabelled(UiNode node) {
        if (node.label() != null) return node;
        for (UiNode c : node.children) {
            UiNode found = firstLabelled(c);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(UiNode node, int depth, UiNode marked, StringBuilder out) {
        String label = node.label();
        if (label != null) {
            out.append(node == marked ? '>' : ' ').append("  ".repeat(depth)).append(' ').append(label).append('\n');
        }
        for (UiNode c : node.children) print(c, depth + 1, marked, out);
    }
}

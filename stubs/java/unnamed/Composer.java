// Stand-in for Compose's Composer: runs every body, keeps remembered values by group path and order.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;

public class Composer {
    /** A remembered value told when it enters and leaves the composition. */
    interface Remembered {
        void onRemembered();

        void onForgotten();
    }

    /** One group of the composition: its key, its slots in order, its child groups and node. */
    static final class Group {
        final int key;
        final boolean isNode;
        final List<Object> slots = new ArrayList<>();
        List<Group> children = new ArrayList<>();
        UiNode node;
        RestartScope scope;

        Group(int key, boolean isNode) {
            this.key = key;
            this.isNode = isNode;
        }
    }

    private static final class Frame {
        final Group group;
        final List<Group> oldChildren;
        final boolean inserting;
        final long keyHash;
        int slot;

        Frame(Group group, List<Group> oldChildren, boolean inserting, long keyHash) {
            this.group = group;
            this.oldChildren = oldChildren;
            this.inserting = inserting;
            this.keyHash = keyHash;
        }
    }

    private static final int NODE_KEY = 125;

    public long compoundKeyHash;
    /** The same hash under AboutContentLambda's name. */
    public long compoundKey;
    /** The same hash under MainContentLambda's name. */
    public long compositeKeyHash;
    public boolean inserting;

    private final Group root = new Group(0, true);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final List<Remembered> remembered = new ArrayList<>();
    private final List<Remembered> forgotten = new ArrayList<>();
    private final LocalValues locals = new LocalValues();
    final ComposeView view;

    Composer(ComposeView view, UiNode rootNode) {
        this.view = view;
        root.node = rootNode;
    }

    /** One pass over content from the root, then the remember/forget calls. */
    final void compose(Function2<Object, Object, Object> content) {
        root.node.children.clear();
        frames.clear();
        frames.add(new Frame(root, root.children, root.children.isEmpty(), 0L));
        root.children = new ArrayList<>();
        inserting = frames.get(0).inserting;
        compoundKeyHash = compoundKey = compositeKeyHash = 0L;
        content.invoke(this, 1);
        endFrame();
        for (Remembered r : forgotten) r.onForgotten();
        forgotten.clear();
        List<Remembered> now = new ArrayList<>(remembered);
        remembered.clear();
        for (Remembered r : now) r.onRemembered();
    }

    /** Leaves the composition: every remembered value is forgotten. */
    final void dispose() {
        forget(root);
        root.children = new ArrayList<>();
        for (Remembered r : forgotten) r.onForgotten();
        forgotten.clear();
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private void startGroup(int key, boolean isNode) {
        Frame parent = top();
        Group found = null;
        for (Group g : parent.oldChildren) {
            if (g.key == key && g.isNode == isNode) {
                found = g;
                break;
            }
        }
        Group group = found != null ? found : new Group(key, isNode);
        List<Group> old = group.children;
        if (found != null) parent.oldChildren.remove(found);
        group.children = new ArrayList<>();
        parent.group.children.add(group);
        long hash = Long.rotateLeft(parent.keyHash, 3) ^ key;
        frames.add(new Frame(group, found != null ? old : new ArrayList<>(), parent.inserting || found == null, hash));
        inserting = top().inserting;
        compoundKeyHash = compoundKey = compositeKeyHash = hash;
    }

    private void endFrame() {
        Frame f = frames.remove(frames.size() - 1);
        List<Object> slots = f.group.slots;
        while (slots.size() > f.slot) forgetValue(slots.remove(slots.size() - 1));
        for (Group g : f.oldChildren) forget(g);
        if (!frames.isEmpty()) {
            inserting = top().inserting;
            compoundKeyHash = compoundKey = compositeKeyHash = top().keyHash;
        }
    }

    private void forget(Group g) {
        for (Object v : g.slots) forgetValue(v);
        for (Group c : g.children) forget(c);
        if (g.node != null && view != null) view.nodeRemoved(g.node);
    }

    private void forgetValue(Object v) {
        if (v instanceof Remembered) {
            forgotten.add((Remembered) v);
            remembered.remove(v);
        }
    }

    private void attach(UiNode node) {
        top().group.node = node;
        UiNode parent = root.node;
        for (int i = frames.size() - 2; i >= 0; i--) {
            Group g = frames.get(i).group;
            if (g.isNode && g.node != null) {
                parent = g.node;
                break;
            }
        }
        node.parent = parent;
        node.children.clear();
        node.text = null;
        parent.children.add(node);
    }

    /** The node of the innermost node group. */
    final UiNode currentNode() {
        for (int i = frames.size() - 1; i > 0; i--) {
            if (frames.get(i).group.isNode) return frames.get(i).group.node;
        }
        return root.node;
    }

    public ScopeUpdateScope startRestartGroup(int key) {
        startGroup(key, false);
        // Compose's startRestartGroup returns the composer itself; this stub returns null.
        return null;
    }

    /**
     * This always returns a scope, created at the group's first end, where Compose's
     * endRestartGroup may return null.
     */
    public ScopeUpdateScope endRestartGroup() {
        Group g = top().group;
        endFrame();
        if (g.scope == null) g.scope = new RestartScope();
        return g.scope;
    }

    public void startReplaceableGroup(int key) {
        startGroup(key, false);
    }

    public void startGroup(int key) {
        startGroup(key, false);
    }

    /** Closes the innermost group, a node's or not. */
    public void endGroup(boolean isNode) {
        endFrame();
    }

    public void startNode() {
        startGroup(NODE_KEY, true);
    }

    public void createNode(NodeConstructor factory) {
        attach(factory.invoke());
    }

    public void useNode() {
        attach(top().group.node);
    }

    /** Every body runs: nothing is skipped. */
    public boolean shouldExecute(int forced, boolean changed) {
        return true;
    }

    public void skipToGroupEnd() {
        Frame f = top();
        f.group.children.addAll(f.oldChildren);
        f.oldChildren.clear();
        f.slot = f.group.slots.size();
    }

    public Object rememberedValue() {
        Frame f = top();
        if (f.slot < f.group.slots.size()) return f.group.slots.get(f.slot++);
        f.group.slots.add(ComposerCompanion.Empty);
        f.slot++;
        return ComposerCompanion.Empty;
    }

    public void updateRememberedValue(Object value) {
        Frame f = top();
        Object old = f.group.slots.set(f.slot - 1, value);
        if (old != value) {
            forgetValue(old);
            if (value instanceof Remembered) remembered.add((Remembered) value);
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == ComposerCompanion.Empty || !java.util.Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public void startReusableNode() {
        startNode();
    }

    public void endNode() {
        endGroup(true);
    }

    public boolean getInserting() {
        return inserting;
    }

    /** The node tree is the applier's target; a composer without a view has none. */
    public Object getApplier() {
        return view;
    }

    public ContextHolder currentCompositionLocalMap() {
        return locals;
    }

    /** Sets a property of the current node, as Updater.set does. */
    final void apply(NodeSetter setter, Object value) {
        setter.apply(currentNode(), value);
    }

    /** LaunchedEffect(keys): the block runs on the main dispatcher, restarted when a key changes. */
    final void launchedEffect(Object[] keys, Function2<Object, Object, Object> block) {
        boolean changed = false;
        for (Object key : keys) changed |= changed(key);
        Object r = rememberedValue();
        if (changed || r == ComposerCompanion.Empty) updateRememberedValue(new LaunchedEffect(block));
    }

    /** DisposableEffect(keys): effect runs once entered; its result's dispose runs when it leaves. */
    final void disposableEffect(Object[] keys, Function0<Function0<Object>> effect) {
        boolean changed = false;
        for (Object key : keys) changed |= changed(key);
        Object r = rememberedValue();
        if (changed || r == ComposerCompanion.Empty) updateRememberedValue(new DisposableEffect(effect));
    }

    /** collectAsState: a state that follows the flow while this place stays in the composition. */
    final MutableState collectAsState(Flow<?> flow, Object initial) {
        boolean changed = changed(flow);
        Object r = rememberedValue();
        if (changed || r == ComposerCompanion.Empty) {
            r = new FlowState(flow, initial);
            updateRememberedValue(r);
        }
        return (MutableState) r;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public LocalsMap currentLocals() {
        return LocalsMap.NONE;
    }

    /** A layout node: the one node type of this tree. */
    public void createNode(ElementAdapter factory) {
        // The given factory is ignored and every node comes from NodeFactories.layoutNode, unlike
        // Compose, which calls the factory.
        createNode(NodeFactories.layoutNode);
    }

    /** Closes the innermost group, a node's or not. */
    public void end(boolean isNode) {
        endGroup(isNode);
    }

    private final ArrayList<Object[]> provided = new ArrayList<>();

    /**
     * CompositionLocal.current: the innermost provided value; else LocalView is the composing view,
     * and a local that is a function of the view (the store owners and activity) is read from it.
     */
    public Object consume(Object local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            if (provided.get(i)[0] == local) return provided.get(i)[1];
        }
        if (local == AndroidLocals.view) return view;
        // Any other unprovided local gives null here, unlike Compose, where it yields the value of
        // the local's default factory.
        return local instanceof kotlin.jvm.functions.Function1 ? ((kotlin.jvm.functions.Function1) local).invoke(view) : null;
    }

    /** CompositionLocalProvider(local provides value) { content }. */
    final void provide(Object local, Object value, Runnable content) {
        provided.add(new Object[]{local, value});
        try {
            content.run();
        } finally {
            provided.remove(provided.size() - 1);
        }
    }

    private static final class FlowState extends StateHolder implements Remembered {
        private final Flow<?> flow;
        private Job job;

        FlowState(Flow<?> flow, Object initial) {
            super(initial);
            this.flow = flow;
        }

        @Override
        public void onRemembered() {
            Function2<Object, Object, Object> set = (v, c) -> {
                setValue(v);
                return Unit.INSTANCE;
            };
            job = FlowKt.launchIn(FlowKt.onEach(flow, (Function2) set), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        }

        @Override
        public void onForgotten() {
            job.cancel(null);
        }
    }

    private static final class LaunchedEffect implements Remembered {
        private final Function2<Object, Object, Object> block;
        private Job job;

        LaunchedEffect(Function2<Object, Object, Object> block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            job = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
        }

        @Override
        public void onForgotten() {
            if (job != null) job.cancel(null);
        }
    }

    private static final class DisposableEffect implements Remembered {
        private final Function0<Function0<Object>> effect;
        private Function0<Object> onDispose;

        DisposableEffect(Function0<Function0<Object>> effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            onDispose = effect.invoke();
        }

        @Override
        public void onForgotten() {
            if (onDispose != null) onDispose.invoke();
        }
    }
}

/*
 * Packs many small callbacks behind one EventHandler. Each instance carries a fixed mode byte, and
 * apply switches on it to run one unrelated transform on its argument. The branches cover
 * character tests, hex and text formatting, JSON adapter registration, observer fan-out under a
 * shared lock, view-state updates and small object construction. Callers must pass an argument of
 * the type the chosen branch casts to, or a ClassCastException follows. Modes outside 0 to 28 fall
 * to the default and return the unit result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class TransformDispatcher implements EventHandler {
    /**
     * Chosen once at construction and never changed, so an instance always runs the same branch of
     * apply.
     */
    public final byte mode;

    /**
     * Ignores both arguments and fixes the mode at 16, so instances built here take the Tag
     * branch, which returns the unit result.
     */
    public TransformDispatcher(int i, Parameters parameters) {
        this.mode = (byte) 16;
    }

    @Override
    public final Object apply(Object source) {
        switch (mode) {
            case 0: {
                Event2 it = (Event2) source;
                return UnitResult.INSTANCE;
            }
            case 1: {
                Event2 it = (Event2) source;
                return UnitResult.INSTANCE;
            }
            case 2:
                // Formats the byte as two lowercase hex digits: 10 gives "0a", and a negative byte
                // such as -1 is formatted unsigned as "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) source}, 1));
            case 3:
                // Holds the registry lock for the whole fan-out. The size is read once, so an
                // observer added during the loop is not called in this pass.
                synchronized (ObserverRegistry.lock) {
                    List observers = ObserverRegistry.observers;
                    int size = observers.size();
                    for (int index = 0; index < size; index++) {
                        ((EventHandler) observers.get(index)).apply(source);
                    }
                }
                return UnitResult.INSTANCE;
            case 4: {
                Event event = (Event) source;
                return event.payload;
            }
            case 5: {
                SlotWriter it = (SlotWriter) source;
                return UnitResult.INSTANCE;
            }
            case 6: {
                return (char) source == '-';
            }
            case 7: {
                return (char) source == '-';
            }
            case 8: {
                char c = (char) source;
                return (c == 'T' || c == 't');
            }
            case 9: {
                return (char) source == ':';
            }
            case 10: {
                return (char) source == ':';
            }
            case 11: {
                char c = (char) source;
                // ':' directly follows '9', so this accepts exactly the ASCII digits '0' to '9'.
                return ('0' <= c && c < ':');
            }
            case 12: {
                JsonTypeAdapters receiver = (JsonTypeAdapters) source;
                Serializer block1 = new Serializer((byte) 29);
                // Registers five adapters, each under its own name and each wrapped the same way,
                // then returns the unit result.
                JsonTypeAdapters.register(receiver, "JsonPrimitive", new TypeAdapterWrapper(block1));
                ElementAdapter block2 = new ElementAdapter((byte) 0);
                JsonTypeAdapters.register(receiver, "JsonNull", new TypeAdapterWrapper(block2));
                ElementAdapter block3 = new ElementAdapter((byte) 1);
                JsonTypeAdapters.register(receiver, "JsonLiteral", new TypeAdapterWrapper(block3));
                ElementAdapter block4 = new ElementAdapter((byte) 2);
                JsonTypeAdapters.register(receiver, "JsonObject", new TypeAdapterWrapper(block4));
                ElementAdapter block5 = new ElementAdapter((byte) 3);
                JsonTypeAdapters.register(receiver, "JsonArray", new TypeAdapterWrapper(block5));
                return UnitResult.INSTANCE;
            }
            case 13: {
                Map.Entry it = (Map.Entry) source;
                String key = (String) it.getKey();
                JsonValue value = (JsonValue) it.getValue();
                StringBuilder stringBuilder = new StringBuilder();
                // The key is written by appendKey and the value by its toString, giving
                // "key:value" with no spaces.
                JsonText.appendKey(stringBuilder, key);
                return stringBuilder.append(':').append(value).toString();
            }
            case 14: {
                SlotWriter it = (SlotWriter) source;
                return UnitResult.INSTANCE;
            }
            case 15: {
                List list = (List) source;
                // Needs at least two Number elements: a shorter list throws
                // IndexOutOfBoundsException. intValue truncates, so [3, 7.9] gives 3 and 7.
                return new PlaybackStore(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 16: {
                Tag tag = (Tag) source;
                return UnitResult.INSTANCE;
            }
            case 17: {
                NamedValue it = (NamedValue) source;
                return it.name;
            }
            case 18:
                // Returns 250 for any non-null item and 0 for null.
                return (ChannelItem) source != null ? 250L : 0L;
            case 19: {
                TimeRange it = (TimeRange) source;
                // Keeps a null start or end as null. Otherwise it keeps the start item's name and
                // divides the end by 60 with integer division, so 125 becomes 2. A null length
                // would throw NullPointerException.
                return new TimeRange(it.start != null ? ((ChannelItem) it.start).name : null, it.end != null ? Long.valueOf((Long) it.end / 60) : null, it.length.longValue());
            }
            case 20:
                // Returns 300 when the results list has entries and 0 when it is empty.
                return !((List) ((ResultPair) source).results).isEmpty() ? 300L : 0L;
            case 21: {
                ScopeOwner owner = (ScopeOwner) source;
                LocalKey key = Locals.context;
                NodeScope scope = (NodeScope) owner;
                Activity activity = null;
                // Walks the ContextWrapper chain until the hosting Activity is found.
                for (Context context = (Context) LocalLookup.valueOf(scope, key); context instanceof ContextWrapper; context = ((ContextWrapper) context)
                        .getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }
                // Null when the chain reaches a non-wrapper context before finding any Activity.
                return activity;
            }
            case 22: {
                VisibilityChecker it = (VisibilityChecker) source;
                if (it.isVisible()) {
                    ViewState viewState = it.owner;
                    if (!viewState.destroyed) {
                        EventHandler handler = it.request.handler();
                        // A non-null request value only resets the state. Otherwise a missing
                        // handler clears the animator, interpolator and handler before the reset.
                        if (it.request.value() != null) {
                            viewState.reset();
                        } else if (handler == null) {
                            viewState.animator = null;
                            viewState.interpolator = null;
                            viewState.handler = null;
                            viewState.reset();
                        } else {
                            viewState.animator = null;
                            viewState.interpolator = null;
                            // The new handler is stored only after update returns, and the
                            // animator and interpolator are cleared first.
                            viewState.update(it, 9223372034707292159L, 0L);
                            viewState.handler = handler;
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 23: {
                VisibilityChecker it = (VisibilityChecker) source;
                // Does nothing unless the checker is visible and has a view reference.
                if (it.isVisible() && it.scope != null) {
                    ViewRef ref = it.scope;
                    ViewState viewState = it.owner;
                    ViewEntry entry = null;
                    if (viewState.views != null) {
                        entry = (ViewEntry) viewState.views.get(ref);
                    }
                    if (entry != null) {
                        if (viewState.callbacks != null) {
                            // Callbacks hear of the removal before the entry leaves the state and
                            // before it is released.
                            viewState.callbacks.onViewRemoved(ref);
                        }
                        viewState.removeEntry(entry);
                        entry.release();
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 24: {
                Pair2 pair = (Pair2) source;
                return Joiner.join(pair.first, pair.second, "[", ", ", ")");
            }
            case 25: {
                Map.Entry it = (Map.Entry) source;
                Object value = it.getValue();
                String text = value instanceof byte[] ? Bytes.join((byte[]) value, ", ", null, 56)
                        : String.valueOf(it.getValue());
                // Produces an indented "  name = text" line. Byte arrays are joined with ", ", and
                // any other value, null included, goes through String.valueOf.
                return "  " + ((Key) it.getKey()).name + " = " + text;
            }
            case 26: {
                Source it = (Source) source;
                return new Wrapper(it);
            }
            case 27: {
                Config it = (Config) source;
                // Builds both ends of the range from the same spec arguments. Mode 28 does the
                // same.
                return new Range(Formats.start(AnimationSpecs.spec(700, 6, null)), Formats.end(AnimationSpecs.spec(700, 6, null)));
            }
            case 28: {
                Config it = (Config) source;
                return new Range(Formats.start(AnimationSpecs.spec(700, 6, null)), Formats.end(AnimationSpecs.spec(700, 6, null)));
            }
            default:
                return UnitResult.INSTANCE;
        }
    }

    /**
     * Any byte is accepted. Values without a case return the unit result from apply.
     */
    public TransformDispatcher(byte mode) {
        this.mode = mode;
    }
}

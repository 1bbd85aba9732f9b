/*
 * One EventHandler whose behaviour is picked by kind, with target cast to a different type in each
 * case. The cases cancel a task or a pending call, create a snapshot entry with a fresh id, mark a
 * listener done, set an enabled flag, move focus through a group on FORWARD and BACKWARD keys, or
 * type a filtered character into a text input. The no-argument constructor gives kind 3 with a
 * null target, which makes invoke do nothing and return UnitValue.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;
import java.util.Map;

public final class MultiCaseFunction implements EventHandler {
    public final byte kind;
    public Object target;

    public MultiCaseFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCaseFunction() {
        kind = 3;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        int step = 1;
        Character accepted = null;
        switch (kind) {
            case 0:
                {
                    Throwable cause = (Throwable) arg;
                    ((CancellableTask) this.target).cancel();
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    IdSet invalid = (IdSet) arg;
                    long id;
                    synchronized (IdRegistry.lock) {
                        // The id is taken under IdRegistry.lock, so concurrent calls get distinct
                        // ids; the entry receives the value from before the increment.
                        id = IdRegistry.nextId++;
                    }
                    EventHandler observer = (EventHandler) this.target;
                    return new SnapshotEntry(id, invalid, observer);
                }
            case 2:
                {
                    Throwable cause = (Throwable) arg;
                    Object listener = ((StateRef) this.target).value;
                    // If the holder has no listener, this fails and nothing is marked done.
                    if (listener == null) {
                        Checks.uninitializedProperty("listener");
                        throw null;
                    }
                    ((PendingListener) listener).done.set(true);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    boolean enabled = (Boolean) arg;
                    ToggleState state = (ToggleState) this.target;
                    // A null target, as from the no-argument constructor, makes this case do
                    // nothing.
                    if (state != null) {
                        state.enabled = enabled;
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    Boolean result = Boolean.TRUE;
                    KeyEvent event = ((KeyInput) arg).nativeEvent;
                    FocusGroup group = (FocusGroup) this.target;
                    event.getClass();
                    // Only events that KeyEvents.type reports as 2 are handled; any others return
                    // false.
                    if (KeyEvents.type(event) == 2) {
                        long key = Keys.fromCode(event.getKeyCode());
                        if (!KeyCode.matches(key, KeyCode.FORWARD)) {
                            if (!KeyCode.matches(key, KeyCode.BACKWARD)) {
                                return Boolean.FALSE;
                            }
                            // BACKWARD walks toward index 0, and any key other than FORWARD or
                            // BACKWARD returns false.
                            step = -1;
                        }
                        IntState index = group.index;
                        List items = group.items;
                        int position = index.get();
                        Object focused;
                        // Walk the items in the chosen direction until one takes focus or the end is reached.
                        do {
                            position += step;
                            // Leaving the list still returns true: with the index at 2 and three
                            // items, FORWARD tries position 3 and stops at once. The stored index
                            // is not changed here.
                            if (position < 0 || position >= items.size()) {
                                return result;
                            }
                            try {
                                focused = Focusable.requestFocus((Focusable) items.get(position));
                            } catch (Throwable e) {
                                focused = new FailureResult(e);
                            }
                            Boolean fallback = Boolean.FALSE;
                            // A requestFocus call that throws counts as not taking focus, so the
                            // walk moves on to the next item.
                            if (focused instanceof FailureResult) {
                                focused = fallback;
                            }
                        } while (!(Boolean) focused);
                        return result;
                    }
                    result = Boolean.FALSE;
                    return result;
                }
            case 5:
                {
                    Throwable cause = (Throwable) arg;
                    PendingCall call = (PendingCall) this.target;
                    CancellableCall continuation = call.continuation;
                    if (continuation != null) {
                        continuation.cancel(cause);
                    }
                    // Nulling the continuation after cancelling means a second invocation finds
                    // nothing to cancel.
                    call.continuation = null;
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    KeyEvent event = ((KeyInput) arg).nativeEvent;
                    TextInputState input = (TextInputState) this.target;
                    event.getClass();
                    Boolean result;
                    if (KeyEvents.type(event) == 2) {
                        // The delete key removes the last character and always counts as handled.
                        if (KeyMaps.isDeleteKey(event)) {
                            input.deleteLast();
                            result = Boolean.TRUE;
                        } else {
                            ((KeyboardLayout) Iterables.first(Lists.of(new KeyboardLayout(AppContext.current().keyboardConfig())))).getClass();
                            Map characters = KeyMaps.CHARACTERS;
                            long key = Keys.fromCode(event.getKeyCode());
                            // A key found in CHARACTERS uses the mapped character as is, so a
                            // mapped upper-case letter is rejected. Otherwise the event's Unicode
                            // character is lower-cased, so 'A' becomes 'a' and is accepted.
                            Character mapped = (Character) characters.get(new KeyCode(key));
                            if (mapped != null) {
                                if (Strings.containsChar("abcdefghijklmnopqrstuvwxyz0123456789:/.-_~?=&%+@", mapped)) {
                                    accepted = mapped;
                                }
                            } else {
                                char lower = Character.toLowerCase((char) event.getUnicodeChar());
                                mapped = lower;
                                if (Strings.containsChar("abcdefghijklmnopqrstuvwxyz0123456789:/.-_~?=&%+@", lower)) {
                                    accepted = mapped;
                                }
                            }
                            // Only lower-case letters, digits and the listed punctuation are
                            // appended; anything else, including a zero Unicode character, returns
                            // false.
                            if (accepted != null) {
                                input.append(String.valueOf(accepted.charValue()));
                                result = Boolean.TRUE;
                            } else {
                                result = Boolean.FALSE;
                            }
                        }
                    } else {
                        result = Boolean.FALSE;
                    }
                    return result;
                }
        }
    }
}

/*
 * Searches a view tree for views registered in viewsWithListeners. A weak map keeps the tracked
 * views collectable by the garbage collector. The search descends only through views present in
 * that map. It checks a ViewGroup's children from the last index to the first before looking at a
 * list stored as a tag on the view itself.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class KeyListenerTracker {

    public static final ArrayList trackedViews = new ArrayList();

    public WeakReference lastEvent;

    public SparseArray capturedKeys;

    public WeakHashMap viewsWithListeners;

    public final View findListenerView(View view) {
        WeakHashMap weakHashMap = this.viewsWithListeners;
        // With no map there is nothing registered, so the search returns null at once. A view
        // missing from the map also ends that branch with null.
        if (weakHashMap != null) {
            if (weakHashMap.containsKey(view)) {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    // The first non-null result from a child subtree stops the loop and becomes
                    // the answer.
                    for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                        View found = findListenerView(viewGroup.getChildAt(childCount));
                        if (found != null) {
                            return found;
                        }
                    }
                }
                ArrayList arrayList = (ArrayList) view.getTag(2131099744);
                // A view with no tag list yields null.
                if (arrayList != null) {
                    int size = arrayList.size() - 1;
                    if (size >= 0) {
                        arrayList.get(size).getClass();
                        Errors.notImplemented();
                    }
                    return null;
                }
            }
        }
        return null;
    }

}

// Stand-in for androidx.fragment's FragmentTransitionImpl, the transition-support base class that
// FragmentTransitionSupport extends, with the static helpers it calls.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransitionImpl {

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object wrapTransitionInSet(Object transition);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void setEpicenter(Object transition, Rect epicenter);

    public abstract void addTarget(Object transition, View view);

    public abstract void removeTarget(Object transition, View view);

    public abstract void setEpicenter(Object transition, View view);

    public abstract void scheduleHideFragmentView(Object transition, View fragmentView, ArrayList<View> exitingViews);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    public abstract void setSharedElementTargets(Object transition, View nonExistentView, ArrayList<View> sharedViews);

    public abstract void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void swapSharedElementTargets(Object transition, ArrayList<View> sharedElementsOut, ArrayList<View> sharedElementsIn);

    public abstract Object mergeTransitionsInSequence(Object exitTransition, Object enterTransition, Object sharedElementTransition);

    public abstract Object mergeTransitionsTogether(Object exitTransition, Object enterTransition, Object sharedElementTransition);

    public abstract void scheduleRemoveTargets(Object transition, Object enterTransition, ArrayList<View> enteringViews,
                           Object exitTransition, ArrayList<View> exitingViews,
                           Object sharedElementTransition, ArrayList<View> sharedElementsIn);

    protected static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Adds the view and its descendants, each once. */
    protected static void bfsAddViewChildren(List<View> views, View view) {
        // Recurses depth-first, so views are listed in another order than in androidx, which walks
        // breadth-first; a view already listed is skipped with its subtree.
        if (views.contains(view)) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bfsAddViewChildren(views, group.getChildAt(i));
            }
        }
    }

    protected void getBoundsOnScreen(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}

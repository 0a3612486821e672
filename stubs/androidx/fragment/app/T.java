// Stand-in for androidx.fragment's transition-support base class, under the names b.m.t
// overrides, with the static helpers it calls: a(List) is "null or empty", a(List, View) adds a
// view and its descendants once each, a(View, Rect) gives a view's bounds on screen.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class T {

    public abstract boolean a(Object transition);

    public abstract Object b(Object transition);

    public abstract Object c(Object transition);

    public abstract void a(ViewGroup sceneRoot, Object transition);

    public abstract void a(Object transition, Rect epicenter);

    public abstract void a(Object transition, View view);

    public abstract void b(Object transition, View view);

    public abstract void c(Object transition, View view);

    public abstract void a(Object transition, View fragmentView, ArrayList<View> exitingViews);

    public abstract void a(Object transition, ArrayList<View> views);

    public abstract void b(Object transition, View nonExistentView, ArrayList<View> sharedViews);

    public abstract void a(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void b(Object transition, ArrayList<View> sharedElementsOut, ArrayList<View> sharedElementsIn);

    public abstract Object a(Object exitTransition, Object enterTransition, Object sharedElementTransition);

    public abstract Object b(Object exitTransition, Object enterTransition, Object sharedElementTransition);

    public abstract void a(Object transition, Object enterTransition, ArrayList<View> enteringViews,
                           Object exitTransition, ArrayList<View> exitingViews,
                           Object sharedElementTransition, ArrayList<View> sharedElementsIn);

    protected static boolean a(List<?> list) {
        return list == null || list.isEmpty();
    }

    protected static void a(List<View> views, View view) {
        if (views.contains(view)) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                a(views, group.getChildAt(i));
            }
        }
    }

    protected void a(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}

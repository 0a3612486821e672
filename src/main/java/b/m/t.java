package b.m;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Each Object parameter is cast to E or K without an instanceof check, so any other type throws
 * ClassCastException.
 */
@SuppressLint("RestrictedApi")
public class t extends T {

    @Override
    public void a(ViewGroup sceneRoot, Object transitionObject) {
        H.a(sceneRoot, (E) transitionObject);
    }

    @Override
    public boolean a(Object transitionObject) {
        return transitionObject instanceof E;
    }

    @Override
    public Object b(Object transitionObject) {
        if (transitionObject != null) {
            return ((E) transitionObject).clone();
        }
        return null;
    }

    @Override
    public Object c(Object transitionObject) {
        // A non-null transition is wrapped in a new K and null stays null.
        if (transitionObject == null) return null;
        K transitionSet = new K();
        transitionSet.a((E) transitionObject);
        return transitionSet;
    }

    @Override
    public void a(Object transitionObject, Rect epicenter) {
        if (transitionObject != null) {
            ((E) transitionObject).a(new s(this, epicenter));
        }
    }

    @Override
    public void a(Object transitionObject, View view) {
        if (transitionObject != null) {
            ((E) transitionObject).a(view);
        }
    }

    @Override
    public void a(Object transitionObject, View view, ArrayList<View> views) {
        // There is no null check here, so transitionObject must not be null or the call to
        // a(listener) fails.
        E transition = (E) transitionObject;
        q listener = new q(this, view, views);
        transition.a(listener);
    }

    @Override
    public void a(Object transitionObject, ArrayList<View> views) {
        E transition = (E) transitionObject;
        if (transition == null) {
            return;
        }
        // A K is walked through its r() indexed entries, recursing, so the views reach every
        // nested entry.
        if (transition instanceof K) {
            K transitionSet = (K) transition;
            int count = transitionSet.r();
            for (int i = 0; i < count; i++) {
                E child = transitionSet.a(i);
                a(child, views);
            }
        } else if (!a(transition)) {

            // Views are added only when T.a(n()) returns true for this entry.
            if (T.a(transition.n())) {
                int size = views.size();
                for (int i = 0; i < size; i++) transition.a(views.get(i));
            }
        }
    }

    @Override
    public void b(Object transitionObject, View view) {
        if (transitionObject != null) {
            ((E) transitionObject).d(view);
        }
    }

    @Override
    public void c(Object transitionObject, View view) {
        if (view == null) {
            return;
        }
        E transition = (E) transitionObject;

        // the view's bounds on screen become the epicenter
        final Rect epicenter = new Rect();
        a(view, epicenter);

        p callback = new p(this, epicenter);

        transition.a(callback);
    }

    @Override
    public Object b(Object firstTransition, Object secondTransition, Object thirdTransition) {
        // A new K is always returned, even when all three inputs are null.
        K transitionSet = new K();
        if (firstTransition != null) {
            transitionSet.a((E) firstTransition);
        }
        if (secondTransition != null) {
            transitionSet.a((E) secondTransition);
        }
        if (thirdTransition != null) {
            transitionSet.a((E) thirdTransition);
        }

        return transitionSet;
    }

    @Override
    public Object a(Object firstObject, Object secondObject, Object thirdObject) {
        E firstTransition = (E) firstObject;
        E secondTransition = (E) secondObject;
        E thirdTransition = (E) thirdObject;
        // The first two are chained in one K with b(1). The third is then grouped with that result
        // in an outer K that has no b(1) call.
        if ((firstTransition != null) && (secondTransition != null)) {
            // the first two run one after the other
            K transitionSet = new K();
            transitionSet.a(firstTransition);
            transitionSet.a(secondTransition);
            transitionSet.b(1);
            firstTransition = transitionSet;
        } else if (firstTransition == null) {
            if (secondTransition != null) {
                firstTransition = secondTransition;
            } else
                firstTransition = null;
        }
        // Example: first A, second null and third C gives K{A, C}.
        if (thirdTransition != null) {
            K transitionSet = new K();
            if (firstTransition != null) {
                transitionSet.a(firstTransition);
            }
            transitionSet.a(thirdTransition);
            return transitionSet;
        }
        return firstTransition;
    }

    @Override
    public void a(Object transitionObject, final Object inTransition, final ArrayList<View> inViews,
                  final Object outTransition, final ArrayList<View> outViews,
                  final Object sharedTransition, final ArrayList<View> sharedViews) {
        ((E) transitionObject).a(new r(this, inTransition, inViews, outTransition, outViews,
                sharedTransition, sharedViews));
    }

    // true when the transition targets views by id, type or name
    private static boolean a(E transition) {
        return (!T.a(transition.k())) || (!T.a(transition.l())) || (!T.a(transition.m()));
    }

    @Override
    public void b(Object transitionObject, View view, ArrayList<View> views) {
        // The caller's views list is modified. The view is appended to it before the recursive
        // call, so nested entries receive it too.
        K transitionSet = (K) transitionObject;
        List<View> targets = transitionSet.n();
        // Targets are rebuilt from scratch, so earlier entries in n() do not survive this call.
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            T.a(targets, views.get(i));
        }
        targets.add(view);
        views.add(view);
        a(transitionSet, views);
    }

    @Override
    public void b(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        K transitionSet = (K) transitionObject;
        if (transitionSet != null) {
            // The outer K's n() becomes exactly newTargets before its nested entries are swapped.
            transitionSet.n().clear();
            transitionSet.n().addAll(newTargets);
            a(transitionSet, oldTargets, newTargets);
        }
    }

    @Override
    public void a(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        E transition = (E) transitionObject;
        if ((transition instanceof K)) {
            K transitionSet = (K) transition;
            int count = transitionSet.r();
            for (int i = 0; i < count; i++) {
                E child = transitionSet.a(i);
                a(child, oldTargets, newTargets);
            }
        } else if (!a(transition)) {
            List<View> targets = transition.n();
            // An entry is swapped only when its n() has the same size as oldTargets and contains
            // all of them. Any other entry is left untouched.
            if ((targets.size() == oldTargets.size()) && (targets.containsAll(oldTargets))) {
                // A null newTargets adds nothing, but the old targets are still removed.
                int newCount = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < newCount; i++) {
                    transition.a(newTargets.get(i));
                }
                // Old targets are removed from the last index down to the first.
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.d(oldTargets.get(i));
                }
            }
        }
    }
}

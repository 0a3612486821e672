/*
 * Runs fragment enter, exit and shared-element transitions on the androidx Transition classes,
 * with each transition passed in as a plain Object and cast here. addTargets and replaceTargets
 * recurse through TransitionSets, so target changes reach every leaf entry.
 * setSharedElementTargets builds the set's own target list and then calls addTargets with the
 * grown view list. swapSharedElementTargets resets the outer set's targets and then hands its
 * nested entries to replaceTargets. Listeners for hiding a fragment view and for removing targets
 * are attached to a given transition and receive its arguments unchanged.
 */
package androidx.transition;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each Object parameter is cast to Transition or TransitionSet without an instanceof check, so any
 * other type throws ClassCastException.
 */
@SuppressLint("RestrictedApi")
public class FragmentTransitionSupport extends FragmentTransitionImpl {

    /**
     * TransitionManager records the scene root's current state here, so layout changes made
     * afterwards are animated by the given transition.
     */
    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transitionObject);
    }

    @Override
    public boolean canHandle(Object transitionObject) {
        // Null and any non-Transition object give false, since instanceof is false for null; a
        // TransitionSet passes because it extends Transition.
        return transitionObject instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transitionObject) {
        // A null transition gives null instead of failing on the cast or the clone call.
        if (transitionObject != null) {
            return ((Transition) transitionObject).clone();
        }
        return null;
    }

    @Override
    public Object wrapTransitionInSet(Object transitionObject) {
        // A non-null transition is wrapped in a new TransitionSet and null stays null.
        if (transitionObject == null) return null;
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transitionObject);
        return transitionSet;
    }

    /**
     * A null transition is ignored; otherwise the epicenter callback is set to one built from this
     * Rect.
     */
    @Override
    public void setEpicenter(Object transitionObject, Rect epicenter) {
        if (transitionObject != null) {
            ((Transition) transitionObject).setEpicenterCallback(new RectEpicenterCallback(this, epicenter));
        }
    }

    @Override
    public void addTarget(Object transitionObject, View view) {
        if (transitionObject != null) {
            ((Transition) transitionObject).addTarget(view);
        }
    }

    @Override
    public void scheduleHideFragmentView(Object transitionObject, View view, ArrayList<View> views) {
        // There is no null check here, so transitionObject must not be null or the call to
        // addListener fails.
        Transition transition = (Transition) transitionObject;
        HideFragmentViewListener listener = new HideFragmentViewListener(this, view, views);
        transition.addListener(listener);
    }

    /**
     * Example: take a set holding a nested set with plain, plus byId, which targets id 7, and pass
     * views [a]. plain ends with targets [a], and byId keeps no view targets. A null transition
     * returns at once.
     */
    @Override
    public void addTargets(Object transitionObject, ArrayList<View> views) {
        Transition transition = (Transition) transitionObject;
        if (transition == null) {
            return;
        }
        // A TransitionSet is walked through its indexed entries, recursing, so the views reach
        // every nested entry.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.getTransitionCount();
            for (int i = 0; i < count; i++) {
                Transition child = transitionSet.getTransitionAt(i);
                addTargets(child, views);
            }
        } else if (!hasSimpleTarget(transition)) {

            // Views are added only when this entry has no target views yet.
            if (isNullOrEmpty(transition.getTargets())) {
                int size = views.size();
                for (int i = 0; i < size; i++) transition.addTarget(views.get(i));
            }
        }
    }

    @Override
    public void removeTarget(Object transitionObject, View view) {
        if (transitionObject != null) {
            ((Transition) transitionObject).removeTarget(view);
        }
    }

    /**
     * A null view returns before the cast, so nothing changes. With a non-null view the transition
     * must be non-null, because setEpicenterCallback is called on it without a check.
     */
    @Override
    public void setEpicenter(Object transitionObject, View view) {
        if (view == null) {
            return;
        }
        Transition transition = (Transition) transitionObject;

        // the view's bounds on screen become the epicenter
        final Rect epicenter = new Rect();
        getBoundsOnScreen(view, epicenter);

        BoundsEpicenterCallback callback = new BoundsEpicenterCallback(this, epicenter);

        transition.setEpicenterCallback(callback);
    }

    @Override
    public Object mergeTransitionsTogether(Object firstTransition, Object secondTransition, Object thirdTransition) {
        // A new TransitionSet is always returned, even when all three inputs are null.
        TransitionSet transitionSet = new TransitionSet();
        // Non-null inputs are added in argument order and nulls are skipped. The set keeps its
        // default ordering, under which a TransitionSet runs its children together.
        if (firstTransition != null) {
            transitionSet.addTransition((Transition) firstTransition);
        }
        if (secondTransition != null) {
            transitionSet.addTransition((Transition) secondTransition);
        }
        if (thirdTransition != null) {
            transitionSet.addTransition((Transition) thirdTransition);
        }

        return transitionSet;
    }

    @Override
    public Object mergeTransitionsInSequence(Object firstObject, Object secondObject, Object thirdObject) {
        Transition firstTransition = (Transition) firstObject;
        Transition secondTransition = (Transition) secondObject;
        Transition thirdTransition = (Transition) thirdObject;
        // The first two are chained in one sequential TransitionSet. The third is then grouped
        // with that result in an outer TransitionSet that keeps the default ordering.
        if ((firstTransition != null) && (secondTransition != null)) {
            // the first two run one after the other
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(firstTransition);
            transitionSet.addTransition(secondTransition);
            transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
            firstTransition = transitionSet;
        } else if (firstTransition == null) {
            if (secondTransition != null) {
                firstTransition = secondTransition;
            } else
                firstTransition = null;
        }
        // Example: first A, second null and third C gives TransitionSet{A, C}.
        if (thirdTransition != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (firstTransition != null) {
                transitionSet.addTransition(firstTransition);
            }
            transitionSet.addTransition(thirdTransition);
            return transitionSet;
        }
        // Without a third, the result is the chained pair, the single non-null input, or null when
        // the first two are both null.
        return firstTransition;
    }

    /**
     * transitionObject must be non-null, as addListener is called on it without a check; the other
     * six arguments go unchanged into one RemoveTargetsListener.
     */
    @Override
    public void scheduleRemoveTargets(Object transitionObject, final Object inTransition, final ArrayList<View> inViews,
                  final Object outTransition, final ArrayList<View> outViews,
                  final Object sharedTransition, final ArrayList<View> sharedViews) {
        ((Transition) transitionObject).addListener(new RemoveTargetsListener(this, inTransition, inViews,
                outTransition, outViews, sharedTransition, sharedViews));
    }

    // true when the transition targets views by id, type or name
    private static boolean hasSimpleTarget(Transition transition) {
        // A transition with any target id, target name or target type counts as simple; view
        // targets alone do not.
        return (!isNullOrEmpty(transition.getTargetIds())) || (!isNullOrEmpty(transition.getTargetNames())) || (!isNullOrEmpty(transition.getTargetTypes()));
    }

    /**
     * Example: views is [group], where group has child b, and view is a. The set's targets become
     * [group, b, a], views becomes [group, a], and addTargets gives [group, a] to each nested
     * entry that has no targets yet.
     */
    @Override
    public void setSharedElementTargets(Object transitionObject, View view, ArrayList<View> views) {
        // The caller's views list is modified. The view is appended to it before the recursive
        // call, so nested entries receive it too.
        TransitionSet transitionSet = (TransitionSet) transitionObject;
        // The list from getTargets is edited in place, and that is how the set's targets are set
        // here; the set must not be null.
        List<View> targets = transitionSet.getTargets();
        // Targets are rebuilt from scratch, so earlier target views do not survive this call.
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            bfsAddViewChildren(targets, views.get(i));
        }
        targets.add(view);
        views.add(view);
        addTargets(transitionSet, views);
    }

    @Override
    public void swapSharedElementTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        TransitionSet transitionSet = (TransitionSet) transitionObject;
        // A null set is ignored.
        if (transitionSet != null) {
            // The outer set's targets become exactly newTargets before its nested entries are
            // swapped.
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(newTargets);
            replaceTargets(transitionSet, oldTargets, newTargets);
        }
    }

    @Override
    public void replaceTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        // Example: an entry with targets [a], oldTargets [a] and newTargets [b] gets b added and
        // then a removed, ending as [b]. An entry with targets [a, c] is left as is because the
        // sizes differ.
        Transition transition = (Transition) transitionObject;
        if ((transition instanceof TransitionSet)) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.getTransitionCount();
            for (int i = 0; i < count; i++) {
                Transition child = transitionSet.getTransitionAt(i);
                replaceTargets(child, oldTargets, newTargets);
            }
        } else if (!hasSimpleTarget(transition)) {
            List<View> targets = transition.getTargets();
            // An entry is swapped only when its targets have the same size as oldTargets and
            // contain all of them. Any other entry is left untouched.
            if ((targets.size() == oldTargets.size()) && (targets.containsAll(oldTargets))) {
                // A null newTargets adds nothing, but the old targets are still removed.
                int newCount = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < newCount; i++) {
                    transition.addTarget(newTargets.get(i));
                }
                // Old targets are removed from the last index down to the first.
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.removeTarget(oldTargets.get(i));
                }
            }
        }
    }
}

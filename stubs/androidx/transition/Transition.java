// Stand-in for androidx.transition's Transition: it keeps its target views, target ids, names and
// types, its listeners and epicenter callback, and clones itself.
package androidx.transition;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds targets and listeners but never runs, so no listener is ever called.
 */
public class Transition implements Cloneable {

    /** Told when a transition starts and ends. */
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);
    }

    /** Gives the point a transition spreads from. */
    public abstract static class EpicenterCallback {
        public abstract Rect onGetEpicenter(Transition transition);
    }

    ArrayList<View> targets = new ArrayList<>();
    ArrayList<Integer> targetIds = new ArrayList<>();
    ArrayList<String> targetNames = new ArrayList<>();
    ArrayList<Class<?>> targetTypes = new ArrayList<>();
    ArrayList<TransitionListener> listeners = new ArrayList<>();
    EpicenterCallback epicenterCallback;

    public Transition addTarget(View target) {
        targets.add(target);
        return this;
    }

    public Transition removeTarget(View target) {
        targets.remove(target);
        return this;
    }

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public void setEpicenterCallback(EpicenterCallback callback) {
        epicenterCallback = callback;
    }

    public List<View> getTargets() {
        return targets;
    }

    public List<Integer> getTargetIds() {
        return targetIds;
    }

    public List<String> getTargetNames() {
        return targetNames;
    }

    public List<Class<?>> getTargetTypes() {
        return targetTypes;
    }

    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.targets = new ArrayList<>(targets);
            copy.targetIds = new ArrayList<>(targetIds);
            copy.targetNames = new ArrayList<>(targetNames);
            copy.targetTypes = new ArrayList<>(targetTypes);
            copy.listeners = new ArrayList<>(listeners);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

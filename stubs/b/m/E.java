// Stand-in for a transition of the app's transition library (obfuscated as b.m): it keeps its
// target views (n()), target ids (k()), names (l()) and types (m()), its listeners and epicenter
// callback, and clones itself.
package b.m;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class E implements Cloneable {

    /** Told when a transition starts and ends. */
    public interface c {
        void a(E transition);

        void b(E transition);
    }

    /** Gives the point a transition spreads from. */
    public abstract static class b {
        public abstract Rect a(E transition);
    }

    ArrayList<View> targets = new ArrayList<>();
    ArrayList<Integer> targetIds = new ArrayList<>();
    ArrayList<String> targetNames = new ArrayList<>();
    ArrayList<Class<?>> targetTypes = new ArrayList<>();
    ArrayList<c> listeners = new ArrayList<>();
    b epicenterCallback;

    public E a(View target) {
        targets.add(target);
        return this;
    }

    public E d(View target) {
        targets.remove(target);
        return this;
    }

    public E a(c listener) {
        listeners.add(listener);
        return this;
    }

    public void a(b callback) {
        epicenterCallback = callback;
    }

    public List<View> n() {
        return targets;
    }

    public List<Integer> k() {
        return targetIds;
    }

    public List<String> l() {
        return targetNames;
    }

    public List<Class<?>> m() {
        return targetTypes;
    }

    @Override
    public E clone() {
        try {
            E copy = (E) super.clone();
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

// Stand-in for androidx.transition's TransitionSet: a Transition holding child transitions, run
// together or one after another.
package androidx.transition;

import java.util.ArrayList;

public class TransitionSet extends Transition {

    public static final int ORDERING_SEQUENTIAL = 1;

    ArrayList<Transition> children = new ArrayList<>();
    int ordering = 0;

    public TransitionSet addTransition(Transition transition) {
        children.add(transition);
        return this;
    }

    public Transition getTransitionAt(int index) {
        return children.get(index);
    }

    public int getTransitionCount() {
        return children.size();
    }

    public TransitionSet setOrdering(int ordering) {
        // Any value is stored; androidx throws for values other than 0 and 1.
        this.ordering = ordering;
        return this;
    }

    @Override
    public TransitionSet clone() {
        TransitionSet copy = (TransitionSet) super.clone();
        copy.children = new ArrayList<>();
        for (Transition child : children) {
            copy.children.add(child.clone());
        }
        return copy;
    }
}

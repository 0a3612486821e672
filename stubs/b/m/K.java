// Stand-in for a transition set of the app's transition library (b.m): an E holding child
// transitions, run together (ordering 0) or one after another (ordering 1).
package b.m;

import java.util.ArrayList;

public class K extends E {

    ArrayList<E> children = new ArrayList<>();
    int ordering = 0;

    public K a(E transition) {
        children.add(transition);
        return this;
    }

    public E a(int index) {
        return children.get(index);
    }

    public int r() {
        return children.size();
    }

    public K b(int ordering) {
        this.ordering = ordering;
        return this;
    }

    @Override
    public K clone() {
        K copy = (K) super.clone();
        copy.children = new ArrayList<>();
        for (E child : children) {
            copy.children.add(child.clone());
        }
        return copy;
    }
}

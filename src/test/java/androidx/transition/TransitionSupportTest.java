/*
 * Tests FragmentTransitionSupport under Robolectric with real Transition and TransitionSet
 * objects: one test covers wrapping, cloning and merging, and one covers targets on nested sets.
 * The class shares the androidx.transition package, so it can read package-private fields such as
 * ordering, children and targetIds directly.
 */
package androidx.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TransitionSupportTest {

    private final FragmentTransitionSupport support = new FragmentTransitionSupport();
    /**
     * Views need a Context, taken from Robolectric's application. JUnit makes a new instance for
     * each test, so each test gets fresh views.
     */
    private final View a = new View(RuntimeEnvironment.getApplication());
    private final View b = new View(RuntimeEnvironment.getApplication());

    @Test
    public void wrapsClonesAndMergesTransitions() {
        Transition first = new Transition();
        Transition second = new Transition();
        Transition third = new Transition();
        // A target on first lets the clone check compare a non-empty target list.
        first.addTarget(a);

        TransitionSet wrapped = (TransitionSet) support.wrapTransitionInSet(first);
        assertEquals(1, wrapped.getTransitionCount());
        assertSame(first, wrapped.getTransitionAt(0));
        assertNull(support.wrapTransitionInSet(null));

        Transition copy = (Transition) support.cloneTransition(first);
        assertNotSame(first, copy);
        assertEquals(first.getTargets(), copy.getTargets());

        // in sequence: the first two chained, the third beside them
        TransitionSet merged = (TransitionSet) support.mergeTransitionsInSequence(first, second, third);
        // With all three given, the outer set holds the sequential pair at index 0 and third at
        // index 1.
        TransitionSet chain = (TransitionSet) merged.getTransitionAt(0);
        assertEquals(TransitionSet.ORDERING_SEQUENTIAL, chain.ordering);
        assertEquals(Arrays.asList(first, second), chain.children);
        assertSame(third, merged.getTransitionAt(1));
        // With only second given, no set is built and the same object is returned.
        assertSame(second, support.mergeTransitionsInSequence(null, second, null));

        // together: one set of what is given
        assertEquals(Arrays.asList(first, third), ((TransitionSet) support.mergeTransitionsTogether(first, null, third)).children);
    }

    @Test
    public void addsReplacesAndRemovesTargetsInNestedSets() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        // b is made a child of group so the shared-element step can show children being added
        // after their parent.
        group.addView(b);
        Transition plain = new Transition();
        Transition byId = new Transition();
        // An id target makes byId a simple-target transition, so addTargets and replaceTargets
        // skip it.
        byId.targetIds.add(7);
        TransitionSet set = new TransitionSet().addTransition(new TransitionSet().addTransition(plain)).addTransition(byId);

        support.addTargets(set, new ArrayList<>(Arrays.asList(a)));
        assertEquals(Arrays.asList(a), plain.getTargets());
        assertTrue("a transition that targets ids keeps its own", byId.getTargets().isEmpty());

        // plain holds [a], which matches oldTargets in size and content, so it becomes [b].
        support.replaceTargets(set, new ArrayList<>(Arrays.asList(a)), new ArrayList<>(Arrays.asList(b)));
        assertEquals(Arrays.asList(b), plain.getTargets());

        support.removeTarget(plain, b);
        assertTrue(plain.getTargets().isEmpty());

        // shared elements: the set's own targets become each view and its children, then the view
        ArrayList<View> shared = new ArrayList<>(Arrays.asList((View) group));
        // The one nested entry of outer starts with no targets, so addTargets fills it.
        TransitionSet outer = new TransitionSet().addTransition(new Transition());
        support.setSharedElementTargets(outer, a, shared);
        assertEquals(Arrays.asList(group, b, a), outer.getTargets());
        assertEquals(Arrays.asList(group, a), outer.getTransitionAt(0).getTargets());
    }
}

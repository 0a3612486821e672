package b.m;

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

    private final t support = new t();
    private final View a = new View(RuntimeEnvironment.getApplication());
    private final View b = new View(RuntimeEnvironment.getApplication());

    @Test
    public void wrapsClonesAndMergesTransitions() {
        E first = new E();
        E second = new E();
        E third = new E();
        first.a(a);

        K wrapped = (K) support.c(first);
        assertEquals(1, wrapped.r());
        assertSame(first, wrapped.a(0));
        assertNull(support.c(null));

        E copy = (E) support.b(first);
        assertNotSame(first, copy);
        assertEquals(first.n(), copy.n());

        // in sequence: the first two chained, the third beside them
        K merged = (K) support.a(first, second, third);
        K chain = (K) merged.a(0);
        assertEquals(1, chain.ordering);
        assertEquals(Arrays.asList(first, second), chain.children);
        assertSame(third, merged.a(1));
        assertSame(second, support.a(null, second, null));

        // together: one set of what is given
        assertEquals(Arrays.asList(first, third), ((K) support.b(first, null, third)).children);
    }

    @Test
    public void addsReplacesAndRemovesTargetsInNestedSets() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        group.addView(b);
        E plain = new E();
        E byId = new E();
        byId.targetIds.add(7);
        K set = new K().a(new K().a(plain)).a(byId);

        support.a(set, new ArrayList<>(Arrays.asList(a)));
        assertEquals(Arrays.asList(a), plain.n());
        assertTrue("a transition that targets ids keeps its own", byId.n().isEmpty());

        support.a(set, new ArrayList<>(Arrays.asList(a)), new ArrayList<>(Arrays.asList(b)));
        assertEquals(Arrays.asList(b), plain.n());

        support.b(plain, b);
        assertTrue(plain.n().isEmpty());

        // shared elements: the set's own targets become each view and its children, then the view
        ArrayList<View> shared = new ArrayList<>(Arrays.asList((View) group));
        K outer = new K().a(new E());
        support.b(outer, a, shared);
        assertEquals(Arrays.asList(group, b, a), outer.n());
        assertEquals(Arrays.asList(group, a), ((E) outer.a(0)).n());
    }
}

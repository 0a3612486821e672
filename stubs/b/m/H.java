// Stand-in for the transition manager of the app's transition library (b.m): starting a delayed
// transition on a scene root is accepted and nothing is animated.
package b.m;

import android.view.ViewGroup;

public class H {

    public static void a(ViewGroup sceneRoot, E transition) {
    }
}

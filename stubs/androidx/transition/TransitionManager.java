// Stand-in for androidx.transition's TransitionManager: starting a delayed transition on a scene
// root is accepted and nothing is animated.
package androidx.transition;

import android.view.ViewGroup;

public class TransitionManager {

    /**
     * No-op; androidx animates the changes.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
    }
}

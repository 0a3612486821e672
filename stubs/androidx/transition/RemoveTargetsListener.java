// Stand-in for the listener FragmentTransitionSupport adds to a merged transition: it keeps the
// enter, exit and shared-element transitions with their views.
package androidx.transition;

import android.view.View;

import java.util.ArrayList;

class RemoveTargetsListener implements Transition.TransitionListener {

    final Object enterTransition, exitTransition, sharedTransition;
    final ArrayList<View> enteringViews, exitingViews, sharedViews;

    RemoveTargetsListener(FragmentTransitionSupport support, Object enterTransition, ArrayList<View> enteringViews,
                          Object exitTransition, ArrayList<View> exitingViews, Object sharedTransition,
                          ArrayList<View> sharedViews) {
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
        this.sharedTransition = sharedTransition;
        this.sharedViews = sharedViews;
    }

    /**
     * Empty here; androidx removes the enter, exit and shared targets from their transitions when
     * it starts.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}

// Stand-in for the listener FragmentTransitionSupport adds to a fragment's exit transition: it
// keeps the fragment's view and its exiting views for the end of the transition.
package androidx.transition;

import android.view.View;

import java.util.ArrayList;

class HideFragmentViewListener implements Transition.TransitionListener {

    final View fragmentView;
    final ArrayList<View> exitingViews;

    HideFragmentViewListener(FragmentTransitionSupport support, View fragmentView, ArrayList<View> exitingViews) {
        this.fragmentView = fragmentView;
        this.exitingViews = exitingViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    /**
     * Empty here; androidx hides fragmentView and reshows exitingViews.
     */
    @Override
    public void onTransitionEnd(Transition transition) {
    }
}

// Stand-in for the listener b.m.t adds to a fragment's exit transition: it keeps the fragment's
// view and its exiting views for the end of the transition.
package b.m;

import android.view.View;

import java.util.ArrayList;

class q implements E.c {

    final View fragmentView;
    final ArrayList<View> exitingViews;

    q(t support, View fragmentView, ArrayList<View> exitingViews) {
        this.fragmentView = fragmentView;
        this.exitingViews = exitingViews;
    }

    @Override
    public void a(E transition) {
    }

    @Override
    public void b(E transition) {
    }
}

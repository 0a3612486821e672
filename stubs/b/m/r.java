// Stand-in for the listener b.m.t adds to a merged transition: it keeps the enter, exit and
// shared-element transitions with their views.
package b.m;

import android.view.View;

import java.util.ArrayList;

class r implements E.c {

    final Object enterTransition, exitTransition, sharedTransition;
    final ArrayList<View> enteringViews, exitingViews, sharedViews;

    r(t support, Object enterTransition, ArrayList<View> enteringViews, Object exitTransition,
      ArrayList<View> exitingViews, Object sharedTransition, ArrayList<View> sharedViews) {
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
        this.sharedTransition = sharedTransition;
        this.sharedViews = sharedViews;
    }

    @Override
    public void a(E transition) {
    }

    @Override
    public void b(E transition) {
    }
}

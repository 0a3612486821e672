// Stand-in for the epicenter callback FragmentTransitionSupport sets from a view's bounds: the
// transition spreads from the given rectangle.
package androidx.transition;

import android.graphics.Rect;

class BoundsEpicenterCallback extends Transition.EpicenterCallback {

    final Rect epicenter;

    BoundsEpicenterCallback(FragmentTransitionSupport support, Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}

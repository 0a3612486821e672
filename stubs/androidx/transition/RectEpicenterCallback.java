// Stand-in for the epicenter callback FragmentTransitionSupport sets from a Rect: like
// BoundsEpicenterCallback, the transition spreads from the given rectangle.
package androidx.transition;

import android.graphics.Rect;

class RectEpicenterCallback extends BoundsEpicenterCallback {

    /**
     * Empty rects stay; androidx gives null.
     */
    RectEpicenterCallback(FragmentTransitionSupport support, Rect epicenter) {
        super(support, epicenter);
    }
}

// Stand-in for an epicenter callback of b.m.t: the transition spreads from the given rectangle.
package b.m;

import android.graphics.Rect;

class p extends E.b {

    final Rect epicenter;

    p(t support, Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public Rect a(E transition) {
        return epicenter;
    }
}

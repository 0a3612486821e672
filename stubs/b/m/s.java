// Stand-in for the epicenter callback b.m.t sets from a Rect: the transition spreads from the given rectangle.
package b.m;

import android.graphics.Rect;

class s extends E.b {

    final Rect epicenter;

    s(t support, Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public Rect a(E transition) {
        return epicenter;
    }
}

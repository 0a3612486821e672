// Stand-in for the epicenter callback b.m.t sets from a Rect: like p, the transition spreads from
// the given rectangle.
package b.m;

import android.graphics.Rect;

class s extends p {

    s(t support, Rect epicenter) {
        super(support, epicenter);
    }
}

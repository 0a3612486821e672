// Stand-in for androidx.fragment's FragmentManager: it only knows the activity that hosts the
// fragments the pager creates.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {

    final Activity host;

    public FragmentManager(Activity host) {
        this.host = host;
    }
}

// Stand-in for androidx.fragment's Fragment: getActivity() is the hosting activity, and W() (the
// name the app overrides) the hook run once the fragment's view is in place.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    Activity host;

    public final Activity getActivity() {
        return host;
    }

    public void W() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void startActivity(Intent intent) {
        // Before attach this throws NullPointerException, unlike androidx, which throws
        // IllegalStateException.
        host.startActivity(intent);
    }

    /** Creates the fragment's view inside container, as the fragment manager does on attach. */
    View attach(FragmentManager fragmentManager, ViewGroup container) {
        host = fragmentManager.host;
        // Saved state is always null here.
        View view = onCreateView(LayoutInflater.from(host), container, null);
        W();
        return view;
    }
}

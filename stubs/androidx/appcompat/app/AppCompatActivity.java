// Stand-in for androidx.appcompat's AppCompatActivity (no registry here serves androidx):
// a platform Activity that hands out the FragmentManager the pager adapter is built with.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Extends Activity directly, unlike androidx, where it extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}

// Stand-in for androidx.fragment's fragment pager adapter: getCount pages, page i being
// getItem(i)'s view, created in the adapter's FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public View instantiatePage(ViewGroup container, int position) {
        // Calls getItem every time; androidx reuses an already added fragment.
        return getItem(position).attach(fragmentManager, container);
    }
}

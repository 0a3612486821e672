// Stand-in for androidx's ViewPager, handed on to the platform HorizontalScrollView: one page a
// screen width, swiped by scrolling, and the page transformer run with each page's offset.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends HorizontalScrollView {

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private final LinearLayout pages;
    private PageTransformer transformer;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        pages = new LinearLayout(context);
        addView(pages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        pages.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View page = adapter.instantiatePage(pages, i);
            pages.addView(page, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        transformPages();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored; androidx uses it to draw pages in reverse order.
        this.transformer = transformer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).getLayoutParams().width = w;
        }
        pages.requestLayout();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        transformPages();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // settle on the nearest page
            int width = getWidth();
            // Scroll 700 with width 1080 rounds to page 1, scrolling to 1080.
            if (width > 0) smoothScrollTo(Math.round(getScrollX() / (float) width) * width, 0);
        }
        return handled;
    }

    private void transformPages() {
        if (transformer == null) return;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Page 1 with width 1080 and scroll 540 gets (1080 - 540) / 1080 = 0.5, as androidx's
            // offset from the current page.
            transformer.transformPage(pages.getChildAt(i), (i * width - getScrollX()) / (float) width);
        }
    }
}

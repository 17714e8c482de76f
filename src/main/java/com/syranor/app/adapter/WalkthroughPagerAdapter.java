/*
 * Supplies the walkthrough pages to a ViewPager: one page per layout in PAGES, then a final
 * WalkthroughFinishView. Each page's view is itself the key that instantiateItem returns, which is
 * why isViewFromObject compares by identity and destroyItem casts the key back to a View.
 */
package com.syranor.app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.WalkthroughFinishView;

/** The walkthrough's pages; the last one offers sign up and log in. */
public class WalkthroughPagerAdapter extends PagerAdapter {

    private static final int[] PAGES = {
            R.layout.walkthrough_page_seat,
            R.layout.walkthrough_page_photos
    };

    private final LayoutInflater inflater;

    public WalkthroughPagerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override public int getCount() {
        // The extra page is the finish view: with the two layouts listed, positions 0 and 1
        // inflate them and position 2 builds the finish view.
        return PAGES.length + 1;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        View page = position < PAGES.length
                ? inflater.inflate(PAGES[position], container, false)
                : new WalkthroughFinishView(inflater.getContext());
        container.addView(page);
        return page;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

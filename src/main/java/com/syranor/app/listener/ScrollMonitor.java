/*
 * Sums the vertical scroll deltas a RecyclerView reports, so callers can ask whether the list is
 * at its top.
 */
package com.syranor.app.listener;

import android.support.v7.widget.RecyclerView;

public class ScrollMonitor extends RecyclerView.OnScrollListener {

    private int currentScroll = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The sum is clamped at zero, so deltas that add up past the start still count as being at
        // the top.
        currentScroll += dy;
        if (currentScroll < 0) {
            currentScroll = 0;
        }
    }

    public boolean isScrolledToTop() {
        return currentScroll == 0;
    }

    /**
     * ScrollTouchProcessor.reset calls this right after jumping the list to its first item, so the
     * sum agrees with the list.
     */
    public void reset() {
        currentScroll = 0;
    }
}

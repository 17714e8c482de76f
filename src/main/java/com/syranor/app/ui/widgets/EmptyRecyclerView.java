/*
 * Extends RecyclerView so that an external empty view takes its place whenever the adapter is
 * missing or holds zero items. An observer on the current adapter re-checks the count after each
 * change, insert or removal, and setAdapter and setEmptyView re-check at once.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/** A list that shows its empty view in its place while its adapter holds no rows. */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Handles only the notifications that can change the item count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() {
            updateVisibility();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
            updateVisibility();
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateVisibility();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unregisters from the old adapter first, so later changes in that adapter cannot flip this
     * list's visibility.
     */
    @Override public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateVisibility();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateVisibility();
    }

    private void updateVisibility() {
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
        // INVISIBLE rather than GONE keeps the list's place in the layout while the empty view
        // shows.
        setVisibility(empty ? INVISIBLE : VISIBLE);
    }
}

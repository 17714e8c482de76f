/*
 * A sliding panel listing the activities that can receive a shared image, with an extra first
 * entry for saving to the device. Construction inflates the layout and injects the Dagger and view
 * fields. It then loads the list on a background thread and posts the adapter back to the main
 * thread. Drags on the header and list go to the injected ScrollTouchProcessor, which also tracks
 * the panel's positions. setProgressMode and resetView swap between the list and a progress view
 * during a share.
 */
package com.syranor.app.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ScrollableRecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.adapter.RecyclerShareAdapter;
import com.syranor.app.data.api.model.ShareActivityInfo;
import com.syranor.app.data.api.model.ShareActivityList;
import com.syranor.app.data.storage.ImageFolder;
import com.syranor.app.data.storage.LocalData;
import com.syranor.app.listener.ScrollTouchProcessor;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

public class ScrollableShareView extends RelativeLayout implements View.OnTouchListener{

    @Inject
    protected Bus bus;

    @InjectView(R.id.scrollable_share_list)
    protected ScrollableRecyclerView shareList;

    @InjectView(R.id.scrollable_share_progress)
    protected View progressView;

    @InjectView(R.id.scrollable_share_header)
    protected View headerView;

    @InjectView(R.id.scrollable_share_header)
    protected TextView titleView;

    @Inject
    protected LocalData localData;

    @Inject
    protected ScrollTouchProcessor scrollTouchProcessor;

    protected RecyclerShareAdapter shareAdapter;
    private ShareActivityList shareActivityList;

    public ScrollableShareView(Context context) {
        this(context,null);
    }

    public ScrollableShareView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScrollableShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createViews(context);
    }

    /**
     * Dagger injection must come before loadList, whose background work reads localData and whose
     * posted adapter uses bus. ButterKnife must come before setupScrollList and
     * settingHeaderScrolling, which touch shareList and headerView.
     */
    private void createViews(Context context) {
        inflate(context, R.layout.widget_scrollable_share, this);
        ((SyranorApp)context.getApplicationContext()).inject(this);
        ButterKnife.inject(this);
        loadList();
        setupScrollList();
        settingHeaderScrolling();
    }

    /**
     * The header also gets a click listener from the view injector. Touches reach this
     * OnTouchListener first, so returning true from onTouch consumes them before the click can
     * fire.
     */
    private void settingHeaderScrolling() {
        headerView.setOnTouchListener(this);
    }

    /**
     * The list and the processor are wired to each other, so both refer to the same instance. The
     * processor also receives the platform's scaled touch slop, this view and the list.
     */
    private void setupScrollList() {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        shareList.setLayoutManager(new LinearLayoutManager(getContext()));
        shareList.setScrollTouchProcessor(scrollTouchProcessor);
        scrollTouchProcessor.setTouchSlop(vc.getScaledTouchSlop());
        scrollTouchProcessor.setScrollableView(this);
        scrollTouchProcessor.setListView(shareList);

    }

    public void setShareListStartingPosition(int startPosition) {
        scrollTouchProcessor.setStartPosition(startPosition);
    }

    /**
     * The package query runs off the main thread; shareActivityList is written there and reaches
     * the UI only through the Runnable posted back to the main looper.
     */
    private void loadList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadShareOptions();
            }
        }).start();
    }

    private void loadShareOptions() {
        final Intent intent = ImageFolder.createEmptySharingIntent();
        final PackageManager pm = getContext().getPackageManager();
        final List<ResolveInfo> resInfo = pm.queryIntentActivities(intent,0);
        shareActivityList = ShareActivityList.createFromResolveInfoList(localData,resInfo, pm);
        shareActivityList.sort();
        // The save-to-device entry is inserted after sorting, so it stays first whatever the sort
        // order.
        shareActivityList.add(0,new ShareActivityInfo("com.syranor", "share", getContext().getString(R.string.photos_save_to_device)));
        // Posting to the main looper's Handler moves setAdapter onto the UI thread, where the
        // RecyclerView must be updated.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setAdapter(shareActivityList);
            }
        });
    }

    private void setAdapter(ShareActivityList list) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        PackageManager packageManager = getContext().getPackageManager();
        shareAdapter = new RecyclerShareAdapter(getContext(),list,inflater,packageManager,bus);
        shareList.setAdapter(shareAdapter);
    }

    /**
     * Hides the list behind the progress view, retitles the header and asks the processor to
     * animate the panel to its top.
     */
    public void setProgressMode() {
        progressView.setVisibility(View.VISIBLE);
        shareList.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.share_photo_progress_title);
        scrollTouchProcessor.animateToTop();
    }

    /**
     * Requires shareAdapter, which exists only after the background load has posted setAdapter.
     */
    public void resetView() {
        progressView.setVisibility(View.INVISIBLE);
        shareList.setVisibility(View.VISIBLE);
        scrollTouchProcessor.reset();
        shareAdapter.markAsShareCompleted();
        titleView.setText(R.string.share_photo_dialog_title);
    }

    /**
     * Animates y from the view's own height to the processor's max position, with overshoot; for
     * example, with height 800 and max 300, y runs from 800 down to 300.
     */
    public Animator getSlideInAnimation() {
        int viewEdge = getHeight();
        int maxPosition = scrollTouchProcessor.getMaxPosition();
        Animator animator = ObjectAnimator.ofFloat(this, "y", viewEdge, maxPosition);
        animator.setInterpolator(new OvershootInterpolator());
        return animator;
    }

    /**
     * Starts from the current y, so it works from any dragged position, and once finished it sets
     * the processor's scroll position to its maximum.
     */
    public Animator getSlideOutAnimation() {
        int viewEdge = getHeight();
        Animator animator = ObjectAnimator.ofFloat(this, "y", getY(), viewEdge);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scrollTouchProcessor.setScrollViewPositionToMaximum();
            }
        });
        return animator;
    }

    @OnClick(R.id.scrollable_share_header)
    public void togglePosition() {
        scrollTouchProcessor.togglePosition();
    }

    /**
     * The boolean from manageTouchEvent is returned as is, so it decides whether the header
     * consumes each touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return scrollTouchProcessor.manageTouchEvent(event, false);
    }

}

/*
 * Moves a view vertically between a top and a bottom position as the user drags, either on the
 * view itself or inside an attached list. manageTouchEvent sends down, move and up or cancel
 * events to handlers that share the touch origin, the last Y, the drag state and the tap flags. A
 * move beyond the touch slop starts dragging and shifts the view's Y, clamped between the two
 * positions. On release the view either toggles to the other end or snaps back, and a short, still
 * touch on the view itself toggles it. setScrollableView and setStartPosition must run before
 * touches arrive, and setListView before list drags or reset.
 */
package com.syranor.app.listener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ScrollableRecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.ScrollableShareView;

import timber.log.Timber;

public class ScrollTouchProcessor {

    /**
     * Marks lastTouchY as empty after a finger lift, so the next move re-seeds it from the raw Y.
     */
    private static final int NO_HISTORY = -1;
    /**
     * In milliseconds; a touch held this long or longer no longer counts as a tap.
     */
    private static final long MAX_CLICK_DURATION = 1000;

    private ScrollableRecyclerView listView;
    private View scrollableView;

    private final int maxClickDistance;
    private final int minimumSnapDistance;
    /**
     * Stays 0 until setTouchSlop runs, so until then any vertical movement starts a drag.
     */
    private int touchSlop;
    /**
     * Raw screen coordinates are used, so the values stay stable while the view moves under the
     * finger.
     */
    private int mScrollPointerId, lastTouchY, initialTouchY, initialTouchX;
    /**
     * Holds only RecyclerView's IDLE or DRAGGING constants.
     */
    private int scrollState;
    private long initialTime;
    private boolean hasStayedWithinClickDistance;
    /**
     * True while the view rests at, or is leaving, the bottom position; it decides which end a
     * release snaps to.
     */
    private boolean isScrollingFromBottom;
    /**
     * The minimum comes from the view's top margin after its first layout; the maximum comes from
     * setStartPosition.
     */
    private int minScrollablePosition = 0, maxScrollablePosition;
    private final Resources resources;
    protected final ScrollMonitor scrollMonitor;

    public ScrollTouchProcessor(ScrollMonitor scrollMonitor, Resources resources, int minimumSnapDistance, int maxClickDistance) {
        this.scrollMonitor = scrollMonitor;
        this.resources = resources;
        // Both distances come in pixels.
        this.minimumSnapDistance = minimumSnapDistance;
        this.maxClickDistance = maxClickDistance;
    }

    /**
     * Returns false only when a move event no longer contains the tracked pointer. Any other
     * action value changes no state and returns true.
     */
    public boolean manageTouchEvent(MotionEvent event, boolean isFromInsideList) {
        boolean everythingIsFine = true;

        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                everythingIsFine = manageActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                everythingIsFine = manageActionMove(event, isFromInsideList);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                everythingIsFine = manageActionFinished(isFromInsideList);
                break;
        }

        return everythingIsFine;
    }

    private boolean manageActionDown(MotionEvent event) {
        // Stores the first pointer's id so later moves can find that pointer even if its index
        // changes.
        mScrollPointerId = MotionEventCompat.getPointerId(event, 0);
        initialTouchY = lastTouchY = (int) (event.getRawY());
        initialTouchX = (int) (event.getRawX());
        initialTime = System.currentTimeMillis();
        hasStayedWithinClickDistance = true;

        return true;
    }

    private boolean manageActionMove(MotionEvent event, boolean isFromInsideList) {
        boolean everythingIsFine = true;

        final int index = MotionEventCompat.findPointerIndex(event, mScrollPointerId);
        // After an up or cancel, a move that arrives without a new down restarts both Y origins
        // from this event.
        if (lastTouchY == NO_HISTORY) {
            initialTouchY = lastTouchY = (int) (event.getRawY());
        }

        if (index < 0) {
            Timber.e("Blank index");
            everythingIsFine = false;
        } else {
            final int y = (int) (event.getRawY());

            if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                boolean startScroll = false;

                // Example: with a slop of 8, a start at 500 and y at 520, dy is 20, so lastTouchY
                // becomes 508 and the first drag step moves the view 12 px, not 20, so the slop is
                // not jumped over.
                final int dy = y - initialTouchY;
                if (Math.abs(dy) > touchSlop) {
                    lastTouchY = initialTouchY + (dy >= 0 ? 1 : -1) * touchSlop;
                    startScroll = true;
                }

                if (startScroll) {
                    scrollState = RecyclerView.SCROLL_STATE_DRAGGING;
                }
            }

            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Positive when the finger moves up; scrollByAmount subtracts it, so the view
                // follows the finger.
                final int dy = lastTouchY - y;
                if (isFromInsideList) {
                    scrollByAmountFromList(dy);
                } else {
                    scrollByAmount(dy);
                }
            }
            lastTouchY = y;

            // Once a touch leaves the click radius or runs out of time, it cannot count as a tap
            // again in this gesture.
            if (hasStayedWithinClickDistance && !isWithinClickBounds(event.getRawX(), event.getRawY())) {
                hasStayedWithinClickDistance = false;
            }
        }

        return everythingIsFine;
    }

    private boolean manageActionFinished(boolean isFromInsideList) {
        // Clearing the state makes the next gesture pass the touch slop again before it drags.
        scrollState = RecyclerView.SCROLL_STATE_IDLE;
        lastTouchY = NO_HISTORY;

        snapToPositionIfScrolledEnough();

        // Only touches on the view itself, not those from the list, can count as a tap, and the
        // toggle runs after the snap call above.
        if (!isFromInsideList && hasStayedWithinClickDistance) {
            togglePosition();
        }

        return true;
    }

    private boolean isWithinClickBounds(float x2, float y2) {
        boolean isInsideClick = true;
        boolean isInTime = System.currentTimeMillis() - initialTime < MAX_CLICK_DURATION;
        // Both the time limit and the distance limit must hold for the touch to stay a tap.
        boolean isStillInPlace = distance(initialTouchX, initialTouchY, x2, y2) < maxClickDistance;

        if (!isInTime || !isStillInPlace) {
            isInsideClick = false;
        }

        return isInsideClick;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Example: with min 0, max 800 and a snap distance of 100, a view leaving the bottom that is
     * released at 650 is 150 away and toggles to the top; released at 750 it is 50 away and snaps
     * back to 800.
     */
    private void snapToPositionIfScrolledEnough() {
        float distanceDown = Math.abs(getCurrentPosition() - maxScrollablePosition);
        float distanceUp = Math.abs(getCurrentPosition() - minScrollablePosition);

        boolean shouldToggleToTop = isScrollingFromBottom && distanceDown > minimumSnapDistance;
        boolean shouldToggleToBottom = !isScrollingFromBottom && distanceUp > minimumSnapDistance;

        if (shouldToggleToBottom || shouldToggleToTop) {
            togglePosition();
        } else {
            snapBackToPosition();
        }
    }

    /**
     * Starts an animation toward the opposite end and then flips which end counts as the resting
     * side.
     */
    public void togglePosition() {
        if (isScrollingFromBottom) {
            animateToTop();
            isScrollingFromBottom = false;
        } else {
            animateToBottom();
            isScrollingFromBottom = true;
        }
    }

    private void snapBackToPosition() {
        if (isScrollingFromBottom) {
            animateToBottom();
        } else {
            animateToTop();
        }
    }

    /**
     * From the list, an upward finger move always moves the view, but a downward one moves it only
     * once the list is at its top, so the list content scrolls first; the list is then told
     * whether the view reached the top.
     */
    private void scrollByAmountFromList(int dy) {
        boolean isScrollingDown = !isScrollingUp(dy);
        boolean isNotScrolledToTop = !scrollMonitor.isScrolledToTop();

        if (!isScrollingDown || !isNotScrolledToTop) {
            scrollByAmount(dy);
            listView.setIsAtTopOfScreen(isViewAtTopOfScreen());
        }
    }

    protected void scrollByAmount(int dy) {
        // The float Y is truncated to int before clamping into the min to max range.
        int newPosition = (int) (getCurrentPosition() - dy);
        if (newPosition < minScrollablePosition) {
            newPosition = minScrollablePosition;
        }

        if (newPosition > maxScrollablePosition) {
            newPosition = maxScrollablePosition;
        }

        setScrollViewPosition(newPosition);
    }

    public void setTouchSlop(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    public void setScrollableView(ScrollableShareView scrollableShareView) {
        scrollableView = scrollableShareView;
        // Reads the top margin once, after layout has set it, then removes itself; returning false
        // cancels that one draw pass. The view's layout params must be RelativeLayout.LayoutParams
        // for the cast.
        scrollableView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                scrollableView.getViewTreeObserver().removeOnPreDrawListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollableView.getLayoutParams();
                minScrollablePosition = layoutParams.topMargin;
                return false;
            }
        });
    }

    public void setScrollViewPosition(int position) {
        scrollableView.setY(position);
        scrollableView.postInvalidate();
    }

    /**
     * Places the view at the bottom at once, without animation, and marks it as resting at the
     * bottom.
     */
    public void setStartPosition(int maxPosition) {
        this.maxScrollablePosition = maxPosition;
        scrollableView.setY(maxScrollablePosition);
        scrollableView.postInvalidate();
        isScrollingFromBottom = true;
    }

    private boolean isScrollingUp(int y) {
        return y > 0;
    }

    public boolean isViewAtTopOfScreen() {
        return getCurrentPosition() == minScrollablePosition;
    }

    public void setScrollViewPositionToMaximum() {
        setScrollViewPosition(maxScrollablePosition);
    }

    public void setListView(ScrollableRecyclerView listView) {
        this.listView = listView;

        // Registers the monitor so it follows this list's scroll offset, which list drags read
        // through isScrolledToTop.
        listView.setOnScrollListener(scrollMonitor);
    }

    public int getMaxPosition() {
        return maxScrollablePosition;
    }

    public void reset() {
        // Jumps the list to its first item and zeroes the monitor so its sum matches.
        listView.scrollToPosition(0);
        scrollMonitor.reset();
    }

    public void animateToTop() {
        // Animates the view's "y" property from its current Y to the top position over the short
        // duration from resources.
        Animator animator = ObjectAnimator.ofFloat(scrollableView, "y", getCurrentPosition(), minScrollablePosition);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(getAnimationDuration());

        animator.start();
    }

    public void animateToBottom() {
        // Same as animateToTop but toward the bottom position.
        Animator animator = ObjectAnimator.ofFloat(scrollableView, "y", getCurrentPosition(), maxScrollablePosition);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(getAnimationDuration());

        animator.start();
    }

    private float getCurrentPosition() {
        // The float Y relative to the parent; positions and comparisons use this value.
        return scrollableView.getY();
    }

    private long getAnimationDuration() {
        return resources.getInteger(R.integer.animation_load_time_short);
    }
}

/*
 * Cross-fades two stacked image views through a fixed rotation of three landing drawables on a
 * timer. Construction inflates the layout, shows the first drawable fully opaque on the first view
 * and queues all three. startCycling then posts a runnable every TIME_BETWEEN_CYCLES milliseconds.
 * Each run takes the queue head, fades it in over whichever view is hidden and puts it back at the
 * tail. The isRunning flag and the single pending runnable are the shared state that startCycling
 * and stopCycling switch on and off.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syranor.app.R;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class CyclingImageView extends FrameLayout {

    /**
     * Delay in milliseconds from one image change to the next; the fade takes FADE_LENGTH of it,
     * so each image rests fully shown for about 2000 ms.
     */
    private static final long TIME_BETWEEN_CYCLES = 3000;
    /**
     * Capacity of the bounded queue; three drawables are added, and each removal is followed by a
     * re-add, so the size stays at three.
     */
    private static final int MAX_DRAWABLE_SIZE = 20;
    private static final long FADE_LENGTH = 1000;

    private Runnable cycleImageRunnable;
    private Queue<Drawable> drawableQueue;

    private ImageView firstImage;
    private ImageView secondImage;
    private boolean isRunning = false;
    /**
     * True while firstImage is the visible view; showImage uses it to pick which view receives the
     * new drawable, then flips it.
     */
    private boolean isFirstShowing;

    public CyclingImageView(Context context) {
        super(context);
        init(context);
    }

    public CyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CyclingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_cycling_image_view, this);
        setupImageViews();
        loadDrawables();
    }

    /**
     *  Only displays the next image if startCycling has been
     *  called and stopCycling hasn't been called
     */
    private void startNextCycle() {
        // Checking the flag here ends the chain: once stopCycling clears it, the image just shown
        // schedules no follow-up.
        if (this.isRunning) {
            createRunnable();
            postDelayed(cycleImageRunnable, TIME_BETWEEN_CYCLES);
        }
    }

    private void createRunnable() {
        cycleImageRunnable = new Runnable() {
            public void run() {
                // Clearing the reference before running means stopCycling only tries to remove a
                // runnable that is still pending.
                cycleImageRunnable = null;
                if (isRunning) {
                    displayNextImage();
                }
            }
        };
    }

    private void displayNextImage() {
        // Rotates the queue. With the start order bg2, bg3, bg1, the images shown are bg2, bg3,
        // bg1, bg2 and so on, because each head is shown and then appended to the tail.
        Drawable nextDrawable = drawableQueue.remove();
        showImage(nextDrawable);
        drawableQueue.add(nextDrawable);
        startNextCycle();
    }

    private void setupImageViews() {
        firstImage = (ImageView) this.findViewById(R.id.first_cycle_image);
        secondImage = (ImageView) this.findViewById(R.id.second_cycle_image);
        firstImage.setAlpha(1f);
        secondImage.setAlpha(0f);
        isFirstShowing = true;
    }

    private void loadDrawables() {
        Resources resources = getResources();
        drawableQueue = new ArrayBlockingQueue<>(MAX_DRAWABLE_SIZE);
        drawableQueue.add(resources.getDrawable(R.drawable.landing_bg2));
        drawableQueue.add(resources.getDrawable(R.drawable.landing_bg3));
        // landing_bg1 is shown at once but queued last, so it reappears only after the other two.
        Drawable firstDrawable = resources.getDrawable(R.drawable.landing_bg1);
        firstImage.setImageDrawable(firstDrawable);
        drawableQueue.add(firstDrawable);
    }

    /**
     * Sets the flag that allows this widget to cycle through images
     * and then starts the cycling process.
     */
    public void startCycling() {
        if (!this.isRunning) {
            this.isRunning = true;
            startNextCycle();
        }
    }

    /**
     * Clears the flag that allows this widget to cycle through images,
     * so the process will not display the next in line.
     */
    public void stopCycling() {
        if (cycleImageRunnable != null) {
            // Removing the pending runnable cancels the next change right away, rather than
            // leaving it to the runnable's own isRunning check.
            removeCallbacks(cycleImageRunnable);
            cycleImageRunnable = null;
        }
        this.isRunning = false;
    }

    /**
     * Displays an image Drawable with a fade in.
     *
     * @param drawable the image that will be displayed
     */
    public void showImage(final Drawable drawable) {
        // Fades in the view the flag marks as hidden while fading out the shown one, so the new
        // drawable lands on the hidden view.
        if (isFirstShowing) {
            secondImage.setImageDrawable(drawable);
            secondImage.animate().alpha(1f).setDuration(FADE_LENGTH);
            firstImage.animate().alpha(0f).setDuration(FADE_LENGTH);
        } else {
            firstImage.setImageDrawable(drawable);
            secondImage.animate().alpha(0f).setDuration(FADE_LENGTH);
            firstImage.animate().alpha(1f).setDuration(FADE_LENGTH);
        }
        isFirstShowing = !isFirstShowing;
    }
}

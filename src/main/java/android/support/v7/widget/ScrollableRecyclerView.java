package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.syranor.app.listener.ScrollTouchProcessor;

/**
 * The share list. Its touches go first to the scroll processor, which moves the whole share view
 * until it reaches the top of the screen; only then does the list scroll itself.
 */
public class ScrollableRecyclerView extends RecyclerView {

    private ScrollTouchProcessor scrollTouchProcessor;
    private boolean isAtTopOfScreen;

    public ScrollableRecyclerView(Context context) {
        super(context);
    }

    public ScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollTouchProcessor(ScrollTouchProcessor scrollTouchProcessor) {
        this.scrollTouchProcessor = scrollTouchProcessor;
        scrollTouchProcessor.setListView(this);
    }

    public void setIsAtTopOfScreen(boolean isAtTopOfScreen) {
        this.isAtTopOfScreen = isAtTopOfScreen;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scrollTouchProcessor != null && scrollTouchProcessor.manageTouchEvent(event, true);
        if (isAtTopOfScreen || scrollTouchProcessor == null) {
            return super.onTouchEvent(event) || handled;
        }
        return handled || super.onTouchEvent(event);
    }
}

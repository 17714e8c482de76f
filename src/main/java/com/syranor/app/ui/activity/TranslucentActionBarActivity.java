/*
 * Gives activities a toolbar that sits under a transparent status bar and can fade away along with
 * the system bars. On Lollipop and later, onCreate pads the toolbar by the status bar height after
 * the first layout, applies layout flags so content draws behind the bars, and installs a listener
 * that turns system UI visibility changes into immersion events on the bus. Subclasses call
 * hideSystemUi and showSystemUi to switch states; before Lollipop these only fade the toolbar and
 * post the event directly. The static helpers measure the navigation bar by subtracting the usable
 * display size from the real one.
 */
package com.syranor.app.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.syranor.app.R;
import com.syranor.app.event.EnteredImmersionModeEvent;
import com.syranor.app.event.ExitedImmersionModeEvent;
import com.syranor.app.ui.animation.FadeInAnimation;
import com.syranor.app.ui.animation.FadeOutAnimation;
import com.syranor.util.VersionUtils;
import com.syranor.util.ViewTreeUtil;

import java.lang.reflect.InvocationTargetException;

public class TranslucentActionBarActivity extends LoggedInActivity {

    @Override
    protected void inflateLayout() {
        // Inflates into the inherited container view rather than replacing the whole content view.
        getLayoutInflater().inflate(R.layout.activity_no_drawer_transparent_bars, container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every step below relies on Lollipop window flags or the listener, so on older versions
        // none of them run and the show and hide methods post their events themselves.
        if (!VersionUtils.isPreLollipop()) {
            setToolbarPadding();
            setStatusBarTransparency();
            setupImmersionModeListener();
        }
    }

    protected int getNavBarHeight() {
        // Takes the y of the navigation bar size, e.g. a real height of 1920 and a usable height
        // of 1776 give 144.
        return VersionUtils.isPreLollipop() ? 0 : getNavigationBarSize(this).y;
    }

    private void setStatusBarTransparency() {
        showSystemUi();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void showSystemUi() {
        if (getToolbar().getVisibility() != View.VISIBLE) {
            new FadeInAnimation().start(getToolbar());
            new FadeInAnimation().start(findViewById(R.id.toolbar_gradient));
        }

        // The visibility listener is only installed from Lollipop on, so older versions post the
        // event here, while newer ones get it from the listener once the flags change.
        if (VersionUtils.isPreLollipop()) {
            bus.post(new ExitedImmersionModeEvent());
        } else {
            // These layout flags let content draw behind the status and navigation bars while both
            // stay visible; leaving out HIDE_NAVIGATION is what the listener reads as leaving
            // immersion.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void hideSystemUi() {
        if (getToolbar().getVisibility() == View.VISIBLE) {
            new FadeOutAnimation().start(getToolbar());
            new FadeOutAnimation().start(findViewById(R.id.toolbar_gradient));
        }

        if (VersionUtils.isPreLollipop()) {
            bus.post(new EnteredImmersionModeEvent());
        } else {
            // FULLSCREEN and HIDE_NAVIGATION hide both bars, and IMMERSIVE keeps them hidden
            // through touches until the user swipes from an edge, which clears the flags and fires
            // the listener.
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    private void setupImmersionModeListener() {
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int flags) {
                        // Only the navigation bit is tested: hideSystemUi sets it and showSystemUi
                        // leaves it off, so it follows whichever was applied last or a user swipe.
                        boolean uiIsVisible = (flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;

                        if (uiIsVisible) {
                            bus.post(new ExitedImmersionModeEvent());
                        } else {
                            bus.post(new EnteredImmersionModeEvent());
                        }
                    }
                });
    }

    private void setToolbarPadding() {
        // Runs after a layout pass so the window's visible frame has been measured when the status
        // bar height is read.
        getToolbar().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before acting so the padding is added once; left in place, each later
                // layout would add another status bar height.
                ViewTreeUtil.removeOnGlobalLayoutListener(getToolbar(), this);
                int statusBarHeight = getStatusBarHeight();
                int paddingLeft = getToolbar().getPaddingLeft();
                int paddingTop = getToolbar().getPaddingTop();
                int paddingRight = getToolbar().getPaddingRight();
                int paddingBottom = getToolbar().getPaddingBottom();
                // Top padding grows by the status bar height, e.g. 16 + 72 = 88, so toolbar
                // content sits below the transparent status bar.
                getToolbar().setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom);
            }
        });
    }

    public int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = getWindow();
        // The top edge of the visible frame is the space the status bar takes, so it serves as the
        // status bar height.
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    /**
     * The side case is tested first, so a bar is reported as either side or bottom; a real size of
     * (0, 0) makes both tests fail and gives (0, 0).
     */
    public static Point getNavigationBarSize(Context context) {
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // navigation bar on the side
        if (appUsableSize.x < realScreenSize.x) {
            // For example, real 1920x1080 and usable 1776x1080 give (144, 1080).
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            // For example, real 1080x1920 and usable 1080x1776 give (1080, 144).
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }

        // navigation bar is not present
        return new Point();
    }

    public static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getSize gives the size available to the app, leaving out the area of system decorations
        // such as the navigation bar.
        display.getSize(size);
        return size;
    }

    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        // From API 17 getRealSize gives the full size; on 14 to 16 getRawWidth and getRawHeight
        // are called through reflection, and if that fails or the version is older the size stays
        // (0, 0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                size.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                size.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (NoSuchMethodException e) {
            }
        }

        return size;
    }
}

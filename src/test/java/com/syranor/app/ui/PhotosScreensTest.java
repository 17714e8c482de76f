/*
 * Robolectric tests of a game's photos screen, reached by signing up, attending a game and tapping
 * its row on the home list. openPhotos, openLoadedPhotos and pager are package-visible so that
 * ShareScreensTest can reuse them; pager returns the EventsPagerAdapter behind the
 * PhotoScalableViewPager. The tests cover page titles and view reuse while paging, zooming with
 * immersive mode and back, saving view state, refreshing, reporting a photo through the contact
 * form, and a game whose photos are not ready. The assertions expect game 1 to have four events,
 * the first with id 11, and game 2 to have none.
 */
package com.syranor.app.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syranor.app.R;
import com.syranor.app.Screens;
import com.syranor.app.adapter.EventsPagerAdapter;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.activity.EventsActivity;
import com.syranor.app.ui.widgets.EventAdView;
import com.syranor.app.ui.widgets.EventPhotoView;
import com.syranor.app.ui.widgets.EventView;
import com.syranor.app.ui.widgets.PhotoScalableViewPager;
import com.uservoice.uservoicesdk.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10, J11 and J14: a game's photos, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotosScreensTest {

    /** Signs up, attends the game and opens its photos from the home list. */
    static EventsActivity openPhotos(int gameId) {
        // homeWithGame attends the given game, and the click goes to the list's first row, so that
        // game must appear first.
        AttendanceListActivity home = Screens.homeWithGame(gameId);
        ((RecyclerView) home.findViewById(R.id.attendance_list)).getChildAt(0).performClick();
        return Screens.next(EventsActivity.class);
    }

    static EventsPagerAdapter pager(EventsActivity photos) {
        return (EventsPagerAdapter) ((PhotoScalableViewPager) photos.findViewById(R.id.pager)).getAdapter();
    }

    /** Runs what the main thread has to do now; a screen that asks for frame after frame never ends it. */
    private static boolean settles() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Capped at 10000 tasks, so a looper that never empties makes this return false instead of
        // hanging the test.
        for (int task = 0; task < 10000 && !main.isIdle(); task++) {
            main.runOneTask();
        }
        return main.isIdle();
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void photosPageWithTheirTitle() {
        EventsActivity photos = openLoadedPhotos();
        // The title counts pages from 1, so item 1 shows "2 of 4".
        Screens.until(() -> pager(photos).getCount() == 4);
        assertEquals("1 of 4", photos.getSupportActionBar().getTitle().toString());
        PhotoScalableViewPager viewPager = (PhotoScalableViewPager) photos.findViewById(R.id.pager);
        viewPager.setCurrentItem(1);
        Screens.idle();
        assertEquals("2 of 4", photos.getSupportActionBar().getTitle().toString());

        // Paging back and forth, and past a page, reuses the pages' views, each for its kind of event.
        Set<EventView> views = Collections.newSetFromMap(new IdentityHashMap<EventView, Boolean>());
        // The sequence visits all four pages, jumps over pages and reverses direction; with smooth
        // scrolling off, each setCurrentItem takes effect at once.
        for (int page : new int[] {0, 2, 3, 2, 1, 0, 1, 2, 3, 2}) {
            viewPager.setCurrentItem(page, false);
            assertTrue("page " + page + " settles", settles());
            // The identity-based set counts distinct view objects, not views that compare equal.
            views.add(pager(photos).getViewAtPosition(page));
        }
        assertTrue(pager(photos).getViewAtPosition(2) instanceof EventAdView);
        assertTrue(pager(photos).getViewAtPosition(3) instanceof EventPhotoView);
        // At most four views across ten moves shows that pages reused their views instead of
        // creating new ones at each move.
        assertTrue("views made: " + views.size(), views.size() <= 4);
    }

    /** The photos, their first image loaded and shown. */
    static EventsActivity openLoadedPhotos() {
        EventsActivity photos = openPhotos(1);
        // Waits for the page view to exist and for its photo_image to be visible, which marks the
        // first image as loaded.
        Screens.until(() -> pager(photos).getViewAtPosition(0) != null
                && pager(photos).getViewAtPosition(0).findViewById(R.id.photo_image).getVisibility() == View.VISIBLE);
        return photos;
    }

    private static boolean isImmersive(EventsActivity photos) {
        // Immersive mode is judged only by the decor view's hide-navigation flag.
        return (photos.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    private static void runAnimations() {
        // Advances the main looper two seconds of virtual time, so animations and their delayed
        // posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test public void aTapZoomsInImmersivelyAndBackLeavesZoom() {
        EventsActivity photos = openLoadedPhotos();
        EventView photo = pager(photos).getViewAtPosition(0);
        photo.onGameImageClicked();
        runAnimations();
        assertTrue(isImmersive(photos));

        // Back must leave the zoom without finishing the activity.
        photos.onBackPressed();
        runAnimations();
        assertFalse(isImmersive(photos));
        assertFalse(photos.isFinishing());

        // The zoom back out has ended, so the photo is browsed again and a tap zooms anew.
        photo.onGameImageClicked();
        runAnimations();
        assertTrue(isImmersive(photos));
    }

    @Test public void aPhotoPageKeepsItsStateThroughTheFramework() {
        EventsActivity photos = openLoadedPhotos();
        EventView photo = pager(photos).getViewAtPosition(0);
        // saveHierarchyState records only views that have an id, so the view is given one before
        // saving.
        photo.setId(View.generateViewId());
        SparseArray<Parcelable> state = new SparseArray<>();
        photo.saveHierarchyState(state);
        photo.restoreHierarchyState(state);
        // 11 is the first event's id, and the restored view still carries it.
        assertEquals(11, photo.getEvent().getId());
    }

    @Test public void refreshSaysThePhotosAreUpToDate() {
        EventsActivity photos = openLoadedPhotos();
        shadowOf(photos).clickMenuItem(R.id.menu_item_refresh);
        // Waits for the toast text rather than for a fixed delay; the page count must stay at 4
        // after the refresh.
        Screens.until(() -> photos.getString(R.string.events_refreshed_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, pager(photos).getCount());
    }

    @Test public void reportingAnIssueOpensTheContactFormWithThePhoto() {
        EventsActivity photos = openLoadedPhotos();
        shadowOf(photos).clickMenuItem(R.id.menu_item_issue_with_photo);
        Intent form = Screens.nextIntent();
        assertEquals(ContactActivity.class.getName(), form.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, String> fields = (Map<String, String>) form.getSerializableExtra(ContactActivity.EXTRA_FIELDS);
        assertEquals("11", fields.get("Photo"));
        assertEquals("101", fields.get("Section"));
    }

    @Test public void aGameWithoutPhotosYetSaysWhy() {
        EventsActivity photos = openPhotos(2);
        // A game without photos shows photos_processing and leaves the pager with no pages.
        Screens.until(() -> photos.findViewById(R.id.photos_processing).getVisibility() == View.VISIBLE);
        assertEquals(0, pager(photos).getCount());
    }
}

/*
 * Robolectric tests of the share sheet on a loaded photo, run on a fixed 360 by 640 dp xhdpi
 * screen so positions inside the window can be checked. Before each test, two fake apps are
 * registered with the Robolectric package manager as ACTION_SEND image targets; together with the
 * save-to-device row, they make the three rows openShare waits for. shareTo clicks a row and
 * decodes the image file named in the started send intent's stream extra, and hasWatermark tests
 * one pixel of that image. The tests check the overlay toggle, saving into the pictures folder,
 * and that the list order follows use and survives closing and reopening the activity.
 */
package com.syranor.app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.syranor.app.R;
import com.syranor.app.Screens;
import com.syranor.app.ui.activity.EventsActivity;
import com.syranor.app.ui.widgets.EventView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: sharing a photo with its score overlay or the watermark, and saving it to the device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareScreensTest {

    /**
     * Package names of the two fake targets; their labels are the activity class names, so rows
     * are compared against CHAT + ".ShareActivity".
     */
    private static final String CHAT = "org.example.chat";
    private static final String MAIL = "org.example.mail";

    /** Two apps on the device take shared images; their labels are styled. */
    @Before public void installShareTargets() throws Exception {
        for (String app : new String[] {CHAT, MAIL}) {
            ComponentName target = new ComponentName(app, app + ".ShareActivity");
            SpannableString label = new SpannableString(target.getClassName());
            // The bold span covers only the package part, for example the first 16 characters of
            // "org.example.chat.ShareActivity"; label() reads the text back through toString, so
            // the span plays no part in comparisons.
            label.setSpan(new StyleSpan(Typeface.BOLD), 0, app.length(), 0);
            // addActivityIfNotPresent returns the registered activity's info, whose
            // nonLocalizedLabel becomes the label shown in the list.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target).nonLocalizedLabel = label;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("image/*");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, filter);
        }
    }

    private static EventView openShare(EventsActivity photos) {
        EventView photo = PhotosScreensTest.pager(photos).getViewAtPosition(0);
        photo.findViewById(R.id.photo_fab_share).performClick();
        RecyclerView targets = shareTargets(photo);
        // Three rows: save-to-device plus the two registered apps.
        Screens.until(() -> targets.getAdapter() != null && targets.getAdapter().getItemCount() == 3);
        // Two seconds of looper time let the sheet finish sliding in before its position is
        // measured.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The sheet has slid in below the photo, its title and first row in sight.
        assertTrue(insideWindow(photos, photo.findViewById(R.id.scrollable_share_header)));
        assertTrue(insideWindow(photos, targets.getChildAt(0)));
        return photo;
    }

    /** Whether the view shows and lies whole inside the window. */
    private static boolean insideWindow(EventsActivity photos, View view) {
        // The view counts as inside only if its top-left corner and its far corner both lie within
        // the decor view; for example, a view at (0, 1100) that is 100 pixels tall fits in a
        // window 1280 pixels tall, while one at (0, 1200) does not.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = photos.getWindow().getDecorView();
        return view.isShown() && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    private static RecyclerView shareTargets(EventView photo) {
        return (RecyclerView) photo.findViewById(R.id.scrollable_share_list);
    }

    private static String label(EventView photo, int row) {
        return ((TextView) shareTargets(photo).getChildAt(row).findViewById(R.id.share_photo_list_text)).getText().toString();
    }

    /** Shares to the row's app and returns the image it was handed. */
    private static Bitmap shareTo(EventsActivity photos, EventView photo, int row) {
        // The click goes to the row's share_photo_list view, not to the row's root.
        shareTargets(photo).getChildAt(row).findViewById(R.id.share_photo_list).performClick();
        Intent[] share = new Intent[1];
        // Started activities that are not ACTION_SEND are skipped and an earlier find is kept; an
        // empty queue yields null, and the wait ends once a send intent has been seen.
        Screens.until(() -> {
            ShadowActivity.IntentForResult started = shadowOf(photos).getNextStartedActivityForResult();
            share[0] = started == null || Intent.ACTION_SEND.equals(started.intent.getAction()) ? (started == null ? null : started.intent) : share[0];
            return share[0] != null;
        });
        Uri image = share[0].getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's path is decoded directly as a local file.
        return BitmapFactory.decodeFile(image.getPath());
    }

    /** Whether the shared square carries the taller watermark: white a quarter up from its bottom. */
    private static boolean hasWatermark(Bitmap shared) {
        // The image must be square; the sample is taken at x 2, so in a 720-pixel square it is the
        // pixel at (2, 540).
        assertEquals(shared.getWidth(), shared.getHeight());
        int pixel = shared.getPixel(2, shared.getHeight() * 3 / 4);
        // The pixel counts as white only if all three channels exceed 200.
        return Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200;
    }

    @Test public void aPhotoIsSharedWithItsScoreOrTheWatermark() {
        EventsActivity photos = PhotosScreensTest.openLoadedPhotos();
        EventView photo = openShare(photos);
        // The score overlay must be visible before sharing, so the first shared image carries the
        // score and not the watermark.
        Screens.until(() -> photo.findViewById(R.id.photo_overlay_image).getVisibility() == android.view.View.VISIBLE);
        Bitmap withScore = shareTo(photos, photo, 1);
        assertTrue(!hasWatermark(withScore));

        // Back closes the sheet rather than the activity, and the share button returns into the
        // window.
        photos.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(photo.findViewById(R.id.scrollable_share_view).isShown());
        assertTrue(insideWindow(photos, photo.findViewById(R.id.photo_fab_share)));

        openShare(photos);
        // The toggle switches the next share from the score overlay to the watermark.
        photo.findViewById(R.id.share_overlay_toggle_view).performClick();
        assertTrue(hasWatermark(shareTo(photos, photo, 1)));
    }

    @Test public void savingToTheDeviceWritesThePhotoInThePicturesFolder() {
        EventsActivity photos = PhotosScreensTest.openLoadedPhotos();
        EventView photo = openShare(photos);
        assertEquals(photos.getString(R.string.photos_save_to_device), label(photo, 0));
        shareTargets(photo).getChildAt(0).findViewById(R.id.share_photo_list).performClick();

        Screens.until(() -> photos.getString(R.string.photos_saved_to_device).equals(ShadowToast.getTextOfLatestToast()));
        // The expected file name ends with the first photo's event id, 11.
        File saved = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + "/Syranor/share_syranor11.jpg");
        assertTrue(saved.getPath(), saved.isFile());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
    }

    @Test public void theMostUsedAppComesFirstInTheShareList() {
        EventsActivity photos = PhotosScreensTest.openLoadedPhotos();
        EventView photo = openShare(photos);
        // A tap on the title brings the whole list up.
        photo.findViewById(R.id.scrollable_share_header).performClick();
        // Lets the expanding animation finish, so the third row comes into view.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(insideWindow(photos, shareTargets(photo).getChildAt(2)));
        assertEquals(CHAT + ".ShareActivity", label(photo, 1));
        assertEquals(MAIL + ".ShareActivity", label(photo, 2));
        // Sharing to row 2, the mail app, should make it the most used; closing and reopening the
        // activity checks that this order is kept across activity instances.
        shareTo(photos, photo, 2);
        Screens.close(photos);

        EventsActivity again = (EventsActivity) Screens.open(photos.getIntent());
        Screens.until(() -> PhotosScreensTest.pager(again).getViewAtPosition(0) != null);
        EventView next = openShare(again);
        assertEquals(MAIL + ".ShareActivity", label(next, 1));
        assertEquals(CHAT + ".ShareActivity", label(next, 2));
    }
}

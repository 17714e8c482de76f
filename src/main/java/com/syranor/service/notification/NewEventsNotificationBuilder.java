package com.syranor.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.record.AttendanceRecord;
import com.syranor.app.data.api.record.EventRecord;
import com.syranor.util.BitmapUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the notification for a NEW_PHOTOS push. It is suppressed unless the game's first
 * attendance has photos whose URLs were not stored before.
 */
public class NewEventsNotificationBuilder extends CustomNotificationBuilder {

    private static final int FIRST_ITEM_INDEX = 0;
    private static final double LARGE_ICON_SCALE = 0.5;

    public static final String GAME_ID_KEY = "game_id";

    private final AttendanceRecord attendanceRecord;
    private final EventRecord eventRecord;
    private final Picasso picasso;

    private boolean hasNewPhotos;
    private Attendance firstAttendance;
    private Bitmap gameImage;
    private Bitmap scaledGameImage;

    /**
     * Retrieve the Android Context. Useful for getting Drawables. Also holds
     * the Notification dependencies required for constructing the notification.
     *
     * @param context Android context object
     * @param extras Extras from the notification for managing the notifications state
     * @param notificationSettings Manage notifications settings
     * @param attendanceRecord Storage of Attendance objects in memory
     * @param eventRecord Storage of Event objects in memory
     * @param picasso Remote Bitmap rendering library
     */
    public NewEventsNotificationBuilder(
        Context context,
        NotificationExtras extras,
        NotificationSettings notificationSettings,
        AttendanceRecord attendanceRecord,
        EventRecord eventRecord,
        Picasso picasso
    ) {
        super(context, extras, notificationSettings);
        this.attendanceRecord = attendanceRecord;
        this.eventRecord = eventRecord;
        this.picasso = picasso;
        // The flag starts false, so when nothing is loaded the notification stays suppressed.
        this.hasNewPhotos = false;
    }


    @Override
    protected NotificationCompat.WearableExtender getWearableExtender() {
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
        // gameImage is only set by loadData, so this is null if called before build.
        extender.setBackground(gameImage);
        return extender;
    }

    /**
     * Perform the building of the Notification itself. This method inherits the
     * default Notification properties and adds in it's own.
     *
     * @param builder Compat builder initialised with default values
     * @return Notification built
     */
    @Override
    protected Notification build(NotificationCompat.Builder builder) {
        // Loads data synchronously, which blocks the calling thread on network and image loading.
        loadData();
        builder.setStyle(getStyle())
            .setLargeIcon(scaledGameImage)
            .setContentIntent(createOpenIntent());
        // Must be set here, before the base class checks suppression. With no new photos,
        // gameImage stays null but the notification is never shown.
        extras.setSuppressed(!hasNewPhotos);
        return builder.build();
    }

    /**
     * Get the pending intent used to direct the user to the event photos
     * @return Pending intent
     */
    private PendingIntent createOpenIntent() {
        return new EventsActivityIntentBuilder(getContext())
            .setAttendance(firstAttendance)
            .setNotificationType(getType())
            .build();
    }

    /**
     * Retrieve all the required data synchronously: the stored events are
     * compared against a fresh load to find out whether there are new photos.
     */
    private void loadData() {
        // Throws NumberFormatException when "game_id" is missing or not numeric.
        int gameId = getIntParam(GAME_ID_KEY);

        List<?> attendances = attendanceRecord.loadListSynchronouslyFromGame(gameId);

        // An empty attendance list makes this throw IndexOutOfBoundsException.
        firstAttendance = (Attendance) attendances.get(FIRST_ITEM_INDEX);
        // Read before the refresh, so the comparison is against the list stored earlier.
        List<Event> oldEvents = eventRecord.getPreLoadedListSynchronously(firstAttendance.id);
        List<Event> events = eventRecord.refreshListFromAttendanceSynchronously(
            firstAttendance
        );
        setHasNewPhotos(oldEvents, events);

        if (hasNewPhotos) {
            setupPhoto(events);
        }
    }

    /**
     * Decide if the thread reloaded contains any new photos by comparing it to what's stored
     * in memory already.
     *
     * @param oldEvents Existing events
     * @param loadedEvents Events loaded via the internet
     */
    private void setHasNewPhotos(List<Event> oldEvents, List<Event> loadedEvents) {
        // With no stored list, every loaded event counts as new, and an empty load has none.
        if (oldEvents != null) {
            hasNewPhotos = false;
            Set<String> urls = new HashSet<String>();
            for (Event event : oldEvents) {
                urls.add(event.getContentUrl());
            }

            // The scan stops at the first URL not seen before. For example, old {a, b} and loaded
            // [a, c] gives true; an empty loaded list gives false.
            for (Event event : loadedEvents) {
                if (!hasNewPhotos) {
                    hasNewPhotos = !urls.contains(event.getContentUrl());
                } else {
                    return;
                }
            }
        } else {
            hasNewPhotos = !loadedEvents.isEmpty();
        }
    }

    /**
     * Get the android style used for displaying Notifications on the
     * android notification bar.
     *
     * @return Android style
     */
    public NotificationCompat.Style getStyle() {
        Bitmap icon = BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.ic_notification);
        return new NotificationCompat.BigPictureStyle()
            .bigPicture(gameImage)
            .bigLargeIcon(icon)
            .setSummaryText(getText());
    }

    /**
     * Create a small one 1px by 1px bitmap to display as a placeholder
     * @return Bitmap
     */
    private Bitmap getEmptyBitmap() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Load the first photo of the first event into bitmap format.
     *
     * @param events Events loaded recently
     */
    private void setupPhoto(List<Event> events) {
        // Only called when there are new photos, so the loaded list has at least one event here.
        Event firstEvent = events.get(FIRST_ITEM_INDEX);
        try {
            gameImage = picasso.load(firstEvent.getContentUrl()).get();
        } catch (IOException | NullPointerException e) {
            // A failed download or a null pointer during loading falls back to a 1x1 placeholder,
            // so the new photos are still notified and scaling below still gets a bitmap.
            gameImage = getEmptyBitmap();
        }

        // Scaled by 0.5 for the large icon, e.g. 800x600 becomes 400x300.
        scaledGameImage = BitmapUtil.createScaledBitmap(gameImage, LARGE_ICON_SCALE);
    }

}

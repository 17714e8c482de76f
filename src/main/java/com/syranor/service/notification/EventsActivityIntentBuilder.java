package com.syranor.service.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.activity.BaseActivity;
import com.syranor.app.ui.activity.EventsActivity;

/**
 * Builder for the Activity navigating the user to the correct screens.
 * It will execute the backstack correctly for a given game stored in
 * the notification.
 */
public class EventsActivityIntentBuilder {
    /**
     * All pending intents from this builder share request code 0. With FLAG_UPDATE_CURRENT, a
     * later build rewrites the extras of an earlier pending intent that is still outstanding.
     */
    private static final int REQUEST_OPEN = 0;
    private final Context context;
    private Attendance attendance;
    private TaskStackBuilder stackBuilder;
    private String notificationType;

    public EventsActivityIntentBuilder(Context context) {
        this.context = context;
    }

    public EventsActivityIntentBuilder setAttendance(Attendance attendance) {
        this.attendance = attendance;
        return this;
    }

    public EventsActivityIntentBuilder setNotificationType(String notificationType) {
        this.notificationType = notificationType;
        return this;
    }

    /**
     * Create a pending intent with the navigation details
     * @return Pending intent
     */
    public PendingIntent build() {
        // The order sets the back stack: the attendance list goes under the event photos, so Back
        // from photos returns to the list.
        createStackBuilder();
        addGamesActivity();
        addPhotosActivity();
        return stackBuilder.getPendingIntent(REQUEST_OPEN, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Create the Task stack builder
     */
    private void createStackBuilder() {
        stackBuilder = TaskStackBuilder.create(context);
    }

    /**
     * Add the top event screen to the backstack
     */
    private void addGamesActivity() {
        Intent intent = new Intent(context, AttendanceListActivity.class);
        stackBuilder.addParentStack(AttendanceListActivity.class);
        stackBuilder.addNextIntent(intent);
    }

    /**
     * Add the event photos screen to the backstack
     */
    private void addPhotosActivity() {
        Intent resultIntent = new Intent(context, EventsActivity.class);
        // setAttendance must be called before build, otherwise the activity receives a null
        // attendance.
        resultIntent.putExtra(EventsActivity.ATTENDANCE_KEY, attendance);
        resultIntent.putExtra(BaseActivity.EXTRA_IS_FROM_NOTIFICATION, true);
        resultIntent.putExtra(BaseActivity.EXTRA_NOTIFICATION_TYPE, notificationType);
        stackBuilder.addParentStack(EventsActivity.class);
        stackBuilder.addNextIntent(resultIntent);
    }

}

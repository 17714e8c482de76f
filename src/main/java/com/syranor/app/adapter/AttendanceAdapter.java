/*
 * Binds the user's attendances to list rows and handles each row's taps. The list is replaced
 * whole by setAttendances or shrunk one row at a time by removeItemAtPosition, which posts
 * FinalAttendanceRemovedEvent on the bus once no row is left. A menu tap posts
 * HideAttendanceMenuEvent, which this adapter receives itself through its own bus registration and
 * uses to close the row recorded in activeMenu. The delete button records the attendance's current
 * row and hands it to DeleteAttendanceDialogFragment.
 */
package com.syranor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.event.FinalAttendanceRemovedEvent;
import com.syranor.app.event.HideAttendanceMenuEvent;
import com.syranor.app.ui.activity.EventsActivity;
import com.syranor.app.ui.fragment.DeleteAttendanceDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the home list: the game, its teams and the seat. A tap opens the game's photos; the
 * row's menu offers deleting the attendance.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Picasso picasso;
    private final Context context;
    private final Bus bus;
    private List<Attendance> attendances = new ArrayList<>();
    /**
     * The holder whose delete button was last opened from its menu, or null when none is open;
     * onHideMenu hides that button and clears this field.
     */
    private ViewHolder activeMenu;

    public AttendanceAdapter(LayoutInflater inflater, Picasso picasso, Context context, Bus bus) {
        this.inflater = inflater;
        this.picasso = picasso;
        this.context = context;
        this.bus = bus;
        // Registering here means the adapter receives HideAttendanceMenuEvent from any poster on
        // this bus until unregisterFromBus is called.
        bus.register(this);
    }

    /**
     * The owner must call this when it is done with the adapter, since an Otto bus keeps a
     * reference to every registered object.
     */
    public void unregisterFromBus() {
        bus.unregister(this);
    }

    public void setAttendances(List<Attendance> attendances) {
        // Copying keeps later changes to the caller's list from altering the rows without a
        // matching notify call.
        this.attendances = new ArrayList<>(attendances);
        notifyDataSetChanged();
    }

    public void removeItemAtPosition(int position) {
        attendances.remove(position);
        notifyItemRemoved(position);
        // Example: with one row left, removing position 0 empties the list and posts
        // FinalAttendanceRemovedEvent; a position outside 0 to size minus 1 throws from
        // ArrayList.remove.
        if (attendances.isEmpty()) {
            bus.post(new FinalAttendanceRemovedEvent());
        }
    }

    public boolean hasActiveMenu() {
        return activeMenu != null;
    }

    @Subscribe public void onHideMenu(HideAttendanceMenuEvent event) {
        if (activeMenu != null) {
            activeMenu.deleteButton.setVisibility(View.GONE);
            activeMenu = null;
        }
    }

    @Override public int getItemCount() {
        return attendances.size();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_attendance, parent, false));
    }

    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
        final Attendance attendance = attendances.get(position);
        holder.title.setText(attendance.game.getVsTitleWithTeams(context.getResources()));
        holder.venue.setText(attendance.getVenueName());
        holder.seat.setText(context.getString(R.string.attendance_seat_format,
                attendance.section, attendance.row, attendance.seat));
        // Holders are reused for other rows, so a delete button left visible by an earlier binding
        // is hidden again here.
        holder.deleteButton.setVisibility(View.GONE);
        String coverPhotoUrl = attendance.getCoverPhotoUrl();
        // Picasso is asked to load only when the attendance has a non-empty cover URL.
        if (coverPhotoUrl != null && !coverPhotoUrl.isEmpty()) {
            picasso.load(coverPhotoUrl).into(holder.cover);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, EventsActivity.class);
                intent.putExtra(EventsActivity.ATTENDANCE_KEY, attendance);
                context.startActivity(intent);
            }
        });
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The open state is read before posting because the hide event may close this very
                // row: a tap on an open row therefore only closes it, while a tap on a closed row
                // closes the recorded open row and then opens this one.
                boolean open = holder.deleteButton.getVisibility() == View.VISIBLE;
                bus.post(new HideAttendanceMenuEvent());
                if (!open) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    activeMenu = holder;
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // getAdapterPosition gives the row's current place even after earlier removals
                // have shifted it, unlike the position this binding received.
                attendance.listPosition = holder.getAdapterPosition();
                // The context must be a FragmentActivity, or this cast throws ClassCastException.
                DeleteAttendanceDialogFragment.show((FragmentActivity) context, attendance);
            }
        });
    }

    /**
     * Looks up the row's views once per inflated row, so each rebinding only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView venue;
        final TextView seat;
        final ImageView cover;
        final View menuButton;
        final View deleteButton;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.attendance_title);
            venue = (TextView) view.findViewById(R.id.attendance_venue);
            seat = (TextView) view.findViewById(R.id.attendance_seat);
            cover = (ImageView) view.findViewById(R.id.attendance_cover);
            menuButton = view.findViewById(R.id.attendance_menu);
            deleteButton = view.findViewById(R.id.attendance_delete);
        }
    }
}

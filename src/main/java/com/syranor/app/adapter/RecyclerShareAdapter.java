/*
 * Shows share targets in a RecyclerView, each row with a label and an icon, and turns a row tap
 * into a share request. onBindViewHolder stores the target on the holder, and the holder's click
 * handler posts a SharePhotoEvent on the bus and records the share in the list. One adapter-wide
 * flag blocks further taps from every row until markAsShareCompleted is called.
 */
package com.syranor.app.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.R;
import com.syranor.app.data.api.model.ShareActivityInfo;
import com.syranor.app.data.api.model.ShareActivityList;
import com.syranor.app.event.SharePhotoEvent;
import com.squareup.otto.Bus;

public class RecyclerShareAdapter extends RecyclerView.Adapter<RecyclerShareAdapter.ShareViewHolder> {

    private final LayoutInflater inflater;
    private ShareActivityList shareActivityList;
    private PackageManager packageManager;
    private final Bus bus;
    /**
     * Shared by all rows, not kept per row: once any row shares, every tap is ignored until
     * markAsShareCompleted.
     */
    private boolean isSharing = false;
    private Context context;

    public RecyclerShareAdapter(Context context, ShareActivityList shareActivityList, LayoutInflater inflater, PackageManager packageManager, Bus bus) {
        this.context = context;
        this.shareActivityList = shareActivityList;
        this.inflater = inflater;
        this.packageManager = packageManager;
        this.bus = bus;
    }

    /**
     * Swaps the list without notifying, so shown rows change only after a notify call.
     */
    public void setInfo(ShareActivityList shareActivityList) {
        this.shareActivityList = shareActivityList;
    }

    @Override
    public RecyclerShareAdapter.ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_share, parent, false);
        ShareViewHolder holder = new ShareViewHolder(view);
        view.setTag(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerShareAdapter.ShareViewHolder holder, int position) {
        // The holder keeps its entry so share() knows what to post when the row is tapped.
        holder.info = getItem(position);
        holder.text.setText(holder.info.getLabel());
        // The entry with this package name uses the app's bundled save drawable instead of an icon
        // from the package manager.
        if (holder.info.getPackageName().equals("com.syranor"))  {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.action_save));
        } else {
            try {
                holder.icon.setImageDrawable(holder.info.getIcon(packageManager));
            } catch (PackageManager.NameNotFoundException e) {
                // Clear the icon if the package can't be found, so a recycled row drops the old one.
                holder.icon.setImageDrawable(null);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return shareActivityList.size();
    }

    private ShareActivityInfo getItem(int position) {
        return shareActivityList.get(position);
    }

    /**
     * An inner class, so share() reads the adapter's bus, list and sharing flag.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.share_photo_list_text)  TextView text;
        @InjectView(R.id.share_photo_list_icon)  ImageView icon;

        public ShareActivityInfo info;

        public ShareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @OnClick(R.id.share_photo_list)
        public void share() {
            // Posts the event before recording the share, then sets the flag so repeated taps post
            // nothing more.
            if (!isSharing) {
                bus.post(new SharePhotoEvent(info));
                shareActivityList.recordShare(info);
                isSharing = true;
            }
        }
    }

    public void markAsShareCompleted() {
        isSharing = false;
    }
}

/*
 * Lists activities that can receive a share, showing each one's label and icon as read from the
 * package manager. getView reuses a recycled row or inflates one and attaches a ViewHolder as its
 * tag. bindView then fills that holder from the ResolveInfo at the position. setInfo swaps the
 * list without notifying the view.
 */
package com.syranor.app.adapter;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;

import java.util.List;

public class ShareAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<ResolveInfo> info;
    private PackageManager packageManager;

    public ShareAdapter(List<ResolveInfo> info, LayoutInflater inflater, PackageManager packageManager) {
        this.info = info;
        this.inflater = inflater;
        this.packageManager = packageManager;
    }

    public void setInfo(List<ResolveInfo> info) {
        this.info = info;
    }

    @Override
    public int getCount() {
        return info.size();
    }

    @Override
    public Object getItem(int position) {
        return info.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row must come from createView, because bindView reads the holder from its
        // tag.
        view = (view == null) ? createView(viewGroup) : view;
        ResolveInfo info = (ResolveInfo) getItem(position);
        return bindView(info, view);
    }

    private View createView(ViewGroup viewGroup) {
        final View view = this.inflater.inflate(R.layout.list_item_share, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        return view;
    }

    private View bindView(ResolveInfo info, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // loadLabel resolves the label through the package manager on each bind.
        holder.text.setText(info.loadLabel(packageManager));
        try {
            holder.icon.setImageDrawable(getIcon(info));
        } catch (PackageManager.NameNotFoundException ignored) {
            // Clear the icon if the activity can't be found, so a reused row drops the old one.
            holder.icon.setImageDrawable(null);
        }

        return view;
    }

    private Drawable getIcon(ResolveInfo info) throws PackageManager.NameNotFoundException {
        // Builds the component from the activity's package and class names; getActivityIcon throws
        // NameNotFoundException when that activity is not installed.
        ComponentName componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        return packageManager.getActivityIcon(componentName);
    }

    protected class ViewHolder {
        @InjectView(R.id.share_photo_list_text)  TextView text;
        @InjectView(R.id.share_photo_list_icon)  ImageView icon;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

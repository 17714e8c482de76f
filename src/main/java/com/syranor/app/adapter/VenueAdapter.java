/*
 * Lists venues with each venue's name and city. ArrayAdapter holds the given list and serves
 * getItem. getView reuses a recycled row or inflates one with a ViewHolder in its tag, then fills
 * it from the venue at the position.
 */
package com.syranor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.data.api.model.Venue;

import java.util.List;

public class VenueAdapter extends ArrayAdapter<Venue> {

    public VenueAdapter(Context context, List<Venue> values) {
        // getView is overridden, so the layout id passed here only matters for calls that go
        // through ArrayAdapter's own view building.
        super(context, R.layout.list_item_venues, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = (convertView == null) ? createView(parent) : convertView;
        return setupView(position, view);
    }

    private View createView(ViewGroup parent) {
        // The inflater comes from the adapter's context, so rows use that context's theme.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_venues, parent, false);

        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        return view;
    }

    private View setupView(int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        Venue venue = getItem(position);
        holder.name.setText(venue.name);
        // The location line shows only the venue's city.
        holder.location.setText(venue.city);

        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.venue_name) TextView name;
        @InjectView(R.id.venue_location) TextView location;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}

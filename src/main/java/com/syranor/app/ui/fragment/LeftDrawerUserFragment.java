/*
 * Header at the top of the drawer. onCreate injects the current user and Picasso. onCreateView
 * inflates the header and makes a tap open the profile activity. Each resume shows the user's name
 * and picture again.
 */
package com.syranor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.syranor.app.R;
import com.syranor.app.SyranorApp;
import com.syranor.app.data.api.model.User;
import com.syranor.app.ui.activity.UserProfileActivity;

import javax.inject.Inject;

/** The drawer's header: the user's name and picture; a tap opens the profile. */
public class LeftDrawerUserFragment extends Fragment {

    @Inject User user;
    @Inject Picasso picasso;

    private TextView nameView;
    private ImageView pictureView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate, before onCreateView and onResume read user and picasso.
        SyranorApp.get(getActivity()).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left_drawer_user, container, false);
        nameView = (TextView) view.findViewById(R.id.drawer_user_name);
        pictureView = (ImageView) view.findViewById(R.id.drawer_user_picture);
        // The whole header view is the click target.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserProfileActivity.class));
            }
        });
        return view;
    }

    @Override public void onResume() {
        super.onResume();
        // Reading the user on every resume, not just at creation, shows its current name whenever
        // the screen returns to the front.
        nameView.setText(user.getName());
        // A null or empty thumbnail skips loading, and the picture view keeps whatever it already
        // shows.
        if (user.getImageThumb() != null && !user.getImageThumb().isEmpty()) {
            picasso.load(user.getImageThumb()).into(pictureView);
        }
    }
}

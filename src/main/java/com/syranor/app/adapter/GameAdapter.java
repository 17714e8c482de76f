/*
 * Lists games in an AdapterView, with one inflated row per game showing its date, matchup title
 * and both team logos. getView reuses a recycled row when one is given, otherwise inflates a new
 * row and attaches a ViewHolder as its tag. setupView then fills that holder from the game at the
 * position. The games list is held by reference, so changes to it show after notifyDataSetChanged.
 */
package com.syranor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.data.api.model.Game;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Game> games;
    private final Context context;
    private final Picasso picasso;

    public GameAdapter(LayoutInflater inflater, Context context, List<Game> games, Picasso picasso) {
        this.inflater = inflater;
        this.context = context;
        this.games = games;
        this.picasso = picasso;
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row must have come from createView, because setupView reads the ViewHolder
        // from its tag.
        convertView = (convertView == null) ? createView(parent) : convertView;
        return setupView(position, convertView);
    }

    private View createView(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.list_item_games, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        return view;
    }

    private View setupView(int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        Game game = games.get(position);

        String awayTeamLogoUrl = game.awayTeam.getLogoUrl();
        String homeTeamLogoUrl = game.homeTeam.getLogoUrl();

        holder.date.setText(game.getLongFormattedDate());
        holder.teamMatchup.setText(game.getVsTitleWithTeams(context.getResources()));

        // Picasso loads the logos asynchronously; loading into a reused ImageView replaces any
        // request still pending for it.
        picasso.load(awayTeamLogoUrl).into(holder.awayTeamLogo);
        picasso.load(homeTeamLogoUrl).into(holder.homeTeamLogo);

        return view;
    }

    /**
     * The constructor fills the fields by id through ButterKnife.
     */
    static class ViewHolder {
        @InjectView(R.id.team_matchup) TextView teamMatchup;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.away_team_logo) ImageView awayTeamLogo;
        @InjectView(R.id.home_team_logo) ImageView homeTeamLogo;
        public ViewHolder(View view) { ButterKnife.inject(this, view); }
    }

}

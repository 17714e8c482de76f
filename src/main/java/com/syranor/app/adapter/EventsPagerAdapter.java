/*
 * Feeds a ViewPager with one page per event, choosing an ad view or a photo view by event kind and
 * reusing pages through a pool. instantiateItem takes a matching pooled view or builds a new one.
 * It binds the view with the shared attendance and the event, then records it by position.
 * destroyItem resets the view and returns it to the pool. setPhotos must supply the list before
 * any page is built.
 */
package com.syranor.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syranor.app.SyranorApp;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.ui.widgets.EventAdView;
import com.syranor.app.ui.widgets.EventPhotoView;
import com.syranor.app.ui.widgets.EventView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventsPagerAdapter extends PagerAdapter {
    private static final int FIRST_RUN_POSITION = 0;

    private final Context context;
    private int currentPosition;
    private ArrayList<EventView> spareViewPool;
    /**
     * Live pages, keyed by the position they were instantiated at; getViewAtPosition and
     * setBarHeights read it.
     */
    private Map<Integer, EventView> views;
    private List<Event> events;
    private Attendance attendance;
    private int navBarHeight;
    private int toolbarHeight;

    /**
     * inject is called on the application object, so context.getApplicationContext() must be a
     * SyranorApp.
     */
    public EventsPagerAdapter(Context context) {
        super();
        this.context = context;
        this.currentPosition = FIRST_RUN_POSITION;
        this.views = new HashMap<Integer, EventView>();
        this.spareViewPool = new ArrayList<EventView>();
        SyranorApp app = (SyranorApp) context.getApplicationContext();
        app.inject(this);
    }

    /**
     * Returns a copy, so callers can change it without touching the pages; returns an empty list
     * when setPhotos has not been called.
     */
    public List<Event> getEvents() {
        if (this.events == null) {
            return new ArrayList<Event>();
        } else {
            return new ArrayList<Event>(this.events);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The guard limits zoom resets to real page changes. Swiping from page 2 to page 3 stores
        // 3 and resets zoom on the view at 2, if that view is still live.
        if (position != currentPosition) {
            int lastPosition = currentPosition;
            currentPosition = position;
            resetZoomAtPosition(lastPosition);
        }
    }

    private void resetZoomAtPosition(int oldPrimaryPosition) {
        EventView view = getViewAtPosition(oldPrimaryPosition);
        if (view != null) view.resetZoom();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Matches by event id, so a page survives a reordered list and is rebound to the fresh
        // event and attendance; POSITION_NONE makes the pager destroy the page.
        EventView eventView = (EventView) object;
        Event eventToFind = eventView.getEvent();
        int position = POSITION_NONE;
        for (Event event : this.events) {
            if (eventToFind.getId() == event.getId()) {
                position = this.events.indexOf(event);
                eventView.update(attendance, event);
            }
        }

        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EventView view = bindAndCreateView(position);
        ViewGroup parent = (ViewGroup) view.getParent();

        // addView refuses a child that already has a parent, so such a view is detached and reset
        // first.
        if (parent != null) {
            parent.removeView(view);
            view.reset();
        }

        container.addView(view, 0);
        this.views.put(position, view);

        return view;
    }

    private EventView bindAndCreateView(int position) {
        Event event = events.get(position);

        EventView view = pullViewFromPool(event);
        if (view == null) view = createView(event);
        view.update(attendance, event);

        return view;
    }

    /**
     * Removes and returns the first pooled view of the needed kind (ad view for advertisements,
     * photo view otherwise), or null when none fits.
     */
    private EventView pullViewFromPool(Event event) {
        if (!spareViewPool.isEmpty()) {
            for(int i = 0; i < spareViewPool.size(); i++) {
                if (event.isAdvertisement() && spareViewPool.get(i) instanceof EventAdView) {
                    return spareViewPool.remove(i);
                } else if (!event.isAdvertisement() && spareViewPool.get(i) instanceof EventPhotoView) {
                    return spareViewPool.remove(i);
                }
            }
        }

        return null;
    }

    private EventView createView(Event event) {
        EventView view;
        // New views take the bar heights current at creation, which are 0 until setBarHeights is
        // called.
        if (event.isAdvertisement() || event.isAppInstall()) {
            view = new EventAdView(context, navBarHeight, toolbarHeight);
        } else {
            view = new EventPhotoView(context, navBarHeight, toolbarHeight);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        EventView view = views.remove(position);
        // If the map holds nothing at this position, the object the pager passes is reset and
        // pooled instead.
        if (view != null) {
            view.reset();
            container.removeView(view);
            spareViewPool.add(view);
        } else if (object != null) {
            view = (EventView) object;
            view.reset();
            container.removeView(view);
            spareViewPool.add(view);
        }
    }

    @Override
    public int getCount() {
        return this.events == null ? 0 : this.events.size();
    }

    /**
     * Keeps the list itself, not a copy, and triggers no refresh; pages change only after
     * notifyDataSetChanged.
     */
    public void setPhotos(Attendance attendance, List<Event> events) {
        this.attendance = attendance;
        this.events = events;
    }

    public EventView getViewAtPosition(int position) {
        return views.get(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void clearPhotos() {
        // Empties the list given to setPhotos in place, so the caller's list is cleared too; the
        // refresh then drops every page because no ids match.
        if (events != null) {
            events.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stored heights apply to views created later; only live views in the map are updated now,
     * while pooled views keep their old heights.
     */
    public void setBarHeights(int navBarHeight, int toolbarHeight) {
        this.navBarHeight = navBarHeight;
        this.toolbarHeight = toolbarHeight;

        // Views are keyed by pager position, which need not start at zero
        for (EventView view : views.values()) {
            view.setBarHeights(navBarHeight, toolbarHeight);
        }
    }
}

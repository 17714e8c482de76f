/*
 * Injects four fields of GameImageView (the event bus, the analytics manager, the fade-in
 * animation and the Picasso image loader) through Dagger's linker. The linker first calls attach,
 * which resolves one binding per dependency by its type key. getDependencies then reports these
 * bindings as member-injection dependencies, and injectMembers copies each binding's current value
 * into the view's fields, so attach must run before injectMembers.
 */
package com.syranor.app.ui.widgets;

import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.animation.ImageFadeInAnimation;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection adapter for {@link GameImageView}
 */
public final class GameImageView$$InjectAdapter extends Binding<GameImageView> implements MembersInjector<GameImageView> {

    // Binding<T> fields, i.e. dependencies
    private Binding<Bus> bus;
    private Binding<LocalyticsManager> localyticsManager;
    private Binding<ImageFadeInAnimation> imageFadeInAnimation;
    private Binding<Picasso> picasso;

    public GameImageView$$InjectAdapter() {
        // Only a members key is given and no provide key, so this binding fills the fields of an
        // existing view rather than creating one; it is not a singleton.
        super(null, "members/com.syranor.app.ui.widgets.GameImageView", false, GameImageView.class);
    }

    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GameImageView.class, getClass().getClassLoader());
        localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", GameImageView.class, getClass().getClassLoader());
        imageFadeInAnimation = (Binding<ImageFadeInAnimation>) linker.requestBinding("com.syranor.app.ui.animation.ImageFadeInAnimation", GameImageView.class, getClass().getClassLoader());
        picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", GameImageView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the member-injection set because each one is written into a field and
        // none is passed to a constructor.
        injectMembersBindings.add(bus);
        injectMembersBindings.add(localyticsManager);
        injectMembersBindings.add(imageFadeInAnimation);
        injectMembersBindings.add(picasso);
    }

    @Override
    public void injectMembers(GameImageView object) {
        object.bus = bus.get();
        object.localyticsManager = localyticsManager.get();
        object.imageFadeInAnimation = imageFadeInAnimation.get();
        object.picasso = picasso.get();
    }

}

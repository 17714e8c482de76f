package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.record.EventRecord;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.UserVoiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. This can be used to apply this
 * type's annotations to its injected members by calling {@link #injectMembers(Object)}, or in its
 * provider by calling {@link #get()}.
 * <p>To obtain a binding for an injectable type, use code like: <pre>   {@code
 * Binding<MyType> myTypeBinding = linker.requestBinding("MyType", MyType.class);
 * }</pre>
 */
public final class EventsFragment$$InjectAdapter extends Binding<EventsFragment> implements Provider<EventsFragment>, MembersInjector<EventsFragment> {
  private Binding<LocalyticsManager> localyticsManager;
  private Binding<EventRecord> eventRecord;
  private Binding<UserVoiceManager> userVoiceManager;
  private Binding<BaseFragment> supertype;

  /**
   * The first key provides instances, and the "members/" key injects fields into an existing
   * instance. false marks the binding as not a singleton.
   */
  public EventsFragment$$InjectAdapter() {
    super("com.syranor.app.ui.fragment.EventsFragment", "members/com.syranor.app.ui.fragment.EventsFragment", false, EventsFragment.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", EventsFragment.class, getClass().getClassLoader());
    eventRecord = (Binding<EventRecord>) linker.requestBinding("com.syranor.app.data.api.record.EventRecord", EventsFragment.class, getClass().getClassLoader());
    userVoiceManager = (Binding<UserVoiceManager>) linker.requestBinding("com.syranor.app.ui.UserVoiceManager", EventsFragment.class, getClass().getClassLoader());
    // A members-only binding, so BaseFragment's own fields are filled on the same object.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseFragment", EventsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect bindings for all non-provided members
   * of {@link #get()} and {@code members}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(localyticsManager);
    injectMembersBindings.add(eventRecord);
    injectMembersBindings.add(userVoiceManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the injectable type. The injector will invoke the returned instance's methods and
   * constructors.
   */
  @Override public EventsFragment get() {
    // Fragments need the no-argument constructor. Fields are injected right after construction.
    EventsFragment result = new EventsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Assigns to each @Inject-annotated field of {@code object} a new instance created using the field's
   * corresponding dependency.
   */
  @Override public void injectMembers(EventsFragment object) {
    object.localyticsManager = localyticsManager.get();
    object.eventRecord = eventRecord.get();
    object.userVoiceManager = userVoiceManager.get();
    // Superclass fields are injected after this class's three fields.
    supertype.injectMembers(object);
  }

}

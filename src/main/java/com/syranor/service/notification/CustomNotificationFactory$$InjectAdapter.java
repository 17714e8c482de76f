/*
 * Dagger binding that injects the five annotated fields of CustomNotificationFactory, then the
 * members of its NotificationFactory superclass. attach must run first: it asks the linker for one
 * binding per dependency, keyed by class name, and keeps each in a field. getDependencies reports
 * all of them as members-injection dependencies. injectMembers copies each binding's value into
 * the matching field, then hands the object to the supertype binding.
 */
package com.syranor.service.notification;

import com.syranor.app.data.api.record.AttendanceRecord;
import com.syranor.app.data.api.record.EventRecord;
import com.syranor.app.ui.LocalyticsManager;
import com.squareup.picasso.Picasso;
import com.urbanairship.push.notifications.NotificationFactory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This code is generated using dagger's compiler.
 */
public final class CustomNotificationFactory$$InjectAdapter extends Binding<CustomNotificationFactory> implements MembersInjector<CustomNotificationFactory> {
  private Binding<AttendanceRecord> attendanceRecord;
  private Binding<EventRecord> eventRecord;
  private Binding<NotificationSettings> notificationSettings;
  private Binding<LocalyticsManager> localyticsManager;
  private Binding<Picasso> picasso;
  private Binding<NotificationFactory> supertype;

  public CustomNotificationFactory$$InjectAdapter() {
    // The null provide key and the "members/" key make this a members-injection-only binding, and
    // false marks it as not a singleton.
    super(null, "members/com.syranor.service.notification.CustomNotificationFactory", false, CustomNotificationFactory.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    attendanceRecord = (Binding<AttendanceRecord>) linker.requestBinding("com.syranor.app.data.api.record.AttendanceRecord", CustomNotificationFactory.class, getClass().getClassLoader());
    eventRecord = (Binding<EventRecord>) linker.requestBinding("com.syranor.app.data.api.record.EventRecord", CustomNotificationFactory.class, getClass().getClassLoader());
    notificationSettings = (Binding<NotificationSettings>) linker.requestBinding("com.syranor.service.notification.NotificationSettings", CustomNotificationFactory.class, getClass().getClassLoader());
    localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", CustomNotificationFactory.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", CustomNotificationFactory.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's members injector, not an instance; the two
    // flags are mustHaveInjections false and library true.
    supertype = (Binding<NotificationFactory>) linker.requestBinding("members/com.urbanairship.push.notifications.NotificationFactory", CustomNotificationFactory.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(attendanceRecord);
    injectMembersBindings.add(eventRecord);
    injectMembersBindings.add(notificationSettings);
    injectMembersBindings.add(localyticsManager);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CustomNotificationFactory object) {
    // attach must have run before this, or these binding fields are still null.
    object.attendanceRecord = attendanceRecord.get();
    object.eventRecord = eventRecord.get();
    object.notificationSettings = notificationSettings.get();
    object.localyticsManager = localyticsManager.get();
    object.picasso = picasso.get();
    // Superclass members are injected after this class's own fields, through the binding obtained
    // in attach.
    supertype.injectMembers(object);
  }
}

/*
 * Dagger binding that builds DeleteAttendanceDialogFragment instances and fills their injected
 * fields. attach asks the linker for one binding per dependency by its key string, getDependencies
 * reports those bindings back, and get or injectMembers then reads values from them. attach must
 * run first, since every binding field is null until then. injectMembers sets the bus, user and
 * attendance record, then hands the same object to the superclass members binding for fields
 * declared in BaseAlertDialogFragment.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.AttendanceRecord;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link DeleteAttendanceDialogFragment}.
 */
public final class DeleteAttendanceDialogFragment$$InjectAdapter extends Binding<DeleteAttendanceDialogFragment> implements Provider<DeleteAttendanceDialogFragment>, MembersInjector<DeleteAttendanceDialogFragment> {
    private Binding<Bus> bus;
    private Binding<User> user;
    private Binding<AttendanceRecord> attendanceRecord;
    private Binding<BaseAlertDialogFragment> supertype;

    public DeleteAttendanceDialogFragment$$InjectAdapter() {
        // Passes the provide key, the members key prefixed with "members/", false so that each get
        // call builds a new fragment instead of a singleton, and the class that requires the
        // binding.
        super("com.syranor.app.ui.fragment.DeleteAttendanceDialogFragment", "members/com.syranor.app.ui.fragment.DeleteAttendanceDialogFragment", false, DeleteAttendanceDialogFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DeleteAttendanceDialogFragment.class, getClass().getClassLoader());
        user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", DeleteAttendanceDialogFragment.class, getClass().getClassLoader());
        attendanceRecord = (Binding<AttendanceRecord>) linker.requestBinding("com.syranor.app.data.api.record.AttendanceRecord", DeleteAttendanceDialogFragment.class, getClass().getClassLoader());
        // The "members/" key asks for the superclass field injector rather than a provider, and
        // the two flags let BaseAlertDialogFragment have no injected members of its own.
        supertype = (Binding<BaseAlertDialogFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseAlertDialogFragment", DeleteAttendanceDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into injectMembersBindings and none into getBindings, because the
        // fragment is built with its no-argument constructor.
        injectMembersBindings.add(bus);
        injectMembersBindings.add(user);
        injectMembersBindings.add(attendanceRecord);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DeleteAttendanceDialogFragment get() {
        DeleteAttendanceDialogFragment result = new DeleteAttendanceDialogFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DeleteAttendanceDialogFragment object) {
        object.bus = bus.get();
        object.user = user.get();
        object.attendanceRecord = attendanceRecord.get();
        // Runs after the subclass fields are set, so inherited fields are filled last.
        supertype.injectMembers(object);
    }

}

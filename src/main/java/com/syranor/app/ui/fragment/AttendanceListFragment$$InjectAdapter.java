/*
 * Injects the dependencies of an AttendanceListFragment from a Dagger 1 object graph. attach asks
 * the linker for bindings of the four injected types and for BaseFragment's members binding.
 * getDependencies reports all five as members-injection dependencies. injectMembers copies each
 * binding's value onto the fragment and then passes the same object to the BaseFragment binding,
 * so the inherited fields are filled as well. get builds a fragment with the no-argument
 * constructor and injects it. attach has to run before get or injectMembers, because every binding
 * field stays null until it does.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.AttendanceRecord;
import com.syranor.app.ui.LocalyticsManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AttendanceListFragment$$InjectAdapter extends Binding<AttendanceListFragment>
        implements Provider<AttendanceListFragment>, MembersInjector<AttendanceListFragment> {

    private Binding<LocalyticsManager> localyticsManager;
    private Binding<User> user;
    private Binding<com.squareup.picasso.Picasso> picasso;
    private Binding<BaseFragment> supertype;
    private Binding<AttendanceRecord> attendanceRecord;

    public AttendanceListFragment$$InjectAdapter() {
        // The fragment is registered under both its plain key and its members/ key, so the graph
        // can create a fragment or fill one that already exists; false marks the binding as not a
        // singleton, so each get call returns a new fragment.
        super("com.syranor.app.ui.fragment.AttendanceListFragment", "members/com.syranor.app.ui.fragment.AttendanceListFragment", false, AttendanceListFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        attendanceRecord = (Binding<AttendanceRecord>) linker.requestBinding("com.syranor.app.data.api.record.AttendanceRecord", AttendanceListFragment.class, getClass().getClassLoader());
        localyticsManager = (Binding<LocalyticsManager>)linker.requestBinding("com.syranor.app.ui.LocalyticsManager", AttendanceListFragment.class, getClass().getClassLoader());
        user = (Binding<User>)linker.requestBinding("com.syranor.app.data.api.model.User", AttendanceListFragment.class, getClass().getClassLoader());
        picasso = (Binding<com.squareup.picasso.Picasso>)linker.requestBinding("com.squareup.picasso.Picasso", AttendanceListFragment.class, getClass().getClassLoader());
        // The members/ key requests BaseFragment's field injector rather than a way to construct a
        // BaseFragment, which lets the superclass's injected fields be filled on this subclass's
        // instance.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseFragment", AttendanceListFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to gather dependencies for the given {@link Binding}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(attendanceRecord);
        injectMembersBindings.add(localyticsManager);
        injectMembersBindings.add(user);
        injectMembersBindings.add(picasso);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a provided instance.
     */
    @Override
    public AttendanceListFragment get() {
        AttendanceListFragment result = new AttendanceListFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on the given instance.
     */
    @Override
    public void injectMembers(AttendanceListFragment object) {
        object.attendanceRecord = attendanceRecord.get();
        object.localyticsManager = localyticsManager.get();
        object.user = user.get();
        object.picasso = picasso.get();
        // The superclass injector runs last, after this class's own four fields are set, and fills
        // the fields that BaseFragment declares.
        supertype.injectMembers(object);
    }
}

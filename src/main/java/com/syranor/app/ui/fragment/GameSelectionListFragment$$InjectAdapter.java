package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.record.GameRecord;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an inject constructor for {@code public class GameSelectionListFragment extends BaseListFragment}.
 */
public final class GameSelectionListFragment$$InjectAdapter extends Binding<GameSelectionListFragment> implements Provider<GameSelectionListFragment>, MembersInjector<GameSelectionListFragment> {
  private Binding<GameRecord> gameRecord;
  private Binding<Picasso> picasso;
  /**
   * Fills the fields BaseListFragment declares itself. The two bindings above cover only this
   * class's own fields.
   */
  private Binding<BaseListFragment> supertype;

  public GameSelectionListFragment$$InjectAdapter() {
    // Both keys are set, so this binding can construct the fragment as well as inject an instance
    // that already exists.
    super("com.syranor.app.ui.fragment.GameSelectionListFragment", "members/com.syranor.app.ui.fragment.GameSelectionListFragment", false, GameSelectionListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names and must match what the graph binds.
    gameRecord = (Binding<GameRecord>) linker.requestBinding("com.syranor.app.data.api.record.GameRecord", GameSelectionListFragment.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", GameSelectionListFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseListFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseListFragment", GameSelectionListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(gameRecord);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-initialized instance of {@code public class GameSelectionListFragment extends BaseListFragment}, with its dependencies injected.
   */
  @SuppressWarnings("synthetic-access")
  @Override
  public GameSelectionListFragment get() {
    // Plain constructor, then injection. A fragment the system recreates by reflection skips get
    // and needs injectMembers called on it directly.
    GameSelectionListFragment result = new GameSelectionListFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any members of {@code object} that this binding injects,
   * including all fields and methods, and other members injectors.
   */
  @Override
  public void injectMembers(GameSelectionListFragment object) {
    object.gameRecord = gameRecord.get();
    object.picasso = picasso.get();
    // This class's fields are assigned first, then those of BaseListFragment.
    supertype.injectMembers(object);
  }
}

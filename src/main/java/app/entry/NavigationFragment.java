package app.entry;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import navigation.BottomSheetBuilder;
import navigation.BottomSheetHelper;
import navigation.RouterHost;

import checks.Checks;

public class NavigationFragment extends Fragment implements RouterHost {
  /**
   * This is null until onViewCreated runs, so getNavigator returns null before the view is set up.
   */
  public BottomSheetBuilder navigator;

  public NavigationFragment() {
    super(R.layout.entry_manager_fragment);
  }

  /**
   * Set up the navigator and register its back-press callback
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // The navigator hosts its screens in R.id.fragment_container and starts on the entry list.
    navigator = new BottomSheetBuilder(this.getChildFragmentManager(), R.id.fragment_container);
    navigator.enterAnim = R.anim.slide_up;
    navigator.exitAnim = R.anim.slide_down;
    navigator.popEnterAnim = R.anim.slide_in;
    navigator.popExitAnim = R.anim.slide_out;
    navigator.setContent(EntryListFragment.class);
    BottomSheetHelper helper = this.navigator;
    // The navigator's back-pressed callback is registered with the dispatcher so that the system
    // back key goes through the navigator.
    OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
    OnBackPressedCallback callback = helper.backPressedCallback;
    Checks.checkParameterIsNotNull(callback, "onBackPressedCallback");
    dispatcher.addCallback(callback);
  }

  @Override
  public final BottomSheetHelper getNavigator() {
    return this.navigator;
  }

  /**
   * Release the navigator
   */
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // This assumes onViewCreated has already run, because navigator is still null before then.
    this.navigator.release();
  }
}

package app.entry;

import android.os.Bundle;
import android.view.View;

import androidx.activity.u_2;
import androidx.fragment.app.B_2;
import androidx.fragment.app.s_2;

import navigation.BottomSheetBuilder;
import navigation.BottomSheetHelper;
import navigation.RouterHost;

import checks.Checks;

public class NavigationFragment extends s_2 implements RouterHost {
  /**
   * This is null until F runs, so getNavigator returns null before the view is set up.
   */
  public BottomSheetBuilder navigator;

  public NavigationFragment() {
    super(R.layout.entry_manager_fragment);
  }

  /**
   * Set up the navigator and register its back-press callback
   */
  @Override
  public final void F(View view, Bundle savedInstanceState) {
    // The navigator hosts its screens in R.id.fragment_container and starts on the entry list.
    navigator = new BottomSheetBuilder(this.i(), R.id.fragment_container);
    navigator.enterAnim = R.anim.slide_up;
    navigator.exitAnim = R.anim.slide_down;
    navigator.popEnterAnim = R.anim.slide_in;
    navigator.popExitAnim = R.anim.slide_out;
    navigator.setContent(EntryListFragment.class);
    BottomSheetHelper helper = this.navigator;
    // The navigator's back-pressed callback is registered with the dispatcher so that the system
    // back key goes through the navigator.
    u_2 dispatcher = this.J().j();
    B_2 callback = helper.backPressedCallback;
    Checks.checkParameterIsNotNull(callback, "onBackPressedCallback");
    dispatcher.b(callback);
  }

  @Override
  public final BottomSheetHelper getNavigator() {
    return this.navigator;
  }

  /**
   * Release the navigator
   */
  @Override
  public final void x() {
    this.P = true;
    // This assumes F has already run, because navigator is still null before then.
    this.navigator.release();
  }
}

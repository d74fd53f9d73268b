/*
 * Binds the activity_main layout. bind finds the app bar and navigation drawer children by id,
 * wraps the app bar in its own AppBarMainBinding, and keeps them next to the DrawerLayout root.
 * Instances come only from bind, which throws with the name of the first missing view.
 */
package rs.jalrolix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;

import rs.jalrolix.customer.R;

public final class ActivityMainBinding implements ViewBinding {
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  public final DrawerLayout drawerLayout;

  public final AppBarMainBinding appBarMain;

  public final NavigationView navView;

  private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, AppBarMainBinding appBarMain, NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.appBarMain = appBarMain;
    this.navView = navView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the id still names the view that was
    // not found.
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // This nested bind runs before nav_view is searched, so a missing fab or menu is reported
      // from here.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, (DrawerLayout) rootView, binding_appBarMain, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_bar_main layout, whose CoordinatorLayout root must hold an
 * ExtendedFloatingActionButton with id fab and a Button with id menu. inflate builds the view tree
 * and passes it to bind, which looks up both children and throws, naming the first absent one.
 * ActivityMainBinding reaches this class by calling bind on its included app bar.
 */
package rs.jalrolix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import rs.jalrolix.customer.R;

public final class AppBarMainBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ExtendedFloatingActionButton fab;

  public final Button menu;

  private AppBarMainBinding(CoordinatorLayout rootView, ExtendedFloatingActionButton fab, Button menu) {
    this.rootView = rootView;
    this.fab = fab;
    this.menu = menu;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AppBarMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppBarMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The manual addView below attaches
    // it instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarMainBinding bind(View rootView) {
    int id;
    // Lookups run fab first, then menu. When both are absent the error names fab, because id still
    // holds it at the break.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.menu;
      Button menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, fab, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

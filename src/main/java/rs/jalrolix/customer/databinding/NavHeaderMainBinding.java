/*
 * Binds the navigation header layout: inflate builds the view tree, bind finds the companyName
 * text view and imageView image view under its root, and the instance exposes them as public
 * fields next to the LinearLayout root. Callers get an instance only through inflate or bind.
 */
package rs.jalrolix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.jalrolix.customer.R;

public final class NavHeaderMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView companyName;

  public final ImageView imageView;

  private NavHeaderMainBinding(LinearLayout rootView, TextView companyName,
      ImageView imageView) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.imageView = imageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavHeaderMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavHeaderMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the result wraps the inflated
    // LinearLayout rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavHeaderMainBinding bind(View rootView) {
    int id;
    // A missing view breaks out with id still set to its resource ID, so the exception names the
    // first absent view.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, companyName, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

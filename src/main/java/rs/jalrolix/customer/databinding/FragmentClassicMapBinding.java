/*
 * Binds the fragment_classic_map layout, a FrameLayout holding a ProgressBar and a WebView. Either
 * inflate overload creates the tree and hands it to bind. bind finds both children by id, casts
 * the root, and returns them in final fields.
 */
package rs.jalrolix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.jalrolix.customer.R;

public final class FragmentClassicMapBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final WebView webView;

  private FragmentClassicMapBinding(FrameLayout rootView, ProgressBar progressBar, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentClassicMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentClassicMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true the view is added to parent afterwards, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_classic_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClassicMapBinding bind(View rootView) {
    int id;
    // The labelled block exits on the first null lookup with id still set to that view. If
    // progressBar is absent, for example, webView is never searched and the message ends in
    // id/progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentClassicMapBinding((FrameLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

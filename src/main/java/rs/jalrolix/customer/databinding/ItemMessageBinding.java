/*
 * Binds the item_message layout: a LinearLayout root with acceptBtn and declineBtn buttons and two
 * TextViews, content and contentPlaceholder. inflate builds the view and passes it to bind. bind
 * looks up the four children in order and returns them in final fields, or throws with the name of
 * the first one missing.
 */
package rs.jalrolix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.jalrolix.customer.R;

public final class ItemMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button acceptBtn;

  public final TextView content;

  public final TextView contentPlaceholder;

  public final Button declineBtn;

  private ItemMessageBinding(LinearLayout rootView, Button acceptBtn, TextView content, TextView contentPlaceholder, Button declineBtn) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.content = content;
    this.contentPlaceholder = contentPlaceholder;
    this.declineBtn = declineBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When parent is given, the inflater uses it only for layout parameters and does not attach.
    // With attachToParent true, addView on parent attaches the view, so parent must then not be
    // null.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMessageBinding bind(View rootView) {
    int id;
    // Lookups go acceptBtn, content, content_placeholder, declineBtn. If content_placeholder is
    // absent, declineBtn is never searched and the message names content_placeholder.
    missingId: {
      id = R.id.acceptBtn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_placeholder;
      TextView contentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (contentPlaceholder == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      Button declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, acceptBtn, content, contentPlaceholder, declineBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

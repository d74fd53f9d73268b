/*
 * Binds the fragment_messages layout, a LinearLayout root holding one RecyclerView, messagesList,
 * which MessagesFragment fills with a MessagesAdapter. inflate creates the tree and bind finds the
 * list by id. If the list is absent, bind throws NullPointerException with its resource name.
 */
package rs.jalrolix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.jalrolix.customer.R;

public final class FragmentMessagesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView messagesList;

  private FragmentMessagesBinding(LinearLayout rootView, RecyclerView messagesList) {
    this.rootView = rootView;
    this.messagesList = messagesList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMessagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMessagesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // MessagesFragment passes its container and false, so the view is returned unattached for the
    // fragment framework to place.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessagesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      // Root types other than LinearLayout throw ClassCastException.
      return new FragmentMessagesBinding((LinearLayout) rootView, messagesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

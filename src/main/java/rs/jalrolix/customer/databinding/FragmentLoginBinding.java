/*
 * Binds the fragment_login layout: a LinearLayout root with three TextInputEditText fields for
 * company, user and password, the loginBtn and requestLogin buttons, and a ProgressBar. inflate
 * creates the tree, then bind looks up all six children in a fixed order and keeps them in final
 * fields. The first absent child stops the lookups and is named in the thrown
 * NullPointerException.
 */
package rs.jalrolix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import rs.jalrolix.customer.R;

public final class FragmentLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText companyIdField;

  public final Button loginBtn;

  public final TextInputEditText passwordField;

  public final ProgressBar progressBar;

  public final Button requestLogin;

  /**
   * Bound from the view with id userIdeField, the same id the tests use to type the user name.
   */
  public final TextInputEditText userIdeField;

  private FragmentLoginBinding(LinearLayout rootView, TextInputEditText companyIdField, Button loginBtn, TextInputEditText passwordField, ProgressBar progressBar, Button requestLogin, TextInputEditText userIdeField) {
    this.rootView = rootView;
    this.companyIdField = companyIdField;
    this.loginBtn = loginBtn;
    this.passwordField = passwordField;
    this.progressBar = progressBar;
    this.requestLogin = requestLogin;
    this.userIdeField = userIdeField;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent true adds the view to parent afterwards and then needs
    // parent non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    int id;
    // Lookups run companyIdField, loginBtn, passwordField, progressBar, requestLogin,
    // userIdeField. When several are missing, only the first in this order is reported, because id
    // is overwritten just before each search.
    missingId: {
      id = R.id.companyIdField;
      TextInputEditText companyIdField = ViewBindings.findChildViewById(rootView, id);
      if (companyIdField == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requestLogin;
      Button requestLogin = ViewBindings.findChildViewById(rootView, id);
      if (requestLogin == null) {
        break missingId;
      }

      id = R.id.userIdeField;
      TextInputEditText userIdeField = ViewBindings.findChildViewById(rootView, id);
      if (userIdeField == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new FragmentLoginBinding((LinearLayout) rootView, companyIdField, loginBtn, passwordField, progressBar, requestLogin, userIdeField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

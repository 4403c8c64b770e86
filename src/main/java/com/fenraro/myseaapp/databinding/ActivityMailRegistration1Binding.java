/*
 * Binds the first mail registration screen, whose LinearLayoutCompat root holds a toolbar, a
 * TextInputLayout and four entry fields, all exposed as final fields. inflate builds the view tree
 * and passes its root to bind. bind resolves each child by id in order and throws an exception
 * naming the first one that is missing, so a returned binding has every view present.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMailRegistration1Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputLayout layoutTextInput;

  @NonNull
  public final EditText registerEmailField;

  @NonNull
  public final EditText registerNameField;

  /**
   * Typed as TextInputEditText, unlike the plain EditText entry fields here, so callers get that
   * class's API without casting.
   */
  @NonNull
  public final TextInputEditText registerPasswordField;

  @NonNull
  public final EditText registerSurnameField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after all six views are found.
   */
  private ActivityMailRegistration1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputLayout layoutTextInput, @NonNull EditText registerEmailField,
      @NonNull EditText registerNameField,
      @NonNull TextInputEditText registerPasswordField, @NonNull EditText registerSurnameField,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutTextInput = layoutTextInput;
    this.registerEmailField = registerEmailField;
    this.registerNameField = registerNameField;
    this.registerPasswordField = registerPasswordField;
    this.registerSurnameField = registerSurnameField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailRegistration1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against anything, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailRegistration1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root; addView attaches it afterwards
    // when asked.
    View root = inflater.inflate(R.layout.activity_mail_registration1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailRegistration1Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being checked. For example, if register_name_field is absent, the block
    // exits after layoutTextInput and register_email_field were found, leaving id equal to
    // R.id.register_name_field, and the surname field and toolbar are never looked up.
    missingId: {
      id = R.id.layoutTextInput;
      TextInputLayout layoutTextInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInput == null) {
        break missingId;
      }

      id = R.id.register_email_field;
      EditText registerEmailField = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailField == null) {
        break missingId;
      }

      id = R.id.register_name_field;
      EditText registerNameField = ViewBindings.findChildViewById(rootView, id);
      if (registerNameField == null) {
        break missingId;
      }

      id = R.id.register_password_field;
      TextInputEditText registerPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordField == null) {
        break missingId;
      }

      id = R.id.register_surname_field;
      EditText registerSurnameField = ViewBindings.findChildViewById(rootView, id);
      if (registerSurnameField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityMailRegistration1Binding((LinearLayoutCompat) rootView, layoutTextInput,
          registerEmailField, registerNameField, registerPasswordField, registerSurnameField,
          toolbar);
    }
    // Converts the id to its full resource name for the message; Resources.getResourceName throws
    // NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_forget_password layout, a LinearLayoutCompat root holding one EditText and a
 * Toolbar, in a holder with typed final fields. inflate creates the view tree, and bind checks
 * that both children exist before building the holder. If a child is missing, bind throws with its
 * resource name.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText forgetPassMail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only source of instances is bind, after both lookups have returned non-null
   * views.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText forgetPassMail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgetPassMail = forgetPassMail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself. The optional parent
    // only contributes layout parameters, and attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The lookups run in order, forgetPassMail first. If both views are missing, the message names
    // forgetPassMail only.
    missingId: {
      id = R.id.forgetPassMail;
      EditText forgetPassMail = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassMail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root has another type throws
      // ClassCastException here.
      return new ActivityForgetPasswordBinding((LinearLayoutCompat) rootView, forgetPassMail,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

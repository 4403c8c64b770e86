/*
 * Binds the new_comment layout: a LinearLayout root holding a Button, an EditText and a TextView.
 * inflate creates the tree and forwards it to bind, and bind also works on views inflated
 * elsewhere. Children are looked up in the order button, text field, title. The first one that is
 * missing ends binding with a NullPointerException naming its id, so a built instance has every
 * field set.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class NewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonOK;

  /**
   * The EditText field of the layout. Reading or setting its text goes through this reference.
   */
  @NonNull
  public final EditText newCommentText;

  @NonNull
  public final TextView newCommentTitle;

  private NewCommentBinding(@NonNull LinearLayout rootView, @NonNull Button dialogButtonOK,
      @NonNull EditText newCommentText, @NonNull TextView newCommentTitle) {
    this.rootView = rootView;
    this.dialogButtonOK = dialogButtonOK;
    this.newCommentText = newCommentText;
    this.newCommentTitle = newCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params, and attaching
    // happens below by addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to the id it was searching for.
    missingId: {
      id = R.id.dialogButtonOK;
      Button dialogButtonOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOK == null) {
        break missingId;
      }

      id = R.id.new_comment_text;
      // The variable's type picks the generic target type. A view with this id that is not an
      // EditText fails with a ClassCastException here.
      EditText newCommentText = ViewBindings.findChildViewById(rootView, id);
      if (newCommentText == null) {
        break missingId;
      }

      id = R.id.new_comment_title;
      TextView newCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (newCommentTitle == null) {
        break missingId;
      }

      return new NewCommentBinding((LinearLayout) rootView, dialogButtonOK, newCommentText,
          newCommentTitle);
    }
    // Only reached after a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

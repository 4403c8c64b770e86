/*
 * Binds the internal layout of an input text view: a masked edit text, background and foreground
 * views, a helper text, an icons container, quick-clear and secondary icons, and a left padding
 * guideline. Unlike the other bindings, the layout is inflated straight into a required parent,
 * and that parent becomes the root. The binding therefore wraps an existing view group instead of
 * creating a new top-level view. bind then resolves eight children in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.brivabex.cardpayments.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivabex.cardpayments.ui.R;
import com.brivabex.cardpayments.ui.inputtext.MaskedTextInputEditText;

public final class RevolutCpInternalViewInputTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View inputTextBackground;

  @NonNull
  public final MaskedTextInputEditText editText;

  @NonNull
  public final View foreground;

  @NonNull
  public final AppCompatTextView helperStart;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final AppCompatImageView quickClearIcon;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  private RevolutCpInternalViewInputTextBinding(@NonNull View rootView,
      @NonNull View inputTextBackground, @NonNull MaskedTextInputEditText editText,
      @NonNull View foreground, @NonNull AppCompatTextView helperStart,
      @NonNull LinearLayout iconsContainer, @NonNull Guideline leftPadding,
      @NonNull AppCompatImageView quickClearIcon, @NonNull AppCompatImageView secondaryIcon) {
    this.rootView = rootView;
    this.inputTextBackground = inputTextBackground;
    this.editText = editText;
    this.foreground = foreground;
    this.helperStart = helperStart;
    this.iconsContainer = iconsContainer;
    this.leftPadding = leftPadding;
    this.quickClearIcon = quickClearIcon;
    this.secondaryIcon = secondaryIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; through inflate, that is the caller's parent, not a view
    // created from the layout.
    return rootView;
  }

  @NonNull
  public static RevolutCpInternalViewInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent" instead of
    // later in the inflater, since the inflated views are attached to parent and looked up from
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // and parent is passed to bind, so every child id is searched for under parent.
    inflater.inflate(R.layout.revolut_cp_internal_view_input_text, parent);
    return bind(parent);
  }

  @NonNull
  public static RevolutCpInternalViewInputTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order only affects the error: the first id in this sequence that is absent is the one
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.revolut_cp_inputText_Background;
      View inputTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputTextBackground == null) {
        break missingId;
      }

      id = R.id.revolut_cp_inputText_EditText;
      MaskedTextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.revolut_cp_inputText_foreground;
      View foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.revolut_cp_inputText_helperStart;
      AppCompatTextView helperStart = ViewBindings.findChildViewById(rootView, id);
      if (helperStart == null) {
        break missingId;
      }

      id = R.id.revolut_cp_inputText_iconsContainer;
      LinearLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.revolut_cp_inputText_LeftPadding;
      Guideline leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.revolut_cp_inputText_quickClearIconView;
      AppCompatImageView quickClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickClearIcon == null) {
        break missingId;
      }

      id = R.id.revolut_cp_inputText_secondaryIconView;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type can serve as root, which matches the
      // parent-as-root inflate above.
      return new RevolutCpInternalViewInputTextBinding(rootView, inputTextBackground, editText,
          foreground, helperStart, iconsContainer, leftPadding, quickClearIcon, secondaryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

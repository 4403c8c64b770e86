/*
 * Gives an activity typed access to the activity_edit_user layout. The layout has six TextViews,
 * an ImageView, a CheckedTextView, a LinearLayout, a Toolbar and an included phone-number section,
 * all under a RelativeLayout root. inflate creates the layout, and bind resolves every view by id
 * in a fixed order, so the error names the first id missing in that order. The phone section is
 * not kept as a plain view. It is wrapped in its own ComponentPhoneNumberBinding, and the views
 * inside it are reached through that object. Once construction succeeds, every public field is
 * final and non-null.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityEditUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editUserCountryTextView;

  @NonNull
  public final TextView editUserGenderTextView;

  @NonNull
  public final TextView editUserNameTextView;

  @NonNull
  public final TextView editUserNicknameEditText;

  @NonNull
  public final ImageView editUserProfilePhoto;

  @NonNull
  public final TextView editUserSurnameTextView;

  @NonNull
  public final CheckedTextView editUserUseNicknameCheck;

  @NonNull
  public final TextView editUserUsershowtext;

  @NonNull
  public final LinearLayout nicknameLayout;

  /**
   * Holds the binding built from the view found under phone_component, not that view itself.
   */
  @NonNull
  public final ComponentPhoneNumberBinding phoneComponent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind after all eleven lookups have passed.
   */
  private ActivityEditUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editUserCountryTextView, @NonNull TextView editUserGenderTextView,
      @NonNull TextView editUserNameTextView, @NonNull TextView editUserNicknameEditText,
      @NonNull ImageView editUserProfilePhoto, @NonNull TextView editUserSurnameTextView,
      @NonNull CheckedTextView editUserUseNicknameCheck, @NonNull TextView editUserUsershowtext,
      @NonNull LinearLayout nicknameLayout, @NonNull ComponentPhoneNumberBinding phoneComponent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editUserCountryTextView = editUserCountryTextView;
    this.editUserGenderTextView = editUserGenderTextView;
    this.editUserNameTextView = editUserNameTextView;
    this.editUserNicknameEditText = editUserNicknameEditText;
    this.editUserProfilePhoto = editUserProfilePhoto;
    this.editUserSurnameTextView = editUserSurnameTextView;
    this.editUserUseNicknameCheck = editUserUseNicknameCheck;
    this.editUserUsershowtext = editUserUsershowtext;
    this.nicknameLayout = nicknameLayout;
    this.phoneComponent = phoneComponent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the XML layout parameters of the root are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent,
    // which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_edit_user, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.edit_user_country_text_view;
      TextView editUserCountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (editUserCountryTextView == null) {
        break missingId;
      }

      id = R.id.edit_user_gender_text_view;
      TextView editUserGenderTextView = ViewBindings.findChildViewById(rootView, id);
      if (editUserGenderTextView == null) {
        break missingId;
      }

      id = R.id.edit_user_name_text_view;
      TextView editUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (editUserNameTextView == null) {
        break missingId;
      }

      id = R.id.edit_user_nickname_edit_text;
      TextView editUserNicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (editUserNicknameEditText == null) {
        break missingId;
      }

      id = R.id.edit_user_profile_photo;
      ImageView editUserProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (editUserProfilePhoto == null) {
        break missingId;
      }

      id = R.id.edit_user_surname_text_view;
      TextView editUserSurnameTextView = ViewBindings.findChildViewById(rootView, id);
      if (editUserSurnameTextView == null) {
        break missingId;
      }

      id = R.id.edit_user_use_nickname_check;
      CheckedTextView editUserUseNicknameCheck = ViewBindings.findChildViewById(rootView, id);
      if (editUserUseNicknameCheck == null) {
        break missingId;
      }

      id = R.id.edit_user_usershowtext;
      TextView editUserUsershowtext = ViewBindings.findChildViewById(rootView, id);
      if (editUserUsershowtext == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      // The phone section is first found as a plain View, because only the id is checked here. Its
      // own binding class then resolves the children inside it.
      id = R.id.phone_component;
      View phoneComponent = ViewBindings.findChildViewById(rootView, id);
      if (phoneComponent == null) {
        break missingId;
      }
      // Any exception thrown by ComponentPhoneNumberBinding.bind propagates unchanged, and the
      // toolbar lookup is reached only after that call returns.
      ComponentPhoneNumberBinding binding_phoneComponent = ComponentPhoneNumberBinding.bind(phoneComponent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivityEditUserBinding((RelativeLayout) rootView, editUserCountryTextView,
          editUserGenderTextView, editUserNameTextView, editUserNicknameEditText,
          editUserProfilePhoto, editUserSurnameTextView, editUserUseNicknameCheck,
          editUserUsershowtext, nicknameLayout, binding_phoneComponent, toolbar);
    }
    // If only the toolbar were missing, id would hold R.id.toolbar at this point, and the message
    // would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

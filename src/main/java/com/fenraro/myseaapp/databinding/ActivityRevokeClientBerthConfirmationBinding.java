/*
 * Holds typed references to the root and five child views of the
 * activity_revoke_client_berth_confirmation layout, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which resolves each required view by id in a fixed
 * order and builds the holder only when all five are found. A missing view stops the lookups at
 * the first absent id and surfaces as a NullPointerException naming that resource. A root that is
 * not a LinearLayoutCompat fails the cast instead. All fields are final and set once, and the
 * class keeps no other state.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityRevokeClientBerthConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout activityReleaseBerthPartialRevokeConfirmationLayout;

  @NonNull
  public final ImageView activityReleaseBerthRevokeConfirmationImage;

  @NonNull
  public final TextView activityReleaseBerthRevokeConfirmationPeriods;

  @NonNull
  public final TextView activityReleaseBerthRevokeConfirmationTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so none of the
   * fields is null.
   */
  private ActivityRevokeClientBerthConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout activityReleaseBerthPartialRevokeConfirmationLayout,
      @NonNull ImageView activityReleaseBerthRevokeConfirmationImage,
      @NonNull TextView activityReleaseBerthRevokeConfirmationPeriods,
      @NonNull TextView activityReleaseBerthRevokeConfirmationTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityReleaseBerthPartialRevokeConfirmationLayout = activityReleaseBerthPartialRevokeConfirmationLayout;
    this.activityReleaseBerthRevokeConfirmationImage = activityReleaseBerthRevokeConfirmationImage;
    this.activityReleaseBerthRevokeConfirmationPeriods = activityReleaseBerthRevokeConfirmationPeriods;
    this.activityReleaseBerthRevokeConfirmationTitle = activityReleaseBerthRevokeConfirmationTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevokeClientBerthConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevokeClientBerthConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_revoke_client_berth_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevokeClientBerthConfirmationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. For example,
    // if the image lookup returns null, id still holds
    // activity_release_berth_revoke_confirmation_image and that name is reported, while the
    // periods, title and toolbar ids are never checked.
    missingId: {
      id = R.id.activity_release_berth_partial_revoke_confirmation_layout;
      LinearLayout activityReleaseBerthPartialRevokeConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthPartialRevokeConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_revoke_confirmation_image;
      ImageView activityReleaseBerthRevokeConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthRevokeConfirmationImage == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_revoke_confirmation_periods;
      TextView activityReleaseBerthRevokeConfirmationPeriods = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthRevokeConfirmationPeriods == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_revoke_confirmation_title;
      TextView activityReleaseBerthRevokeConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthRevokeConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRevokeClientBerthConfirmationBinding((LinearLayoutCompat) rootView,
          activityReleaseBerthPartialRevokeConfirmationLayout, activityReleaseBerthRevokeConfirmationImage,
          activityReleaseBerthRevokeConfirmationPeriods, activityReleaseBerthRevokeConfirmationTitle, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

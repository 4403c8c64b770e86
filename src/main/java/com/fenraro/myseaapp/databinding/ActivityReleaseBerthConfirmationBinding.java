/*
 * Binds the release-berth confirmation layout, a LinearLayoutCompat root, to three TextViews and a
 * Toolbar held in non-null public fields. Callers either inflate the layout, which feeds its root
 * straight to bind, or call bind on a view they already have. bind looks the four children up by
 * id in declaration order. Only when all four are found does it call the private constructor, so
 * an instance never holds a null view.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityReleaseBerthConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView activityReleaseBerthConfirmationReleasedUntil;

  @NonNull
  public final TextView activityReleaseBerthConfirmationReleasedUntilDate;

  @NonNull
  public final TextView activityReleaseBerthConfirmationReleasedUntilTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views bind found; being private, nothing outside this class can reach it without
   * passing bind's null checks.
   */
  private ActivityReleaseBerthConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView activityReleaseBerthConfirmationReleasedUntil,
      @NonNull TextView activityReleaseBerthConfirmationReleasedUntilDate,
      @NonNull TextView activityReleaseBerthConfirmationReleasedUntilTime,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityReleaseBerthConfirmationReleasedUntil = activityReleaseBerthConfirmationReleasedUntil;
    this.activityReleaseBerthConfirmationReleasedUntilDate = activityReleaseBerthConfirmationReleasedUntilDate;
    this.activityReleaseBerthConfirmationReleasedUntilTime = activityReleaseBerthConfirmationReleasedUntilTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseBerthConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseBerthConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root rather than parent, while parent still supplies
    // layout params. With attachToParent true the root is added to parent afterwards, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.activity_release_berth_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseBerthConfirmationBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order: if both the date and time views are missing, the message names
      // activity_release_berth_confirmation_released_until_date, the first one reached.
      id = R.id.activity_release_berth_confirmation_released_until;
      TextView activityReleaseBerthConfirmationReleasedUntil = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthConfirmationReleasedUntil == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_confirmation_released_until_date;
      TextView activityReleaseBerthConfirmationReleasedUntilDate = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthConfirmationReleasedUntilDate == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_confirmation_released_until_time;
      TextView activityReleaseBerthConfirmationReleasedUntilTime = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthConfirmationReleasedUntilTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat; by this point
      // all four views were found.
      return new ActivityReleaseBerthConfirmationBinding((LinearLayoutCompat) rootView,
          activityReleaseBerthConfirmationReleasedUntil,
          activityReleaseBerthConfirmationReleasedUntilDate,
          activityReleaseBerthConfirmationReleasedUntilTime, toolbar);
    }
    // getResourceName gives the full "package:type/entry" form. A missing toolbar, for example,
    // yields "Missing required view with ID: com.fenraro.myseaapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from the return above, this throw is the only way out of bind, so a caller gets either
    // a binding with all four views or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_cancellation_policy layout, giving typed access to a button, a text view and
 * a toolbar under a LinearLayoutCompat root. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing tree to bind. Both routes check the three ids in turn and
 * throw NullPointerException naming the first one not found.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityCancellationPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button cancellationPolicyButton;

  @NonNull
  public final TextView cancellationPolicyText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCancellationPolicyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button cancellationPolicyButton, @NonNull TextView cancellationPolicyText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancellationPolicyButton = cancellationPolicyButton;
    this.cancellationPolicyText = cancellationPolicyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_cancellation_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for reporting: if both the button and the text are missing, the exception
    // names cancellation_policy_button, because it is checked first.
    missingId: {
      id = R.id.cancellation_policy_button;
      Button cancellationPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyButton == null) {
        break missingId;
      }

      // This id is in camel case, unlike the others, so the layout must declare it as
      // cancellationPolicyText for the lookup to succeed.
      id = R.id.cancellationPolicyText;
      TextView cancellationPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached once all three views are non-null. The cast requires the root to be a
      // LinearLayoutCompat.
      return new ActivityCancellationPolicyBinding((LinearLayoutCompat) rootView,
          cancellationPolicyButton, cancellationPolicyText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

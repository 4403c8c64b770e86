/*
 * Binds the views of the newer yacht row layout, whose root is a ConstraintLayout, to typed
 * fields. The row holds a name, an image, an arrow icon, a waiting-approval text and a
 * clubOf15Icon inside its own FrameLayout. Both inflate methods inflate the layout and hand its
 * root to bind. bind finds the six children in a fixed order and returns a binding only when all
 * exist. The first missing one raises a NullPointerException that names its id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class YachtsAdapterRowNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clubOf15Icon;

  /**
   * Held separately from clubOf15Icon, so callers can work with the container and the icon it
   * holds independently.
   */
  @NonNull
  public final FrameLayout clubOf15IconLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView waitingApprovalText;

  @NonNull
  public final ImageView yachtRowImage;

  @NonNull
  public final TextView yachtRowName;

  private YachtsAdapterRowNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clubOf15Icon, @NonNull FrameLayout clubOf15IconLayout,
      @NonNull ImageView ivArrow, @NonNull TextView waitingApprovalText,
      @NonNull ImageView yachtRowImage, @NonNull TextView yachtRowName) {
    this.rootView = rootView;
    this.clubOf15Icon = clubOf15Icon;
    this.clubOf15IconLayout = clubOf15IconLayout;
    this.ivArrow = ivArrow;
    this.waitingApprovalText = waitingApprovalText;
    this.yachtRowImage = yachtRowImage;
    this.yachtRowName = yachtRowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YachtsAdapterRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YachtsAdapterRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; adding it to parent is a separate
    // step only taken when attachToParent is true.
    View root = inflater.inflate(R.layout.yachts_adapter_row_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YachtsAdapterRowNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a null lookup breaks out with id left at the failing id, which the code after
    // the block turns into an error message.
    missingId: {
      id = R.id.club_of_15_icon;
      ImageView clubOf15Icon = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15Icon == null) {
        break missingId;
      }

      id = R.id.club_of_15_icon_layout;
      FrameLayout clubOf15IconLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15IconLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.waiting_approval_text;
      TextView waitingApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (waitingApprovalText == null) {
        break missingId;
      }

      id = R.id.yacht_row_image;
      ImageView yachtRowImage = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowImage == null) {
        break missingId;
      }

      id = R.id.yacht_row_name;
      TextView yachtRowName = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all six
      // children are found.
      return new YachtsAdapterRowNewBinding((ConstraintLayout) rootView, clubOf15Icon,
          clubOf15IconLayout, ivArrow, waitingApprovalText, yachtRowImage, yachtRowName);
    }
    // Reached only when a lookup failed; the numeric id is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

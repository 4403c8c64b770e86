/*
 * Holds typed references to one contributor row: an image, a name text, a location text and a
 * progress bar, under a LinearLayout root. inflate produces the row view and bind resolves the
 * four children by ID, failing on the first one absent. Because every field is final and non-null,
 * an adapter can reuse a binding per row and set the image, texts and progress state directly
 * without further lookups.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ContributorsAdapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contributorsRowImage;

  @NonNull
  public final TextView contributorsRowLocation;

  @NonNull
  public final TextView contributorsRowName;

  @NonNull
  public final ProgressBar contributorsRowProgress;

  private ContributorsAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contributorsRowImage, @NonNull TextView contributorsRowLocation,
      @NonNull TextView contributorsRowName, @NonNull ProgressBar contributorsRowProgress) {
    this.rootView = rootView;
    this.contributorsRowImage = contributorsRowImage;
    this.contributorsRowLocation = contributorsRowLocation;
    this.contributorsRowName = contributorsRowName;
    this.contributorsRowProgress = contributorsRowProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributorsAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the row's root layout params come only from its own
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributorsAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the row root itself. The manual addView afterwards
    // gives the same end state as attaching, but it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.contributors_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributorsAdapterRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error naming its ID.
    int id;
    // The checks run image, location, name, progress. The first null ends the block, so later
    // views are not looked up at all.
    missingId: {
      id = R.id.contributors_row_image;
      // findChildViewById looks only below rootView, so none of these four IDs may sit on the root
      // itself.
      ImageView contributorsRowImage = ViewBindings.findChildViewById(rootView, id);
      if (contributorsRowImage == null) {
        break missingId;
      }

      id = R.id.contributors_row_location;
      TextView contributorsRowLocation = ViewBindings.findChildViewById(rootView, id);
      if (contributorsRowLocation == null) {
        break missingId;
      }

      id = R.id.contributors_row_name;
      TextView contributorsRowName = ViewBindings.findChildViewById(rootView, id);
      if (contributorsRowName == null) {
        break missingId;
      }

      // For example, if only the progress bar is absent, the three earlier lookups succeed and the
      // error names the progress ID.
      id = R.id.contributors_row_progress;
      ProgressBar contributorsRowProgress = ViewBindings.findChildViewById(rootView, id);
      if (contributorsRowProgress == null) {
        break missingId;
      }

      // The root is cast only after all four children have been found. A non-LinearLayout root
      // reaches this point and throws ClassCastException.
      return new ContributorsAdapterRowBinding((LinearLayout) rootView, contributorsRowImage,
          contributorsRowLocation, contributorsRowName, contributorsRowProgress);
    }
    // The failed ID is turned into its resource name so the message identifies the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

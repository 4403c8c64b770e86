/*
 * Inflates the simple_adapter_row layout and keeps typed references to its LinearLayout root and
 * its one TextView. inflate creates the view, attaches it if asked, and passes it to bind. bind
 * can also be called on a view inflated elsewhere, and it throws when the TextView is missing.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class SimpleAdapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root in bind, so it is non-null whenever an instance exists.
   */
  @NonNull
  public final TextView simpleTextAdapterRow;

  private SimpleAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView simpleTextAdapterRow) {
    this.rootView = rootView;
    this.simpleTextAdapterRow = simpleTextAdapterRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's own root, which bind needs; a non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.simple_adapter_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleAdapterRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simple_text_adapter_row;
      TextView simpleTextAdapterRow = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextAdapterRow == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new SimpleAdapterRowBinding((LinearLayout) rootView, simpleTextAdapterRow);
    }
    // Reached only through the break, so id holds the TextView's id and the exception message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

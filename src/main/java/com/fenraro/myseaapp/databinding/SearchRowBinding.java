/*
 * Gives typed access to search_row: a LinearLayout root holding an icon ImageView and a title
 * TextView. inflate builds the row and hands it to bind. bind finds the icon, then the title, by
 * id; it returns the binding when both exist and otherwise throws with the resource name of the
 * first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class SearchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchRowIcon;

  @NonNull
  public final TextView searchRowTitle;

  private SearchRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchRowIcon,
      @NonNull TextView searchRowTitle) {
    this.rootView = rootView;
    this.searchRowIcon = searchRowIcon;
    this.searchRowTitle = searchRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the row is returned detached and without parent
   * layout parameters.
   */
  @NonNull
  public static SearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The icon is checked first, so a row missing both views reports search_row_icon.
    missingId: {
      id = R.id.search_row_icon;
      ImageView searchRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchRowIcon == null) {
        break missingId;
      }

      id = R.id.search_row_title;
      TextView searchRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRowTitle == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout for the cast.
      return new SearchRowBinding((LinearLayout) rootView, searchRowIcon, searchRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

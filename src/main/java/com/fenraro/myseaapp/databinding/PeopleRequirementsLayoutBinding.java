/*
 * Gives typed access to the people_requirements_layout views under a LinearLayout root: an
 * ExpandableHeightListView, a total-number TextView and an apply Button. inflate hands the new
 * view tree to bind. bind finds each child by id in order, then either returns the binding or
 * throws with the resource name of the first missing id. The fields are final and are set only by
 * the private constructor that bind calls.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.ExpandableHeightListView;

public final class PeopleRequirementsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableHeightListView peopleRequirementaLayoutAgeText;

  @NonNull
  public final TextView peopleRequirementaLayoutTotalNumber;

  @NonNull
  public final Button peopleRequirementsLayoutButtonApply;

  private PeopleRequirementsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView peopleRequirementaLayoutAgeText,
      @NonNull TextView peopleRequirementaLayoutTotalNumber,
      @NonNull Button peopleRequirementsLayoutButtonApply) {
    this.rootView = rootView;
    this.peopleRequirementaLayoutAgeText = peopleRequirementaLayoutAgeText;
    this.peopleRequirementaLayoutTotalNumber = peopleRequirementaLayoutTotalNumber;
    this.peopleRequirementsLayoutButtonApply = peopleRequirementsLayoutButtonApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleRequirementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleRequirementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; attachToParent drives the separate addView below,
    // so parent must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.people_requirements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleRequirementsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.people_requirementa_layout_age_text;
      // findChildViewById returns the type of the variable it is assigned to, so the view under
      // this id must be an ExpandableHeightListView or the assignment throws ClassCastException
      // instead of the missing-view exception.
      ExpandableHeightListView peopleRequirementaLayoutAgeText = ViewBindings.findChildViewById(rootView, id);
      if (peopleRequirementaLayoutAgeText == null) {
        break missingId;
      }

      id = R.id.people_requirementa_layout_total_number;
      TextView peopleRequirementaLayoutTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (peopleRequirementaLayoutTotalNumber == null) {
        break missingId;
      }

      id = R.id.people_requirements_layout_button_apply;
      Button peopleRequirementsLayoutButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (peopleRequirementsLayoutButtonApply == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs a LinearLayout root.
      return new PeopleRequirementsLayoutBinding((LinearLayout) rootView,
          peopleRequirementaLayoutAgeText, peopleRequirementaLayoutTotalNumber,
          peopleRequirementsLayoutButtonApply);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

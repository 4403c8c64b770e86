/*
 * Gives typed access to the four child views of the people_requirement_row layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order, then either builds the binding or throws naming the first id it could not find. Only bind
 * creates instances, through the private constructor, and every field is final, so a binding keeps
 * the views it was built with.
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

public final class PeopleRequirementRowBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so the ViewBinding contract yields the LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peopleRequirementRowAgeRangeText;

  @NonNull
  public final TextView peopleRequirementRowMinusButton;

  @NonNull
  public final TextView peopleRequirementRowNumberOfPeople;

  @NonNull
  public final TextView peopleRequirementRowPlusButton;

  private PeopleRequirementRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peopleRequirementRowAgeRangeText,
      @NonNull TextView peopleRequirementRowMinusButton,
      @NonNull TextView peopleRequirementRowNumberOfPeople,
      @NonNull TextView peopleRequirementRowPlusButton) {
    this.rootView = rootView;
    this.peopleRequirementRowAgeRangeText = peopleRequirementRowAgeRangeText;
    this.peopleRequirementRowMinusButton = peopleRequirementRowMinusButton;
    this.peopleRequirementRowNumberOfPeople = peopleRequirementRowNumberOfPeople;
    this.peopleRequirementRowPlusButton = peopleRequirementRowPlusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleRequirementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters; attaching is a separate addView step, which requires parent to be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static PeopleRequirementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.people_requirement_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleRequirementRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id at the view that failed; for
    // example, if only the minus button is absent, the first lookup succeeds, the second breaks,
    // and the message names people_requirement_row_minus_button.
    missingId: {
      id = R.id.people_requirement_row_age_range_text;
      TextView peopleRequirementRowAgeRangeText = ViewBindings.findChildViewById(rootView, id);
      if (peopleRequirementRowAgeRangeText == null) {
        break missingId;
      }

      id = R.id.people_requirement_row_minus_button;
      TextView peopleRequirementRowMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (peopleRequirementRowMinusButton == null) {
        break missingId;
      }

      id = R.id.people_requirement_row_number_of_people;
      TextView peopleRequirementRowNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
      if (peopleRequirementRowNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.people_requirement_row_plus_button;
      TextView peopleRequirementRowPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (peopleRequirementRowPlusButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires the layout's
      // top-level element to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new PeopleRequirementRowBinding((LinearLayout) rootView,
          peopleRequirementRowAgeRangeText, peopleRequirementRowMinusButton,
          peopleRequirementRowNumberOfPeople, peopleRequirementRowPlusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

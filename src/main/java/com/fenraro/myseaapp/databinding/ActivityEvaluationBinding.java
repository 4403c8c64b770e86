/*
 * Binds the activity_evaluation layout, whose LinearLayoutCompat root holds a single WebView, so
 * the activity can reach that view as a typed field. inflate builds the layout and hands it to
 * bind. bind finds the web view by id or throws, naming the missing id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WebView evaluationHtmlView;

  private ActivityEvaluationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WebView evaluationHtmlView) {
    this.rootView = rootView;
    this.evaluationHtmlView = evaluationHtmlView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root from inflate is passed straight to bind, so a layout lacking evaluation_html_view
    // fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationBinding bind(@NonNull View rootView) {
    // With one view to find, bind checks it directly instead of breaking out of a labeled block.
    int id = R.id.evaluation_html_view;
    WebView evaluationHtmlView = ViewBindings.findChildViewById(rootView, id);
    if (evaluationHtmlView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayoutCompat. A root of another type would fail
    // with ClassCastException.
    return new ActivityEvaluationBinding((LinearLayoutCompat) rootView, evaluationHtmlView);
  }
}

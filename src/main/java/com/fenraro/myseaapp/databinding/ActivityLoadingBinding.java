/*
 * Holds typed references to the loading screen: a FrameLayout root and, beneath it, a content
 * layout, a message text, a retry button and a progress bar. bind finds the four by id in that
 * order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first one missing; both inflate methods end in bind.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fullscreenContent;

  @NonNull
  public final TextView loadingPageMessage;

  @NonNull
  public final Button loadingPageRetryButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private ActivityLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fullscreenContent, @NonNull TextView loadingPageMessage,
      @NonNull Button loadingPageRetryButton, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.loadingPageMessage = loadingPageMessage;
    this.loadingPageRetryButton = loadingPageRetryButton;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so inflate returns this layout's root; parent, when given,
    // supplies layout params, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fullscreen_content;
      LinearLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.loadingPageMessage;
      TextView loadingPageMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPageMessage == null) {
        break missingId;
      }

      id = R.id.loadingPageRetryButton;
      // Found by id and typed as Button; a view of another class at this id throws
      // ClassCastException on assignment rather than raising the missing-id error.
      Button loadingPageRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingPageRetryButton == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ActivityLoadingBinding((FrameLayout) rootView, fullscreenContent,
          loadingPageMessage, loadingPageRetryButton, loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

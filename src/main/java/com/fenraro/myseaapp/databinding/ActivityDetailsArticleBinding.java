/*
 * Holds the article detail screen's WebView, toolbar and scroll view under a RelativeLayout root.
 * inflate builds R.layout.activity_details_article and passes the root to bind. bind finds the
 * three views by id, in the order the fields are declared, and returns a holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityDetailsArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView descriptionArticleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ScrollView yachtsScrollView;

  private ActivityDetailsArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView descriptionArticleText, @NonNull Toolbar toolbar,
      @NonNull ScrollView yachtsScrollView) {
    this.rootView = rootView;
    this.descriptionArticleText = descriptionArticleText;
    this.toolbar = toolbar;
    this.yachtsScrollView = yachtsScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching, if requested, happens just below with addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_details_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.description_article_text;
      // The cast requires a WebView under this id; a different widget type would throw
      // ClassCastException before the null check runs.
      WebView descriptionArticleText = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionArticleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yachts_scroll_view;
      ScrollView yachtsScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (yachtsScrollView == null) {
        break missingId;
      }

      return new ActivityDetailsArticleBinding((RelativeLayout) rootView, descriptionArticleText,
          toolbar, yachtsScrollView);
    }
    // Only a failed lookup reaches this line. getResourceName turns the remembered id into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

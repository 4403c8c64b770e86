/*
 * Binds article_full_screen_layout, a RelativeLayout root holding a ProgressBar, a WebView and a
 * Toolbar. The inflate overloads inflate the layout, optionally attach it, and hand the root to
 * bind. bind finds the three children by id and returns a holder whose fields are all non-null, or
 * throws naming the first id it could not find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ArticleFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar articleProgressBar;

  @NonNull
  public final WebView articleText;

  @NonNull
  public final Toolbar toolbar;

  private ArticleFullScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar articleProgressBar, @NonNull WebView articleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.articleProgressBar = articleProgressBar;
    this.articleText = articleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the inflated RelativeLayout. When
    // attachToParent is set, attaching is done separately with addView.
    View root = inflater.inflate(R.layout.article_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFullScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order: articleProgressBar, then article_text, then toolbar. On the
    // first miss the loop exits this block with that id stored for the error message.
    missingId: {
      id = R.id.articleProgressBar;
      ProgressBar articleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (articleProgressBar == null) {
        break missingId;
      }

      id = R.id.article_text;
      WebView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only at the end. A root that is not a RelativeLayout throws a
      // ClassCastException after the children have been found.
      return new ArticleFullScreenLayoutBinding((RelativeLayout) rootView, articleProgressBar,
          articleText, toolbar);
    }
    // The numeric id is turned back into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

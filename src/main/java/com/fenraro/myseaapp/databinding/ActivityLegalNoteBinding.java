/*
 * Holds typed references to the legal note layout: its LinearLayoutCompat root and the WebView
 * beneath it. Either inflate method builds the view tree and passes its root to bind, which looks
 * up the WebView and either returns a binding or throws a NullPointerException naming the missing
 * id. Callers may also pass an already inflated root to bind directly.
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

public final class ActivityLegalNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WebView legalNoteText;

  private ActivityLegalNoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WebView legalNoteText) {
    this.rootView = rootView;
    this.legalNoteText = legalNoteText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root and not the
    // parent; a non-null parent still supplies the root's layout params. Passing attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_legal_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.legalNoteText;
      WebView legalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (legalNoteText == null) {
        break missingId;
      }

      return new ActivityLegalNoteBinding((LinearLayoutCompat) rootView, legalNoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

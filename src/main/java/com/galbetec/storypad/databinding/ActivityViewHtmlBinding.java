/*
 * Binds the activity_view_html layout: two Buttons, a WebView and an AdView inside a root
 * ConstraintLayout. inflate builds the tree and calls bind, which checks the four IDs in a set
 * order. bind either returns a binding whose fields are all non-null or throws naming the first
 * absent ID. The binding keeps these references for its whole life and never looks them up again.
 */
package com.galbetec.storypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetec.storypad.R;
import com.google.android.gms.ads.AdView;

public final class ActivityViewHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteBtnFromHtml;

  @NonNull
  public final Button fromHtmlToHome;

  @NonNull
  public final WebView padHtml;

  @NonNull
  public final AdView viewHtmlBan;

  private ActivityViewHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteBtnFromHtml, @NonNull Button fromHtmlToHome, @NonNull WebView padHtml,
      @NonNull AdView viewHtmlBan) {
    this.rootView = rootView;
    this.deleteBtnFromHtml = deleteBtnFromHtml;
    this.fromHtmlToHome = fromHtmlToHome;
    this.padHtml = padHtml;
    this.viewHtmlBan = viewHtmlBan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching happens below,
    // where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewHtmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.deleteBtnFromHtml;
      // findChildViewById searches rootView's children. The result is cast to Button at this
      // assignment, so a view with this ID but of another class throws ClassCastException instead
      // of reaching the missing-ID path.
      Button deleteBtnFromHtml = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnFromHtml == null) {
        break missingId;
      }

      id = R.id.fromHtmlToHome;
      Button fromHtmlToHome = ViewBindings.findChildViewById(rootView, id);
      if (fromHtmlToHome == null) {
        break missingId;
      }

      id = R.id.padHtml;
      WebView padHtml = ViewBindings.findChildViewById(rootView, id);
      if (padHtml == null) {
        break missingId;
      }

      id = R.id.viewHtmlBan;
      AdView viewHtmlBan = ViewBindings.findChildViewById(rootView, id);
      if (viewHtmlBan == null) {
        break missingId;
      }

      return new ActivityViewHtmlBinding((ConstraintLayout) rootView, deleteBtnFromHtml,
          fromHtmlToHome, padHtml, viewHtmlBan);
    }
    // id still holds the ID whose lookup failed. For a missing padHtml, for example,
    // getResourceName yields its package:id/padHtml name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

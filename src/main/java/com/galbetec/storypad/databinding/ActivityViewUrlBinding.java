/*
 * Binds the activity_view_url layout: four Buttons, three TextViews, a ScrollView, a ProgressBar,
 * an AdView and a WebView under a root ConstraintLayout. inflate creates the tree and hands its
 * root to bind. bind resolves all eleven IDs one after another and returns a binding only when
 * every one is found. Otherwise it throws with the resource name of the first missing ID, so no
 * field of a returned binding is null.
 */
package com.galbetec.storypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetec.storypad.R;
import com.google.android.gms.ads.AdView;

public final class ActivityViewUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteBtnFromUrl;

  @NonNull
  public final Button fromUrlToHome;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView urlLoadText;

  @NonNull
  public final ProgressBar urlProgressBar;

  @NonNull
  public final Button viewStoryUrlCopyCode;

  @NonNull
  public final Button viewStoryUrlCopyLink;

  @NonNull
  public final TextView viewStoryUrlLinkTxt;

  @NonNull
  public final TextView viewStoryUrlUidTxt;

  @NonNull
  public final AdView viewUrlBan;

  @NonNull
  public final WebView webUrl;

  private ActivityViewUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteBtnFromUrl, @NonNull Button fromUrlToHome,
      @NonNull ScrollView scrollView2, @NonNull TextView urlLoadText,
      @NonNull ProgressBar urlProgressBar, @NonNull Button viewStoryUrlCopyCode,
      @NonNull Button viewStoryUrlCopyLink, @NonNull TextView viewStoryUrlLinkTxt,
      @NonNull TextView viewStoryUrlUidTxt, @NonNull AdView viewUrlBan, @NonNull WebView webUrl) {
    this.rootView = rootView;
    this.deleteBtnFromUrl = deleteBtnFromUrl;
    this.fromUrlToHome = fromUrlToHome;
    this.scrollView2 = scrollView2;
    this.urlLoadText = urlLoadText;
    this.urlProgressBar = urlProgressBar;
    this.viewStoryUrlCopyCode = viewStoryUrlCopyCode;
    this.viewStoryUrlCopyLink = viewStoryUrlCopyLink;
    this.viewStoryUrlLinkTxt = viewStoryUrlLinkTxt;
    this.viewStoryUrlUidTxt = viewStoryUrlUidTxt;
    this.viewUrlBan = viewUrlBan;
    this.webUrl = webUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout's root
    // and not parent; the attach is done with addView just below.
    View root = inflater.inflate(R.layout.activity_view_url, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, so breaking out on the first null leaves id
    // pointing at that view; later lookups are skipped.
    missingId: {
      id = R.id.deleteBtnFromUrl;
      Button deleteBtnFromUrl = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnFromUrl == null) {
        break missingId;
      }

      id = R.id.fromUrlToHome;
      Button fromUrlToHome = ViewBindings.findChildViewById(rootView, id);
      if (fromUrlToHome == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.urlLoadText;
      TextView urlLoadText = ViewBindings.findChildViewById(rootView, id);
      if (urlLoadText == null) {
        break missingId;
      }

      id = R.id.urlProgressBar;
      // The found view is cast to ProgressBar at this assignment, so an element with this ID but
      // another class throws ClassCastException rather than the missing-ID exception.
      ProgressBar urlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (urlProgressBar == null) {
        break missingId;
      }

      id = R.id.viewStoryUrlCopyCode;
      Button viewStoryUrlCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryUrlCopyCode == null) {
        break missingId;
      }

      id = R.id.viewStoryUrlCopyLink;
      Button viewStoryUrlCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryUrlCopyLink == null) {
        break missingId;
      }

      id = R.id.viewStoryUrlLinkTxt;
      TextView viewStoryUrlLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryUrlLinkTxt == null) {
        break missingId;
      }

      id = R.id.viewStoryUrlUidTxt;
      TextView viewStoryUrlUidTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryUrlUidTxt == null) {
        break missingId;
      }

      id = R.id.viewUrlBan;
      AdView viewUrlBan = ViewBindings.findChildViewById(rootView, id);
      if (viewUrlBan == null) {
        break missingId;
      }

      id = R.id.webUrl;
      WebView webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view; casting rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityViewUrlBinding((ConstraintLayout) rootView, deleteBtnFromUrl,
          fromUrlToHome, scrollView2, urlLoadText, urlProgressBar, viewStoryUrlCopyCode,
          viewStoryUrlCopyLink, viewStoryUrlLinkTxt, viewStoryUrlUidTxt, viewUrlBan, webUrl);
    }
    // Example: if every view up to viewUrlBan exists but webUrl is absent, id is R.id.webUrl and
    // the message ends with package:id/webUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

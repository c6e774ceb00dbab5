/*
 * Binds the activity_view_story layout, whose root ConstraintLayout contains four Buttons, four
 * TextViews, a divider View, a LinearLayout, a ScrollView and an AdView. inflate turns the layout
 * into a view tree and passes its root to bind. bind finds each of the twelve children by ID, in
 * the order the fields are declared, and builds the binding only when all of them are present.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.galbetec.storypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetec.storypad.R;
import com.google.android.gms.ads.AdView;

public final class ActivityViewStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteBtnFromPlain;

  @NonNull
  public final View divider6;

  @NonNull
  public final Button fromStoryToHome;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView storyText;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final AdView viewStoryBan;

  @NonNull
  public final Button viewStoryCopyCode;

  @NonNull
  public final Button viewStoryCopyLink;

  @NonNull
  public final TextView viewStoryLinkTxt;

  @NonNull
  public final TextView viewStoryUidTxt;

  private ActivityViewStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteBtnFromPlain, @NonNull View divider6, @NonNull Button fromStoryToHome,
      @NonNull LinearLayout linearLayout, @NonNull ScrollView scrollView3,
      @NonNull TextView storyText, @NonNull TextView storyTitle, @NonNull AdView viewStoryBan,
      @NonNull Button viewStoryCopyCode, @NonNull Button viewStoryCopyLink,
      @NonNull TextView viewStoryLinkTxt, @NonNull TextView viewStoryUidTxt) {
    this.rootView = rootView;
    this.deleteBtnFromPlain = deleteBtnFromPlain;
    this.divider6 = divider6;
    this.fromStoryToHome = fromStoryToHome;
    this.linearLayout = linearLayout;
    this.scrollView3 = scrollView3;
    this.storyText = storyText;
    this.storyTitle = storyTitle;
    this.viewStoryBan = viewStoryBan;
    this.viewStoryCopyCode = viewStoryCopyCode;
    this.viewStoryCopyLink = viewStoryCopyLink;
    this.viewStoryLinkTxt = viewStoryLinkTxt;
    this.viewStoryUidTxt = viewStoryUidTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's root even when parent is given;
    // parent only supplies layout params, and the optional attach happens below.
    View root = inflater.inflate(R.layout.activity_view_story, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent here throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. Because id is assigned before each
    // lookup, the break leaves it holding the missing view's ID for the message after the block.
    missingId: {
      id = R.id.deleteBtnFromPlain;
      Button deleteBtnFromPlain = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnFromPlain == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.fromStoryToHome;
      Button fromStoryToHome = ViewBindings.findChildViewById(rootView, id);
      if (fromStoryToHome == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The generic result is cast to LinearLayout at this assignment, so a view with this ID but
      // another class throws ClassCastException, not the missing-ID exception.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.storyText;
      TextView storyText = ViewBindings.findChildViewById(rootView, id);
      if (storyText == null) {
        break missingId;
      }

      id = R.id.storyTitle;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.viewStoryBan;
      AdView viewStoryBan = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryBan == null) {
        break missingId;
      }

      id = R.id.viewStoryCopyCode;
      Button viewStoryCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryCopyCode == null) {
        break missingId;
      }

      id = R.id.viewStoryCopyLink;
      Button viewStoryCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryCopyLink == null) {
        break missingId;
      }

      id = R.id.viewStoryLinkTxt;
      TextView viewStoryLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryLinkTxt == null) {
        break missingId;
      }

      id = R.id.viewStoryUidTxt;
      TextView viewStoryUidTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryUidTxt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast of rootView fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityViewStoryBinding((ConstraintLayout) rootView, deleteBtnFromPlain, divider6,
          fromStoryToHome, linearLayout, scrollView3, storyText, storyTitle, viewStoryBan,
          viewStoryCopyCode, viewStoryCopyLink, viewStoryLinkTxt, viewStoryUidTxt);
    }
    // Example: with the first seven views present and viewStoryBan absent, id is R.id.viewStoryBan
    // and the thrown message ends with its package:id/viewStoryBan name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

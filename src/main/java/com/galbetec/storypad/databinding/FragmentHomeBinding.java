/*
 * Wraps the fragment_home layout in typed view fields. Both inflate overloads build the view tree
 * from R.layout.fragment_home and pass its root to bind. bind looks up eight child views by ID and
 * calls the private constructor only after all eight are found. Whether a caller inflates a new
 * tree or binds an existing one, a missing child ends in an exception rather than a binding with
 * null fields, and the root must be a ConstraintLayout.
 */
package com.galbetec.storypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetec.storypad.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button getStoryBtn;

  @NonNull
  public final AdView homeBanner;

  @NonNull
  public final LinearLayout homeLoadingUi;

  @NonNull
  public final LinearLayout homeMainUi;

  @NonNull
  public final ProgressBar homeProgressBar;

  @NonNull
  public final Button newStoryBtn;

  @NonNull
  public final TextInputLayout storyCodeInp;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button getStoryBtn,
      @NonNull AdView homeBanner, @NonNull LinearLayout homeLoadingUi,
      @NonNull LinearLayout homeMainUi, @NonNull ProgressBar homeProgressBar,
      @NonNull Button newStoryBtn, @NonNull TextInputLayout storyCodeInp,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.getStoryBtn = getStoryBtn;
    this.homeBanner = homeBanner;
    this.homeLoadingUi = homeLoadingUi;
    this.homeMainUi = homeMainUi;
    this.homeProgressBar = homeProgressBar;
    this.newStoryBtn = newStoryBtn;
    this.storyCodeInp = storyCodeInp;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply the root's layout params; attaching is always
    // false here. Inflating with attach set to true would return the parent instead of the
    // layout's root. Attaching separately below means bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so the first miss breaks with id naming
    // that view and skips the later lookups. When several views are missing, the order of these
    // steps decides which ID is reported.
    missingId: {
      id = R.id.getStoryBtn;
      Button getStoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStoryBtn == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      AdView homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.homeLoadingUi;
      LinearLayout homeLoadingUi = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingUi == null) {
        break missingId;
      }

      id = R.id.homeMainUi;
      LinearLayout homeMainUi = ViewBindings.findChildViewById(rootView, id);
      if (homeMainUi == null) {
        break missingId;
      }

      id = R.id.homeProgressBar;
      ProgressBar homeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeProgressBar == null) {
        break missingId;
      }

      id = R.id.newStoryBtn;
      Button newStoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (newStoryBtn == null) {
        break missingId;
      }

      id = R.id.storyCodeInp;
      TextInputLayout storyCodeInp = ViewBindings.findChildViewById(rootView, id);
      if (storyCodeInp == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, getStoryBtn, homeBanner,
          homeLoadingUi, homeMainUi, homeProgressBar, newStoryBtn, storyCodeInp, textView9);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // com.galbetec.storypad:id/homeBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

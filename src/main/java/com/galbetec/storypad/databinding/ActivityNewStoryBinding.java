/*
 * Holds typed references to the views of the activity_new_story layout: two RadioGroups, four
 * RadioButtons, two TextInputLayouts, a save Button, an AdView, two TextViews and four divider
 * Views under a root ConstraintLayout. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each child by ID in a fixed order and returns a binding with all
 * sixteen fields set, or throws naming the first ID it could not find. The fields are final and
 * set once in the constructor, so a binding keeps referring to the tree it was bound from.
 */
package com.galbetec.storypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetec.storypad.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewStoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup accessBtn;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final RadioGroup modeBtn;

  @NonNull
  public final AdView newStoryBanner;

  @NonNull
  public final TextInputLayout newStoryInp;

  @NonNull
  public final TextInputLayout newTitle;

  @NonNull
  public final RadioButton plainOption;

  @NonNull
  public final RadioButton privateOption;

  @NonNull
  public final RadioButton publicOption;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RadioButton urlOption;

  private ActivityNewStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup accessBtn, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull RadioGroup modeBtn,
      @NonNull AdView newStoryBanner, @NonNull TextInputLayout newStoryInp,
      @NonNull TextInputLayout newTitle, @NonNull RadioButton plainOption,
      @NonNull RadioButton privateOption, @NonNull RadioButton publicOption,
      @NonNull Button saveBtn, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull RadioButton urlOption) {
    this.rootView = rootView;
    this.accessBtn = accessBtn;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.modeBtn = modeBtn;
    this.newStoryBanner = newStoryBanner;
    this.newStoryInp = newStoryInp;
    this.newTitle = newTitle;
    this.plainOption = plainOption;
    this.privateOption = privateOption;
    this.publicOption = publicOption;
    this.saveBtn = saveBtn;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.urlOption = urlOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's root even when parent is
    // given; parent only supplies layout params, and the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_new_story, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null the break leaves id holding
    // exactly that missing ID. The label and the String local after the block share a name but
    // live in separate Java namespaces.
    missingId: {
      id = R.id.accessBtn;
      // findChildViewById searches the children of rootView, and its generic result is cast to
      // RadioGroup at this assignment, so a view with this ID but another class throws
      // ClassCastException here instead of taking the missing-ID path.
      RadioGroup accessBtn = ViewBindings.findChildViewById(rootView, id);
      if (accessBtn == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.modeBtn;
      RadioGroup modeBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn == null) {
        break missingId;
      }

      id = R.id.newStoryBanner;
      AdView newStoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (newStoryBanner == null) {
        break missingId;
      }

      id = R.id.newStoryInp;
      TextInputLayout newStoryInp = ViewBindings.findChildViewById(rootView, id);
      if (newStoryInp == null) {
        break missingId;
      }

      id = R.id.newTitle;
      TextInputLayout newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.plainOption;
      RadioButton plainOption = ViewBindings.findChildViewById(rootView, id);
      if (plainOption == null) {
        break missingId;
      }

      id = R.id.privateOption;
      RadioButton privateOption = ViewBindings.findChildViewById(rootView, id);
      if (privateOption == null) {
        break missingId;
      }

      id = R.id.publicOption;
      RadioButton publicOption = ViewBindings.findChildViewById(rootView, id);
      if (publicOption == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.urlOption;
      RadioButton urlOption = ViewBindings.findChildViewById(rootView, id);
      if (urlOption == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityNewStoryBinding((ConstraintLayout) rootView, accessBtn, divider2, divider3,
          divider4, divider5, modeBtn, newStoryBanner, newStoryInp, newTitle, plainOption,
          privateOption, publicOption, saveBtn, textView2, textView3, urlOption);
    }
    // Example: if accessBtn and divider2 are found but divider3 is absent, id is R.id.divider3 and
    // the message ends with its resource name in package:id/divider3 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

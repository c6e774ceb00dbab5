/*
 * Wraps the item_story_layout layout, whose root is a LinearLayout holding three TextViews.
 * inflate can pass a parent for layout params and optionally attach the root to it. bind finds the
 * three TextViews by ID in a fixed order and creates the binding only after all three are found.
 */
package com.galbetec.storypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetec.storypad.R;

public final class ItemStoryLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the fragment bindings, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView storyItemName;

  @NonNull
  public final TextView storyItemPos;

  /**
   * Private; bind is the only caller, and it passes three non-null views.
   */
  private ItemStoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText,
      @NonNull TextView storyItemName, @NonNull TextView storyItemPos) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.storyItemName = storyItemName;
    this.storyItemPos = storyItemPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params generated by that parent
    // while leaving the attach decision to the caller.
    View root = inflater.inflate(R.layout.item_story_layout, parent, false);
    // addView is called only when asked; a null parent at that point throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to that view's ID. The thrown message then names
    // it, for example com.galbetec.storypad:id/storyItemPos.
    missingId: {
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.storyItemName;
      TextView storyItemName = ViewBindings.findChildViewById(rootView, id);
      if (storyItemName == null) {
        break missingId;
      }

      id = R.id.storyItemPos;
      TextView storyItemPos = ViewBindings.findChildViewById(rootView, id);
      if (storyItemPos == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is another
      // type of view.
      return new ItemStoryLayoutBinding((LinearLayout) rootView, infoText, storyItemName,
          storyItemPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

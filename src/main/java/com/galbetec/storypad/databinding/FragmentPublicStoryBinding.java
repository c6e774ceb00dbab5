/*
 * Wraps the fragment_public_story layout, which has just two named children: a progress bar and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind finds both children by
 * ID before it constructs the binding, and throws if either is absent.
 */
package com.galbetec.storypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetec.storypad.R;

public final class FragmentPublicStoryBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar publicStoryProgressBar;

  @NonNull
  public final RecyclerView storyList;

  private FragmentPublicStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar publicStoryProgressBar, @NonNull RecyclerView storyList) {
    this.rootView = rootView;
    this.publicStoryProgressBar = publicStoryProgressBar;
    this.storyList = storyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params for the root, because attaching is false here. The
    // optional addView below keeps the returned root the layout's own view.
    View root = inflater.inflate(R.layout.fragment_public_story, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicStoryBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is looked up first. If both views are missing, the message names
    // publicStoryProgressBar, since the break happens before storyList is tried.
    missingId: {
      id = R.id.publicStoryProgressBar;
      ProgressBar publicStoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (publicStoryProgressBar == null) {
        break missingId;
      }

      id = R.id.storyList;
      RecyclerView storyList = ViewBindings.findChildViewById(rootView, id);
      if (storyList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPublicStoryBinding((ConstraintLayout) rootView, publicStoryProgressBar,
          storyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_profile layout in typed view fields, following the same inflate-then-bind
 * path. bind looks up fourteen child views by ID in a fixed order and stops at the first one
 * missing. frameLayout2 is not looked up: it is the root itself, so it appears twice in the
 * binding, once as the private root and once as a public field. inflate can attach the new root to
 * a parent, and bind can wrap a tree that already exists.
 */
package com.galbetec.storypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetec.storypad.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; frameLayout2 holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from the root passed to bind, not from a child lookup, so it can never be the view
   * named in the missing-ID exception.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final LinearLayout guestUserInfo;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final Button profileLoginBtn;

  @NonNull
  public final TextView profilePaymentInfo;

  @NonNull
  public final TextView profilePaymentInfoGuide;

  @NonNull
  public final TextInputLayout profilePaymentInp;

  @NonNull
  public final Button profilePaymentSaveBtn;

  @NonNull
  public final Button profileRegisterBtn;

  @NonNull
  public final TextView profileTotalPoints;

  @NonNull
  public final Button profileUpdateBtn;

  @NonNull
  public final TextView profileUserNumber;

  @NonNull
  public final Button rewardPublishButton;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * Private, so a binding exists only after bind has found every child; each field is then
   * non-null for the life of the object.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout frameLayout2, @NonNull LinearLayout guestUserInfo,
      @NonNull Button logoutBtn, @NonNull Button profileLoginBtn, @NonNull TextView profilePaymentInfo,
      @NonNull TextView profilePaymentInfoGuide, @NonNull TextInputLayout profilePaymentInp,
      @NonNull Button profilePaymentSaveBtn, @NonNull Button profileRegisterBtn,
      @NonNull TextView profileTotalPoints, @NonNull Button profileUpdateBtn,
      @NonNull TextView profileUserNumber, @NonNull Button rewardPublishButton,
      @NonNull LinearLayout userInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.frameLayout2 = frameLayout2;
    this.guestUserInfo = guestUserInfo;
    this.logoutBtn = logoutBtn;
    this.profileLoginBtn = profileLoginBtn;
    this.profilePaymentInfo = profilePaymentInfo;
    this.profilePaymentInfoGuide = profilePaymentInfoGuide;
    this.profilePaymentInp = profilePaymentInp;
    this.profilePaymentSaveBtn = profilePaymentSaveBtn;
    this.profileRegisterBtn = profileRegisterBtn;
    this.profileTotalPoints = profileTotalPoints;
    this.profileUpdateBtn = profileUpdateBtn;
    this.profileUserNumber = profileUserNumber;
    this.rewardPublishButton = rewardPublishButton;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so it returns the layout's own root rather than
    // the parent, and bind receives the same kind of view on both paths.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Calling this with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the first view not found, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is used directly here. If it is not a ConstraintLayout, the cast throws
      // ClassCastException at this point, after the divider lookup has passed and before any later
      // lookup runs.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.guestUserInfo;
      LinearLayout guestUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (guestUserInfo == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.profileLoginBtn;
      Button profileLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginBtn == null) {
        break missingId;
      }

      id = R.id.profilePaymentInfo;
      TextView profilePaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (profilePaymentInfo == null) {
        break missingId;
      }

      id = R.id.profilePaymentInfoGuide;
      TextView profilePaymentInfoGuide = ViewBindings.findChildViewById(rootView, id);
      if (profilePaymentInfoGuide == null) {
        break missingId;
      }

      id = R.id.profilePaymentInp;
      TextInputLayout profilePaymentInp = ViewBindings.findChildViewById(rootView, id);
      if (profilePaymentInp == null) {
        break missingId;
      }

      id = R.id.profilePaymentSaveBtn;
      Button profilePaymentSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (profilePaymentSaveBtn == null) {
        break missingId;
      }

      id = R.id.profileRegisterBtn;
      Button profileRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileRegisterBtn == null) {
        break missingId;
      }

      id = R.id.profileTotalPoints;
      TextView profileTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (profileTotalPoints == null) {
        break missingId;
      }

      id = R.id.profileUpdateBtn;
      Button profileUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdateBtn == null) {
        break missingId;
      }

      id = R.id.profileUserNumber;
      TextView profileUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileUserNumber == null) {
        break missingId;
      }

      id = R.id.rewardPublishButton;
      Button rewardPublishButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardPublishButton == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; rootView goes in twice, as the
      // root and as frameLayout2, so both fields refer to one object.
      return new FragmentProfileBinding((ConstraintLayout) rootView, divider, frameLayout2,
          guestUserInfo, logoutBtn, profileLoginBtn, profilePaymentInfo, profilePaymentInfoGuide,
          profilePaymentInp, profilePaymentSaveBtn, profileRegisterBtn, profileTotalPoints,
          profileUpdateBtn, profileUserNumber, rewardPublishButton, userInfo);
    }
    // Reached only through a break. getResourceName yields the full form, for example
    // com.galbetec.storypad:id/userInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

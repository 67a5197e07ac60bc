/*
 * Binds the fragment_me layout. It creates or takes that view tree, finds its eight named children
 * (two ConstraintLayouts, a RoundImageView and five TextViews) and stores them next to the root.
 * inflate creates the tree and passes it to bind, and bind can also be called on a tree that is
 * already inflated. An instance is built only after every lookup succeeds, so no field of a
 * returned binding is null, and any absent view stops the call with an exception that names it.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.RoundImageView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clProfile;

  /**
   * The type comes from the project's RoundImageView class, so the view with id iv_photo must be
   * that class or a subclass. A different class under that id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvUsername;

  /**
   * Reached only from bind, and only with every argument already checked as non-null.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clProfile, @NonNull RoundImageView ivPhoto, @NonNull TextView tvAbout,
      @NonNull TextView tvLogout, @NonNull TextView tvPhone, @NonNull TextView tvSettings,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clName = clName;
    this.clProfile = clProfile;
    this.ivPhoto = ivPhoto;
    this.tvAbout = tvAbout;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvSettings = tvSettings;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container: no parent is used and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params for the root. Attaching stays off
    // here, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    // The breaks jump past the return to the error path, with id left at the lookup that failed.
    // For example, if cl_name and cl_profile are found but iv_photo is not, control leaves the
    // block with id equal to R.id.iv_photo.
    missingId: {
      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException here.
      return new FragmentMeBinding((ConstraintLayout) rootView, clName, clProfile, ivPhoto, tvAbout,
          tvLogout, tvPhone, tvSettings, tvUsername);
    }
    // Converts the failed id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_select_server layout. Both inflate overloads
 * inflate that layout and pass the root to bind. bind looks up the five required children by ID,
 * throws a NullPointerException naming the first missing one, and otherwise builds the binding
 * through the private constructor.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ActivitySelectServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ConstraintLayout miCustom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvCustomUrl;

  /**
   * Private, so a binding only exists after bind has found all five views non-null.
   */
  private ActivitySelectServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustom, @NonNull ConstraintLayout miCustom, @NonNull Toolbar toolbar,
      @NonNull TextView tvCustom, @NonNull TextView tvCustomUrl) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.miCustom = miCustom;
    this.toolbar = toolbar;
    this.tvCustom = tvCustom;
    this.tvCustomUrl = tvCustomUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is passed only so that layout params fit
    // it.
    View root = inflater.inflate(R.layout.activity_select_server, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectServerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break leaves id at the ID that was being searched for, which the code after the block
    // turns into a name.
    missingId: {
      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.mi_custom;
      ConstraintLayout miCustom = ViewBindings.findChildViewById(rootView, id);
      if (miCustom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      // If only tv_custom_url is missing, the first four lookups succeed, this one returns null,
      // and the exception names tv_custom_url.
      id = R.id.tv_custom_url;
      TextView tvCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomUrl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivitySelectServerBinding((ConstraintLayout) rootView, ivCustom, miCustom,
          toolbar, tvCustom, tvCustomUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_signature layout. Both inflate overloads inflate
 * that layout and pass the root to bind, which looks up six required children by ID in a fixed
 * order. The first missing one ends bind with a NullPointerException naming it; otherwise the
 * private constructor stores all six together with the root.
 */
package com.zenrelia.fdm.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  /**
   * Typed as ConstraintLayout, not Button, because that is the class bind assigns it to; code that
   * treats it as a Button would not compile.
   */
  @NonNull
  public final ConstraintLayout btnNewMeter;

  @NonNull
  public final Button btnSave;

  /**
   * A platform GestureOverlayView, so whatever is drawn on it is reached through that class's own
   * methods, not through this binding.
   */
  @NonNull
  public final GestureOverlayView govSignature;

  @NonNull
  public final ConstraintLayout signature;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySignatureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
      @NonNull ConstraintLayout btnNewMeter, @NonNull Button btnSave,
      @NonNull GestureOverlayView govSignature, @NonNull ConstraintLayout signature,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNewMeter = btnNewMeter;
    this.btnSave = btnSave;
    this.govSignature = govSignature;
    this.signature = signature;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true it is added to parent
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup either yields a view or breaks out; the return at the end of the block is
    // reached only after all six have passed.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_new_meter;
      ConstraintLayout btnNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMeter == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // If this gesture view is the first one missing, id holds R.id.gov_signature and the
      // exception names it, even when views later in the list are missing too.
      id = R.id.gov_signature;
      GestureOverlayView govSignature = ViewBindings.findChildViewById(rootView, id);
      if (govSignature == null) {
        break missingId;
      }

      id = R.id.signature;
      ConstraintLayout signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is of another class fails here
      // with ClassCastException.
      return new ActivitySignatureBinding((ConstraintLayout) rootView, btnClear, btnNewMeter,
          btnSave, govSignature, signature, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_pictures layout: three ImageViews and a toolbar under a LinearLayout root.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks up the four IDs
 * in order, builds the binding when all are present, and otherwise throws naming the first one not
 * found.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ActivityPicturesBinding implements ViewBinding {
  /**
   * Typed LinearLayout here and in getRoot, unlike the ConstraintLayout roots of the other
   * bindings. Changing the layout's top element requires changing this type and the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTakePhoto1;

  @NonNull
  public final ImageView imgTakePhoto2;

  @NonNull
  public final ImageView imgTakePhoto3;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPicturesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTakePhoto1, @NonNull ImageView imgTakePhoto2,
      @NonNull ImageView imgTakePhoto3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgTakePhoto1 = imgTakePhoto1;
    this.imgTakePhoto2 = imgTakePhoto2;
    this.imgTakePhoto3 = imgTakePhoto3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_take_photo1;
      ImageView imgTakePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto1 == null) {
        break missingId;
      }

      id = R.id.img_take_photo2;
      ImageView imgTakePhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto2 == null) {
        break missingId;
      }

      id = R.id.img_take_photo3;
      ImageView imgTakePhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityPicturesBinding((LinearLayout) rootView, imgTakePhoto1, imgTakePhoto2,
          imgTakePhoto3, toolbar);
    }
    // For example, when img_take_photo2 is absent, the lookups stop there with id set to its ID.
    // The message then reads "Missing required view with ID: com.zenrelia.fdm:id/img_take_photo2",
    // even if img_take_photo3 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

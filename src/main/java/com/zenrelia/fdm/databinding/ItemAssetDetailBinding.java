/*
 * Binds the item_asset_detail layout, a LinearLayout with two text views, tvAssetDetail and
 * tvAssetDelete. inflate turns the layout into views and passes the root to bind. bind looks up
 * tv_asset_delete and then tv_asset_detail, and throws NullPointerException naming the first that
 * is missing; otherwise it returns a binding whose fields are all non-null.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ItemAssetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView tvAssetDelete;

  @NonNull
  public final TextView tvAssetDetail;

  private ItemAssetDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAssetDelete, @NonNull TextView tvAssetDetail) {
    this.rootView = rootView;
    this.tvAssetDelete = tvAssetDelete;
    this.tvAssetDetail = tvAssetDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the LinearLayout root; attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.item_asset_detail, parent, false);
    // Calling this with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first child not found.
    missingId: {
      id = R.id.tv_asset_delete;
      TextView tvAssetDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDelete == null) {
        break missingId;
      }

      id = R.id.tv_asset_detail;
      TextView tvAssetDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDetail == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemAssetDetailBinding((LinearLayout) rootView, tvAssetDelete, tvAssetDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_asset layout, holding its root ConstraintLayout plus a SwipeRecyclerView and a
 * TextView. inflate builds the tree and delegates to bind, which finds both children by id. The
 * binding is built only when both are present, so its fields are never null; otherwise the call
 * throws, naming the missing id.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ItemAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvAsset;

  @NonNull
  public final TextView tvType;

  private ItemAssetBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRecyclerView rvAsset,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rvAsset = rvAsset;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root its layout params. Attaching is kept separate, so
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_asset, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    // If rv_asset is missing, the break exits with id equal to R.id.rv_asset and tv_type is never
    // looked up. If only tv_type is missing, id ends as R.id.tv_type.
    missingId: {
      id = R.id.rv_asset;
      SwipeRecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemAssetBinding((ConstraintLayout) rootView, rvAsset, tvType);
    }
    // Turns the failed integer id into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

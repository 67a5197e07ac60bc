/*
 * Binds the bound-detail layout to typed fields. inflate reads activity_bound_detail and hands its
 * root to bind. bind looks up rv_asset, toolbar and tv_meter_list in that order and wraps them
 * together with the ConstraintLayout root. rvAsset is declared as the SwipeRecyclerView class from
 * com.yanzhenjie.recyclerview, so that library must be on the classpath for this class to load.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityBoundDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as SwipeRecyclerView, so a plain RecyclerView placed at rv_asset makes bind throw
   * ClassCastException rather than return.
   */
  @NonNull
  public final SwipeRecyclerView rvAsset;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMeterList;

  /**
   * The constructor is private; bind calls it only after all three lookups succeed, so no field is
   * ever null.
   */
  private ActivityBoundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView rvAsset, @NonNull Toolbar toolbar, @NonNull TextView tvMeterList) {
    this.rootView = rootView;
    this.rvAsset = rvAsset;
    this.toolbar = toolbar;
    this.tvMeterList = tvMeterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes produce no LayoutParams
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself; the parent argument only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_bound_detail, parent, false);
    // If this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoundDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.rv_asset;
      SwipeRecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_meter_list;
      TextView tvMeterList = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterList == null) {
        break missingId;
      }

      // The cast needs activity_bound_detail's root element to be a ConstraintLayout.
      return new ActivityBoundDetailBinding((ConstraintLayout) rootView, rvAsset, toolbar,
          tvMeterList);
    }
    // Example: if rv_asset is absent, the break comes before toolbar is ever searched, and the
    // message names rv_asset's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_inventory_detail layout, a ConstraintLayout holding the tvContainer, tvTeu and
 * tvType text views. inflate turns the layout into views and passes the root to bind. bind
 * resolves the three ids in that order and throws NullPointerException naming the first one
 * absent; otherwise it returns a binding whose fields are all non-null.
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

public final class ItemInventoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three fields are TextView, so a caller can set text on each without a cast.
   */
  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvTeu;

  @NonNull
  public final TextView tvType;

  /**
   * Argument order matches bind's lookups; as all three share a type, swapping two would compile
   * but mislabel the row.
   */
  private ItemInventoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContainer, @NonNull TextView tvTeu, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvContainer = tvContainer;
    this.tvTeu = tvTeu;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the ConstraintLayout root is returned for bind to cast.
    View root = inflater.inflate(R.layout.item_inventory_detail, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_container, tv_teu, tv_type; if tv_teu and tv_type were both missing, only
    // tv_teu would be named.
    missingId: {
      id = R.id.tv_container;
      TextView tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tv_teu;
      TextView tvTeu = ViewBindings.findChildViewById(rootView, id);
      if (tvTeu == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemInventoryDetailBinding((ConstraintLayout) rootView, tvContainer, tvTeu, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

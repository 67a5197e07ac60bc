/*
 * Binds the item_table layout to three TextView references: tvAmount, tvType and tvUom. inflate
 * creates the view from R.layout.item_table, adds it to a parent if asked, and calls bind. bind
 * resolves each id in turn and either builds the binding or throws with the first id it could not
 * find.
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

public final class ItemTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUom;

  /**
   * Private. Instances come only from bind, after all three lookups returned non-null.
   */
  private ItemTableBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvType, @NonNull TextView tvUom) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvType = tvType;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent is used only for layout params, and the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for the error. If tv_amount is present but tv_type and tv_uom are both
      // absent, the break happens at tv_type and tv_uom is never checked.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_uom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      return new ItemTableBinding((ConstraintLayout) rootView, tvAmount, tvType, tvUom);
    }
    // id is assigned before every break, so it holds the id of the lookup that failed.
    // getResourceName turns that id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

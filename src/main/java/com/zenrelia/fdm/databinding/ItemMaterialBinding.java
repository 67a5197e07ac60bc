/*
 * Wraps the item_material row layout: a ConstraintLayout root with the delete button and three
 * text views for a material's name, amount and unit. inflate always delegates to bind. bind
 * resolves the four children in a fixed order and stops at the first one that is absent. It then
 * reports that child's resource name in a NullPointerException, so a renamed id in the layout
 * shows up at the first bind.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvMaterialAmount;

  @NonNull
  public final TextView tvMaterialUnit;

  private ItemMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnDelete, @NonNull TextView tvMaterialName, @NonNull TextView tvMaterialAmount, @NonNull TextView tvMaterialUnit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvMaterialName = tvMaterialName;
    this.tvMaterialAmount = tvMaterialAmount;
    this.tvMaterialUnit = tvMaterialUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's own layout parameters are resolved against it. The
    // view is attached here only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order button, name, amount, unit. If several views are missing, the
    // message names only the first of them.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_material_amount;
      TextView tvMaterialAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAmount == null) {
        break missingId;
      }

      id = R.id.tv_material_unit;
      TextView tvMaterialUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialUnit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout or the
      // cast fails.
      return new ItemMaterialBinding((ConstraintLayout) rootView, btnDelete, tvMaterialName, tvMaterialAmount, tvMaterialUnit);
    }
    // getResourceName turns the numeric id held in id into its "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

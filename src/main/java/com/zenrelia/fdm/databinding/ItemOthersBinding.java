/*
 * Wraps the item_others row layout: a LinearLayout root holding a ClickableEditText and a
 * TextView. inflate and bind share one path. The layout is inflated unattached, optionally added
 * to the parent, and then handed to bind. bind fetches both children by id, or throws naming the
 * first id it cannot find.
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
import com.zenrelia.fdm.ui.common.ClickableEditText;

public final class ItemOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickableEditText etOthers;

  @NonNull
  public final TextView tvOthers;

  private ItemOthersBinding(@NonNull LinearLayout rootView, @NonNull ClickableEditText etOthers, @NonNull TextView tvOthers) {
    this.rootView = rootView;
    this.etOthers = etOthers;
    this.tvOthers = tvOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the row's own root as the result. The manual
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after the block knows which view was
    // absent.
    missingId: {
      id = R.id.et_others;
      ClickableEditText etOthers = ViewBindings.findChildViewById(rootView, id);
      if (etOthers == null) {
        break missingId;
      }

      id = R.id.tv_others;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      // The given root must be a LinearLayout, matching the layout's top element, or the cast
      // throws.
      return new ItemOthersBinding((LinearLayout) rootView, etOthers, tvOthers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

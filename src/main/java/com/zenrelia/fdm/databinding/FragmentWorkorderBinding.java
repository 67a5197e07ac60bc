/*
 * Binds the fragment_workorder layout, holding its root ConstraintLayout and five children: an
 * ImageButton, a ConstraintLayout, a ClickableEditText, a SwipeRefreshLayout and a
 * SwipeRecyclerView. inflate creates the tree and calls bind, which finds each child by id in a
 * fixed order. The binding is built only when all five are present, so its fields are never null;
 * otherwise the call throws, naming the first id not found.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentWorkorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSync;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Typed as the project's ClickableEditText, so the view with id et_keyword must be that class,
   * or bind throws ClassCastException when it assigns it.
   */
  @NonNull
  public final ClickableEditText etKeyword;

  @NonNull
  public final SwipeRefreshLayout rlWorkOrder;

  @NonNull
  public final SwipeRecyclerView rvWorkOrder;

  /**
   * Private, so it only receives views that bind has already found.
   */
  private FragmentWorkorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSync, @NonNull ConstraintLayout clSearch,
      @NonNull ClickableEditText etKeyword, @NonNull SwipeRefreshLayout rlWorkOrder,
      @NonNull SwipeRecyclerView rvWorkOrder) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.clSearch = clSearch;
    this.etKeyword = etKeyword;
    this.rlWorkOrder = rlWorkOrder;
    this.rvWorkOrder = rvWorkOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, for callers that attach the view themselves or use it as a root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just to derive layout params. The root is not attached yet, so what
    // reaches bind is the layout's root view.
    View root = inflater.inflate(R.layout.fragment_workorder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkorderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    // Breaking out of the labeled block skips the return and leaves id at the failed lookup. For
    // example, if btn_sync is found but cl_search is not, control leaves the block with id equal
    // to R.id.cl_search.
    missingId: {
      id = R.id.btn_sync;
      ImageButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      ClickableEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.rl_work_order;
      SwipeRefreshLayout rlWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkOrder == null) {
        break missingId;
      }

      id = R.id.rv_work_order;
      SwipeRecyclerView rvWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrder == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException on this cast.
      return new FragmentWorkorderBinding((ConstraintLayout) rootView, btnSync, clSearch, etKeyword,
          rlWorkOrder, rvWorkOrder);
    }
    // Turns the integer id back into its resource name (package:id/entry) for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

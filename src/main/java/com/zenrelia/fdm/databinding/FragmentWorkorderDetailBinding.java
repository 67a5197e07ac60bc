/*
 * Binds the fragment_workorder_detail layout, holding its root ConstraintLayout and twelve
 * children. These are a ChipGroup, five Chips, a ConstraintLayout, a ClickableEditText, a
 * SwipeRefreshLayout, a SwipeRecyclerView, a HorizontalScrollView and an appcompat Toolbar.
 * inflate builds the tree and passes it to bind. bind finds each child by id and builds the
 * binding only after all twelve are found, so every field of a returned binding is non-null. The
 * first absent id, or a root of another class, ends the call with an exception.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentWorkorderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chip group and each chip are found separately from the root by their own ids, so each chip
   * field points straight at its view, wherever the chip sits below the root.
   */
  @NonNull
  public final ChipGroup cgStatus;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Each chip is typed as the Material Chip class, so the view under its id must be a Chip or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Chip cpAll;

  @NonNull
  public final Chip cpNotStart;

  @NonNull
  public final Chip cpReject;

  @NonNull
  public final Chip cpStorage;

  @NonNull
  public final Chip cpToSubmit;

  @NonNull
  public final ClickableEditText etKeyword;

  @NonNull
  public final SwipeRefreshLayout rlWorkOrder;

  @NonNull
  public final SwipeRecyclerView rvWorkOrder;

  @NonNull
  public final HorizontalScrollView svStatus;

  /**
   * This is androidx.appcompat's Toolbar, not android.widget.Toolbar, so the view with id toolbar
   * must be the appcompat class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only from bind once all twelve lookups have returned a view.
   */
  private FragmentWorkorderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgStatus, @NonNull ConstraintLayout clSearch, @NonNull Chip cpAll,
      @NonNull Chip cpNotStart, @NonNull Chip cpReject, @NonNull Chip cpStorage,
      @NonNull Chip cpToSubmit, @NonNull ClickableEditText etKeyword,
      @NonNull SwipeRefreshLayout rlWorkOrder, @NonNull SwipeRecyclerView rvWorkOrder,
      @NonNull HorizontalScrollView svStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cgStatus = cgStatus;
    this.clSearch = clSearch;
    this.cpAll = cpAll;
    this.cpNotStart = cpNotStart;
    this.cpReject = cpReject;
    this.cpStorage = cpStorage;
    this.cpToSubmit = cpToSubmit;
    this.etKeyword = etKeyword;
    this.rlWorkOrder = rlWorkOrder;
    this.rvWorkOrder = rvWorkOrder;
    this.svStatus = svStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper layout params, and false leaves it detached. bind
    // therefore receives the layout's own root instead of the parent that attaching would return.
    View root = inflater.inflate(R.layout.fragment_workorder_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkorderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    // Twelve lookups run in the fixed order below, and the first null one breaks out with id set
    // to it. For example, if cg_status, cl_search and cp_all are found but cp_not_start is not,
    // the block exits with id equal to R.id.cp_not_start, and no later view is checked.
    missingId: {
      id = R.id.cg_status;
      ChipGroup cgStatus = ViewBindings.findChildViewById(rootView, id);
      if (cgStatus == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cp_all;
      Chip cpAll = ViewBindings.findChildViewById(rootView, id);
      if (cpAll == null) {
        break missingId;
      }

      id = R.id.cp_not_start;
      Chip cpNotStart = ViewBindings.findChildViewById(rootView, id);
      if (cpNotStart == null) {
        break missingId;
      }

      id = R.id.cp_reject;
      Chip cpReject = ViewBindings.findChildViewById(rootView, id);
      if (cpReject == null) {
        break missingId;
      }

      id = R.id.cp_storage;
      Chip cpStorage = ViewBindings.findChildViewById(rootView, id);
      if (cpStorage == null) {
        break missingId;
      }

      id = R.id.cp_to_submit;
      Chip cpToSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cpToSubmit == null) {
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

      id = R.id.sv_status;
      HorizontalScrollView svStatus = ViewBindings.findChildViewById(rootView, id);
      if (svStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentWorkorderDetailBinding((ConstraintLayout) rootView, cgStatus, clSearch,
          cpAll, cpNotStart, cpReject, cpStorage, cpToSubmit, etKeyword, rlWorkOrder, rvWorkOrder,
          svStatus, toolbar);
    }
    // Gives the failed id as a package:id/entry resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the earliest in the lookup order above appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

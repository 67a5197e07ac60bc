/*
 * Binds the views of the activity_select_consumer layout to typed fields, so an activity can reach
 * them without doing its own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by ID in a fixed order and gives up at the first one that is
 * absent. Only when all are found does it call the private constructor, so every public field of a
 * returned binding is non-null. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClickableEditText;

/**
 * Holds one reference for each view that bind looks up, plus the root; the constructor is private,
 * so instances only come from bind.
 */
public final class ActivitySelectConsumerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ConstraintLayout clBranchOffice;

  @NonNull
  public final ConstraintLayout clNoConsumerTip;

  @NonNull
  public final ConstraintLayout clOrganization;

  @NonNull
  public final ConstraintLayout clPoName;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSubBranch;

  @NonNull
  public final ClickableEditText etKeyword;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SwipeRefreshLayout rlConsumer;

  @NonNull
  public final RecyclerView rvConsumer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBranchOffice;

  @NonNull
  public final TextView tvBranchOfficeSelect;

  @NonNull
  public final TextView tvConsumerInfo;

  @NonNull
  public final TextView tvNewConsumer;

  @NonNull
  public final TextView tvNoConsumer;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvPoName;

  @NonNull
  public final TextView tvPoNameSelect;

  @NonNull
  public final TextView tvSubBranch;

  @NonNull
  public final TextView tvSubBranchSelect;

  /**
   * Only stores its arguments and checks none of them, relying on bind to have rejected every null
   * lookup before it is called.
   */
  private ActivitySelectConsumerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull ConstraintLayout clBranchOffice,
      @NonNull ConstraintLayout clNoConsumerTip, @NonNull ConstraintLayout clOrganization,
      @NonNull ConstraintLayout clPoName, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSubBranch, @NonNull ClickableEditText etKeyword,
      @NonNull NestedScrollView nsvContent, @NonNull SwipeRefreshLayout rlConsumer,
      @NonNull RecyclerView rvConsumer, @NonNull Toolbar toolbar,
      @NonNull TextView tvBranchOffice, @NonNull TextView tvBranchOfficeSelect,
      @NonNull TextView tvConsumerInfo, @NonNull TextView tvNewConsumer,
      @NonNull TextView tvNoConsumer, @NonNull TextView tvOrganization, @NonNull TextView tvPoName,
      @NonNull TextView tvPoNameSelect, @NonNull TextView tvSubBranch,
      @NonNull TextView tvSubBranchSelect) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.clBranchOffice = clBranchOffice;
    this.clNoConsumerTip = clNoConsumerTip;
    this.clOrganization = clOrganization;
    this.clPoName = clPoName;
    this.clSearch = clSearch;
    this.clSubBranch = clSubBranch;
    this.etKeyword = etKeyword;
    this.nsvContent = nsvContent;
    this.rlConsumer = rlConsumer;
    this.rvConsumer = rvConsumer;
    this.toolbar = toolbar;
    this.tvBranchOffice = tvBranchOffice;
    this.tvBranchOfficeSelect = tvBranchOfficeSelect;
    this.tvConsumerInfo = tvConsumerInfo;
    this.tvNewConsumer = tvNewConsumer;
    this.tvNoConsumer = tvNoConsumer;
    this.tvOrganization = tvOrganization;
    this.tvPoName = tvPoName;
    this.tvPoNameSelect = tvPoNameSelect;
    this.tvSubBranch = tvSubBranch;
    this.tvSubBranchSelect = tvSubBranchSelect;
  }

  /**
   * Returns the exact root that was handed to bind; every public child field lies somewhere
   * beneath this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and gets no layout params from a
   * container; the caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivitySelectConsumerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectConsumerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true: the parent is still passed
    // so the inflater can build layout params for it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_select_consumer, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; because adding happens before bind, a bind failure leaves the root
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating itself, so it also works on a root that was inflated elsewhere, as long as
   * the views with the required IDs sit under it.
   */
  @NonNull
  public static ActivitySelectConsumerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks past the return to the
    // code after the block, which therefore runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed sequence, so when several views are missing only the first one
      // reached is reported. If both tv_no_consumer and tv_sub_branch are absent, the break fires
      // at tv_no_consumer and id still holds that ID when the message is built.
      id = R.id.btn_filter;
      // The generic return is checked against the local's declared type, so a view that has this
      // ID but is of another class fails with ClassCastException, not the missing-view error.
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cl_branch_office;
      ConstraintLayout clBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (clBranchOffice == null) {
        break missingId;
      }

      id = R.id.cl_no_consumer_tip;
      ConstraintLayout clNoConsumerTip = ViewBindings.findChildViewById(rootView, id);
      if (clNoConsumerTip == null) {
        break missingId;
      }

      id = R.id.cl_organization;
      ConstraintLayout clOrganization = ViewBindings.findChildViewById(rootView, id);
      if (clOrganization == null) {
        break missingId;
      }

      id = R.id.cl_po_name;
      ConstraintLayout clPoName = ViewBindings.findChildViewById(rootView, id);
      if (clPoName == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_sub_branch;
      ConstraintLayout clSubBranch = ViewBindings.findChildViewById(rootView, id);
      if (clSubBranch == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      ClickableEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_consumer;
      SwipeRefreshLayout rlConsumer = ViewBindings.findChildViewById(rootView, id);
      if (rlConsumer == null) {
        break missingId;
      }

      id = R.id.rv_consumer;
      RecyclerView rvConsumer = ViewBindings.findChildViewById(rootView, id);
      if (rvConsumer == null) {
        break missingId;
      }

      // The toolbar ID is also looked up by other bindings; each lookup only searches under this
      // rootView, so the shared name does not mix views across layouts.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_branch_office;
      TextView tvBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchOffice == null) {
        break missingId;
      }

      id = R.id.tv_branch_office_select;
      TextView tvBranchOfficeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchOfficeSelect == null) {
        break missingId;
      }

      id = R.id.tv_consumer_info;
      TextView tvConsumerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_consumer;
      TextView tvNewConsumer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewConsumer == null) {
        break missingId;
      }

      id = R.id.tv_no_consumer;
      TextView tvNoConsumer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConsumer == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_po_name;
      TextView tvPoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoName == null) {
        break missingId;
      }

      id = R.id.tv_po_name_select;
      TextView tvPoNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNameSelect == null) {
        break missingId;
      }

      id = R.id.tv_sub_branch;
      TextView tvSubBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBranch == null) {
        break missingId;
      }

      id = R.id.tv_sub_branch_select;
      TextView tvSubBranchSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBranchSelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other class throws
      // ClassCastException here, even after every child lookup has passed.
      return new ActivitySelectConsumerBinding((ConstraintLayout) rootView, btnFilter,
          clBranchOffice, clNoConsumerTip, clOrganization, clPoName, clSearch, clSubBranch,
          etKeyword, nsvContent, rlConsumer, rvConsumer, toolbar, tvBranchOffice,
          tvBranchOfficeSelect, tvConsumerInfo, tvNewConsumer, tvNoConsumer, tvOrganization,
          tvPoName, tvPoNameSelect, tvSubBranch, tvSubBranchSelect);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

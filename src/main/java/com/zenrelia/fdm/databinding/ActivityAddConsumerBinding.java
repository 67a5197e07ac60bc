/*
 * Binds the add-consumer form layout to typed fields, so screen code never calls findViewById
 * itself. inflate reads activity_add_consumer and passes its root to bind. bind fetches 34 child
 * views one after another, in alphabetical order of their ids, and stops at the first one that is
 * absent. Only when all 34 are found does bind call the private constructor, so an instance never
 * holds a null view. The root must be a ConstraintLayout, and each id must resolve to a view of
 * the field's declared class; otherwise bind throws instead of returning.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClearableEditText;
import com.zenrelia.fdm.ui.common.ClickableEditText;

public final class ActivityAddConsumerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, the ViewBinding interface's single way to reach the
   * view that contains every other bound view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Of the four ConstraintLayout fields, the BranchOffice, PoName and SubBranch names each recur
   * in three TextView fields (plain, Re and Select), while Organization recurs in only one
   * TextView.
   */
  @NonNull
  public final ConstraintLayout clBranchOffice;

  @NonNull
  public final ConstraintLayout clOrganization;

  @NonNull
  public final ConstraintLayout clPoName;

  @NonNull
  public final ConstraintLayout clSubBranch;

  /**
   * This is the only ClickableEditText field; the other seven et fields are declared as
   * ClearableEditText, so code handling the inputs by type has two classes to deal with.
   */
  @NonNull
  public final ClickableEditText etAddress;

  @NonNull
  public final ClearableEditText etApprovedDemand;

  @NonNull
  public final ClearableEditText etConsumerEmail;

  @NonNull
  public final ClearableEditText etConsumerId;

  @NonNull
  public final ClearableEditText etConsumerMobileNo;

  @NonNull
  public final ClearableEditText etConsumerName;

  @NonNull
  public final ClearableEditText etConsumerNo;

  @NonNull
  public final ClearableEditText etTransferNo;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, and bind requires the view
   * at R.id.toolbar to be the appcompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApprovedDemand;

  @NonNull
  public final TextView tvBranchOffice;

  @NonNull
  public final TextView tvBranchOfficeRe;

  @NonNull
  public final TextView tvBranchOfficeSelect;

  @NonNull
  public final TextView tvConsumerEmail;

  @NonNull
  public final TextView tvConsumerId;

  @NonNull
  public final TextView tvConsumerInfo;

  @NonNull
  public final TextView tvConsumerMobileNo;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvConsumerNo;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvPoName;

  @NonNull
  public final TextView tvPoNameRe;

  @NonNull
  public final TextView tvPoNameSelect;

  @NonNull
  public final TextView tvSubBranch;

  @NonNull
  public final TextView tvSubBranchRe;

  @NonNull
  public final TextView tvSubBranchSelect;

  @NonNull
  public final TextView tvTransferNo;

  /**
   * Takes the root plus 34 views, in exactly the order bind passes them. Many neighbouring
   * parameters share the TextView type, so two swapped arguments would still compile and would
   * bind the wrong labels without any error.
   */
  private ActivityAddConsumerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clBranchOffice, @NonNull ConstraintLayout clOrganization,
      @NonNull ConstraintLayout clPoName, @NonNull ConstraintLayout clSubBranch,
      @NonNull ClickableEditText etAddress, @NonNull ClearableEditText etApprovedDemand,
      @NonNull ClearableEditText etConsumerEmail, @NonNull ClearableEditText etConsumerId,
      @NonNull ClearableEditText etConsumerMobileNo, @NonNull ClearableEditText etConsumerName,
      @NonNull ClearableEditText etConsumerNo, @NonNull ClearableEditText etTransferNo,
      @NonNull NestedScrollView nsvContent, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvApprovedDemand, @NonNull TextView tvBranchOffice,
      @NonNull TextView tvBranchOfficeRe, @NonNull TextView tvBranchOfficeSelect,
      @NonNull TextView tvConsumerEmail, @NonNull TextView tvConsumerId,
      @NonNull TextView tvConsumerInfo, @NonNull TextView tvConsumerMobileNo,
      @NonNull TextView tvConsumerName, @NonNull TextView tvConsumerNo,
      @NonNull TextView tvOrganization, @NonNull TextView tvPoName, @NonNull TextView tvPoNameRe,
      @NonNull TextView tvPoNameSelect, @NonNull TextView tvSubBranch,
      @NonNull TextView tvSubBranchRe, @NonNull TextView tvSubBranchSelect,
      @NonNull TextView tvTransferNo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clBranchOffice = clBranchOffice;
    this.clOrganization = clOrganization;
    this.clPoName = clPoName;
    this.clSubBranch = clSubBranch;
    this.etAddress = etAddress;
    this.etApprovedDemand = etApprovedDemand;
    this.etConsumerEmail = etConsumerEmail;
    this.etConsumerId = etConsumerId;
    this.etConsumerMobileNo = etConsumerMobileNo;
    this.etConsumerName = etConsumerName;
    this.etConsumerNo = etConsumerNo;
    this.etTransferNo = etTransferNo;
    this.nsvContent = nsvContent;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvApprovedDemand = tvApprovedDemand;
    this.tvBranchOffice = tvBranchOffice;
    this.tvBranchOfficeRe = tvBranchOfficeRe;
    this.tvBranchOfficeSelect = tvBranchOfficeSelect;
    this.tvConsumerEmail = tvConsumerEmail;
    this.tvConsumerId = tvConsumerId;
    this.tvConsumerInfo = tvConsumerInfo;
    this.tvConsumerMobileNo = tvConsumerMobileNo;
    this.tvConsumerName = tvConsumerName;
    this.tvConsumerNo = tvConsumerNo;
    this.tvOrganization = tvOrganization;
    this.tvPoName = tvPoName;
    this.tvPoNameRe = tvPoNameRe;
    this.tvPoNameSelect = tvPoNameSelect;
    this.tvSubBranch = tvSubBranch;
    this.tvSubBranchRe = tvSubBranchRe;
    this.tvSubBranchSelect = tvSubBranchSelect;
    this.tvTransferNo = tvTransferNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, the view bind was given, with all 34 bound views
    // somewhere below it.
    return rootView;
  }

  @NonNull
  public static ActivityAddConsumerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The root's layout_ attributes therefore produce no
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddConsumerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so inflate returns this layout's root rather than
    // parent. parent is still passed so the root's LayoutParams come from it.
    View root = inflater.inflate(R.layout.activity_add_consumer, parent, false);
    // Attaching happens by hand after inflation, and bind runs on the root either way. A true flag
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree the caller inflated some other way, as long as it has the same ids,
   * classes and ConstraintLayout root.
   */
  @NonNull
  public static ActivityAddConsumerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each lookup below assigns id before it searches, so at any break id still names the view
      // that was missing. findChildViewById searches below rootView, not rootView itself.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_branch_office;
      // Only the id is checked, not where the view sits. A container nested deeper in the tree is
      // found as long as the id exists somewhere below the root.
      ConstraintLayout clBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (clBranchOffice == null) {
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

      id = R.id.cl_sub_branch;
      ConstraintLayout clSubBranch = ViewBindings.findChildViewById(rootView, id);
      if (clSubBranch == null) {
        break missingId;
      }

      id = R.id.et_address;
      // The return type of findChildViewById is inferred from this declaration. A view with id
      // et_address of another class is not skipped; it throws ClassCastException at this
      // assignment.
      ClickableEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_approved_demand;
      ClearableEditText etApprovedDemand = ViewBindings.findChildViewById(rootView, id);
      if (etApprovedDemand == null) {
        break missingId;
      }

      id = R.id.et_consumer_email;
      ClearableEditText etConsumerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerEmail == null) {
        break missingId;
      }

      id = R.id.et_consumer_id;
      ClearableEditText etConsumerId = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerId == null) {
        break missingId;
      }

      id = R.id.et_consumer_mobile_no;
      ClearableEditText etConsumerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerMobileNo == null) {
        break missingId;
      }

      id = R.id.et_consumer_name;
      ClearableEditText etConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerName == null) {
        break missingId;
      }

      id = R.id.et_consumer_no;
      // Lookups run in alphabetical order of id. If both et_consumer_no and tv_po_name were
      // absent, the break happens here and the message names only et_consumer_no; tv_po_name is
      // never searched.
      ClearableEditText etConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerNo == null) {
        break missingId;
      }

      id = R.id.et_transfer_no;
      ClearableEditText etTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransferNo == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      // Every view is required, with no optional lookups. A missing scroll container stops binding
      // just as a missing label does, and no partial binding is returned.
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A platform android.widget.Toolbar under this id would fail the implicit cast, because the
      // declared type is the appcompat Toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_approved_demand;
      TextView tvApprovedDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedDemand == null) {
        break missingId;
      }

      id = R.id.tv_branch_office;
      TextView tvBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchOffice == null) {
        break missingId;
      }

      id = R.id.tv_branch_office_re;
      TextView tvBranchOfficeRe = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchOfficeRe == null) {
        break missingId;
      }

      id = R.id.tv_branch_office_select;
      TextView tvBranchOfficeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchOfficeSelect == null) {
        break missingId;
      }

      id = R.id.tv_consumer_email;
      TextView tvConsumerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerEmail == null) {
        break missingId;
      }

      id = R.id.tv_consumer_id;
      TextView tvConsumerId = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerId == null) {
        break missingId;
      }

      id = R.id.tv_consumer_info;
      TextView tvConsumerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerInfo == null) {
        break missingId;
      }

      id = R.id.tv_consumer_mobile_no;
      TextView tvConsumerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_consumer_name;
      TextView tvConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerName == null) {
        break missingId;
      }

      id = R.id.tv_consumer_no;
      TextView tvConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerNo == null) {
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

      id = R.id.tv_po_name_re;
      TextView tvPoNameRe = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNameRe == null) {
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

      id = R.id.tv_sub_branch_re;
      TextView tvSubBranchRe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBranchRe == null) {
        break missingId;
      }

      id = R.id.tv_sub_branch_select;
      TextView tvSubBranchSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBranchSelect == null) {
        break missingId;
      }

      id = R.id.tv_transfer_no;
      // This is the last check. Reaching the return below proves that all 34 lookups found a view
      // of the declared class.
      TextView tvTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameters one for one and by position. Adding a view
      // therefore means changing the field, the constructor, a lookup and this call together, in
      // matching order.
      return new ActivityAddConsumerBinding((ConstraintLayout) rootView, btnSave, clBranchOffice,
          clOrganization, clPoName, clSubBranch, etAddress, etApprovedDemand, etConsumerEmail,
          etConsumerId, etConsumerMobileNo, etConsumerName, etConsumerNo, etTransferNo, nsvContent,
          toolbar, tvAddress, tvApprovedDemand, tvBranchOffice, tvBranchOfficeRe,
          tvBranchOfficeSelect, tvConsumerEmail, tvConsumerId, tvConsumerInfo, tvConsumerMobileNo,
          tvConsumerName, tvConsumerNo, tvOrganization, tvPoName, tvPoNameRe, tvPoNameSelect,
          tvSubBranch, tvSubBranchRe, tvSubBranchSelect, tvTransferNo);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/name
    // form; for example, a missing btn_save gives a message ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, not as a layout or resource exception, so
    // anything catching it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_home layout, whose root is a ScrollView.
 * Inside it are three ConstraintLayout groups and fifteen TextView fields. inflate builds the tree
 * and passes the root to bind, which checks eighteen ids one after another. bind stops at the
 * first absent id and throws with its resource name; only when all are found does it call the
 * private constructor, so every field of an existing binding is non-null.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ScrollView, so the whole content scrolls as one
   * unit.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three ConstraintLayout fields are clInstallOrder, clInstallOrderDcu and clSurveyOrder;
   * being ViewGroups, they can be shown, hidden or given listeners as whole groups.
   */
  @NonNull
  public final ConstraintLayout clInstallOrder;

  @NonNull
  public final ConstraintLayout clInstallOrderDcu;

  @NonNull
  public final ConstraintLayout clSurveyOrder;

  /**
   * The fifteen TextView fields form a grid: five prefixes (All, NotStart, Reject, Storage,
   * Submit) times three suffixes (Install, InstallDcu, Survey). For example, tvRejectSurvey pairs
   * Reject with Survey.
   */
  @NonNull
  public final TextView tvAllInstall;

  @NonNull
  public final TextView tvAllInstallDcu;

  @NonNull
  public final TextView tvAllSurvey;

  @NonNull
  public final TextView tvNotStartInstall;

  @NonNull
  public final TextView tvNotStartInstallDcu;

  @NonNull
  public final TextView tvNotStartSurvey;

  @NonNull
  public final TextView tvRejectInstall;

  @NonNull
  public final TextView tvRejectInstallDcu;

  @NonNull
  public final TextView tvRejectSurvey;

  @NonNull
  public final TextView tvStorageInstall;

  @NonNull
  public final TextView tvStorageInstallDcu;

  @NonNull
  public final TextView tvStorageSurvey;

  @NonNull
  public final TextView tvSubmitInstall;

  @NonNull
  public final TextView tvSubmitInstallDcu;

  @NonNull
  public final TextView tvSubmitSurvey;

  /**
   * Takes the root plus eighteen children in the same order bind finds them; swapping two TextView
   * arguments would still compile but would wire the wrong views to the fields, since they share
   * one type.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clInstallOrder, @NonNull ConstraintLayout clInstallOrderDcu, @NonNull ConstraintLayout clSurveyOrder, @NonNull TextView tvAllInstall, @NonNull TextView tvAllInstallDcu, @NonNull TextView tvAllSurvey, @NonNull TextView tvNotStartInstall, @NonNull TextView tvNotStartInstallDcu, @NonNull TextView tvNotStartSurvey, @NonNull TextView tvRejectInstall, @NonNull TextView tvRejectInstallDcu, @NonNull TextView tvRejectSurvey, @NonNull TextView tvStorageInstall, @NonNull TextView tvStorageInstallDcu, @NonNull TextView tvStorageSurvey, @NonNull TextView tvSubmitInstall, @NonNull TextView tvSubmitInstallDcu, @NonNull TextView tvSubmitSurvey) {
    this.rootView = rootView;
    this.clInstallOrder = clInstallOrder;
    this.clInstallOrderDcu = clInstallOrderDcu;
    this.clSurveyOrder = clSurveyOrder;
    this.tvAllInstall = tvAllInstall;
    this.tvAllInstallDcu = tvAllInstallDcu;
    this.tvAllSurvey = tvAllSurvey;
    this.tvNotStartInstall = tvNotStartInstall;
    this.tvNotStartInstallDcu = tvNotStartInstallDcu;
    this.tvNotStartSurvey = tvNotStartSurvey;
    this.tvRejectInstall = tvRejectInstall;
    this.tvRejectInstallDcu = tvRejectInstallDcu;
    this.tvRejectSurvey = tvRejectSurvey;
    this.tvStorageInstall = tvStorageInstall;
    this.tvStorageInstallDcu = tvStorageInstallDcu;
    this.tvStorageSurvey = tvStorageSurvey;
    this.tvSubmitInstall = tvSubmitInstall;
    this.tvSubmitInstallDcu = tvSubmitInstallDcu;
    this.tvSubmitSurvey = tvSubmitSurvey;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself; returning the parent
    // instead would break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in a fixed order, each setting id first. For example, if
    // tv_reject_survey is missing, the first eleven pass, the twelfth breaks out with id equal to
    // R.id.tv_reject_survey, and the remaining six are never looked up.
    missingId: {
      id = R.id.cl_install_order;
      ConstraintLayout clInstallOrder = ViewBindings.findChildViewById(rootView, id);
      if (clInstallOrder == null) {
        break missingId;
      }

      id = R.id.cl_install_order_dcu;
      ConstraintLayout clInstallOrderDcu = ViewBindings.findChildViewById(rootView, id);
      if (clInstallOrderDcu == null) {
        break missingId;
      }

      id = R.id.cl_survey_order;
      ConstraintLayout clSurveyOrder = ViewBindings.findChildViewById(rootView, id);
      if (clSurveyOrder == null) {
        break missingId;
      }

      id = R.id.tv_all_install;
      TextView tvAllInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInstall == null) {
        break missingId;
      }

      id = R.id.tv_all_install_dcu;
      TextView tvAllInstallDcu = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInstallDcu == null) {
        break missingId;
      }

      id = R.id.tv_all_survey;
      TextView tvAllSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSurvey == null) {
        break missingId;
      }

      id = R.id.tv_not_start_install;
      TextView tvNotStartInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStartInstall == null) {
        break missingId;
      }

      id = R.id.tv_not_start_install_dcu;
      TextView tvNotStartInstallDcu = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStartInstallDcu == null) {
        break missingId;
      }

      id = R.id.tv_not_start_survey;
      TextView tvNotStartSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStartSurvey == null) {
        break missingId;
      }

      id = R.id.tv_reject_install;
      TextView tvRejectInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectInstall == null) {
        break missingId;
      }

      id = R.id.tv_reject_install_dcu;
      TextView tvRejectInstallDcu = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectInstallDcu == null) {
        break missingId;
      }

      id = R.id.tv_reject_survey;
      TextView tvRejectSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectSurvey == null) {
        break missingId;
      }

      id = R.id.tv_storage_install;
      TextView tvStorageInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInstall == null) {
        break missingId;
      }

      id = R.id.tv_storage_install_dcu;
      TextView tvStorageInstallDcu = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInstallDcu == null) {
        break missingId;
      }

      id = R.id.tv_storage_survey;
      TextView tvStorageSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSurvey == null) {
        break missingId;
      }

      id = R.id.tv_submit_install;
      TextView tvSubmitInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitInstall == null) {
        break missingId;
      }

      id = R.id.tv_submit_install_dcu;
      TextView tvSubmitInstallDcu = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitInstallDcu == null) {
        break missingId;
      }

      id = R.id.tv_submit_survey;
      TextView tvSubmitSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSurvey == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ScrollView, even when every
      // child was found.
      return new FragmentHomeBinding((ScrollView) rootView, clInstallOrder, clInstallOrderDcu, clSurveyOrder, tvAllInstall, tvAllInstallDcu, tvAllSurvey, tvNotStartInstall, tvNotStartInstallDcu, tvNotStartSurvey, tvRejectInstall, tvRejectInstallDcu, tvRejectSurvey, tvStorageInstall, tvStorageInstallDcu, tvStorageSurvey, tvSubmitInstall, tvSubmitInstallDcu, tvSubmitSurvey);
    }
    // Turns the int id left by the break into its package:type/entry name, so the exception names
    // the view, e.g. one ending in id/tv_reject_survey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

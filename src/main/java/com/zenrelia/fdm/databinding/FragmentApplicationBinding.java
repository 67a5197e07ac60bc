/*
 * Binds the fragment_application layout: it holds the ConstraintLayout root and 25 views found
 * under it by ID, so callers avoid repeated lookups. By field name the views form six groups, each
 * with a ConstraintLayout container, an ImageView, a TextView and a description TextView, plus one
 * standalone tvTitle. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up every view in a fixed order and either builds the object or throws naming the first
 * absent ID. All fields are final, so the references never change after construction.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class FragmentApplicationBinding implements ViewBinding {
  /**
   * The inflated layout root, held privately and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six cl fields are ConstraintLayout groups found below the root by ID, not the root itself,
   * which getRoot returns separately.
   */
  @NonNull
  public final ConstraintLayout clInfoUpdate;

  @NonNull
  public final ConstraintLayout clMeterChange;

  @NonNull
  public final ConstraintLayout clMeterReplace;

  @NonNull
  public final ConstraintLayout clNewMeter;

  @NonNull
  public final ConstraintLayout clStatistic;

  @NonNull
  public final ConstraintLayout clSurvey;

  /**
   * Each iv field pairs by name with one cl group. bind checks these six ImageViews only after all
   * six groups have been found.
   */
  @NonNull
  public final ImageView ivInfoUpdate;

  @NonNull
  public final ImageView ivMeterChange;

  @NonNull
  public final ImageView ivMeterReplace;

  @NonNull
  public final ImageView ivNewMeter;

  @NonNull
  public final ImageView ivStatistic;

  @NonNull
  public final ImageView ivSurvey;

  /**
   * Each tv field without the Description suffix pairs with a Description field of the same stem,
   * for example tvSurvey with tvSurveyDescription.
   */
  @NonNull
  public final TextView tvInfoUpdate;

  @NonNull
  public final TextView tvInfoUpdateDescription;

  @NonNull
  public final TextView tvMeterChange;

  @NonNull
  public final TextView tvMeterChangeDescription;

  @NonNull
  public final TextView tvMeterReplace;

  @NonNull
  public final TextView tvMeterReplaceDescription;

  @NonNull
  public final TextView tvNewMeter;

  @NonNull
  public final TextView tvNewMeterDescription;

  @NonNull
  public final TextView tvStatistic;

  @NonNull
  public final TextView tvStatisticDescription;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final TextView tvSurveyDescription;

  /**
   * The one TextView with no group partner, and the last ID bind checks, so it is reported missing
   * only when all 24 other views are present.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every argument has been null-checked. Many
   * parameters share a type, so a swapped argument in the call from bind would still compile; keep
   * both orders in step.
   */
  private FragmentApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoUpdate, @NonNull ConstraintLayout clMeterChange,
      @NonNull ConstraintLayout clMeterReplace, @NonNull ConstraintLayout clNewMeter,
      @NonNull ConstraintLayout clStatistic, @NonNull ConstraintLayout clSurvey,
      @NonNull ImageView ivInfoUpdate, @NonNull ImageView ivMeterChange,
      @NonNull ImageView ivMeterReplace, @NonNull ImageView ivNewMeter,
      @NonNull ImageView ivStatistic, @NonNull ImageView ivSurvey, @NonNull TextView tvInfoUpdate,
      @NonNull TextView tvInfoUpdateDescription, @NonNull TextView tvMeterChange,
      @NonNull TextView tvMeterChangeDescription, @NonNull TextView tvMeterReplace,
      @NonNull TextView tvMeterReplaceDescription, @NonNull TextView tvNewMeter,
      @NonNull TextView tvNewMeterDescription, @NonNull TextView tvStatistic,
      @NonNull TextView tvStatisticDescription, @NonNull TextView tvSurvey,
      @NonNull TextView tvSurveyDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInfoUpdate = clInfoUpdate;
    this.clMeterChange = clMeterChange;
    this.clMeterReplace = clMeterReplace;
    this.clNewMeter = clNewMeter;
    this.clStatistic = clStatistic;
    this.clSurvey = clSurvey;
    this.ivInfoUpdate = ivInfoUpdate;
    this.ivMeterChange = ivMeterChange;
    this.ivMeterReplace = ivMeterReplace;
    this.ivNewMeter = ivNewMeter;
    this.ivStatistic = ivStatistic;
    this.ivSurvey = ivSurvey;
    this.tvInfoUpdate = tvInfoUpdate;
    this.tvInfoUpdateDescription = tvInfoUpdateDescription;
    this.tvMeterChange = tvMeterChange;
    this.tvMeterChangeDescription = tvMeterChangeDescription;
    this.tvMeterReplace = tvMeterReplace;
    this.tvMeterReplaceDescription = tvMeterReplaceDescription;
    this.tvNewMeter = tvNewMeter;
    this.tvNewMeterDescription = tvNewMeterDescription;
    this.tvStatistic = tvStatistic;
    this.tvStatisticDescription = tvStatisticDescription;
    this.tvSurvey = tvSurvey;
    this.tvSurveyDescription = tvSurveyDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build layout params from and ignores the
    // root's own layout_ attributes. A caller adding the root later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so layout params come from it, while attaching is left to the
    // explicit addView below. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding whether or not the root was attached; bind itself never attaches.
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing leaves the block with its ID.
    int id;
    // The labelled block lets every lookup exit to one shared error path with break, instead of
    // repeating the throw 25 times.
    missingId: {
      // id is overwritten before each lookup, so on break it holds exactly the ID that failed.
      id = R.id.cl_info_update;
      // A view that has this ID but another type would fail with ClassCastException at this
      // assignment rather than give null, because the lookup's generic result is cast to the
      // declared type.
      ConstraintLayout clInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clInfoUpdate == null) {
        break missingId;
      }

      id = R.id.cl_meter_change;
      ConstraintLayout clMeterChange = ViewBindings.findChildViewById(rootView, id);
      if (clMeterChange == null) {
        break missingId;
      }

      id = R.id.cl_meter_replace;
      ConstraintLayout clMeterReplace = ViewBindings.findChildViewById(rootView, id);
      if (clMeterReplace == null) {
        break missingId;
      }

      id = R.id.cl_new_meter;
      ConstraintLayout clNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (clNewMeter == null) {
        break missingId;
      }

      id = R.id.cl_statistic;
      ConstraintLayout clStatistic = ViewBindings.findChildViewById(rootView, id);
      if (clStatistic == null) {
        break missingId;
      }

      id = R.id.cl_survey;
      ConstraintLayout clSurvey = ViewBindings.findChildViewById(rootView, id);
      if (clSurvey == null) {
        break missingId;
      }

      // ImageViews are checked after all containers, so an absent container is reported before any
      // absent image.
      id = R.id.iv_info_update;
      ImageView ivInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoUpdate == null) {
        break missingId;
      }

      id = R.id.iv_meter_change;
      ImageView ivMeterChange = ViewBindings.findChildViewById(rootView, id);
      if (ivMeterChange == null) {
        break missingId;
      }

      id = R.id.iv_meter_replace;
      ImageView ivMeterReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivMeterReplace == null) {
        break missingId;
      }

      id = R.id.iv_new_meter;
      ImageView ivNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMeter == null) {
        break missingId;
      }

      id = R.id.iv_statistic;
      ImageView ivStatistic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatistic == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      // TextViews are checked in pairs, title before description, for each group in the same order
      // as the containers.
      id = R.id.tv_info_update;
      TextView tvInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_info_update_description;
      TextView tvInfoUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tv_meter_change;
      TextView tvMeterChange = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterChange == null) {
        break missingId;
      }

      id = R.id.tv_meter_change_description;
      TextView tvMeterChangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterChangeDescription == null) {
        break missingId;
      }

      id = R.id.tv_meter_replace;
      TextView tvMeterReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterReplace == null) {
        break missingId;
      }

      id = R.id.tv_meter_replace_description;
      TextView tvMeterReplaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterReplaceDescription == null) {
        break missingId;
      }

      id = R.id.tv_new_meter;
      TextView tvNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeter == null) {
        break missingId;
      }

      id = R.id.tv_new_meter_description;
      TextView tvNewMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeterDescription == null) {
        break missingId;
      }

      id = R.id.tv_statistic;
      TextView tvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic == null) {
        break missingId;
      }

      id = R.id.tv_statistic_description;
      TextView tvStatisticDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticDescription == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      TextView tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tv_survey_description;
      TextView tvSurveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentApplicationBinding((ConstraintLayout) rootView, clInfoUpdate, clMeterChange,
          clMeterReplace, clNewMeter, clStatistic, clSurvey, ivInfoUpdate, ivMeterChange,
          ivMeterReplace, ivNewMeter, ivStatistic, ivSurvey, tvInfoUpdate, tvInfoUpdateDescription,
          tvMeterChange, tvMeterChangeDescription, tvMeterReplace, tvMeterReplaceDescription,
          tvNewMeter, tvNewMeterDescription, tvStatistic, tvStatisticDescription, tvSurvey,
          tvSurveyDescription, tvTitle);
    }
    // Only reached by break. getResourceName turns the int ID into its full resource name. For
    // example, a layout lacking only tv_survey_description and tv_title yields a message naming
    // tv_survey_description, the earlier of the two in check order.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers catching only other exception types will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_statistics layout, including a bar chart view
 * from a third-party charting library. Both inflate overloads inflate that layout and end in bind.
 * bind looks up thirteen required children by ID in a fixed order and returns a binding only when
 * none is missing. Otherwise it throws a NullPointerException naming the first ID that failed, so
 * a caller never holds a binding with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.zenrelia.fdm.R;

/**
 * Instances come only from bind, because the constructor is private; all child fields are final
 * and point into the root's view tree.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuery;

  /**
   * Its type comes from the charting library imported above, so a layout that puts a different
   * view class under this ID fails the lookup with ClassCastException.
   */
  @NonNull
  public final BarChart chartStatistic;

  @NonNull
  public final ConstraintLayout operation;

  @NonNull
  public final ConstraintLayout statistic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout totalCount;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvInstallation;

  @NonNull
  public final TextView tvInstallationCount;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final TextView tvSurveyCount;

  @NonNull
  public final TextView tvTo;

  /**
   * Stores the root and thirteen child views without checking them; bind guarantees none is null
   * before calling it.
   */
  private ActivityStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnQuery,
      @NonNull BarChart chartStatistic, @NonNull ConstraintLayout operation,
      @NonNull ConstraintLayout statistic, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout totalCount, @NonNull TextView tvEndDate,
      @NonNull TextView tvInstallation, @NonNull TextView tvInstallationCount,
      @NonNull TextView tvStartDate, @NonNull TextView tvSurvey, @NonNull TextView tvSurveyCount,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.chartStatistic = chartStatistic;
    this.operation = operation;
    this.statistic = statistic;
    this.toolbar = toolbar;
    this.totalCount = totalCount;
    this.tvEndDate = tvEndDate;
    this.tvInstallation = tvInstallation;
    this.tvInstallationCount = tvInstallationCount;
    this.tvStartDate = tvStartDate;
    this.tvSurvey = tvSurvey;
    this.tvSurveyCount = tvSurveyCount;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    // If attachToParent is true, parent must not be null or addView throws; the root is added
    // before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means, provided every required ID sits beneath it.
   */
  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from anywhere in this block skips the return and reaches the throw, with id still
    // set to the view that was missing.
    missingId: {
      // Order matters only for the error: with btn_query and tv_to both missing, btn_query is
      // checked first and is the one named.
      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.chart_statistic;
      BarChart chartStatistic = ViewBindings.findChildViewById(rootView, id);
      if (chartStatistic == null) {
        break missingId;
      }

      id = R.id.operation;
      ConstraintLayout operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.statistic;
      ConstraintLayout statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      // The toolbar ID is shared with the other bindings, but this lookup only searches under this
      // rootView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_count;
      ConstraintLayout totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_installation;
      TextView tvInstallation = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallation == null) {
        break missingId;
      }

      id = R.id.tv_installation_count;
      TextView tvInstallationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationCount == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      TextView tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tv_survey_count;
      TextView tvSurveyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyCount == null) {
        break missingId;
      }

      // Last check; once tv_to is found, all thirteen required views are known to be non-null.
      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // after all lookups have passed.
      return new ActivityStatisticsBinding((ConstraintLayout) rootView, btnQuery, chartStatistic,
          operation, statistic, toolbar, totalCount, tvEndDate, tvInstallation, tvInstallationCount,
          tvStartDate, tvSurvey, tvSurveyCount, tvTo);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers need no null check on the result of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

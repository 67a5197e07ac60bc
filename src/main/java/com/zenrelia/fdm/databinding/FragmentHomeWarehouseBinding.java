/*
 * Wraps the fragment_home_warehouse layout, giving typed access to its root ConstraintLayout and
 * seven child views. Callers either use inflate, which builds the view tree and then hands it to
 * bind, or call bind directly on a tree they already have. bind finds every child by id, and only
 * once all of them are found does it run the private constructor, so each public field is set once
 * and is never null. A missing child, or a root that is not a ConstraintLayout, ends in an
 * exception rather than a partly filled binding.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zenrelia.fdm.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentHomeWarehouseBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalBarChart chartStatistic;

  @NonNull
  public final ConstraintLayout clStatisticChart;

  @NonNull
  public final ConstraintLayout clStatisticTable;

  @NonNull
  public final SwipeRefreshLayout rlHome;

  @NonNull
  public final SwipeRecyclerView rvTable;

  @NonNull
  public final TableLayout tableStatistic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentHomeWarehouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart chartStatistic, @NonNull ConstraintLayout clStatisticChart,
      @NonNull ConstraintLayout clStatisticTable, @NonNull SwipeRefreshLayout rlHome,
      @NonNull SwipeRecyclerView rvTable, @NonNull TableLayout tableStatistic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartStatistic = chartStatistic;
    this.clStatisticChart = clStatisticChart;
    this.clStatisticTable = clStatisticTable;
    this.rlHome = rlHome;
    this.rvTable = rvTable;
    this.tableStatistic = tableStatistic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root element's layout attributes have no
    // container to build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container, while
    // false keeps the view detached. Attaching happens separately below, so bind always receives
    // the layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_warehouse, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWarehouseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    // Each break leaves this labeled block and skips the return, so control falls to the error
    // code below with id still holding the lookup that failed. For example, if chart_statistic is
    // found but cl_statistic_chart is not, the block exits with id equal to
    // R.id.cl_statistic_chart.
    missingId: {
      id = R.id.chart_statistic;
      HorizontalBarChart chartStatistic = ViewBindings.findChildViewById(rootView, id);
      if (chartStatistic == null) {
        break missingId;
      }

      id = R.id.cl_statistic_chart;
      ConstraintLayout clStatisticChart = ViewBindings.findChildViewById(rootView, id);
      if (clStatisticChart == null) {
        break missingId;
      }

      id = R.id.cl_statistic_table;
      ConstraintLayout clStatisticTable = ViewBindings.findChildViewById(rootView, id);
      if (clStatisticTable == null) {
        break missingId;
      }

      id = R.id.rl_home;
      SwipeRefreshLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rv_table;
      SwipeRecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      id = R.id.table_statistic;
      TableLayout tableStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tableStatistic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentHomeWarehouseBinding((ConstraintLayout) rootView, chartStatistic,
          clStatisticChart, clStatisticTable, rlHome, rvTable, tableStatistic, tvTitle);
    }
    // getResourceName turns the numeric id back into its full resource name, of the form
    // package:id/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so when several are missing only the earliest in the
    // order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

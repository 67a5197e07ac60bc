/*
 * The flow is flag, then request, then observer. onResume asks the view model for statistics only
 * when the shared-preferences flag is set, and a pull-to-refresh asks again. The observer fills
 * the table list and redraws the chart from that same list. A failed response shows an error. A
 * description containing "AMI-80002" instead leads to a forced logout and the login screen.
 */
package com.zenrelia.fdm.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.FragmentHomeWarehouseBinding;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseFragment;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.home.HomeWarehouseViewModel;
import com.zenrelia.fdm.vm.home.WarehouseStatisticData;

import java.util.ArrayList;
import java.util.List;

/**
 * The warehouse keeper's home: the stock of the user's warehouse as a chart and a table. The
 * meter and DCU rows open their inventory detail.
 */
public class HomeWarehouseFragment extends BaseFragment {

    private FragmentHomeWarehouseBinding binding;
    private HomeWarehouseViewModel vm;
    private TableViewAdapter adapter;
    private List<WarehouseStatisticData> dataList;
    /**
     * Read once when the fragment object is created. It must use the same "fdm" preferences file
     * that the code setting the flag writes to.
     */
    private SharedPreferences fdmSp = FdmApplication.getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeWarehouseBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        try {
            // Scoped to the activity, so the last statistics are shown again when the tab returns.
            vm = new ViewModelProvider(getActivity()).get(HomeWarehouseViewModel.class);

            User user = FdmApplication.getInstance().getCurrentUser();
            // Falls back to the generic home title when there is no current user or the warehouse
            // name is empty.
            binding.tvTitle.setText(user != null && StringUtils.isNotEmpty(user.warehouseName)
                    ? user.warehouseName : getString(R.string.title_home));

            dataList = new ArrayList<>();
            adapter = new TableViewAdapter(getActivity(), dataList);
            // The row's type is passed unchanged, and its index is passed as a string.
            // InventoryDetailActivity reads both extras.
            adapter.setOnItemClickListener(data -> {
                Intent intent = new Intent(getActivity(), InventoryDetailActivity.class);
                intent.putExtra("type", data.type);
                intent.putExtra("index", String.valueOf(data.index));
                startActivity(intent);
            });
            binding.rvTable.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvTable.setAdapter(adapter);

            // No description or legend is drawn. Granularity 1 keeps x labels on whole indices, so
            // each bar gets exactly one type label.
            binding.chartStatistic.getDescription().setEnabled(false);
            binding.chartStatistic.getLegend().setEnabled(false);
            binding.chartStatistic.setNoDataText(getString(R.string.no_chart_data));
            binding.chartStatistic.getXAxis().setGranularity(1f);

            // The spinner stays visible until the observer receives a response, whether it
            // succeeds or fails.
            binding.rlHome.setOnRefreshListener(() -> vm.getAssetsCount());

            vm.getAssetsCountList().observe(getViewLifecycleOwner(), resp -> {
                // An activity-scoped view model keeps its last value. A new view's observer
                // receives it at once, after the view is created, so a stale or empty delivery
                // must be tolerated.
                if (binding == null || resp == null) {
                    return;
                }
                // The spinner is stopped before the status check so an error also ends it.
                binding.rlHome.setRefreshing(false);
                if (resp.status.errorCode != ErrorCode.Success) {
                    // This error code is detected by substring in the description, not by
                    // errorCode.
                    if (StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")) {
                        showErrorDialog();
                    } else {
                        // The dialog's close action calls clearAssetsCountListStatus, so the same
                        // error is handled on the view model side before the observer fires again.
                        MessageDialog.error(getParentFragmentManager(), UIHelper.getStatusMessage(resp.status),
                                () -> vm.clearAssetsCountListStatus());
                    }
                    return;
                }
                // The same list handed to TableViewAdapter is cleared and refilled, so table and
                // chart read identical rows. A null data list empties both.
                dataList.clear();
                if (resp.data != null) {
                    dataList.addAll(resp.data);
                }
                adapter.notifyDataSetChanged();
                showChart();
            });
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }

        return root;
    }

    /**
     * One bar per table row, labelled with its type.
     */
    private void showChart() {
        List<BarEntry> entries = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Each row becomes one bar at x equal to its position, and a null amount is drawn as
            // 0. For example, rows with amounts 120 and 5 give bars at x=0 and x=1.
            entries.add(new BarEntry(i, dataList.get(i).amount == null ? 0f : dataList.get(i).amount.floatValue()));
            types.add(dataList.get(i).type);
        }
        BarDataSet set = new BarDataSet(entries, getString(R.string.amount));
        set.setColor(ContextCompat.getColor(getActivity(), R.color.blue));
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        // Maps each rounded x back to its row's type. Positions outside the list, such as axis
        // padding at -1, get an empty label.
        binding.chartStatistic.getXAxis().setValueFormatter((value, axis) -> {
            int index = Math.round(value);
            return index >= 0 && index < types.size() ? types.get(index) : "";
        });
        binding.chartStatistic.setData(new BarData(dataSets));
        binding.chartStatistic.invalidate();
    }

    private void showErrorDialog() {
        MessageDialog.error(getParentFragmentManager(), getString(R.string.password_reset), () -> {
            // Logout comes first, then every activity in this task is finished and the login
            // screen is started in their place.
            new ViewModelProvider(getActivity()).get(AccountViewModel.class).logout();
            getActivity().finishAffinity();
            startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
        });
    }

    /**
     * The statistics are loaded when the login or a finished inbound/outbound has asked for it
     * through "refresh_warehouse_home".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fdmSp.getBoolean("refresh_warehouse_home", false)) {
            // commit writes the cleared flag synchronously before the request, so one request is
            // sent per time the flag is set. If the flag is not set, the table and chart keep
            // their last values, or stay empty until a pull-to-refresh.
            fdmSp.edit().putBoolean("refresh_warehouse_home", false).commit();
            vm.getAssetsCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the LiveData observer see that the view is gone and return early.
        binding = null;
    }
}

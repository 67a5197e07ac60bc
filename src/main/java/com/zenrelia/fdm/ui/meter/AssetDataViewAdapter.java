/*
 * Builds list rows for asset detail in one of two modes, chosen by which list is non-empty. In
 * container mode each row titles a container with its device count and lists the device numbers.
 * In device mode each row is a single device number.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ItemAssetDataBinding;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.vm.bound.ContainerDetail;
import com.zenrelia.fdm.vm.bound.DeviceDetail;

import java.util.List;

class AssetDataViewAdapter extends RecyclerView.Adapter<AssetDataViewAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private Context context;
    private List<ContainerDetail> containerLs;
    private List<String> deviceLs;
    /**
     * Compared against AssetType codes to pick which count description goes in a container row's
     * title.
     */
    private String assetType;

    public AssetDataViewAdapter(Context context, List<ContainerDetail> containerLs, List<String> deviceLs, String assetType) {
        this.context = context;
        this.containerLs = containerLs;
        this.deviceLs = deviceLs;
        this.assetType = assetType;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAssetDataBinding binding = ItemAssetDataBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Only one list may be non-empty. When both hold entries, or neither does, rows are
            // created but nothing is bound to them.
            if (containerLs.size() > 0 && deviceLs.size() == 0) {
                ContainerDetail containerDetail = containerLs.get(position);
                if (containerDetail.getDeviceLs() != null) {
                    String meterList = "";
                    List<DeviceDetail> meterLs = containerDetail.getDeviceLs();
                    // For example, devices "A" and "B" give the detail text "A\nB\n" and a count
                    // of "2" in the title.
                    for (DeviceDetail d : meterLs) {
                        meterList += d.getDeviceNo() + "\n";
                    }

                    // The asset type chooses the description format, which receives the device
                    // count as a string. Any other type leaves the title unset.
                    if (AssetType.METER.getCode().equals(assetType)) {
                        holder.tvTitle.setText(containerDetail.getContainerNo() + String.format(context.getString(R.string.meter_description), String.valueOf(meterLs.size())));
                    } else if (AssetType.DCU.getCode().equals(assetType)) {
                        holder.tvTitle.setText(containerDetail.getContainerNo() + String.format(context.getString(R.string.dcu_description), String.valueOf(meterLs.size())));
                    } else if (AssetType.SIM.getCode().equals(assetType)) {
                        holder.tvTitle.setText(containerDetail.getContainerNo() + String.format(context.getString(R.string.sim_description), String.valueOf(meterLs.size())));
                    } else if (AssetType.MODULE.getCode().equals(assetType)) {
                        holder.tvTitle.setText(containerDetail.getContainerNo() + String.format(context.getString(R.string.module_description), String.valueOf(meterLs.size())));
                    }

                    holder.tvDetail.setText(meterList);
                }
            } else if (deviceLs.size() > 0 && containerLs.size() == 0) {
                String meterNo = deviceLs.get(position);
                holder.tvTitle.setText(meterNo);
                // In device mode there is no detail text, so that view is hidden.
                holder.tvDetail.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count is the sum of both lists, which equals the size of whichever single list is in
        // use.
        return containerLs.size() + deviceLs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDetail;

        public ViewHolder(ItemAssetDataBinding itemAssetDataBinding) {
            super(itemAssetDataBinding.getRoot());
            this.tvTitle = itemAssetDataBinding.tvTitle;
            this.tvDetail = itemAssetDataBinding.tvDetail;
        }
    }
}

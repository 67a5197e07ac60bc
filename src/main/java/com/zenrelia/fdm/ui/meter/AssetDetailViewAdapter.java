/*
 * Shows the individual assets of one group and lets the user delete them while keeping the
 * caller's shared selection state in step. Each row shows either its device number, or its asset
 * code followed by a count description for its asset type. Tapping a row without a device number
 * passes its data to OnClickListener. Deleting a row removes it from the list and takes its code
 * out of allBarCode, out of the matching TEU, container or box list, and out of the BoundRequest
 * barcode lists of the matching barcode type. It then calls OnClickListenerDelete so the owner can
 * react, for example by dropping a group that is now empty.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ItemAssetDetailBinding;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.model.net.BoundDetailRequest;
import com.zenrelia.fdm.model.net.BoundRequest;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.repository.BarCodeType;
import com.zenrelia.fdm.vm.bound.AssetDetailData;
import com.zenrelia.fdm.vm.bound.ContainerDetail;
import com.zenrelia.fdm.vm.bound.TeuDetail;

import java.util.List;

/**
 * 资产信息明细适配器
 */

class AssetDetailViewAdapter extends RecyclerView.Adapter<AssetDetailViewAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    private List<AssetDetailData> assetDetailDataList;
    /**
     * Asset codes collected by the caller; a delete removes the row's asset code from this list.
     */
    private List<String> allBarCode;
    /**
     * TEU, container and SIM box details shared with the caller; removeData drops a row's detail
     * from allTeu or allContainer, and a SIM delete drops it from allBox.
     */
    private List<TeuDetail> allTeu;
    private List<ContainerDetail> allContainer;
    private List<ContainerDetail> allBox;
    /**
     * Request whose per-type barcode lists are edited in place when a row is deleted.
     */
    private BoundRequest boundRequest;
    /**
     * When non-null, the delete control is hidden as each row is bound.
     */
    private Bound bound;
    private OnClickListener onClickListener;
    private OnClickListenerDelete onClickListenerDelete;

    /**
     * Keeps the given lists and request by reference, so removals made on delete show up in the
     * caller's own objects.
     */
    public AssetDetailViewAdapter(Context context, List<AssetDetailData> assetDetailDataList, List<String> allBarCode
            , List<TeuDetail> allTeu, List<ContainerDetail> allContainer, List<ContainerDetail> allBox, BoundRequest boundRequest, Bound bound
            , OnClickListener onClickListener, OnClickListenerDelete onClickListenerDelete) {
        this.context = context;
        this.assetDetailDataList = assetDetailDataList;
        this.allBarCode = allBarCode;
        this.allTeu = allTeu;
        this.allContainer = allContainer;
        this.allBox = allBox;
        this.boundRequest = boundRequest;
        this.bound = bound;
        this.onClickListener = onClickListener;
        this.onClickListenerDelete = onClickListenerDelete;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AssetDetailViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated unattached because RecyclerView attaches it itself.
        ItemAssetDetailBinding binding = ItemAssetDetailBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AssetDetailViewAdapter.ViewHolder holder, int position) {

        try {
            AssetDetailData assetDetailData = assetDetailDataList.get(position);
            // The data is stored as the view tag so the click handler reads the item this view
            // currently shows.
            holder.itemView.setTag(assetDetailData);
            if (StringUtils.isNotEmpty(assetDetailData.getDeviceNo())) {
                holder.tvAssetDetail.setText(assetDetailData.getDeviceNo());
                // The handler is cleared because a recycled view may still carry the one set for a
                // row without a device number.
                holder.itemView.setOnClickListener(null);
            } else {
                if (AssetType.METER.getCode().equals(assetDetailData.getAssetType())) {
                    // The text is the asset code followed by a type-specific format filled with
                    // getNum; an asset type outside these four sets no text.
                    holder.tvAssetDetail.setText(assetDetailData.getAssetCode() + String.format(context.getString(R.string.meter_description), assetDetailData.getNum()));
                } else if (AssetType.DCU.getCode().equals(assetDetailData.getAssetType())) {
                    holder.tvAssetDetail.setText(assetDetailData.getAssetCode() + String.format(context.getString(R.string.dcu_description), assetDetailData.getNum()));
                } else if (AssetType.SIM.getCode().equals(assetDetailData.getAssetType())) {
                    holder.tvAssetDetail.setText(assetDetailData.getAssetCode() + String.format(context.getString(R.string.sim_description), assetDetailData.getNum()));
                } else if (AssetType.MODULE.getCode().equals(assetDetailData.getAssetType())) {
                    holder.tvAssetDetail.setText(assetDetailData.getAssetCode() + String.format(context.getString(R.string.module_description), assetDetailData.getNum()));
                }
                holder.itemView.setOnClickListener(v -> {
                    if (onClickListener != null)
                        onClickListener.onClick((AssetDetailData) v.getTag());
                });
            }
            // Only a non-null bound changes the delete control's visibility here.
            if (bound != null) {
                holder.tvAssetDelete.setVisibility(View.GONE);
            }
            holder.tvAssetDelete.setOnClickListener(view -> {
                // The position is read at click time because earlier deletes shift rows;
                // NO_POSITION means the row is no longer laid out, so nothing is removed.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                assetDetailDataList.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                // Rebinds the rows after the removed one so they show their new positions.
                notifyItemRangeChanged(currentPosition, assetDetailDataList.size());

                // assetDetailData is the item captured when this listener was set, and each bind
                // replaces the listener, so it matches the row being deleted.
                allBarCode.remove(assetDetailData.getAssetCode());

                // SIM rows have no TEU case: a container detail is removed from allBox and from
                // CONTAINER entries of boundRequest.sim, otherwise a device-numbered row is
                // removed from DEVICE entries.
                if (AssetType.SIM.getCode().equals(assetDetailData.getAssetType())) {
                    if (assetDetailData.getContainerDetail() != null) {
                        allBox.remove(assetDetailData.getContainerDetail());
                        for (BoundDetailRequest requestItem : boundRequest.sim) {
                            if (requestItem.type.equals(BarCodeType.CONTAINER.getCode())) {
                                requestItem.barCode.remove(assetDetailData.getAssetCode());
                            }
                        }
                    } else if (assetDetailData.getDeviceNo() != null) {
                        for (BoundDetailRequest requestItem : boundRequest.sim) {
                            if (requestItem.type.equals(BarCodeType.DEVICE.getCode())) {
                                requestItem.barCode.remove(assetDetailData.getAssetCode());
                            }
                        }
                    }
                } else if (AssetType.METER.getCode().equals(assetDetailData.getAssetType())) {
                    // Meter, DCU and module rows share removeData, each with its own request list.
                    removeData(assetDetailData, boundRequest.meter);
                } else if (AssetType.DCU.getCode().equals(assetDetailData.getAssetType())) {
                    removeData(assetDetailData, boundRequest.DCU);
                } else if (AssetType.MODULE.getCode().equals(assetDetailData.getAssetType())) {
                    removeData(assetDetailData, boundRequest.module);
                }
                // The callback runs after all lists are updated, so the listener sees the row
                // already gone.
                if (onClickListenerDelete != null)
                    onClickListenerDelete.onClick();
            });
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Checks in order TEU detail, then container detail, then device number, so only the first
     * kind present is cleaned up. For example, a row with a TeuDetail and code X loses that detail
     * from allTeu, and X is removed from every TEU-type item in the list. A request item with a
     * null type throws, and the catch logs it and skips the rest.
     */
    private void removeData(AssetDetailData assetDetailData, List<BoundDetailRequest> boundRequestList) {
        try {
            if (assetDetailData.getTeuDetail() != null) {
                allTeu.remove(assetDetailData.getTeuDetail());

                for (BoundDetailRequest requestItem : boundRequestList) {
                    if (requestItem.type.equals(BarCodeType.TEU.getCode())) {
                        requestItem.barCode.remove(assetDetailData.getAssetCode());
                    }
                }
            } else if (assetDetailData.getContainerDetail() != null) {
                allContainer.remove(assetDetailData.getContainerDetail());

                for (BoundDetailRequest requestItem : boundRequestList) {
                    if (requestItem.type.equals(BarCodeType.CONTAINER.getCode())) {
                        requestItem.barCode.remove(assetDetailData.getAssetCode());
                    }
                }
            } else if (assetDetailData.getDeviceNo() != null) {
                for (BoundDetailRequest requestItem : boundRequestList) {
                    if (requestItem.type.equals(BarCodeType.DEVICE.getCode())) {
                        requestItem.barCode.remove(assetDetailData.getAssetCode());
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return assetDetailDataList.size();
    }

    /**
     * Holds the description and delete text views from the item binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAssetDetail;
        public TextView tvAssetDelete;

        public ViewHolder(ItemAssetDetailBinding itemAssetDetailBinding) {
            super(itemAssetDetailBinding.getRoot());
            tvAssetDetail = itemAssetDetailBinding.tvAssetDetail;
            tvAssetDelete = itemAssetDetailBinding.tvAssetDelete;
        }
    }

    /**
     * Receives the tapped row's data read from the view tag.
     */
    public interface OnClickListener {
        void onClick(AssetDetailData assetDetailData);
    }

    /**
     * Called with no arguments after a row's delete has updated every shared list.
     */
    public interface OnClickListenerDelete {
        void onClick();
    }
}

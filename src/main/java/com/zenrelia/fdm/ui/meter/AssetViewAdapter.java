/*
 * Lists groups of assets, one row per group, each showing a barcode-type label over a nested list
 * of the group's items handled by AssetDetailViewAdapter. The shared barcode, TEU, container and
 * box lists, the request and bound are handed to every nested adapter, which edits them when items
 * are deleted. Tapping a nested item opens AssetDetailActivity with that item as JSON. When a
 * nested delete leaves a group's detail list empty, the group row is removed here.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.databinding.ItemAssetBinding;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.model.net.BoundRequest;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.repository.BarCodeType;
import com.zenrelia.fdm.repository.SimBarCodeType;
import com.zenrelia.fdm.vm.bound.AssetData;
import com.zenrelia.fdm.vm.bound.AssetDetailData;
import com.zenrelia.fdm.vm.bound.ContainerDetail;
import com.zenrelia.fdm.vm.bound.TeuDetail;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 资产信息适配器
 */

class AssetViewAdapter extends RecyclerView.Adapter<AssetViewAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    /**
     * Groups shown as rows; each group's detail list is handed by reference to its nested adapter,
     * so nested deletes shrink it.
     */
    private List<AssetData> assetDataList;
    private List<String> allBarCode;
    private List<TeuDetail> allTeu;
    private List<ContainerDetail> allContainer;
    private List<ContainerDetail> allBox;
    private BoundRequest boundRequest;
    private Bound bound;

    public AssetViewAdapter(Context context, List<AssetData> assetDataList, List<String> allBarCode
            , List<TeuDetail> allTeu, List<ContainerDetail> allContainer, List<ContainerDetail> allBox, BoundRequest boundRequest, Bound bound) {
        this.context = context;
        this.assetDataList = assetDataList;
        this.allBarCode = allBarCode;
        this.allTeu = allTeu;
        this.allContainer = allContainer;
        this.allBox = allBox;
        this.boundRequest = boundRequest;
        this.bound = bound;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AssetViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAssetBinding itemAssetBinding = ItemAssetBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemAssetBinding);
    }

    @Override
    public void onBindViewHolder(final AssetViewAdapter.ViewHolder holder, int position) {

        try {
            AssetData assetData = assetDataList.get(position);
            String type = assetData.getType();
            List<AssetDetailData> assetDetailDataList = assetData.getAssetDetailList();

            String typeStr;

            // SIM groups are recognised by the asset type of their first item: a container code
            // gets the box label, and anything else gets the SIM label. Other groups use TEU, then
            // container, and otherwise the device label. For example, a CONTAINER group whose
            // first item is a meter gets the container label, and an empty group falls through to
            // the barcode checks.
            if (!assetDetailDataList.isEmpty() && AssetType.SIM.getCode().equals(assetDetailDataList.get(0).getAssetType())) {
                if (BarCodeType.CONTAINER.getCode().equals(type)) {
                    typeStr = SimBarCodeType.BOX.getName(context);
                } else {
                    typeStr = SimBarCodeType.SIM.getName(context);
                }
            } else if (BarCodeType.TEU.getCode().equals(type)) {
                typeStr = BarCodeType.TEU.getName(context);
            } else if (BarCodeType.CONTAINER.getCode().equals(type)) {
                typeStr = BarCodeType.CONTAINER.getName(context);
            } else {
                typeStr = BarCodeType.DEVICE.getName(context);
            }

            holder.type.setText(typeStr);

            // Compares list identity to tell whether this holder now shows a different group than
            // it did last time.
            List<AssetDetailData> previousDetailList = holder.assetDetailDataList;
            holder.assetDetailDataList = assetData.getAssetDetailList();

            // The nested adapter is created per holder and group. Later binds of the same group only refresh it.
            if (holder.assetDetailViewAdapter == null || previousDetailList != holder.assetDetailDataList) {
                holder.assetDetailViewAdapter = new AssetDetailViewAdapter(context, holder.assetDetailDataList, allBarCode, allTeu
                        , allContainer, allBox, boundRequest, bound, (assetDetailData) -> {
                    Intent intent = new Intent(context, AssetDetailActivity.class);
                    // The item travels as a JSON string under the key assetDetailData.
                    intent.putExtra("assetDetailData", JsonHelper.toJson(assetDetailData));
                    context.startActivity(intent);
                }, () -> {
                    // Runs after each nested delete; the group row is removed only once its detail
                    // list is empty, for example after its last item is deleted, and only while
                    // the row still has a position.
                    int currentPosition = holder.getAdapterPosition();
                    if (assetData.getAssetDetailList().size() == 0 && currentPosition != RecyclerView.NO_POSITION) {
                        assetDataList.remove(currentPosition);
                        notifyItemRemoved(currentPosition);
                        notifyItemRangeChanged(currentPosition, assetDataList.size());
                    }
                });
                LinearLayoutManager layout = new LinearLayoutManager(context);
                holder.assetDetailRecyclerView.setLayoutManager(layout);
                // Zero change duration stops rebound rows from cross-fading after a nested delete.
                holder.assetDetailRecyclerView.getItemAnimator().setChangeDuration(0L);
                holder.assetDetailRecyclerView.setAdapter(holder.assetDetailViewAdapter);
            } else {
                // Same group as before, so the existing adapter only redraws its rows.
                holder.assetDetailViewAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return assetDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public SwipeRecyclerView assetDetailRecyclerView;

        /**
         * Detail list and nested adapter last attached to this holder, used to decide on the next
         * bind whether to reuse them.
         */
        private List<AssetDetailData> assetDetailDataList;
        private AssetDetailViewAdapter assetDetailViewAdapter;

        public ViewHolder(ItemAssetBinding itemAssetBinding) {
            super(itemAssetBinding.getRoot());
            type = itemAssetBinding.tvType;
            assetDetailRecyclerView = itemAssetBinding.rvAsset;
        }
    }
}

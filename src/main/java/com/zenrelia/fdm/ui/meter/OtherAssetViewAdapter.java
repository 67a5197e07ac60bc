/*
 * Lists "other asset" types with an editable amount per row, prefilled from a parallel list of
 * saved amounts, and reads the typed values back out keyed by type id. The saved-amount list is
 * matched to the asset list by index. A non-null Bound switches every field to read-only.
 * getEtOthersValues collects text only from the row views that the given RecyclerView currently
 * has laid out.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ItemOthersBinding;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.model.net.BoundOtherDetailRequest;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.vm.bound.OtherAssetData;

import java.util.LinkedHashMap;
import java.util.List;

class OtherAssetViewAdapter extends RecyclerView.Adapter<OtherAssetViewAdapter.ViewHolder> {

    private Context context;
    private List<OtherAssetData> otherAssetDataList;
    /**
     * Indexed in parallel with otherAssetDataList: entry i holds the saved amount for asset type
     * i. An empty list means nothing is prefilled.
     */
    private List<BoundOtherDetailRequest> boundOtherList;
    private Bound bound;
    private final LayoutInflater inflater;

    public OtherAssetViewAdapter(Context context, List<OtherAssetData> otherAssetData, List<BoundOtherDetailRequest> boundOtherList, Bound bound) {
        this.context = context;
        this.otherAssetDataList = otherAssetData;
        this.boundOtherList = boundOtherList;
        this.bound = bound;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OtherAssetViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOthersBinding binding = ItemOthersBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherAssetViewAdapter.ViewHolder holder, int position) {
        try {
            OtherAssetData otherAssetData = otherAssetDataList.get(position);
            if (otherAssetData.getUom() != null) {
                // The label gets the unit in parentheses with no space, so type "Seal" with uom
                // "pcs" gives "Seal(pcs)".
                holder.tvOthers.setText(otherAssetData.getType() + "(" + otherAssetData.getUom() + ")");
            } else {
                holder.tvOthers.setText(otherAssetData.getType());
            }

            // bound is fixed at construction, so either every row is read-only or none is.
            if (this.bound != null) {
                holder.etOthers.setEnabled(false);
                holder.etOthers.setBackgroundResource(R.drawable.shape_input_disable);
            }

            // The field is cleared first so a recycled row never shows the previous row's amount
            // when this row has none saved.
            holder.etOthers.setText("");
            if (boundOtherList.size() > 0) {
                BoundOtherDetailRequest boundOtherDetailRequest = boundOtherList.get(position);
                if (boundOtherDetailRequest.amount != null) {
                    holder.etOthers.setText(String.valueOf(boundOtherDetailRequest.amount));
                }
            }
        } catch (Exception ex) {
            // A failing bind, for example a position with no matching entry in boundOtherList, is
            // logged and leaves the row partly bound.
            Logger.e(ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return otherAssetDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOthers;
        public ClickableEditText etOthers;

        public ViewHolder(ItemOthersBinding binding) {
            super(binding.getRoot());
            tvOthers = binding.tvOthers;
            etOthers = binding.etOthers;
        }

        public String getEtOthersValue() {
            return etOthers.getText().toString();
        }
    }

    public LinkedHashMap<String, String> getEtOthersValues(RecyclerView recyclerView) {
        LinkedHashMap<String, String> othersListMap = new LinkedHashMap<>();
        try {
            for (int i = 0; i < this.getItemCount(); i++) {
                // findViewHolderForAdapterPosition returns only rows that are laid out, so rows
                // scrolled off screen are skipped and their values are absent from the map. Keys
                // follow adapter order, and a repeated type id keeps the later row's value.
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                OtherAssetData otherAssetData = otherAssetDataList.get(i);
                if (holder != null) {
                    othersListMap.put(otherAssetData.getTypeId(), holder.getEtOthersValue());
                }
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return othersListMap;
    }
}

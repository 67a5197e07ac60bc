/*
 * Shows a list of MaterialDetail rows, each with a name, an amount and a unit, and lets the user
 * delete a row in place. The adapter keeps the caller's list reference, so deletions made here
 * change that same list and the caller sees them.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.databinding.ItemMaterialBinding;
import com.zenrelia.fdm.vm.workorder.MaterialDetail;

import java.util.List;

class MaterialViewAdapter extends RecyclerView.Adapter<MaterialViewAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same list object the caller passed in. The delete button removes from it
     * directly and getItemCount reads its size, so the adapter and the list stay in step only
     * while no other code changes the list without notifying the adapter.
     */
    private List<MaterialDetail> materialList;
    private final LayoutInflater inflater;

    public MaterialViewAdapter(Context context, List<MaterialDetail> materialList) {
        this.context = context;
        this.materialList = materialList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MaterialViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMaterialBinding binding = ItemMaterialBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewAdapter.ViewHolder holder, int position) {
        try {
            MaterialDetail material = materialList.get(position);
            // The click handler reads the row's current adapter position when tapped. The
            // range-change notify below rebinds the rows that follow.
            holder.btnDelete.setOnClickListener(v -> {
                // Earlier deletions shift indices, so the position bound earlier may be stale. A
                // row that is already being removed reports NO_POSITION, so a second quick tap on
                // it is ignored instead of removing a neighbouring row.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                materialList.remove(currentPosition);
                // Notify item removed
                notifyItemRemoved(currentPosition);
                // Notify item range changed
                notifyItemRangeChanged(currentPosition, materialList.size());
            });
            holder.tvMaterialName.setText(material.getMaterialName());
            holder.tvMaterialAmount.setText(String.valueOf(material.getAmount()));
            // The unit is wrapped with a leading space, so a measurement "kg" shows as " (kg)"
            // after the amount.
            holder.tvMaterialUnit.setText(String.format(" (%s)", material.getMeasurement()));
        } catch (Exception ex) {
            // Any exception while binding is logged by its message only. The row keeps whatever
            // its views already held, including values from a recycled row.
            Logger.e(ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return materialList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageButton btnDelete;
        public TextView tvMaterialName;
        public TextView tvMaterialAmount;
        public TextView tvMaterialUnit;

        public ViewHolder(ItemMaterialBinding binding) {
            super(binding.getRoot());
            btnDelete = binding.btnDelete;
            tvMaterialName = binding.tvMaterialName;
            tvMaterialAmount = binding.tvMaterialAmount;
            tvMaterialUnit = binding.tvMaterialUnit;
        }
    }
}

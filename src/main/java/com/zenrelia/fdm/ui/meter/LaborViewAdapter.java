/*
 * Lists labor entries using the material item layout, showing each entry's name, amount and unit
 * in parentheses. The delete button removes its entry from the list passed in at construction.
 * Because that list is held by reference, the caller sees the removal too. The remaining rows are
 * then rebound so their positions stay correct.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.databinding.ItemMaterialBinding;
import com.zenrelia.fdm.model.bean.Labor;

import java.util.List;

class LaborViewAdapter extends RecyclerView.Adapter<LaborViewAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    private List<Labor> laborList;

    public LaborViewAdapter(Context context, List<Labor> laborList) {
        this.context = context;
        this.laborList = laborList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LaborViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMaterialBinding binding = ItemMaterialBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final LaborViewAdapter.ViewHolder holder, int position) {

        try {
            Labor labor = laborList.get(position);
            // Each bind sets a new listener that reads the position at click time, because earlier
            // deletes shift rows.
            holder.btnDelete.setOnClickListener(view -> {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removes from the caller's list, which this adapter holds by reference.
                laborList.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                // Rebinds the rows after the removed one so their listeners and positions match
                // again.
                notifyItemRangeChanged(currentPosition, laborList.size());
            });
            holder.tvLaborName.setText(labor.laborName);
            holder.tvLaborQuantity.setText(String.valueOf(labor.amount));
            // A unit of h shows as " (h)", and a null unit shows as " (null)", because of how
            // String.format handles null.
            holder.tvLaborUnit.setText(String.format(" (%s)", labor.laborUnit));
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return laborList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageButton btnDelete;
        public TextView tvLaborName;
        public TextView tvLaborQuantity;
        public TextView tvLaborUnit;

        public ViewHolder(ItemMaterialBinding itemMaterialBinding) {
            super(itemMaterialBinding.getRoot());
            btnDelete = itemMaterialBinding.btnDelete;
            // The material layout's name, amount and unit views are reused for the labor fields.
            tvLaborName = itemMaterialBinding.tvMaterialName;
            tvLaborQuantity = itemMaterialBinding.tvMaterialAmount;
            tvLaborUnit = itemMaterialBinding.tvMaterialUnit;
        }
    }
}

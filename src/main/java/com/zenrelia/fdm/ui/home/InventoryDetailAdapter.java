/*
 * Binds each InventoryDetail in the list it shares with InventoryDetailActivity to a row showing
 * the asset number, TEU number and container number. It reads the list at bind time, so the rows
 * reflect whatever the activity has put in the list when it calls notifyDataSetChanged.
 */
package com.zenrelia.fdm.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ItemInventoryDetailBinding;
import com.zenrelia.fdm.model.net.InventoryDetail;

import java.util.List;

class InventoryDetailAdapter extends RecyclerView.Adapter<InventoryDetailAdapter.ViewHolder>{
    private List<InventoryDetail> list;
    /** the context to use */
    private Context ctx;
    /**
     * An inflater that creates the item views
     */
    private final LayoutInflater inflater;

    /**
     * Instantiates a new adapter
     *
     * @param context
     *            The context to use
     */
    public InventoryDetailAdapter(Context context,List<InventoryDetail> list) {
        ctx = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInventoryDetailBinding binding = ItemInventoryDetailBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }


    /**
     * Binds a list item to its view
     *
     * @param holder
     *            The view holder to handle
     * @param position
     *            The item position in the list
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position indexes the shared list directly, so it must be below the current size reported
        // by getItemCount.
        InventoryDetail detail = list.get(position);
        // A row with no meter number shows the DCU number instead, so one text view serves both
        // asset types.
        if(detail.meterNo == null){
            holder.tvType.setText(detail.dcuNo);
        }else{
            holder.tvType.setText(detail.meterNo);
        }

        // The string resources are used as format patterns, with the TEU and container numbers as
        // their arguments.
        holder.tvTeu.setText(String.format(ctx.getString(R.string.teu_no), detail.teuNo));
        holder.tvContainer.setText(String.format(ctx.getString(R.string.container_no), detail.containerNo));

    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it follows the activity's clear and
        // addAll calls.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvType;
        public TextView tvTeu;
        public TextView tvContainer;
        /**
         * Keeps the three text views from the binding so each bind sets text without looking them
         * up again.
         */
        public ViewHolder(ItemInventoryDetailBinding itemBinding) {
            super(itemBinding.getRoot());
            tvType = itemBinding.tvType;
            tvTeu = itemBinding.tvTeu;
            tvContainer = itemBinding.tvContainer;
        }

    }
}

package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.databinding.ItemConsumerBinding;
import com.zenrelia.fdm.model.bean.Consumer;

import java.util.List;

/**
 * Shows consumers in a list, one row each with organisation name, consumer number, consumer name
 * and address. Tapping a row passes that row's Consumer, read from the view tag, to the
 * OnClickListener given at construction. With a null listener, taps do nothing. The list is held
 * by reference, so the row count follows whatever list the caller passed in. Rows are inflated
 * from the consumer item binding, and the holder keeps its four text views so each bind only sets
 * text and the tag.
 */
class ConsumerViewAdapter extends RecyclerView.Adapter<ConsumerViewAdapter.ViewHolder> {
    private Context ctx;
    private List<Consumer> list;
    private OnClickListener onClickListener;
    private final LayoutInflater inflater;

    public ConsumerViewAdapter(Context ctx, List<Consumer> list, OnClickListener onClickListener) {
        this.ctx = ctx;
        this.list = list;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public ConsumerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConsumerBinding itemBinding = ItemConsumerBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ConsumerViewAdapter.ViewHolder holder, int position) {
        Consumer consumer = list.get(position);
        // The tag keeps the click handler tied to the consumer this recycled view currently shows.
        holder.itemView.setTag(consumer);
        holder.tvOrganization.setText(consumer.orgName);
        holder.tvConsumerNo.setText(consumer.consumerNo);
        holder.tvConsumerName.setText(consumer.consumerName);
        holder.tvAddress.setText(consumer.address);
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener == null) return;
            // The consumer comes from the tag rather than the position, so it matches what the row
            // displays.
            onClickListener.onClick((Consumer) v.getTag());
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the caller's list, since it is held by reference.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOrganization;
        public TextView tvConsumerNo;
        public TextView tvConsumerName;
        public TextView tvAddress;

        public ViewHolder(ItemConsumerBinding itemBinding) {
            super(itemBinding.getRoot());
            tvOrganization = itemBinding.tvOrganization;
            tvConsumerNo = itemBinding.tvConsumerNo;
            tvConsumerName = itemBinding.tvConsumerName;
            tvAddress = itemBinding.tvAddress;
        }
    }

    /**
     * Receives the Consumer of the tapped row.
     */
    public interface OnClickListener {
        void onClick(Consumer consumer);
    }
}

/*
 * Binds work-order rows to item_transformer_dcu views in a RecyclerView and reports a tapped row
 * to a listener. It reads the caller's list object directly, so the caller changes rows by
 * mutating that list and calling notifyDataSetChanged. Each bound view keeps its row in its tag,
 * and the click handler reads the row back from that tag rather than from a position.
 */
package com.zenrelia.fdm.ui.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ItemTransformerDcuBinding;
import com.zenrelia.fdm.model.data.WorkOrderTransformer;

import java.util.List;

class WorkOrderTransformerViewAdapter extends RecyclerView.Adapter<WorkOrderTransformerViewAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy; every read goes through it.
     */
    private List<WorkOrderTransformer> workOrderTransformerList;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnClickListener onClickListener;

    private Context ctx;

    public interface OnClickListener {
        void onClick(WorkOrderTransformer workOrderTransformer);
    }

    public WorkOrderTransformerViewAdapter(Context context, List<WorkOrderTransformer> workOrderTransformerList, OnClickListener onClickListener) {
        this.ctx = context;
        this.workOrderTransformerList = workOrderTransformerList;
        this.onClickListener = onClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTransformerDcuBinding itemTransformerViewBinding = ItemTransformerDcuBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemTransformerViewBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from the RecyclerView and must be below getItemCount, which is why
        // the list is only changed together with a notify call.
        WorkOrderTransformer workOrderTransformer = workOrderTransformerList.get(position);
        holder.bindWorkOrderTransformer(workOrderTransformer);
    }

    @Override
    public int getItemCount() {
        return workOrderTransformerList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder  {
        public ImageView ivLevel;
        public TextView tvOrgName;
        public TextView tvTransformer;

        public ViewHolder(ItemTransformerDcuBinding itemTransformerDcuBinding) {
            super(itemTransformerDcuBinding.getRoot());
            ivLevel = itemTransformerDcuBinding.ivLevel;
            tvOrgName = itemTransformerDcuBinding.tvOrgName;
            tvTransformer = itemTransformerDcuBinding.tvTransformer;
        }

        /**
         * Runs on every bind, so the tag, texts, icon and click listener are replaced for a
         * recycled view. A type other than "00", "01" or "02" sets no icon, leaving whatever the
         * recycled view last showed.
         */
        private void bindWorkOrderTransformer(WorkOrderTransformer workOrderTransformer) {
            itemView.setTag(workOrderTransformer);

            tvOrgName.setText(workOrderTransformer.orgName);
            tvTransformer.setText(workOrderTransformer.transformerNo);

            // "00" marks the survey row, "01" installation rows and "02" the DCU row.
            if ("00".equals(workOrderTransformer.type)) {
                ivLevel.setImageResource(R.drawable.ic_alarm_survey);
            } else if ("01".equals(workOrderTransformer.type)) {
                ivLevel.setImageResource(R.drawable.ic_alarm_installation);
            } else if ("02".equals(workOrderTransformer.type)) {
                ivLevel.setImageResource(R.drawable.ic_alarm_installation_dcu);
            }

            // The row is read from the tag at click time, so a recycled view reports the row it
            // currently shows.
            itemView.setOnClickListener(view -> {
                if (WorkOrderTransformerViewAdapter.this.onClickListener == null) {
                    return;
                }

                WorkOrderTransformer workOrderTransformer1 = (WorkOrderTransformer) view.getTag();
                WorkOrderTransformerViewAdapter.this.onClickListener.onClick(workOrderTransformer1);
            });
        }
    }
}

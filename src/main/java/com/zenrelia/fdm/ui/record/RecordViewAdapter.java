/*
 * Binds each Bound in the caller's list to a row showing its type name, creation time, four counts
 * and source, and passes row taps to the listener with the tapped record. The list is held by
 * reference, so the caller changes it and then notifies the adapter.
 */
package com.zenrelia.fdm.ui.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.DateHelper;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ItemRecordBinding;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.repository.RecordType;

import java.util.List;

class RecordViewAdapter extends RecyclerView.Adapter<RecordViewAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private Context ctx;
    /**
     * The same instance the caller passed in, so getItemCount reflects the caller's changes as
     * they are made.
     */
    private List<Bound> list;
    private OnClickListener onClickListener;

    public RecordViewAdapter(Context context, List<Bound> list, OnClickListener onClickListener) {
        this.ctx = context;
        this.list = list;
        this.onClickListener = onClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecordViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemRecordBinding itemBinding = ItemRecordBinding.inflate(inflater, viewGroup, false);
        return new RecordViewAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewAdapter.ViewHolder viewHolder, int i) {
        Bound bound = list.get(i);
        // Storing the record in the tag lets the click handler read the record currently bound to
        // this row. A recycled row therefore reports its new record, not one captured earlier.
        viewHolder.itemView.setTag(bound);

        // The type name is looked up from workOrderType through RecordType and localized with the
        // adapter's context.
        RecordType type = RecordType.getByCode(bound.workOrderType);

        viewHolder.tvType.setText(type.getName(ctx));
        viewHolder.tvCreateTime.setText(DateHelper.dateTimeToString(bound.createTime));
        // Null counts are shown as 0; for example, a null meterNoCount displays "0" and a count of
        // 12 displays "12".
        viewHolder.tvMeterAmount.setText(String.valueOf(bound.meterNoCount == null ? 0 : bound.meterNoCount));
        viewHolder.tvDcuAmount.setText(String.valueOf(bound.dcuNoCount == null ? 0 : bound.dcuNoCount));
        viewHolder.tvSimAmount.setText(String.valueOf(bound.simNoCount == null ? 0 : bound.simNoCount));
        viewHolder.tvModuleAmount.setText(String.valueOf(bound.moduleNoCount == null ? 0 : bound.moduleNoCount));
        // A source of "01" shows the app label; any other value, including null, shows the system
        // label.
        viewHolder.tvSource.setText("01".equals(bound.source) ? ctx.getString(R.string.source_app) : ctx.getString(R.string.source_system));

        viewHolder.itemView.setOnClickListener(view -> {
            // With no listener, taps on a row do nothing.
            if (onClickListener == null) return;

            final Bound item = (Bound) view.getTag();
            onClickListener.onClick(item);
        });
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public interface OnClickListener {
        void onClick(Bound item);
    }

    /**
     * Caches the row's text views once per inflated row. The count fields map to the binding's
     * ...AmountNum views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvType;
        public TextView tvCreateTime;
        public TextView tvMeterAmount;
        public TextView tvDcuAmount;
        public TextView tvModuleAmount;
        public TextView tvSimAmount;
        public TextView tvSource;

        public ViewHolder(ItemRecordBinding itemBinding) {
            super(itemBinding.getRoot());
            this.tvType = itemBinding.tvType;
            this.tvCreateTime = itemBinding.tvCreateTime;
            this.tvMeterAmount = itemBinding.tvMeterAmountNum;
            this.tvDcuAmount = itemBinding.tvDcuAmountNum;
            this.tvModuleAmount = itemBinding.tvModuleAmountNum;
            this.tvSimAmount = itemBinding.tvSimAmountNum;
            this.tvSource = itemBinding.tvSource;
        }
    }
}

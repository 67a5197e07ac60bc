/*
 * Shows warehouse statistics as table rows of type, amount and unit of measure. Each amount is
 * printed with one decimal place using US symbols. Rows whose index is below 3 get an underlined,
 * clickable amount that passes the row's data to an optional OnItemClickListener. The other rows
 * have a plain amount with no click handler.
 */
package com.zenrelia.fdm.ui.home;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.databinding.ItemTableBinding;
import com.zenrelia.fdm.vm.home.WarehouseStatisticData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

class TableViewAdapter extends RecyclerView.Adapter<TableViewAdapter.ViewHolder>{

    /**
     * Receives the statistic whose underlined amount was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(WarehouseStatisticData data);
    }

    private List<WarehouseStatisticData> dataList;
    /** the context to use */
    private Context context;
    /**
     * Optional; while it is null, taps on underlined amounts do nothing.
     */
    private OnItemClickListener onItemClickListener;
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
    public TableViewAdapter(Context context, List<WarehouseStatisticData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTableBinding binding = ItemTableBinding.inflate(inflater, parent, false);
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
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        WarehouseStatisticData data = dataList.get(position);
        // The "0.0" pattern with US symbols always uses a dot and one decimal, e.g. 12 becomes
        // "12.0" and 3.46 becomes "3.5", whatever the device locale.
        DecimalFormat df = new DecimalFormat("0.0");
        df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));

        holder.tvType.setText(data.type);
        holder.tvAmount.setText(df.format(data.amount));
        holder.tvUom.setText(data.uom);
        //index小于3的项加下划线，可点击
        if (data.index < 3) {
            // OR adds the underline bit and keeps the other paint flags.
            holder.tvAmount.setPaintFlags(holder.tvAmount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.tvAmount.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(data);
                }
            });
        } else {
            // AND with the complement clears only the underline bit.
            holder.tvAmount.setPaintFlags(holder.tvAmount.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.tvAmount.setOnClickListener(null);
            holder.tvAmount.setClickable(false);
        }
    }

    private int getMaxTextHeight(TextView... textViews) {
        int maxHeight = 0;
        for (TextView textView : textViews) {
            textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = textView.getMeasuredHeight();
            if (height > maxHeight) {
                maxHeight = height;
            }
        }
        return maxHeight;
    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed in at construction, so changes to that list show
        // after a notify call.
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvType;
        public TextView tvAmount;
        public TextView tvUom;

        /**
         * Keeps the three text views from the binding for reuse on each bind.
         */
        public ViewHolder(ItemTableBinding itemBinding) {
            super(itemBinding.getRoot());
            tvType = itemBinding.tvType;
            tvAmount = itemBinding.tvAmount;
            tvUom = itemBinding.tvUom;
        }

    }
}

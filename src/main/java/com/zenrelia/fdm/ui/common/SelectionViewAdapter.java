/*
 * Binds the Selection list of SelectionDialog into a RecyclerView. Each row shows the title and,
 * when it is not null, the description, with a highlighted background for the entry flagged by
 * select. A tap sends that row's Selection to the dialog's callback, which reports it and
 * dismisses the dialog. The list object is the dialog's own, so changes to its flags before
 * binding are reflected in the rows.
 */
package com.zenrelia.fdm.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ItemSelectionBinding;

import java.util.List;

class SelectionViewAdapter extends RecyclerView.Adapter<SelectionViewAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private List<Selection> list;
    /**
     * Invoked on every tap with no null check; SelectionDialog constructs this adapter with a
     * non-null lambda.
     */
    private SelectionDialog.OnConfirmListener onConfirmListener;
    private Context ctx;

    public SelectionViewAdapter(Context context, List<Selection> list, SelectionDialog.OnConfirmListener onConfirmListener) {
        this.ctx = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectionBinding itemBinding = ItemSelectionBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Selection selection = list.get(position);
        // The click handler reads this tag at click time, so a recycled view reports its current
        // item rather than the one it held when first bound.
        holder.itemView.setTag(selection);

        holder.tvTitle.setText(selection.title);
        // Visibility is set in both cases so that a recycled row hides or shows the description
        // according to its new item.
        if (selection.description == null) {
            holder.tvDescription.setVisibility(View.GONE);
        } else {
            holder.tvDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(selection.description);
        }

        // Every bind picks one of the two selectors, so a recycled row cannot keep the highlight
        // of a previously selected item.
        if (selection.selected) {
            holder.itemView.setBackground(ctx.getDrawable(R.drawable.selector_selection_selected));
        } else {
            holder.itemView.setBackground(ctx.getDrawable(R.drawable.selector_selection));
        }
        holder.itemView.setOnClickListener(view -> {
            onConfirmListener.onSelectionConfirm((Selection) holder.itemView.getTag());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDescription;

        public ViewHolder(ItemSelectionBinding itemBinding) {
            super(itemBinding.getRoot());
            this.tvTitle = itemBinding.tvTitle;
            this.tvDescription = itemBinding.tvDescription;
        }
    }
}

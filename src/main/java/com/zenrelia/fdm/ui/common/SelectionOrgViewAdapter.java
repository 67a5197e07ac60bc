/*
 * Binds Selection rows into a RecyclerView for SelectionOrgDialog. Each row shows the title, shows
 * the description only when one is present, and uses a background that marks the pre-selected
 * entry. A tap passes the row's Selection to the callback that the dialog supplies, and that
 * callback forwards it and closes the dialog. The adapter holds the dialog's own list, so flags
 * set by select before binding show up in the rows.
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

class SelectionOrgViewAdapter extends RecyclerView.Adapter<SelectionOrgViewAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private List<Selection> list;
    /**
     * Called without a null check; SelectionOrgDialog constructs this adapter with a non-null
     * lambda.
     */
    private SelectionOrgDialog.OnConfirmListener onConfirmListener;
    private Context ctx;

    public SelectionOrgViewAdapter(Context context, List<Selection> list, SelectionOrgDialog.OnConfirmListener onConfirmListener) {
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
        // Storing the Selection on the view lets the click handler read whichever item the
        // recycled view currently shows, instead of a position captured at bind time.
        holder.itemView.setTag(selection);

        holder.tvTitle.setText(selection.title);
        // Both branches set visibility because a recycled view may still carry the hidden or shown
        // state of an earlier row.
        if (selection.description == null) {
            holder.tvDescription.setVisibility(View.GONE);
        } else {
            holder.tvDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(selection.description);
        }

        // The background is reset on every bind for the same reason. Rows whose selected flag is
        // set get the highlighted selector, and all other rows get the plain one.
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

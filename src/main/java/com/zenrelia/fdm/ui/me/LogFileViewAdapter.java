package com.zenrelia.fdm.ui.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.databinding.ItemLogFileBinding;

import java.io.File;
import java.util.List;

class LogFileViewAdapter extends RecyclerView.Adapter<LogFileViewAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClick(File logFile);
    }

    private final LayoutInflater inflater;
    private List<File> logFileList;
    private OnClickListener onClickListener;
    private Context context;

    public LogFileViewAdapter(Context context, List<File> logFileList, OnClickListener onClickListener) {
        this.context = context;
        this.logFileList = logFileList;
        this.onClickListener = onClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLogFileBinding binding = ItemLogFileBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File logFile = logFileList.get(position);
        holder.tvLogFileDownload.setTag(logFile);

        holder.tvLogFileName.setText(logFile.getName());
        holder.itemView.setOnClickListener(null);
        holder.tvLogFileDownload.setOnClickListener(view -> {
            if (onClickListener == null)
                return;

            onClickListener.onClick((File) view.getTag());
        });
    }

    @Override
    public int getItemCount() {
        return logFileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLogFileName;
        public TextView tvLogFileDownload;

        public ViewHolder(ItemLogFileBinding itemLogFileBinding) {
            super(itemLogFileBinding.getRoot());
            tvLogFileName = itemLogFileBinding.tvFileName;
            tvLogFileDownload = itemLogFileBinding.tvFileDownload;
        }
    }

}

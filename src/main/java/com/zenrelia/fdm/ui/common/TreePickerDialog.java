/*
 * Shows a tree of nodes in a bottom sheet and reports the node the user picks. Each call to show
 * builds a fresh sheet and a fresh TreeAdapter from the given root nodes and full node list. A
 * selection forwards the node to the listener from setOnNodeSelectListener and then closes the
 * sheet.
 */
package com.zenrelia.fdm.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.data.TreeNode;
import com.zenrelia.fdm.ui.meter.TreeAdapter;

import java.util.List;

public class TreePickerDialog {
    private BottomSheetDialog dialog;
    private TreeAdapter adapter;
    private OnNodeSelectListener selectListener;

    public void show(Context context, List<TreeNode> rootNodes, List<TreeNode> allNodes) {
        dialog = new BottomSheetDialog(context);
        // Inflated without a parent; setContentView attaches the view to the sheet further down.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_tree);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new TreeAdapter(context, rootNodes, allNodes);
        // The listener field is read when a node is selected, so it can be set either before or
        // after show. A null listener only skips the report, and the sheet still closes.
        adapter.setOnNodeSelectListener(node -> {
            if (selectListener != null) {
                selectListener.onNodeSelected(node);
            }
            dialog.dismiss();
        });

        recyclerView.setAdapter(adapter);
        dialog.setContentView(view);
        dialog.show();
    }

    public void setOnNodeSelectListener(OnNodeSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnNodeSelectListener {
        void onNodeSelected(TreeNode node);
    }
}

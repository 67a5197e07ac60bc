/*
 * Shows a tree of nodes as a flat RecyclerView list. visibleNodes holds, in depth-first order,
 * every root plus the descendants of expanded nodes. Tapping a row's arrow area toggles a node
 * that has children and rebuilds the flat list. Tapping the row itself selects it, clearing
 * selection across allNodes and notifying the listener. Node levels are rewritten on each rebuild
 * and drive the indentation in onBindViewHolder.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.databinding.ItemTreeNodeBinding;
import com.zenrelia.fdm.model.data.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.ViewHolder> {
    private Context context;
    /**
     * Used only to clear selection, so it has to include every selectable node, collapsed
     * descendants too. A node missing from it would keep its selected flag after another node is
     * picked.
     */
    private List<TreeNode> allNodes;
    private List<TreeNode> rootNodes;
    private List<TreeNode> visibleNodes = new ArrayList<>(); // 当前可见的节点

    private final LayoutInflater inflater;

    private OnNodeSelectListener selectListener;
    private String selectedId;

    public interface OnNodeSelectListener {
        void onNodeSelected(TreeNode node);
    }

    /**
     * Expansion flags already set on the nodes are honoured, so nodes marked expanded before
     * construction start with their children visible.
     */
    public TreeAdapter(Context context, List<TreeNode> rootNodes, List<TreeNode> allNodes) {
        this.context = context;
        this.rootNodes = rootNodes;
        this.allNodes = allNodes;
        // 初始化可见节点列表（仅加载能看到的节点）
        buildVisibleNodes(rootNodes, 0);
        // 缓存 LayoutInflater，供创建条目时复用
        inflater = LayoutInflater.from(context);
    }

    // 递归构建可见节点列表（仅展开节点的子节点会被加入）
    private void buildVisibleNodes(List<TreeNode> nodes, int level) {
        // Nodes are appended in pre-order, so each expanded node is followed directly by its
        // visible subtree. For example, root A expanded with children B and C, where B is
        // collapsed with child D, yields A at level 0, then B and C at level 1.
        for (TreeNode node : nodes) {
            node.setLevel(level);
            visibleNodes.add(node); // 添加到可见列表

            // 只有展开的节点才加载子节点
            if (node.isExpanded() && node.getChildren() != null) {
                buildVisibleNodes(node.getChildren(), level + 1);
            }
        }
    }

    // 根据展开/收起状态更新可见节点列表
    private void updateVisibleNodes() {
        // Clearing first is needed because buildVisibleNodes only appends, so without it every row
        // would repeat. The full refresh follows because all positions after the toggled node can
        // shift.
        visibleNodes.clear();
        buildVisibleNodes(rootNodes, 0);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTreeNodeBinding itemTreeNodeBinding = ItemTreeNodeBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemTreeNodeBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 从可见列表获取节点
        TreeNode node = visibleNodes.get(position);
        // 1. 按层级设置缩进
        int indent = node.getLevel() * 50;
        // For example, level 2 gives an indent of 100, so the left padding is 110 pixels. The top
        // and bottom padding are kept from the item view.
        holder.itemView.setPadding(10 + indent, holder.itemView.getPaddingTop(), 10, holder.itemView.getPaddingBottom());

        // 2. 设置展开图标（无子节点则隐藏）
        holder.ivArrow.setVisibility(node.hasChildren() ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the arrow's space, so names at the same level line up
        // whether or not a node has children.
        holder.ivArrow.setRotation(node.isExpanded() ? 90 : 0); // 展开时旋转箭头

        // 3. 点击展开/收起
        holder.llCollapse.setOnClickListener(v -> {
            // Both listeners are set again on every bind, because a recycled holder may now show a
            // different node. Each lambda captures the node from this bind.
            if (node.hasChildren()) {
                toggleExpand(node);
            }
        });

        // 4. 设置名称和选中状态
        holder.tvName.setText(node.getName());
        holder.itemView.setSelected(node.isSelected());

        // 5. 点击选中
        holder.itemView.setOnClickListener(v -> {
            selectNode(node);
        });
    }

    // 选中节点：取消其他选中，通知监听器
    private void selectNode(TreeNode node) {
        // 取消所有节点的选中状态
        for (TreeNode deptNode : allNodes) {
            // Clearing every node before marking the tapped one keeps at most one node selected
            // among allNodes.
            deptNode.setSelected(false);
        }
        // 选中被点击的节点
        node.setSelected(true);
        // 通知监听器
        if (selectListener != null) {
            // The listener is told before the refresh, and with no listener set, selection still
            // changes.
            selectListener.onNodeSelected(node);
        }
        // 刷新适配器，更新UI
        notifyDataSetChanged();
    }

    public void setOnNodeSelectListener(OnNodeSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * 返回适配器中子项的条目数。
     * 该方法覆盖了父类的getItemCount方法，用于提供子项的数量。
     *
     * @return 当前适配器中子项的数量。
     */
    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    // 切换展开/收起状态
    private void toggleExpand(TreeNode node) {
        // Flipping the flag alone changes nothing on screen; updateVisibleNodes must run to
        // rebuild the rows.
        node.setExpanded(!node.isExpanded());
        updateVisibleNodes(); // 重建可见节点列表并刷新
    }

    /**
     * ViewHolder类用于初始化RecyclerView的每个子项的视图组件。
     * 它继承自RecyclerView的ViewHolder，并实现了特定于本应用的初始化逻辑。
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 用于显示层级结构中的名称
        public TextView tvName;
        // 用于显示展开/收起的箭头
        public ImageView ivArrow;
        // 用于承载收起/展开功能的布局容器
        public ConstraintLayout llCollapse;

        /**
         * 构造函数用于初始化ViewHolder对象。
         * @param itemTreeNodeBinding 通过ItemTreeNodeBinding传递的视图绑定对象，用于初始化子项的视图组件。
         */
        public ViewHolder(ItemTreeNodeBinding itemTreeNodeBinding) {
            // The binding's root becomes itemView, which onBindViewHolder pads and uses for row
            // selection clicks.
            super(itemTreeNodeBinding.getRoot());
            tvName = itemTreeNodeBinding.tvName;
            ivArrow = itemTreeNodeBinding.ivArrow;
            llCollapse = itemTreeNodeBinding.llCollapse;
        }
    }
}

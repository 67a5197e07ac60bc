/*
 * Node data is fixed at construction. The tree shape and the per-row flags (level, expanded,
 * selected) are plain mutable state that the caller sets.
 */
package com.zenrelia.fdm.model.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a picker tree (e.g. a warehouse): id and name, children, and its row state.
 */
public class TreeNode {
    private final String id;
    private final String name;
    /**
     * Stays null until setChildren is called. Every reader here treats null the same as an empty
     * list.
     */
    private List<TreeNode> children;
    private int level;
    private boolean expanded;
    private boolean selected;

    public TreeNode(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    /**
     * This node and every node below it, depth first.
     */
    public List<TreeNode> getAllNodes() {
        // Preorder walk: the node itself first, then each child's full subtree in list order. For
        // example, A with children B(C) and D yields A, B, C, D. Each call builds a new list.
        List<TreeNode> nodes = new ArrayList<>();
        nodes.add(this);
        if (children != null) {
            for (TreeNode child : children) {
                nodes.addAll(child.getAllNodes());
            }
        }
        return nodes;
    }

    public boolean hasChildren() {
        // False both when children was never set and when it is an empty list.
        return children != null && !children.isEmpty();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.telvilia.mobile.medusa.internal.binder.el;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/***
 * View bind information tree node
 */
class ELTree {

    private ELViewData data = null;
    private ELTree parent = null;
    private List<ELTree> children = new ArrayList<>();

    public ELTree(ELViewData data) {
        this.data = data;
    }

    public void addChild(ELTree tree) {
        tree.setParent(this);
        this.children.add(tree);
    }

    public List<ELTree> getChildren() {
        return children;
    }

    public ELViewData getData() {
        return data;
    }

    protected void setParent(ELTree parent) {
        this.parent = parent;
    }

    /***
     * Check if this {@link ELTree} is hidden or not
     * @return true if the view is GONE
     */
    public boolean isHidden() {
        // Reads the live visibility on every call, so changes made by a bind action are seen. The
        // data's view must already be set.
        return this.getData().view.getVisibility() == View.GONE;
    }
}

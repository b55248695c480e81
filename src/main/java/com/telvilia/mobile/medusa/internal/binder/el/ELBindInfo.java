/*
 * Builds an ELTree of a view hierarchy once, at construction, then on each bind walks it
 * depth-first, passing the ELViewData of every node it reaches to the caller's action.
 */
package com.telvilia.mobile.medusa.internal.binder.el;

import android.view.View;

/***
 * ELBindInfo class
 */
public final class ELBindInfo {

    /**
     * Owning view
     * <p>- ELTree root</p>
     */
    private View view;
    private ELTree tree;

    public ELBindInfo(View view) {
        this.view = view;
        this.tree = ELTreeBuilder.build(view);
    }

    public View getView() {
        return view;
    }

    public void bind(ELBindAction action) {
        bindRecursive(tree, action);
    }

    /**
     * Applies the action before checking visibility, so a GONE view still gets its own data
     * applied but its whole subtree is skipped.
     */
    private void bindRecursive(ELTree tree, ELBindAction action) {
        action.apply(tree.getData());
        if (tree.isHidden())
            return;
        for (ELTree child : tree.getChildren()) {
            bindRecursive(child, action);
        }
    }

    public interface ELBindAction {
        void apply(ELViewData data);
    }
}

package com.telvilia.mobile.medusa.internal.binder.el;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.medusa.R;
import com.telvilia.mobile.medusa.error.BindViewError;

import java.util.ArrayList;

class ELTreeBuilder {

    /**
     * Ids seen so far in this build, so uniqueness holds only within the tree of one root view.
     */
    private ArrayList<String> ids = new ArrayList<>();

    private final View rootView;

    private ELTreeBuilder(View rootView) {
        this.rootView = rootView;
    }

    public static ELTree build(View rootView) {
        ELTreeBuilder builder = new ELTreeBuilder(rootView);
        return builder.buildTree();
    }

    /***
     * Builds the tree starting from the root view
     * @return root node
     */
    private ELTree buildTree() {
        // Nodes are created in pre-order, parents before children, in child index order.
        ELTree root = new ELTree(createViewData(rootView));
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                buildChild(viewGroup.getChildAt(i), root);
            }
        }
        return root;
    }

    /***
     * Adds a node for the child view to the parent and recurses into its children
     * @param child view to add
     * @param parent node to attach to
     */
    private void buildChild(View child, ELTree parent) {
        ELTree node = new ELTree(createViewData(child));
        parent.addChild(node);
        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                buildChild(viewGroup.getChildAt(i), node);
            }

        }
    }

    /***
     * Creates {@link ELViewData} and remove description
     * <p><b>Consumes </b>{@link View#getContentDescription()}</p>
     * <p><b>Attach</b> {id} information to view tag if exists</p>
     * @param view View to read information
     * @return ELViewData
     */
    private ELViewData createViewData(View view) {
        ELViewData data = new ELViewData();
        readDescription(view, data);
        if (data.id != null) {
            // If this throws, views visited earlier are already tagged and have had their
            // descriptions cleared.
            checkDuplicateId(data.id);
            view.setTag(R.id.medusa_view_id, data.id);
            ids.add(data.id);
        }
        // Cleared for every visited view, including ones with no recognised prefix, so a
        // description is read only once.
        view.setContentDescription(null);
        data.view = view;
        return data;
    }

    /***
     * Parse {id/...} and #{expression} from {@link View#getContentDescription()} string
     * @param view View to read description
     * @param data ELViewData packed parsed result
     */
    private void readDescription(View view, ELViewData data) {
        String id = null;
        String description = null;

        String src = (String) view.getContentDescription();
        if (src != null) { //id tag parsing
            // Example: "{id/title} #{item.name}" gives id "title" and description "#{item.name}".
            // Text with neither prefix yields no id and no description.
            if (src.startsWith("{id/")) {
                String[] splits = src.split("\\}", 2);
                id = splits[0].replace("{id/", "").trim();
                description = splits[1].trim();
            } else if (src.startsWith("#{")) {
                description = src.trim();
            }
            // "{id/}" or an empty remainder becomes null rather than an empty string.
            if (TextUtils.isEmpty(id))
                id = null;
            if (TextUtils.isEmpty(description))
                description = null;
        }

        data.id = id;
        // Interned so identical expression strings across views share one instance.
        data.description = description == null ? null : description.intern();
    }

    /***
     * Throws {@link BindViewError} if the id is already used in this layout.
     * @param id view id to check
     */
    private void checkDuplicateId(String id) {
        if (ids.contains(id)) {
            throw new BindViewError("Duplicated!!! Medusa ViewId in layout = {id/" + id + "\\}");
        }
    }

}

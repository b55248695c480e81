/*
 * Abstract base for an expandable section that holds groups of children, with visibility, enabled
 * and all-selected flags and an opaque tag given at construction. Subclasses supply the group
 * count, per-group child counts, the child lookup and the child list. getChildCount derives its
 * total from getChildren through CollectionUtil.size.
 */
package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public abstract class GroupSection<GROUP, CHILD> {
    protected boolean allSelected = false;
    protected boolean visible = true;
    protected Object tag;
    public boolean enabled = true;

    public GroupSection(Object tag) {
        this.tag = tag;
    }

    public abstract int getChildCountAt(int groupIndex);

    public int getChildCount() {
        return CollectionUtil.size(getChildren());
    }

    public Object getTag() {
        return tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * A disabled section always reports all-selected, whatever the stored flag holds, so callers
     * treat it as fully chosen.
     */
    public boolean isAllSelected() {
        if (!isEnabled()) {
            return true;
        }
        return allSelected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract int getGroupCount();

    public abstract Object getChild(int childIndex);

    public abstract List getChildren();
}

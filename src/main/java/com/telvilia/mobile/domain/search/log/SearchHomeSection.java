/*
 * A group section for the search home screen that holds a list of children, a title and a child
 * view type. Its expanded flag starts false. getRowCount gives one row while the section is
 * collapsed. When expanded, it gives one row per child, plus one more when a header exists.
 * createChildWrapper pairs a child with the section's current title for row binding.
 */
package com.telvilia.mobile.domain.search.log;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class SearchHomeSection<CHILD> extends GroupSection<String, CHILD> {
    private List<CHILD> children;
    private int viewType;
    private String title;

    public SearchHomeSection(List<CHILD> children) {
        super(null);
        this.children = children;
        // Every section starts collapsed, so it reports a single row until it is expanded.
        this.setExpanded(false);
    }

    public CHILD getChild(int childIndex) {
        // Returns null for a null or empty list or an out-of-range index instead of throwing.
        if (!CollectionUtil.isNotEmpty(this.children) || CollectionUtil.isOutOfIndex(this.children, childIndex)) {
            return null;
        }
        return this.children.get(childIndex);
    }

    @Override
    public List<CHILD> getChildren() {
        return children;
    }

    @Override
    public int getChildViewType(int childIndex) {
        // Returns 0 whenever a header exists. Otherwise it returns the value given to setViewType,
        // for every index.
        return hasHeader() ? 0 : viewType;
    }

    @Override
    public int getRowCount() {
        if (isExpanded()) {
            if (hasHeader()) {
                // The extra row is the header. For example, three children give four rows.
                int backgroundCount = CollectionUtil.size(this.children) + 1;
                return backgroundCount;
            } else {
                return CollectionUtil.size(this.children);
            }
        } else {
            return 1;
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SearchHomeSection<CHILD>.ChildItemWrapper createChildWrapper(int index) {
        // The title is read at creation time, so a later setTitle does not change wrappers already
        // made. An invalid index gives a wrapper with a null child.
        SearchHomeSection<CHILD>.ChildItemWrapper childWrapper = new ChildItemWrapper(getChild(index), this.title);
        return childWrapper;
    }

    public class ChildItemWrapper extends SectionRowWrapper {
        CHILD child;
        String headerTitle;

        public ChildItemWrapper(CHILD child, String headerTitle) {
            super();
            this.child = child;
            this.headerTitle = headerTitle;
        }

        public CHILD getChild() {
            return child;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }
    }

    public class SectionRowWrapper {}
}

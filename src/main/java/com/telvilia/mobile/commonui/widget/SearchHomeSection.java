/*
 * A search-home group section whose groups are the entries of a raw item list, with a row type and
 * section key set after construction. It starts disabled. getGroupCount and getChildCountAt change
 * with the enabled and all-selected flags kept by GroupSection, and childWrapperAt pairs an item
 * with the section key.
 */
package com.telvilia.mobile.commonui.widget;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class SearchHomeSection<CHILD> extends GroupSection<String, CHILD> {
    private List     items;
    private int      rowType;
    private String   sectionKey;

    public class SectionRowWrapper {}

    public SearchHomeSection(List   items) {
        super(null);
        this.items = items;
        // Starts disabled, so getChildCountAt returns rowType and getGroupCount leaves out the
        // extra group until the section is enabled.
        setEnabled(false);
    }

    @Override
    public Object getChild(int groupPosition) {
        // Returns null rather than throwing when the list is empty or the position is out of
        // range, as judged by CollectionUtil.
        if (CollectionUtil.isNotEmpty(items) && !CollectionUtil.isIndexOutOfRange(items, groupPosition)) {
            return items.get(groupPosition);
        }
        return null;
    }

    @Override
    public List getChildren() {
        return items;
    }

    @Override
    public int getGroupCount() {
        // When all are selected there is one group per item, plus one while enabled; e.g. 5 items
        // give 6 groups enabled or 5 disabled. Otherwise there is a single group.
        if(this.isAllSelected()){
            if(this.isEnabled()){
                return CollectionUtil.size(items) + 1;
            }else {
                return CollectionUtil.size(items);
            }
        } else {
            return 1;
        }
    }

    @Override
    public int getChildCountAt(int groupPosition) {
        // Uses rowType as the child count while disabled and 0 when enabled; rowType is 0 until
        // setRowType is called.
        return isEnabled() ? 0 : rowType;
    }

    /**
     * Builds a new wrapper on every call; its value is null when the position has no item, and its
     * key is sectionKey as it stands at call time.
     */
    public ChildItemWrapper childWrapperAt(int groupPosition){
        return new ChildItemWrapper(getChild(groupPosition), sectionKey);
    }

    public class ChildItemWrapper extends SectionRowWrapper {
        Object value;
        String key;

        public ChildItemWrapper(Object value, String key) {
            this.value = value;
            this.key = key;
        }

        public Object getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }
    public int getRowType() {
        return rowType;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }
}

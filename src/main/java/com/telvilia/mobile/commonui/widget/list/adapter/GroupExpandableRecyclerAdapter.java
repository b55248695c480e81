/*
 * Maps flat RecyclerView positions onto an optional header, a list of GroupSection objects and an
 * optional footer, and expands or collapses sections with matching change notifications. Each
 * section fills getTotalCount() positions after the header. getGroupIndexForPosition turns a
 * position into a GroupIndex, getItemPosition turns one back, and getItemCount and getItemViewType
 * use the same walk. The sections list is shared by reference, and only toggleSection and
 * collapseSection send notifications.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterHolderType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupExpandableRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to GroupSection on every use; setSections replaces it with
     * the caller's list without copying it or notifying.
     */
    private List sections = new ArrayList<GroupSection>();
    private View footerView;
    private View headerView;

    /**
     * The two-argument constructor marks the index as a section item, so (sectionIndex, 0)
     * resolves to the section's own row, not its first child.
     */
    public void collapseSectionAt(int sectionIndex) {
        collapseSection(new GroupIndex(sectionIndex, 0));
    }

    public void collapseSection(GroupIndex index) {
        if (index == null || !isValidIndex(index)) {
            return;
        }

        GroupSection section = (GroupSection) sections.get(index.getSectionIndex());
        int itemPosition = getItemPosition(index);

        // Unlike toggleSection, a collapse also requires isCollapsible(), and an already collapsed
        // section is left alone so no removal is reported twice.
        if (section.isExpanded() && section.isExpandable() && section.isCollapsible()) {
            section.setExpanded(false);

            notifyItemRangeRemoved(itemPosition + 1, section.getItemCount());  // +1 는 Section Item 을 위해 설정
            notifyItemChanged(itemPosition); // Section Item 을 위해 설정
        }
    }

    /**
     * Compares against getItemIndex(), which is already shifted down by one for section-item
     * indexes, so a raw index 0 passes whenever the section exists; callers must not pass a
     * negative section index.
     */
    protected boolean isValidIndex(GroupIndex index) {

        return sections.size() > index.getSectionIndex()
                && ((GroupSection) sections.get(index.getSectionIndex())).getItemCount() > index.getItemIndex();
    }

    /**
     * Sums the header count, the totals of all earlier sections, then 1 plus getItemIndex(). With
     * a header, sections of total 3 and 5, and GroupIndex(1, 0): 1 + 3 + 1 + (-1) = 4, the row of
     * section 1. A section index past the end yields the position after all sections.
     */
    public int getItemPosition(GroupIndex index) {
        if (CollectionUtil.isEmpty(sections) || index == null) {
            return 0;
        }

        int position = getHeaderCount();

        for (int i = 0; i < sections.size(); i++) {
            GroupSection section = (GroupSection) sections.get(i);

            if (i == index.getSectionIndex()) {
                position++;
                position += index.getItemIndex();

                break;
            }

            position += section.getTotalCount();
        }

        return position;
    }

    public void toggleSection(GroupIndex index) {
        if (index == null || !isValidIndex(index)) {
            return;
        }

        GroupSection section = (GroupSection) sections.get(index.getSectionIndex());

        if (section.isExpandable() == false) {
            return;
        }

        int itemPosition = getItemPosition(index);

        // Both branches report getItemCount() child rows starting right below the section row,
        // then rebind the section row itself.
        if (section.isExpanded()) {
            section.setExpanded(false);
            notifyItemRangeRemoved(itemPosition + 1, section.getItemCount()); // +1 는 Section Item 을 위해 설정
            notifyItemChanged(itemPosition);
        } else {
            section.setExpanded(true);
            notifyItemRangeInserted((itemPosition + 1), section.getItemCount()); // +1 는 Section Item 을 위해 설정
            notifyItemChanged(itemPosition);
        }
    }

    public int getFooterCount() {
        return footerView != null ? 1 : 0;
    }

    public int getHeaderCount() {
        return headerView != null ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int returnType = super.getItemViewType(position);
        if (getHeaderCount() > position) {
            return FilterHolderType.HEADER.getType();
        } else {
            GroupIndex index = getGroupIndexForPosition(position);
            if (index == null) {
                if (getFooterCount() > 0) {
                    returnType = FilterHolderType.FOOTER.getType();
                }
            } else {
                // Passes the raw in-section index (the field, not getItemIndex()), so index 0 is
                // the section row when the section has one.
                returnType = ((GroupSection) sections.get(index.getSectionIndex())).getItemViewType(index.itemIndex);
            }
        }

        return returnType;
    }

    @Override
    public int getItemCount() {
        // Each section contributes getTotalCount(), the same amount getGroupIndexForPosition
        // consumes per section, so count and mapping stay in step.
        if (CollectionUtil.isNotEmpty(sections)) {
            int sum = 0;

            for (GroupSection section : (List<GroupSection>) sections) {
                sum += section.getTotalCount();
            }

            return getHeaderCount() + sum + getFooterCount();
        } else {
            return getHeaderCount() + getFooterCount();
        }
    }

    /**
     * Returns null for header positions, an empty sections list and positions past all sections,
     * such as the footer. With a header and sections of total 3 and 5, position 5 becomes 4,
     * section 0 covers 0 to 2 so 3 is subtracted, and section 1 matches with raw index 1.
     */
    public GroupIndex getGroupIndexForPosition(int position) {
        if (getHeaderCount() > 0 && position < getHeaderCount()) {
            return null;
        }

        // Starts as a -1/-1 sentinel that the check after the loop turns into null when no section
        // matches.
        GroupIndex index = new GroupIndex();
        index.setSectionIndex(-1);
        index.setItemIndex(-1);
        index.setSectionItem(true);

        position -= getHeaderCount();

        // to prevent NPE
        if (CollectionUtil.isEmpty(sections)) {
            return null;
        }


        for (int i = 0; i < sections.size(); i++) {
            GroupSection section = (GroupSection) sections.get(i);
            // Null sections and sections with a negative total are skipped without consuming any
            // positions.
            if (section == null) {
                L.log("section item is null");
                continue;
            }

            int sectionSize = section.getTotalCount();

            if (sectionSize < 0) {
                continue;
            }

            // Position is inside the section
            if (--sectionSize >= position) {
                index.setSectionIndex(i);
                index.setItemIndex(position);
                index.setSectionItem(section.hasSectionItem);
                break;
            }

            position -= section.getTotalCount();
        }

        if (index.sectionIndex == -1 && index.itemIndex == -1) {
            return null;
        }

        return index;
    }

    public GroupSection getSectionForPosition(int position) {
        GroupIndex index = getGroupIndexForPosition(position);

        if (index != null && CollectionUtil.isValidIndex(sections, index.getSectionIndex())) {
            return (GroupSection) sections.get(index.getSectionIndex());
        }

        return null;
    }

    public GroupSection getSectionForIndex(GroupIndex index) {
        if (index != null && CollectionUtil.isValidIndex(sections, index.getSectionIndex())) {
            return (GroupSection) sections.get(index.getSectionIndex());
        }

        return null;
    }

    public GroupSection getSection(int section) {
        if (CollectionUtil.isValidIndex(sections, section)) {
            return (GroupSection) sections.get(section);
        }

        return null;
    }

    /**
     * Returns the live list, so changes made through it reach this adapter without any
     * notification.
     */
    public List getSections() {
        return sections;
    }

    public void setSections(List sections) {
        this.sections = sections;
    }

    public interface OnItemClickListener {
        public void onItemClickListener(View view, GroupIndex index);

        public void onSectionItemClickListener(View view, GroupIndex index, Filter filter);
    }

    /**
     * viewType 에 따라서 position 을 찾기 위한 class
     */
    public static class GroupIndex {
        private int sectionIndex;   //sectionInform 의 index
        private int itemIndex;      //Section Item 의 의 index
        private boolean sectionItem; // Section 관련 Item 인가

        public GroupIndex(){}

        public GroupIndex(int sectionIndex, int itemIndex) {
            this(sectionIndex, itemIndex, true);
        }

        public GroupIndex(int sectionIndex, int itemIndex, boolean sectionItem) {
            this.itemIndex = itemIndex;
            this.sectionIndex = sectionIndex;
            this.sectionItem = sectionItem;
        }

        public void setSectionIndex(int index) {
            sectionIndex = index;
        }

        public void setItemIndex(int index) {
            itemIndex = index;
        }

        public void setSectionItem(boolean section) {
            sectionItem = section;
        }

        public int getSectionIndex() {
            return sectionIndex;
        }

        /**
         * Drops the section row from the raw index when sectionItem is true: raw 3 gives 2, or 3
         * when false; raw 0 gives -1.
         */
        public int getItemIndex() {
            return sectionItem ? itemIndex - 1 : itemIndex;
        }
        public boolean isSectionHeader() {
            return sectionItem && itemIndex == 0;
        }
        public boolean isSectionItem() {
            return sectionItem;
        }
    }
}

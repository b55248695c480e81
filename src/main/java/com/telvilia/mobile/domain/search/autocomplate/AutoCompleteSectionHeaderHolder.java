/*
 * Shows the name of a section header in the auto-complete list. create inflates the header layout,
 * and bindSection copies the name from the item when it is an AutoCompleteSectionHeaderVO.
 */
package com.telvilia.mobile.domain.search.autocomplate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.AutoCompleteSectionHeaderVO;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.searchhome.viewholder.RecycleNeedfulHolder;

public class AutoCompleteSectionHeaderHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder implements RecycleNeedfulHolder {
    private TextView sectionNameView;

    private AutoCompleteSectionHeaderHolder(View itemView) {
        super(itemView);

        sectionNameView = (TextView) itemView.findViewById(R.id.section_name);
    }

    public static AutoCompleteSectionHeaderHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_view_item_auto_complete_section_header, parent, false);

        return new AutoCompleteSectionHeaderHolder(view);
    }

    @Override
    public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // The item is looked up by the child index within the section.
        Object sectionVO = ((SearchHomeSection) section).getItem(groupIndex.getChildIndex());

        // For any other item type the text is left unchanged, so a reused holder keeps the name it
        // showed last.
        if (sectionVO instanceof AutoCompleteSectionHeaderVO) {
            AutoCompleteSectionHeaderVO headerVO = (AutoCompleteSectionHeaderVO) sectionVO;
            sectionNameView.setText(headerVO.getName());
        }
    }

    @Override
    public void recycle() {
        // 해제할 리소스 없음
    }
}

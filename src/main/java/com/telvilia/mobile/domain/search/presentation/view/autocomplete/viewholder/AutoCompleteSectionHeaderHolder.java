/*
 * A non-clickable header row that shows the name of an autocomplete section. create inflates the
 * header layout, and bindSection sets the name when the child at the item index is a section
 * header.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.dto.AutoCompleteSectionHeaderVO;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecycleNeedfulHolder;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;

@IgnoreInGeneratedCoverageReport
public class AutoCompleteSectionHeaderHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder implements RecycleNeedfulHolder {

    private TextView sectionName;

    private AutoCompleteSectionHeaderHolder(View itemView) {
        super(itemView);
        sectionName = itemView.findViewById(R.id.section_name);
    }

    /**
     * There is no per-bind state to release, so recycling does nothing.
     */
    @Override
    public void recycle() {

    }

    public static AutoCompleteSectionHeaderHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_view_item_auto_complete_section_header, parent, false);
        return new AutoCompleteSectionHeaderHolder(view);
    }

    @Override
    public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex index) {
        final SearchHomeSection homeSection = (SearchHomeSection) section;
        Object child = homeSection.getChild(index.getItemIndex());
        // For any other child type the text is left unchanged, so a reused holder can still show
        // the previous header's name.
        if (child instanceof AutoCompleteSectionHeaderVO) {
            AutoCompleteSectionHeaderVO autoCompleteSectionHeader = (AutoCompleteSectionHeaderVO) child;
            sectionName.setText(autoCompleteSectionHeader.getName());
        }
    }
}

/*
 * Binds one ranked hot keyword row to a HotKeywordView that is built in code, not inflated.
 * bindSection takes the child at the group index, shows its keyword, its grade change and a rank
 * number, and stores the child's wrapper as the view's tag. A tap on the name reads that tag back
 * and forwards it, with the item index, to a SearchHomeEventListener. When the child is not a
 * HotKeywordListVO, the row is hidden.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.dto.HotKeywordListVO;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.HotKeywordView;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchKeywordViewExtensions;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.L;

@IgnoreInGeneratedCoverageReport(reason = "This should be covered under ui tests")
public class HotKeywordItemViewHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    private HotKeywordView hotKeywordView;
    private SearchHomeEventListener listener;

    public HotKeywordItemViewHolder(final View itemView, final EventListener listener) {
        super(itemView);
        // The cast holds because create always passes a new HotKeywordView. A holder built from
        // any other view fails here.
        this.hotKeywordView = (HotKeywordView) itemView;
        // A listener of any other type is dropped, so name taps are then ignored.
        if (listener instanceof SearchHomeEventListener) {
            this.listener = (SearchHomeEventListener) listener;
        }

        SearchKeywordViewExtensions.applyViewPairState(
                itemView.findViewById(R.id.item_divider),
                itemView.findViewById(R.id.item_divider_v2)
        );
    }

    public static HotKeywordItemViewHolder create (ViewGroup parent, EventListener listener) {
        final HotKeywordView hotKeywordView = new HotKeywordView(parent.getContext());
        return new HotKeywordItemViewHolder(hotKeywordView, listener);
    }

    @Override
    public void bindSection(GroupSection wrapper, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (!(wrapper instanceof SearchHomeSection)) {
            L.d("wrapper type is not matched");
            return;
        }
        // This guard and the next one log and leave the row as it was, so a recycled row can keep
        // showing old content.
        if (hotKeywordView == null) {
            L.d("HotItemViewHolder view is null");
            return;
        }
        if (groupIndex == null) {
            L.d("Group Index is null");
            return;
        }

        final SearchHomeSection sectionData = (SearchHomeSection) wrapper;
        // A child of any other type hides the row. Setting it visible again further down matters,
        // because the holder may be reused for a valid row later.
        if (!(sectionData.getChild(groupIndex.getItemIndex()) instanceof HotKeywordListVO)) {
            hotKeywordView.setVisibility(View.GONE);
            return;
        }

        final HotKeywordListVO hotKeywordList = (HotKeywordListVO) sectionData.getChild(groupIndex.getItemIndex());
        // to manage hot keyword clickEvent in HotKeywordItemViewHolder
        hotKeywordView.setTag(sectionData.childWrapperAt(groupIndex.getItemIndex()));

        hotKeywordView.setKeyword(hotKeywordList.getKeyword());
        hotKeywordView.setGradeVariation(hotKeywordList.getGrade());

        // Rank is 1-based unless the group index is a section item. For example, item index 0 that
        // is not a section item gives rank 1, and the same index as a section item gives rank 0.
        int adapterPosition = groupIndex.isSectionItem() ? groupIndex.getItemIndex() : groupIndex.getItemIndex() + 1;
        hotKeywordView.setRank(adapterPosition);
        hotKeywordView.setVisibility(View.VISIBLE);

        // A new handler is attached on every bind, so it captures the current groupIndex. It only
        // fires when the tag holds a ChildItemWrapper and a listener exists.
        hotKeywordView.setNameClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof SearchHomeSection.ChildItemWrapper) {
                    final SearchHomeSection.ChildItemWrapper childItemWrapper = (SearchHomeSection.ChildItemWrapper) v.getTag();
                    if (listener != null) {
                        listener.onKeywordClick(childItemWrapper, v, groupIndex.getItemIndex());
                    }
                }
            }
        });
    }
}

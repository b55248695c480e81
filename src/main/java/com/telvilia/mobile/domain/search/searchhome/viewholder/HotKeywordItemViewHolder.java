/*
 * Binds one hot-keyword row to a HotKeywordListVO, showing its keyword, its grade change and a
 * rank derived from the child position. Taps on the name are forwarded to the search-home
 * listener. The child item wrapper is stored as the view's tag during binding and read back on
 * click, so a click reports whichever item the row was last bound to.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.HotKeywordListVO;
import com.telvilia.mobile.domain.search.searchhome.HotKeywordView;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.L;

public class HotKeywordItemViewHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    private HotKeywordView keywordView;
    private SearchHomeEventListener eventListener;

    public HotKeywordItemViewHolder(View itemView, EventListener eventListener) {
        super(itemView);
        // The item view is always a HotKeywordView, because create builds one in code instead of
        // inflating a layout.
        keywordView = (HotKeywordView) itemView;
        if (eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }
    }

    public static HotKeywordItemViewHolder create(ViewGroup parent, EventListener eventListener) {
        HotKeywordView keywordView = new HotKeywordView(parent.getContext());
        return new HotKeywordItemViewHolder(keywordView, eventListener);
    }

    @Override
    public void bindSection(GroupSection groupSection, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (!(groupSection instanceof SearchHomeSection)) {
            L.d("wrapper type is not matched");
            return;
        }

        if(keywordView == null) {
            L.d("HotItemViewHolder view is null");
            return;
        }

        if(groupIndex == null) {
            L.d("Group Index is null");
            return;
        }

        final SearchHomeSection section = (SearchHomeSection) groupSection;

        // Any other item at this position hides the row instead of leaving earlier content on
        // screen. The normal path below sets the row visible again on the next matching bind.
        if (!(section.getItem(groupIndex.getChildPosition()) instanceof HotKeywordListVO)) {
            keywordView.setVisibility(View.GONE);
            return;
        }

        HotKeywordListVO keywordListVO = (HotKeywordListVO) section.getItem(groupIndex.getChildPosition());

        keywordView.setTag(section.getChildItemWrapper(groupIndex.getChildPosition()));
        keywordView.setKeyword(keywordListVO.getKeyword());
        keywordView.setGradeVariation(keywordListVO.getGrade());

        int rank;

        // With a header the rank equals the child position; without one it is one more. For
        // example, child position 3 gives rank 3 with a header and rank 4 without.
        if(groupIndex.hasHeader()) {
            rank = groupIndex.getChildPosition();
        } else {
            rank = groupIndex.getChildPosition() + 1;
        }
        keywordView.setRank(rank);
        keywordView.setVisibility(View.VISIBLE);

        // A new listener is set on every bind and captures this bind's groupIndex. The reported
        // position therefore comes from that object, while the item itself comes from the view's
        // tag.
        keywordView.setNameClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() instanceof SearchHomeSection.ChildItemWrapper) {
                    SearchHomeSection.ChildItemWrapper currentChildItemWrapper = (SearchHomeSection.ChildItemWrapper) view.getTag();

                    if (eventListener != null) {
                        eventListener.onChildItemViewClicked(currentChildItemWrapper, view, groupIndex.getChildPosition());
                    }
                }
            }
        });
    }
}

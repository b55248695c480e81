/*
 * Binds one recommended-keyword chip in the search home list. Unlike recent keywords it has no
 * delete mode, so every tap goes to onKeywordClicked. The constructor finds the button and applies
 * the compact test style. bind sets the text and stores a child wrapper in the button's tag, which
 * the click handler reads back.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.design.button.ButtonWithIcon;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordListVO;
import com.telvilia.mobile.domain.search.log.SearchHomeSection;
import com.telvilia.mobile.domain.search.searchhome.EventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;

public class RecommendedKeywordItemViewHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    private ButtonWithIcon keywordButton;
    private SearchHomeEventListener eventListener;

    public RecommendedKeywordItemViewHolder(final View itemView, EventListener eventListener) {
        super(itemView);

        keywordButton = (ButtonWithIcon) itemView.findViewById(R.id.keyword_item);
        // Listeners that are not a SearchHomeEventListener are dropped, so taps then do nothing.
        if (eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }

        // Same compact restyle as the recent keyword chip; the background must be a
        // GradientDrawable.
        if(SearchABTest.isCompactKeywordStyle()) {
            keywordButton.setHeight(WidgetUtil.dpToPx(36));
            keywordButton.setTextAppearance(itemView.getContext(), com.telvilia.mobile.design.R.style.Button_Text_Basic_12dp);
            GradientDrawable background = (GradientDrawable)keywordButton.getBackground();
            background.setStroke(WidgetUtil.dpToPx(1), itemView.getResources().getColor(com.telvilia.mobile.design.R.color.gray_line_bg_03));
            keywordButton.setBackgroundDrawable(background);
        }
    }

    /**
     * Uses the same layout as recent keywords, inflated without attaching to the parent.
     */
    public static RecommendedKeywordItemViewHolder createViewHolder(ViewGroup parent, EventListener eventListener) {
        View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.search_home_v2_keyword_item, null, false);
        return new RecommendedKeywordItemViewHolder(v, eventListener);
    }

    @Override
    public void bind(final GroupSection baseGroup, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (!(baseGroup instanceof SearchHomeSection)) {
            return;
        }

        // A null index returns early, since both the lookup and the click handler read its child
        // position.
        if (groupIndex == null) {
            return;
        }

        SearchHomeSection section = (SearchHomeSection)baseGroup;

        // Only RecommendedKeywordListVO children are bound; otherwise the holder keeps its
        // previous text and tag.
        if (section.getChild(groupIndex.getChildPosition()) instanceof RecommendedKeywordListVO == false) {
            return;
        }

        RecommendedKeywordListVO keywordData = (RecommendedKeywordListVO) section.getChild(groupIndex.getChildPosition());

        // The tag is read on tap, so rebinding changes what a later tap reports.
        keywordButton.setTag(section.createChildWrapper(groupIndex.getChildPosition()));
        keywordButton.setText(keywordData.getKeyword());
        keywordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof SearchHomeSection.ChildItemWrapper == false) {
                    return;
                }

                SearchHomeSection.ChildItemWrapper tag = (SearchHomeSection.ChildItemWrapper) v.getTag();

                if (eventListener != null) {
                    // The position passed is the child position within the section captured at
                    // bind time, not the adapter position.
                    eventListener.onKeywordClicked(tag, v, groupIndex.getChildPosition());
                }
            }
        });
    }
}

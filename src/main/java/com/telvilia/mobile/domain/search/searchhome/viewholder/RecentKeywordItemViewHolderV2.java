/*
 * Binds one recent-keyword chip in the search home list and routes its taps to a
 * SearchHomeEventListener. The constructor finds the button and, under the compact keyword test,
 * restyles it. bind fills in the text and icon from the section's child and stores a child wrapper
 * in the button's tag, which the click handler reads back. Whether a tap deletes or selects the
 * keyword depends on deletable at the moment of the tap.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.design.button.ButtonWithIcon;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.log.SearchHomeSection;
import com.telvilia.mobile.domain.search.searchhome.EventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;

public class RecentKeywordItemViewHolderV2 extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    private ButtonWithIcon keywordButton;
    private SearchHomeEventListener eventListener;

    /**
     * Inflates without attaching to the parent; the parent only supplies the context.
     */
    public static RecentKeywordItemViewHolderV2 createViewHolder(ViewGroup parent, EventListener eventListener) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_home_v2_keyword_item, null, false);
        return new RecentKeywordItemViewHolderV2(v, eventListener);
    }

    public RecentKeywordItemViewHolderV2(View itemView, EventListener eventListener) {
        super(itemView);

        keywordButton = itemView.findViewById(R.id.keyword_item);
        // Any other listener type is dropped, leaving eventListener null so that taps do nothing.
        if (eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }

        // Compact style sets a 36dp height, 12dp text and a 1dp gray outline. The background must
        // be a GradientDrawable, or the cast throws.
        if(SearchABTest.isCompactKeywordStyle()) {
            keywordButton.setHeight(WidgetUtil.dpToPx(36));
            keywordButton.setTextAppearance(itemView.getContext(), com.telvilia.mobile.design.R.style.Button_Text_Basic_12dp);
            GradientDrawable background = (GradientDrawable)keywordButton.getBackground();
            background.setStroke(WidgetUtil.dpToPx(1), itemView.getResources().getColor(com.telvilia.mobile.design.R.color.gray_line_bg_03));
            keywordButton.setBackgroundDrawable(background);
        }
    }

    @Override
    public void bind(final GroupSection baseGroup, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // Items from another section or of another child type return early, so the holder keeps
        // whatever was bound before.
        if (!(baseGroup instanceof SearchHomeSection)) {
            return;
        }

        SearchHomeSection section = (SearchHomeSection)baseGroup;

        if (section.getChild(groupIndex.getChildPosition()) instanceof RecentKeywordWithCategoryVO == false) {
            return;
        }

        RecentKeywordWithCategoryVO keywordData = (RecentKeywordWithCategoryVO) section.getChild(groupIndex.getChildPosition());

        // The wrapper is read back from the tag at tap time, so each rebind changes what a tap
        // reports.
        keywordButton.setTag(section.createChildWrapper(groupIndex.getChildPosition()));

        // Shows a close icon only when deletable is true at bind time.
        ButtonWithIcon.ButtonWithIconAttrser.with(keywordButton).iconRes(deletable ? com.telvilia.mobile.design.R.drawable.dc_btn_close_black_selector : 0).apply();

        keywordButton.setText(keywordData.getKeyword());

        keywordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof SearchHomeSection.ChildItemWrapper == false) {
                    return;
                }

                SearchHomeSection.ChildItemWrapper tag = (SearchHomeSection.ChildItemWrapper) v.getTag();

                if (eventListener != null) {
                    // deletable is read again here, so a change made after binding affects taps
                    // before the icon is refreshed. The delete call gets the adapter-wide
                    // position, while a keyword click gets the position inside the section.
                    if (deletable) {
                        eventListener.onKeywordDeleteClicked(tag, getAdapterPosition());
                    } else {
                        eventListener.onKeywordClicked(tag, v, groupIndex.getChildPosition());
                    }
                }
            }
        });
    }
}

/*
 * Binds a recommended-keyword chip. It inflates the shared chip layout, builds the label from the
 * item's text attribute list, and styles the chip from the first attribute's colors. Taps go to
 * the search-home listener with the child position. The child item wrapper reaches the click
 * handler through the chip's tag.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordListVO;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.Chip;

import java.util.List;

public class RecommendedKeywordItemViewHolderRds extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    private Chip chip;
    private Context context;
    private SearchHomeEventListener eventListener;

    public RecommendedKeywordItemViewHolderRds(View itemView, EventListener eventListener) {
        super(itemView);
        context = itemView.getContext();
        chip = (Chip) itemView;
        if (eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }
    }

    public static RecommendedKeywordItemViewHolderRds create(ViewGroup parent, EventListener eventListener) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_home_v2_keyword_item_rds, parent, false);
        return new RecommendedKeywordItemViewHolderRds(itemView, eventListener);
    }

    /**
     * Only the first text attribute picks the style, while the label is built from the whole list.
     */
    private void applyStyle(List<TextAttributeVO> textAttributeList) {
        String background = null;
        String border = null;

        // Checks run in order. A non-empty background wins and leaves the border null, which
        // parseColor turns into 0 (transparent). Otherwise a non-empty border is used, and the
        // background value is passed on as it came. Otherwise, or when the list has no element at
        // index 0, the chip falls back to the outline bluegray style.
        if (CollectionUtil.isValidIndex(textAttributeList, 0)) {
            background = textAttributeList.get(0).getBackgroundColor();

            if (StringUtil.isNotEmpty(background)) {
                chip.setSingleColorBackground(parseColor(background), parseColor(border));
                return;
            }

            // The border is read only when the first attribute's background is null or empty.
            border = textAttributeList.get(0).getBorderColor();

            if (StringUtil.isNotEmpty(border)) {
                chip.setSingleColorBackground(parseColor(background), parseColor(border));
                return;
            }
        }

        chip.setStyle(Chip.Style.OUTLINE_BLUEGRAY_MEDIUM);
    }

    @Override
    public void bindSection(GroupSection groupSection, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (!(groupSection instanceof SearchHomeSection)) {
            return;
        }

        // Without a group index there is no child position to read, so binding stops here and the
        // chip keeps its earlier content.
        if(groupIndex == null) {
            return;
        }

        final SearchHomeSection section = (SearchHomeSection) groupSection;

        if (!(section.getItem(groupIndex.getChildPosition()) instanceof RecommendedKeywordListVO)) {
            return;
        }

        RecommendedKeywordListVO keywordListVO = (RecommendedKeywordListVO) section.getItem(groupIndex.getChildPosition());

        // The tag carries the wrapper to onItemClick, which ignores taps on a chip whose tag is
        // not a ChildItemWrapper.
        chip.setTag(section.getChildItemWrapper(groupIndex.getChildPosition()));

        applyStyle(keywordListVO.getContent());
        chip.setText(SpannedUtil.fromTextAttributes(keywordListVO.getContent()));

        // A new lambda is set on every bind and captures that bind's groupIndex, so a recycled
        // chip reports the position from its latest bind.
        chip.setOnClickListener(view -> onItemClick(groupIndex, view));
    }

    private void onItemClick(final GroupExpandableRecyclerAdapter.GroupIndex groupIndex, View view) {
        if (!(view.getTag() instanceof SearchHomeSection.ChildItemWrapper)) {
            return;
        }

        SearchHomeSection.ChildItemWrapper currentChildItemWrapper = (SearchHomeSection.ChildItemWrapper) view.getTag();

        if (eventListener != null) {
            eventListener.onChildItemViewClicked(currentChildItemWrapper, view, groupIndex.getChildPosition());
        }
    }

    /**
     * Null maps to 0, the ARGB value of transparent. Other strings go to parseColorOrDefault with
     * "#000000" as the default.
     */
    private int parseColor(@Nullable String value) {
        if (value == null) {
            return 0;
        } else {
            return ColorUtilKt.parseColorOrDefault(value, "#000000");
        }
    }
}

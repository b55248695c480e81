/*
 * Shows one recommended keyword as a Chip in the search home list. bindSection checks the section,
 * the index and the child type, stores the child's wrapper as the chip's tag, styles the chip from
 * the first text attribute, sets the spanned text and installs a click handler. A click goes
 * through dispatchKeywordClick, which reads the tag back and forwards it to the search home
 * listener with the item index from that bind.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordListVO;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.Chip;

import java.util.List;

@IgnoreInGeneratedCoverageReport(reason = "This should be covered under ui tests")
public class RecommendedKeywordItemViewHolderRds extends SearchKeywordRecyclerAdapter.BaseViewHolder {

    /**
     * The inflated item view is itself the chip; the constructor casts it, so the layout's root
     * must be a Chip.
     */
    private Chip chip;

    /**
     * Null unless the constructor got a SearchHomeEventListener; clicks are then dropped.
     */
    private SearchHomeEventListener eventListener;

    public RecommendedKeywordItemViewHolderRds(View itemView, EventListener eventListener) {
        super(itemView);
        this.chip = (Chip) itemView;

        this.eventListener = null;
        if (eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }
    }

    // Uses the first attribute's colors when present, otherwise the default outline style.
    private void applyStyle(List<TextAttributeVO> content) {
        // A non-empty background wins and passes a null border, which parseColor turns into 0;
        // otherwise a non-empty border color is used together with the background value, which
        // maps to 0 when null.
        if (CollectionUtil.hasIndex(content, 0)) {
            String backgroundColor = content.get(0).getBackgroundColor();
            if (StringUtil.isNotEmpty(backgroundColor)) {
                String borderColor = null;
                chip.setColors(parseColor(backgroundColor), parseColor(borderColor));
                return;
            } else {
                String borderColor = content.get(0).getBorderColor();
                if (StringUtil.isNotEmpty(borderColor)) {
                    chip.setColors(parseColor(backgroundColor), parseColor(borderColor));
                    return;
                }
            }
        }
        // Reached when the list has no first element or neither color is non-empty.
        chip.setStyle(Chip.Style.OUTLINE_BLUEGRAY_MEDIUM);
    }

    public static RecommendedKeywordItemViewHolderRds create(ViewGroup parent, EventListener eventListener) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_home_v2_keyword_item_rds, parent, false);
        return new RecommendedKeywordItemViewHolderRds(itemView, eventListener);
    }

    private void dispatchKeywordClick(final GroupExpandableRecyclerAdapter.GroupIndex groupIndex, final View v) {
        // Clicks on a chip without a wrapper tag are ignored.
        if (!(v.getTag() instanceof SearchHomeSection.ChildItemWrapper)) {
            return;
        }

        final SearchHomeSection.ChildItemWrapper childItemWrapper = (SearchHomeSection.ChildItemWrapper) v.getTag();
        if (eventListener != null) {
            eventListener.onKeywordClick(childItemWrapper, v, groupIndex.getItemIndex());
        }
    }

    private int parseColor(@Nullable String hexValue) {
        // Null maps to 0; any other value goes to ColorUtilKt.parseColor with "#000000" as its
        // second argument.
        return hexValue == null ? 0 : ColorUtilKt.parseColor(hexValue, "#000000");
    }

    @Override
    public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // Each failed check returns without touching the chip, so it keeps the text, style and tag
        // from its previous bind.
        if (!(section instanceof SearchHomeSection)) {
            return;
        }

        if (groupIndex == null) {
            return;
        }

        final SearchHomeSection searchHomeSection = (SearchHomeSection) section;
        if (!(searchHomeSection.getChild(groupIndex.getItemIndex()) instanceof RecommendedKeywordListVO)) {
            return;
        }

        final RecommendedKeywordListVO recommendedKeywordList = (RecommendedKeywordListVO) searchHomeSection
                .getChild(groupIndex.getItemIndex());

        // The click handler reads this tag when clicked, so it reports the item from the latest
        // bind.
        chip.setTag(searchHomeSection.childWrapperAt(groupIndex.getItemIndex()));
        applyStyle(recommendedKeywordList.getContent());
        chip.setText(SpannedUtil.buildSpannableList(chip.getContext(), recommendedKeywordList.getContent()));
        // The lambda captures groupIndex from this bind, and it is the item index from that
        // groupIndex that gets reported.
        ClickHookDispatcher.setOnClickListener(chip,
                v -> RecommendedKeywordItemViewHolderRds.this.dispatchKeywordClick(groupIndex, v));
    }
}

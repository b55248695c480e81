/*
 * Binds a recent-keyword chip in the search home list. It inflates the shared chip layout, shows
 * the keyword, colors the chip for fresh-category keywords, and adds a close icon while expanded
 * is set. In expanded mode a tap reports the holder's adapter position through onChildItemClicked;
 * otherwise it reports the child position through onChildItemViewClicked. The child item wrapper
 * travels from bind to click as the chip's tag.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.rds.parts.Chip;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

public class RecentKeywordItemViewHolderRds extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    /**
     * These hex strings go through parseColor, which hands them to parseColorOrDefault with
     * "#000000" as the default.
     */
    public static final String BACKGROUND_COLOR_IN_FRESH_CATEGORY_SEARCH = "#E5F7E5";
    public static final String TEXT_COLOR_IN_FRESH_CATEGORY_SEARCH = "#008C00";
    public static final String BORDER_COLOR_DEFAULT_IN_FRESH_CATEGORY_SEARCH = "#C4CDD5";

    private Chip chip;
    private SearchHomeEventListener eventListener;

    public RecentKeywordItemViewHolderRds(View itemView, EventListener eventListener) {
        super(itemView);
        chip = (Chip) itemView;
        if (eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }
    }

    public static RecentKeywordItemViewHolderRds create(ViewGroup parent, EventListener eventListener) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_home_v2_keyword_item_rds, parent, false);
        return new RecentKeywordItemViewHolderRds(itemView, eventListener);
    }

    @Override
    public void bindSection(final GroupSection groupSection, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (!(groupSection instanceof SearchHomeSection)) {
            return;
        }

        final SearchHomeSection section = (SearchHomeSection) groupSection;
        // Items of other types return without touching the chip, so it keeps whatever an earlier
        // bind set.
        if (!(section.getItem(groupIndex.getChildPosition()) instanceof RecentKeywordWithCategoryVO)) {
            return;
        }

        final RecentKeywordWithCategoryVO keyword = (RecentKeywordWithCategoryVO) section.getItem(groupIndex.getChildPosition());
        chip.setTag(section.getChildItemWrapper(groupIndex.getChildPosition()));
        chip.setText(keyword.getKeyword());

        boolean isEnableRocketFreshSearch = keyword.isEnableRocketFreshSearch();
        // Fresh styling is on when either the keyword's own flag or the CommonABTest check is
        // true. The ternary only restates that boolean.
        boolean isActiveFreshSearch = isEnableRocketFreshSearch || CommonABTest.isRocketFreshSearchEnabled() ? true : false;

        // Keywords with a valid fresh category filter are shown in the fresh colors.
        if (isActiveFreshSearch && keyword.isValidFreshCategoryFilter()) {
            // The fresh style uses a filled background with a null border color. parseColor turns
            // the null into 0, the ARGB value of transparent.
            chip.setSingleColorBackground(parseColor(BACKGROUND_COLOR_IN_FRESH_CATEGORY_SEARCH), parseColor(null));
            chip.setTextColor(parseColor(TEXT_COLOR_IN_FRESH_CATEGORY_SEARCH));
        } else {
            // Otherwise the background color is 0 (transparent), and only the gray border and the
            // bluegray text color are applied.
            chip.setSingleColorBackground(parseColor(null), parseColor(BORDER_COLOR_DEFAULT_IN_FRESH_CATEGORY_SEARCH));
            chip.setTextColor(ContextExtensionKt.getColorCompat(chip.getContext(), R.color.rds_bluegray_900));
        }

        // The icon follows expanded only as of this bind, while onItemClick reads expanded at tap
        // time. After the flag changes, the holder needs a rebind to keep the icon and the tap
        // action in step.
        int endIcon = expanded ? R.drawable.rds_ic_close_outline : 0;
        chip.setEndIconResource(endIcon);

        chip.setOnClickListener(view -> onItemClick(groupIndex, view));
    }

    private void onItemClick(final GroupExpandableRecyclerAdapter.GroupIndex groupIndex, View view) {
        // The tag is checked first, so a chip whose tag is not a ChildItemWrapper ignores taps.
        if (!(view.getTag() instanceof SearchHomeSection.ChildItemWrapper)) {
            return;
        }
        SearchHomeSection.ChildItemWrapper currentChildItemWrapper = (SearchHomeSection.ChildItemWrapper) view.getTag();
        if (eventListener != null) {
            // In expanded mode the tap reports getAdapterPosition(), the holder's position in the
            // whole adapter, rather than the position inside the group.
            if (expanded) {
                eventListener.onChildItemClicked(currentChildItemWrapper, getAdapterPosition());
            } else {
                eventListener.onChildItemViewClicked(currentChildItemWrapper, view, groupIndex.getChildPosition());
            }
        }
    }

    private int parseColor(@Nullable String value) {
        // A null color maps to 0, which as an ARGB int is fully transparent.
        if (value == null) {
            return 0;
        } else {
            return ColorUtilKt.parseColorOrDefault(value, "#000000");
        }
    }
}

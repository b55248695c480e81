/*
 * Shows one recent search keyword as an RDS Chip. In edit mode the chip gets a close icon, and a
 * tap deletes the keyword; otherwise a tap opens it as a search. bindSection reads a
 * RecentKeywordWithCategoryVO, stores its wrapper in the chip tag, and colours the chip. Keywords
 * with a valid fresh category filter are drawn green when either their own fresh-search flag or an
 * A/B flag is on; all others get the default grey border and dark text.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.rds.parts.Chip;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

@IgnoreInGeneratedCoverageReport(reason = "This should be covered under ui tests")
public class RecentKeywordItemViewHolderRds extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    /**
     * These three hex colours are passed to parseColor in bindSection.
     */
    public static final String BACKGROUND_COLOR_IN_FRESH_CATEGORY_SEARCH = "#E5F7E5";
    public static final String TEXT_COLOR_IN_FRESH_CATEGORY_SEARCH = "#008C00";
    public static final String BORDER_COLOR_DEFAULT_IN_FRESH_CATEGORY_SEARCH = "#C4CDD5";

    private Chip chip;
    private SearchHomeEventListener listener;

    public RecentKeywordItemViewHolderRds(View itemView, EventListener listener) {
        super(itemView);

        View convertView = itemView;
        // The root of search_home_v2_keyword_item_rds must be a Chip, or this cast fails.
        this.chip = (Chip) convertView;
        if (listener instanceof SearchHomeEventListener) {
            this.listener = (SearchHomeEventListener) listener;
        }
    }

    public static RecentKeywordItemViewHolderRds create(ViewGroup parent, EventListener listener) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_home_v2_keyword_item_rds, parent, false);

        return new RecentKeywordItemViewHolderRds(convertView, listener);
    }

    /**
     * editMode is read when the tap happens, so it reflects the value written at the last bind. A
     * delete is reported with the holder's adapter position, while a plain click uses the item
     * index inside the group.
     */
    private void onChipClick(@NonNull final GroupExpandableRecyclerAdapter.GroupIndex groupIndex, @NonNull final View view) {
        if (view.getTag() instanceof SearchHomeSection.ChildItemWrapper) {
            final SearchHomeSection.ChildItemWrapper childItemWrapper = (SearchHomeSection.ChildItemWrapper) view.getTag();
            if (listener != null) {

                if (editMode) {
                    listener.onItemDelete(childItemWrapper, getAdapterPosition());
                } else {
                    listener.onKeywordClick(childItemWrapper, view, groupIndex.getItemIndex());
                }
            }
        }
    }

    /**
     * A null colour gives 0, which as an Android colour int is fully transparent. bindSection uses
     * this to turn off either the fill or the border. Any other string is parsed with "#000000"
     * given as the fallback.
     */
    private int parseColor(final String color) {
        if (color == null) return 0;

        return ColorUtilKt.parseColorOrDefault(color, "#000000");
    }

    @Override
    public void bindSection(final GroupSection wrapper, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // Unlike the other holders, a mismatched section returns silently, without logging.
        if (!(wrapper instanceof SearchHomeSection)) return;

        final SearchHomeSection sectionData = (SearchHomeSection) wrapper;
        // A child of any other type leaves the chip with its previous text, colours and click
        // handler.
        if (!(sectionData.getChild(groupIndex.getItemIndex()) instanceof RecentKeywordWithCategoryVO)) return;

        final RecentKeywordWithCategoryVO recentKeywordListVO = (RecentKeywordWithCategoryVO) sectionData.getChild(groupIndex.getItemIndex());
        chip.setTag(sectionData.childWrapperAt(groupIndex.getItemIndex()));

        chip.setText(recentKeywordListVO.getKeyword());
        // Either flag on its own is enough, but the fresh category filter must also be valid (see
        // the next condition).
        final boolean shouldBeGreen = recentKeywordListVO.isEnableRocketFreshSearch() || CommonABTest.isRecentKeywordGreenEnabled();

        if (shouldBeGreen && recentKeywordListVO.isValidFreshCategoryFilter()) {
            // The green fill comes with a transparent border (parseColor(null) gives 0).
            chip.setBackgroundAndBorderColor(parseColor(BACKGROUND_COLOR_IN_FRESH_CATEGORY_SEARCH), parseColor(null));
            chip.setTextColor(parseColor(TEXT_COLOR_IN_FRESH_CATEGORY_SEARCH));
        } else {
            // The default style has no fill and a grey border, and its text colour comes from the
            // theme colour resource, not from a parsed hex value.
            chip.setBackgroundAndBorderColor(parseColor(null), parseColor(BORDER_COLOR_DEFAULT_IN_FRESH_CATEGORY_SEARCH));
            chip.setTextColor(ContextExtensionKt.getColorSafely(chip.getContext(), R.color.rds_bluegray_900));
        }

        // Resource id 0 removes the close icon outside edit mode, so a recycled chip does not keep
        // it.
        chip.setEndIconResource(editMode ? R.drawable.rds_ic_close_outline : 0);
        // Replaced on every bind, so the handler always uses the groupIndex of the current row.
        ClickHookDispatcher.setOnClickListener(chip, view -> onChipClick(groupIndex, view));
    }
}

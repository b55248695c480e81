/*
 * A list row for a recent search keyword that may carry a category. bindSection stores the recent
 * keyword and its item index, shows the highlighted keyword and the category, and always shows the
 * shortcut button in place of delete. The row, shortcut and delete click handlers all read the
 * stored keyword at click time, and recycle clears it. A row click passes a preselected filter,
 * built from that keyword, to the listener and then logs the click.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteViewHelper;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecycleNeedfulHolder;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchKeywordViewExtensions;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;

@IgnoreInGeneratedCoverageReport
public class AutoCompleteRecentKeywordHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder implements RecycleNeedfulHolder {

    /**
     * The delete and shortcut views are looked up without null checks, so both must exist in the
     * inflated layout.
     */
    private final View deleteLayout;
    private final View shortcutLayout;
    private final TextView keywordText;
    private final TextView categoryTitle;
    private final View categoryInfoLayout;
    /**
     * Both colors are resolved once per holder, not on every bind. Only backgroundColor is applied
     * in bindSection.
     */
    private final int whiteColor;
    private final int backgroundColor;
    private RecentKeywordWithCategoryVO keywordVo;
    /**
     * The child's index within its section, used for click logging. The delete handler uses the
     * adapter position instead.
     */
    private int position;

    private AutoCompleteEventListener eventListener;


    private AutoCompleteRecentKeywordHolder(View view, EventListener eventListener) {
        super(view);
        if (eventListener instanceof AutoCompleteEventListener) {
            this.eventListener = (AutoCompleteEventListener) eventListener;
        }
        keywordText = view.findViewById(R.id.keyword_text);
        categoryTitle = view.findViewById(R.id.category_title);
        categoryInfoLayout = view.findViewById(R.id.category_info_layout);
        whiteColor = ContextCompat.getColor(view.getContext(), R.color.rds_white);
        backgroundColor = ContextCompat.getColor(view.getContext(), R.color.rds_bluegray_50);
        shortcutLayout = view.findViewById(R.id.shortcut_layout);
        deleteLayout = view.findViewById(R.id.delete_layout);

        SearchKeywordViewExtensions.applyViewPairState(
                view.findViewById(R.id.item_divider),
                view.findViewById(R.id.item_divider_v2)
        );

        // These handlers are registered only once, here, and read keywordVo whenever a click
        // happens.
        ClickHookDispatcher.setOnClickListener(shortcutLayout, this::onShortcutClick);
        ClickHookDispatcher.setOnClickListener(deleteLayout, this::onDeleteClick);
    }

    public static AutoCompleteRecentKeywordHolder create(ViewGroup parent, EventListener eventListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_complete_keyword_header, parent, false);
        return new AutoCompleteRecentKeywordHolder(view, eventListener);
    }

    /**
     * Clears the keyword so that a row click on a recycled holder does nothing until it is bound
     * again.
     */
    @Override
    public void recycle() {
        this.keywordVo = null;
    }

    /**
     * Delete and shortcut take the same slot. This row always shows the shortcut.
     */
    private void showShortcut() {
        deleteLayout.setVisibility(View.GONE);
        shortcutLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex index) {
        final SearchHomeSection searchHomeSection = (SearchHomeSection) section;
        // Children of other types leave the previous text and keyword in place.
        if (searchHomeSection.getChild(index.getItemIndex()) instanceof RecentKeywordWithCategoryVO) {
            SpannedUtil.SpannableBuilder spannedKeywordBuilder = new SpannedUtil.SpannableBuilder(itemView.getContext());

            keywordVo = (RecentKeywordWithCategoryVO) searchHomeSection.getChild(index.getItemIndex());
            position = index.getItemIndex();
            keywordText.setText(AutoCompleteViewHelper.highlightKeyword(spannedKeywordBuilder, keywordVo.getKeyword(), keywordVo.getUserTypingKeyword()));
            itemView.setBackgroundColor(backgroundColor);
            bindCategory(keywordVo);
            showShortcut();
        }

        // The row listener is replaced on every bind so that it captures the current section for
        // the section key it logs.
        ClickHookDispatcher.setOnClickListener(itemView, view -> onItemClicked(searchHomeSection, view));
    }


    private void onItemClicked(SearchHomeSection homeSection, View view) {

        // The keyword check covers a row that was recycled and not yet bound again, or one whose
        // child was of another type.
        if (eventListener != null && keywordVo != null) {

            PreSelectedFilter preSelectedFilter = AutoCompleteViewHelper.createPreSelectedFilter(keywordVo);
            eventListener.onClickKeywordItem(keywordVo, preSelectedFilter);
            // The click is dispatched first and then logged, with the section-relative index and
            // the section key.
            eventListener.logAutoCompleteHistoryItemClick(keywordVo, position, homeSection.getSectionKey());
        }
    }

    private void onShortcutClick(View view) {
        if (eventListener != null && keywordVo.getKeyword() != null) {
            eventListener.onClickShortcut(keywordVo.getKeyword(), true);
        }
    }

    private void onDeleteClick(View view) {
        if (eventListener != null && keywordVo.getKeyword() != null) {
            // The position is taken from the adapter when the click happens, because earlier
            // removals may have moved this row since it was bound.
            eventListener.onClickDelete(keywordVo, getBindingAdapterPosition());
        }
    }


    private void bindCategory(RecentKeywordWithCategoryVO keywordVo) {
        // The category line appears only if both the filter value and the title are present. If
        // either is missing, the whole category area is hidden.
        if (keywordVo.getFilterValue() != null && keywordVo.getCategoryTitle() != null) {
            categoryInfoLayout.setVisibility(View.VISIBLE);
            categoryTitle.setText(keywordVo.getCategoryTitle());
        } else {
            categoryInfoLayout.setVisibility(View.GONE);
        }
    }
}

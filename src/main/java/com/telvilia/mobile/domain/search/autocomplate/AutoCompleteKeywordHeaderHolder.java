/*
 * Row holder for the autocomplete header entry built from a recent keyword that may carry a
 * category. bind reads the child at the group index, highlights the part the user typed and shows
 * the category line when both a filter value and a title exist. Tapping the row hands the keyword
 * to the listener, adding a pre-selected filter when a value type and a filter value exist, and
 * then logs a click event. The shortcut area reports the keyword separately. recycle drops the
 * bound keyword, so later row taps do nothing.
 */
package com.telvilia.mobile.domain.search.autocomplate;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.log.SearchHomeSection;
import com.telvilia.mobile.domain.search.schema.SrpHistoryAutocompleteClick;
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.searchhome.EventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.searchhome.viewholder.RecycleNeedfulHolder;
import com.telvilia.mobile.domain.search.util.RecentKeywordUtil;

public class AutoCompleteKeywordHeaderHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder
        implements View.OnClickListener, RecycleNeedfulHolder {

    /**
     * Reads eventListener and recentKeyword at click time rather than capturing them, so it uses
     * the keyword from the latest bind.
     */
    @SuppressWarnings("squid:S1854")
    private View.OnClickListener shortcutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (eventListener != null) {
                eventListener.onShortcutClick(recentKeyword.getKeyword(), true);
            }
        }
    };
    /**
     * Stays null unless the listener given to the constructor is an AutoCompleteEventListener,
     * which disables both click handlers.
     */
    private AutoCompleteEventListener eventListener;

    // 최근검색어
    private TextView keywordText;
    // 카테고리
    private TextView categoryTitleText;
    private View categoryInfoLayout;
    private View shortcutLayout;
    /**
     * Set by bind and cleared by recycle; onClick does nothing while it is null.
     */
    private RecentKeywordWithCategoryVO recentKeyword;
    private ReferrerStore referrerStore;

    private AutoCompleteKeywordHeaderHolder(View itemView, EventListener eventListener) {
        super(itemView);
        itemView.setOnClickListener(this);

        if (eventListener instanceof AutoCompleteEventListener) {
            this.eventListener = (AutoCompleteEventListener) eventListener;
        }

        keywordText = itemView.findViewById(R.id.keyword_text);
        categoryTitleText = itemView.findViewById(R.id.category_title);
        categoryInfoLayout = itemView.findViewById(R.id.category_info_layout);
        shortcutLayout = itemView.findViewById(R.id.shortcut_layout);
        // The layout may lack a shortcut area, so the listener is attached only when it is found.
        if (shortcutLayout != null) {
            shortcutLayout.setOnClickListener(shortcutClickListener);
        }
        referrerStore = ModuleManager.getModule(CommonModule.REFERRER_STORE);
    }

    /**
     * Inflates the header layout without attaching it; the RecyclerView attaches the row itself.
     */
    public static AutoCompleteKeywordHeaderHolder create(ViewGroup parent, EventListener eventListener) {
        return new AutoCompleteKeywordHeaderHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_auto_complete_keyword_header, parent, false),
                eventListener);
    }

    @Override
    public void bind(GroupSection groupSection, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // Unchecked cast: the adapter must pass a SearchHomeSection here.
        SearchHomeSection searchHomeSection = (SearchHomeSection) groupSection;

        // Other child types leave the views and recentKeyword from the previous bind untouched.
        if (searchHomeSection.getChild(groupIndex.getChildIndex()) instanceof RecentKeywordWithCategoryVO) {
            recentKeyword = (RecentKeywordWithCategoryVO) searchHomeSection.getChild(groupIndex.getChildIndex());
            keywordText.setText(buildHighlightedKeyword(recentKeyword.getKeyword(),
                    recentKeyword.getUserTypingKeyword()));
            bindCategory(recentKeyword);
        }
    }

    private void bindCategory(RecentKeywordWithCategoryVO recentKeywordWithCategoryVO) {
        // Same condition as the extra fields in the click log, so the category shown matches what
        // is logged.
        if (recentKeywordWithCategoryVO.getFilterValue() != null && recentKeywordWithCategoryVO.getCategoryTitle() != null) {
            categoryInfoLayout.setVisibility(View.VISIBLE);
            categoryTitleText.setText(recentKeywordWithCategoryVO.getCategoryTitle());
        } else {
            categoryInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the keyword around the first occurrence of the typed text. For keyword "red shoes"
     * and typed "shoe", index is 4, giving "red " and "s" in #111111 around "shoe" in #555555,
     * with the boolean flag true for the outer parts and false for the typed part, all at size 14.
     * An empty typed text matches at 0, and a null one makes indexOf throw.
     */
    private SpannableString buildHighlightedKeyword(String keyword, String userTypingKeyword) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        int index = keyword.indexOf(userTypingKeyword);

        if (index >= 0) {
            String startStr = keyword.substring(0, index);
            String endStr = keyword.substring(index + userTypingKeyword.length(), keyword.length());
            builder.append(startStr, "#111111", true, 14);
            builder.append(userTypingKeyword, "#555555", false, 14);
            builder.append(endStr, "#111111", true, 14);
        } else {
            // No match: the whole keyword uses the surrounding color with the flag false.
            builder.append(keyword, "#111111", false, 14);
        }

        return builder.build();
    }

    @Override
    public void onClick(View v) {
        if (eventListener != null && recentKeyword != null) {
            // Stays null, so the listener gets no filter, unless both value type and filter value
            // are set.
            PreSelectedFilter preSelectedFilter = null;
            if (recentKeyword.getValueType() != null && recentKeyword.getFilterValue() != null) {
                preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.AUTO_COMPLETE_HEADER);
                preSelectedFilter.setFilterValue(RecentKeywordUtil.getFilterValue(recentKeyword));
                preSelectedFilter.setFilterName(RecentKeywordUtil.getFilterName(recentKeyword));
                preSelectedFilter.setValueType(recentKeyword.getValueType());
                preSelectedFilter.setCategoryId(recentKeyword.getCategoryId());

                if (recentKeyword.getSearchType() != null) {
                    SearchOption option = new SearchOption();
                    option.setType(recentKeyword.getSearchType());
                    preSelectedFilter.setSearchOption(option);
                }
            }
            eventListener.onKeywordClick(recentKeyword, preSelectedFilter);

            // The event records the keyword and the referrer store's current view under the
            // CURRENT_VIEW tracking key.
            SrpHistoryAutocompleteClick.Builder builder =
                    SrpHistoryAutocompleteClick.builder().keyword(recentKeyword.getKeyword()).addExtra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView());

            // Filter value and value type are logged only when the category line was shown for
            // this keyword.
            if (recentKeyword.getFilterValue() != null && recentKeyword.getCategoryTitle() != null) {
                builder.filterValue(recentKeyword.getFilterValue()).valueType(recentKeyword.getValueType());
            }
            FluentLogger.getInstance().with(builder.build()).log();
        }
    }

    @Override
    public void recycle() {
        // Clearing the keyword makes row taps after recycling do nothing until the next bind.
        recentKeyword = null;
    }
}

/*
 * Builds and fills a recent-keyword row shown among auto-complete results. The row shows the
 * keyword with its typed part styled apart and, when present, a category title. The row keeps the
 * bound item in a field. On click it turns that item into an optional pre-selected filter and
 * makes two listener calls in a fixed order. recycle clears the item, so a recycled row ignores
 * clicks until it is bound again.
 */
package com.telvilia.mobile.domain.search.autocomplate;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.searchhome.viewholder.RecycleNeedfulHolder;
import com.telvilia.mobile.domain.search.util.RecentKeywordUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class AutoCompleteRecentKeywordHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder implements View.OnClickListener, RecycleNeedfulHolder {
    private TextView keywordText;
    private View shortcutLayout;
    private AutoCompleteEventListener eventListener;
    /**
     * Set in bindSection and cleared in recycle. Both click handlers read it when the click
     * happens.
     */
    private RecentKeywordWithCategoryVO keywordVO;
    private TextView categoryTitle;
    private View categoryInfoLayout;

    private ReferrerStore referrerStore;

    private View.OnClickListener shortcutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (null != eventListener) {
                // Passes true for the same callback to which AutoCompleteKeywordHolder passes
                // false.
                eventListener.onShortcutClick(keywordVO.getKeyword(), true);
            }
        }
    };

    private AutoCompleteRecentKeywordHolder(View itemView, EventListener eventListener) {
        super(itemView);
        itemView.setOnClickListener(this);

        // Any other listener type leaves eventListener null, and the row click then returns early.
        if (eventListener instanceof AutoCompleteEventListener) {
            this.eventListener = (AutoCompleteEventListener) eventListener;
        }

        keywordText = (TextView) itemView.findViewById(R.id.keyword_text);
        categoryTitle = (TextView) itemView.findViewById(R.id.category_title);
        categoryInfoLayout = itemView.findViewById(R.id.category_info_layout);
        shortcutLayout = itemView.findViewById(R.id.shortcut_layout);
        // The shortcut view is optional in the layout, so the listener is attached only when it is
        // found.
        if (shortcutLayout != null) {
            shortcutLayout.setOnClickListener(shortcutClickListener);
        }
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    }

    public static AutoCompleteRecentKeywordHolder create(ViewGroup parent, EventListener eventListener) {
        // This holder inflates a different layout from AutoCompleteKeywordHolder but uses the same
        // highlighting.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_auto_complete_keyword_header, parent, false);

        return new AutoCompleteRecentKeywordHolder(view, eventListener);
    }

    /**
     * 유저가 검색창에 검색한 키워드와 자동완성 키워드 결과와 비교해서 하이라이트 처리해준다.
     *
     * @param autoCompleteKeyword  자동완성 키워드
     * @param userTypingKeyword 사용자가 검색한 키워드
     * @return highlighted keyword
     */
    @NonNull
    private SpannableString highlightKeyword(@Nullable String autoCompleteKeyword, @Nullable String userTypingKeyword) {
        final SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();

        // 자동완성 결과 및 사용자가 입력한 키워드가 널이면 빈값 return
        if (!StringUtil.isNotEmpty(autoCompleteKeyword) || !StringUtil.isNotEmpty(userTypingKeyword)) {
            return spannableBuilder.build();
        }

        // Only the first match is highlighted. For example, "cat toy cat" with typed "cat" gives
        // index 0, an empty prefix and the suffix " toy cat".
        int highlightIndex = autoCompleteKeyword.indexOf(userTypingKeyword);
        if (highlightIndex >= 0) {
            String prefix = autoCompleteKeyword.substring(0, highlightIndex);
            String highlight = userTypingKeyword;
            // The suffix starts right after the match. It is empty when the match reaches the end
            // of the keyword.
            String suffix = autoCompleteKeyword.substring(highlightIndex + userTypingKeyword.length(), autoCompleteKeyword.length());

            spannableBuilder.append(prefix, "#212b36", true, 16);
            spannableBuilder.append(highlight, "#637381", false, 16);
            spannableBuilder.append(suffix, "#212b36", true, 16);
        } else {
            spannableBuilder.append(autoCompleteKeyword, "#212b36", false, 16);
        }
        return spannableBuilder.build();
    }

    @Override
    public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // 타입 필터링
        if (!(((SearchHomeSection) section).getItem(groupIndex.getChildIndex()) instanceof RecentKeywordWithCategoryVO)) {
            // For other item types the previous keywordVO and text are left as they were.
            return;
        }

        keywordVO = (RecentKeywordWithCategoryVO) ((SearchHomeSection) section).getItem(groupIndex.getChildIndex());
        keywordText.setText(highlightKeyword(keywordVO.getKeyword(), keywordVO.getUserTypingKeyword()));
        // Runs after the keyword text is set and updates only the category views.
        updateCategoryInfo(keywordVO);
    }

    private void updateCategoryInfo(RecentKeywordWithCategoryVO keywordVO) {
        // Both a filter value and a category title are needed to show the category. Missing either
        // one hides the whole layout.
        if (keywordVO.getFilterValue() == null || keywordVO.getCategoryTitle() == null) {
            categoryInfoLayout.setVisibility(View.GONE);
            return;
        }
        categoryInfoLayout.setVisibility(View.VISIBLE);
        categoryTitle.setText(keywordVO.getCategoryTitle());
    }

    @Override
    public void recycle() {
        // After this, onClick returns early until the next bind supplies an item.
        keywordVO = null;
    }

    @Override
    public void onClick(View view) {
        if (null == eventListener || keywordVO == null) {
            return;
        }

        PreSelectedFilter preSelectedFilter = null;
        // A filter is built only when both the value type and the filter value are present.
        // Otherwise null is passed along.
        if (keywordVO.getValueType() != null && keywordVO.getFilterValue() != null) {
            preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.AUTO_COMPLETE_HEADER);
            preSelectedFilter.setFilterValue(RecentKeywordUtil.getFilterValue(keywordVO));
            preSelectedFilter.setFilterName(RecentKeywordUtil.getFilterName(keywordVO));
            preSelectedFilter.setValueType(keywordVO.getValueType());
            preSelectedFilter.setCategoryId(keywordVO.getCategoryId());
            preSelectedFilter.setCategoryVO(keywordVO.getCategoryVO());
            // A search type is optional. Without one, the filter carries no search option.
            if (keywordVO.getSearchType() != null) {
                SearchOption searchOption = new SearchOption();
                searchOption.setType(keywordVO.getSearchType());
                preSelectedFilter.setSearchOption(searchOption);
            }
        }

        // onKeywordClick receives the item and the filter (possibly null) before
        // onRecentKeywordClicked gets the same item.
        eventListener.onKeywordClick(keywordVO, preSelectedFilter);

        eventListener.onRecentKeywordClicked(keywordVO);
    }
}

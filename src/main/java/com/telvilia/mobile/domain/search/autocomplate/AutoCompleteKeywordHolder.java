/*
 * Builds and fills one auto-complete row in the search keyword list. Inflating the row and wiring
 * its click handling happen once, in create and the constructor. bindSection then runs for each
 * item and handles one of two item types. It sets the row text with the typed part styled apart
 * from the rest, shows or hides the filter-link chips, and stores a logging DTO as the row's tag.
 * onClick reads that tag back and passes it to the event listener, so a click depends on what the
 * most recent bind stored.
 */
package com.telvilia.mobile.domain.search.autocomplate;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class AutoCompleteKeywordHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder implements View.OnClickListener {
    /**
     * Set on every bind of a matching item. The shortcut listener reads this field when the click
     * happens, so it uses the most recently bound keyword.
     */
    private String keyword;
    private TextView keywordText;
    @Nullable
    private FrameLayout shortcutLayout;
    /**
     * Stays null when the listener passed in is not an AutoCompleteEventListener. In that case the
     * shortcut and row click handlers do nothing.
     */
    private AutoCompleteEventListener eventListener;
    @NonNull
    private RecyclerView filterRecyclerView;
    private View.OnClickListener shortcutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (null != eventListener) {
                // Passes false here, while AutoCompleteRecentKeywordHolder passes true for the
                // same callback.
                eventListener.onShortcutClick(keyword, false);
            }
        }
    };

    private AutoCompleteKeywordHolder(View itemView, EventListener eventListener) {
        super(itemView);
        // The row's click handler depends on the tag that bindSection sets on itemView. Until the
        // row is bound, or when it is bound to an unsupported item, the tag fails the check in
        // onClick and the click is ignored.
        itemView.setOnClickListener(this);

        if (eventListener instanceof AutoCompleteEventListener) {
            this.eventListener = (AutoCompleteEventListener) eventListener;
        }

        keywordText = (TextView) itemView.findViewById(R.id.keyword_text);
        shortcutLayout = (FrameLayout) itemView.findViewById(R.id.shortcut_layout);
        // Not every layout has a shortcut view, so the listener is attached only when one is
        // found.
        if (shortcutLayout != null) {
            shortcutLayout.setOnClickListener(shortcutClickListener);
        }

        filterRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_filters);
        // The decoration is added here, once per holder, rather than in bindSection. Adding it on
        // every bind would stack another spacing decoration each time the holder is recycled.
        filterRecyclerView.addItemDecoration(new HorizontalSpaceDecoration(itemView.getResources().getDimensionPixelSize(R.dimen.autocomplete_filter_left_space)
                , itemView.getResources().getDimensionPixelSize(R.dimen.autocomplete_filter_right_space)
                , itemView.getResources().getDimensionPixelSize(R.dimen.autocomplete_filter_divider_space)));
    }

    public static AutoCompleteKeywordHolder create(ViewGroup parent, EventListener eventListener) {
        // attachToRoot is false because the RecyclerView adds the returned view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_auto_complete_keyword, parent, false);

        return new AutoCompleteKeywordHolder(view, eventListener);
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

        // indexOf finds only the first occurrence. For example, autoCompleteKeyword "red shoes"
        // and typed "shoe" give index 4, so the result is prefix "red ", highlight "shoe" and
        // suffix "s".
        int highlightIndex = autoCompleteKeyword.indexOf(userTypingKeyword);
        if (highlightIndex >= 0) {
            String prefix = autoCompleteKeyword.substring(0, highlightIndex);
            String highlight = userTypingKeyword;
            // Continuing the example, the suffix is substring(4 + 4, 9), which is "s". If the
            // typed text ends the keyword, the start equals the length and the suffix is empty.
            String suffix = autoCompleteKeyword.substring(highlightIndex + userTypingKeyword.length(), autoCompleteKeyword.length());

            // The prefix and suffix share one colour and flag, and the matched part gets a
            // different colour and flag. All three parts use the same size argument.
            spannableBuilder.append(prefix, "#212b36", true, 16);
            spannableBuilder.append(highlight, "#637381", false, 16);
            spannableBuilder.append(suffix, "#212b36", true, 16);
        } else {
            // When the typed text does not appear at all, the whole keyword is appended in a
            // single style, with no highlighted part.
            spannableBuilder.append(autoCompleteKeyword, "#212b36", false, 16);
        }
        return spannableBuilder.build();
    }

    @Override
    public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // Stays null when the item matches neither supported type. Writing null to the tag then
        // clears any DTO left from a previous bind, which disables the click.
        Object itemTag = null;

        // 타입 필터링
        if (((SearchHomeSection) section).getItem(groupIndex.getChildIndex()) instanceof AutoCompleteKeywordVO) {
            AutoCompleteKeywordVO autoCompleteKeywordVO = (AutoCompleteKeywordVO) ((SearchHomeSection) section).getItem(groupIndex.getChildIndex());
            keyword = autoCompleteKeywordVO.getKeyword();

            // This DTO becomes the row tag and includes the item type. onClick hands it to the
            // listener.
            AutoCompleteListLoggingDTO loggingDTO = new AutoCompleteListLoggingDTO.Builder()
                    .userTypingKeyword(autoCompleteKeywordVO.getUserTypingKeyword())
                    .autoCompleteKeyword(keyword)
                    .position(groupIndex.getChildIndex())
                    .type(autoCompleteKeywordVO.getType())
                    .sectionTitle(((SearchHomeSection) section).getTitle())
                    .build();

            keywordText.setText(highlightKeyword(keyword, autoCompleteKeywordVO.getUserTypingKeyword()));

            // If the item has no filter link info, the list is null, and CollectionUtil.isEmpty
            // treats that the same as an empty list, so the chips are hidden.
            List<LinkVO> linkVOList = autoCompleteKeywordVO.getFilterLinkInfo() != null ? autoCompleteKeywordVO.getFilterLinkInfo().getFilterLinks() : null;
            if (CollectionUtil.isEmpty(linkVOList)) {
                filterRecyclerView.setVisibility(View.GONE);
            } else {
                filterRecyclerView.setVisibility(View.VISIBLE);

                // The DTO for filter-link chips carries the same fields as the row DTO except
                // type.
                AutoCompleteListLoggingDTO loggingDTOForFilterLink = new AutoCompleteListLoggingDTO.Builder()
                        .userTypingKeyword(autoCompleteKeywordVO.getUserTypingKeyword())
                        .autoCompleteKeyword(keyword)
                        .position(groupIndex.getChildIndex())
                        .sectionTitle(((SearchHomeSection) section).getTitle())
                        .build();

                // The adapter is created on the first bind that has filter links and is then
                // reused for the life of the holder. Later binds only replace its items.
                if (filterRecyclerView.getAdapter() == null) {
                    filterRecyclerView.setAdapter(new AutoCompleteFilterLinkAdapter(eventListener));
                }
                ((AutoCompleteFilterLinkAdapter) filterRecyclerView.getAdapter()).updateItems(autoCompleteKeywordVO.getFilterLinkInfo().getFilterLinks(), loggingDTOForFilterLink);
            }

            itemTag = loggingDTO;
        } else if (((SearchHomeSection) section).getItem(groupIndex.getChildIndex()) instanceof KeywordWithCategoryVO) {
            // For this item type, the user's typed keyword is used as both the typed and the
            // auto-complete keyword.
            keyword = ((KeywordWithCategoryVO) ((SearchHomeSection) section).getItem(groupIndex.getChildIndex())).getUserTypingKeyword();

            itemTag = new AutoCompleteListLoggingDTO.Builder()
                    .userTypingKeyword(keyword)
                    .autoCompleteKeyword(keyword)
                    .position(groupIndex.getChildIndex())
                    .sectionTitle(((SearchHomeSection) section).getTitle())
                    .build();

            // Because both arguments are the same string, indexOf returns 0. For "shoe", prefix
            // and suffix are empty and the whole word gets the highlight style.
            keywordText.setText(highlightKeyword(keyword, keyword));
        }

        itemView.setTag(itemTag);
    }

    @Override
    public void onClick(View view) {
        // The view is itemView, because only itemView is registered with this listener.
        if (null == eventListener || !(view.getTag() instanceof AutoCompleteListLoggingDTO)) {
            return;
        }

        AutoCompleteListLoggingDTO loggingDTO = (AutoCompleteListLoggingDTO) view.getTag();
        // A tag whose auto-complete keyword is empty is not reported to the listener.
        if (StringUtil.isEmpty(loggingDTO.getAutoCompleteKeyword())) {
            return;
        }

        // No pre-selected filter is sent for auto-complete rows. Only the recent-keyword holder
        // builds one.
        eventListener.onKeywordClick(loggingDTO, null);
    }
}

/*
 * A list row for a plain autocomplete suggestion. At bind time it reads the section child at the
 * item index, fills the text with the typed part highlighted, and stores a logging DTO as the tag
 * on the item view. A row click reads that tag back and forwards it to the autocomplete listener.
 * A shortcut click sends the last bound keyword. Both click paths do nothing unless the listener
 * passed to create is an AutoCompleteEventListener.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.dto.KeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteViewHelper;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchKeywordViewExtensions;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.StringUtil;

@IgnoreInGeneratedCoverageReport
public class AutoCompleteKeywordHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder implements View.OnClickListener {

    private TextView keywordText;
    private FrameLayout shortcutLayout;

    private AutoCompleteEventListener eventListener;
    private String keyword;

    /**
     * Reads the keyword field when the click happens, not when the row is created, so it always
     * sends the keyword from the most recent bind. The false flag is what tells it apart from the
     * call made by the recent-keyword row.
     */
    private View.OnClickListener shortcutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (eventListener != null) {
                eventListener.onClickShortcut(keyword, false);
            }
        }
    };


    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches the row itself.
     */
    public static AutoCompleteKeywordHolder create(ViewGroup parent, EventListener eventListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_complete_keyword, parent, false);
        return new AutoCompleteKeywordHolder(view, eventListener);

    }

    private AutoCompleteKeywordHolder(View itemView, EventListener eventListener) {
        super(itemView);
        // The holder is the click listener for the whole row, so onClick always receives the item
        // view, whose tag holds the logging DTO.
        ClickHookDispatcher.setOnClickListener(itemView, this);


        // Any other kind of listener is ignored and eventListener stays null, which makes both
        // click handlers do nothing.
        if (eventListener instanceof AutoCompleteEventListener) {
            this.eventListener = (AutoCompleteEventListener) eventListener;
        }

        keywordText = itemView.findViewById(R.id.keyword_text);
        shortcutLayout = (FrameLayout) itemView.findViewById(R.id.shortcut_layout);

        SearchKeywordViewExtensions.applyViewPairState(
                itemView.findViewById(R.id.item_divider),
                itemView.findViewById(R.id.item_divider_v2)
        );

        // The shortcut area is optional in the layout, and the click hook is added only if it
        // exists.
        if (shortcutLayout != null) {
            ClickHookDispatcher.setOnClickListener(shortcutLayout, shortcutClickListener);
        }
    }

    @Override
    public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex index) {
        final SearchHomeSection searchHomeSection = (SearchHomeSection) section;

        SpannedUtil.SpannableBuilder spannedKeywordBuilder = new SpannedUtil.SpannableBuilder(itemView.getContext());

        AutoCompleteListLoggingDTO autoCompleteListLoggingDTO = null;
        // Suggestion children include the server type in the DTO. For example, typing "sho"
        // against "shoes" stores both strings and highlights "sho" within "shoes".
        if (searchHomeSection.getChild(index.getItemIndex()) instanceof AutoCompleteKeywordVO) {
            AutoCompleteKeywordVO keywordVo = ((AutoCompleteKeywordVO) searchHomeSection.getChild(index.getItemIndex()));

            this.keyword = keywordVo.getKeyword();
            autoCompleteListLoggingDTO = new AutoCompleteListLoggingDTO.Builder()
                    .userTypingKeyword(keywordVo.getUserTypingKeyword())
                    .autoCompleteKeyword(keyword)
                    .position(index.getItemIndex())
                    .type(keywordVo.getType())
                    .sectionKey(searchHomeSection.getSectionKey())
                    .build();

            keywordText.setText(AutoCompleteViewHelper.highlightKeywordIgnoreCase(spannedKeywordBuilder, this.keyword, keywordVo.getUserTypingKeyword()));
        } else if (searchHomeSection.getChild(index.getItemIndex()) instanceof KeywordWithCategoryVO) {

            this.keyword = ((KeywordWithCategoryVO) searchHomeSection.getChild(index.getItemIndex())).getUserTypingKeyword();
            autoCompleteListLoggingDTO = new AutoCompleteListLoggingDTO.Builder()
                    .userTypingKeyword(keyword)
                    .autoCompleteKeyword(keyword)
                    .position(index.getItemIndex())
                    .sectionKey(searchHomeSection.getSectionKey())
                    .build();

            keywordText.setText(AutoCompleteViewHelper.highlightKeywordIgnoreCase(spannedKeywordBuilder, this.keyword, this.keyword));

        }

        // If the child matched neither type, the tag becomes null, and onClick then ignores clicks
        // on this row until a later bind sets it again.
        itemView.setTag(autoCompleteListLoggingDTO);

    }


    @Override
    public void onClick(View v) {
        if (eventListener != null && v.getTag() instanceof AutoCompleteListLoggingDTO) {
            AutoCompleteListLoggingDTO autoCompleteListLoggingDTO = (AutoCompleteListLoggingDTO) v.getTag();
            // A DTO with an empty auto-complete keyword is ignored, so a blank suggestion never
            // triggers a search.
            if (StringUtil.isEmpty(autoCompleteListLoggingDTO.getAutoCompleteKeyword())) {
                return;
            }
            // Plain suggestions carry no preselected filter, so null is passed.
            eventListener.onClickKeywordItem(autoCompleteListLoggingDTO, null);
        }
    }
}

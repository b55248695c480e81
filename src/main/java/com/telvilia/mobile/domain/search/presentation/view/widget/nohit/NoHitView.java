/*
 * Shows a no-results banner for a search: the constructor inflates and styles the layout, then
 * bind picks one of four message styles from the types string and builds a spanned text for
 * searchText. Some styles make the text or extra keyword views clickable. Each of those clicks
 * goes through a per-keyword listener that tags the view with its keyword and forwards it to the
 * single listener stored by setOnKeywordClickListener. bind first hides the optional views and
 * clears their listeners, so a repeated bind does not keep links from an earlier call. The
 * per-keyword listeners read the stored listener only when clicked, so it can be set before or
 * after bind.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nohit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.abtest.schema.FeatureTracking;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

@IgnoreInGeneratedCoverageReport
public class NoHitView extends RelativeLayout {
    public static final String QUERY_SUGGEST = "query-suggest";
    /**
     * The spell and sub-phrase types are matched by substring in bind, while the two suggest types
     * must equal the whole types string.
     */
    public static final String TYPE_SPELL = "spell";
    public static final String TYPE_SUB_PHRASE = "sub-phrase";
    public static final String TYPE_SUGGESTION_STRONG = "suggest-strong";
    public static final String TYPE_SUGGESTION_WEAK = "suggest-weak";
    /**
     * Receives every keyword click with the keyword set as the view's tag; while null, clicks are
     * ignored.
     */
    private View.OnClickListener keywordClickListener;
    private View rootLayout;
    private TextView searchText;
    private View subPhraseLayout;
    private TextView firstKeywordText;
    private TextView keywordOrText;
    private TextView secondKeywordText;
    /**
     * Passed as the size of every text span built here.
     */
    private final int textSize = 14;
    /**
     * Field initializers run after the RelativeLayout constructor, so getContext already returns
     * the constructing context at this point.
     */
    private final String textColor = getContext().getString(R.color.black_111111);
    private final String highlightColor = getContext().getString(R.color.blue_346aff);

    public NoHitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the context and resources used for inflation exist.
        initViews();
    }

    public NoHitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Builds a listener for one keyword. It reads keywordClickListener at click time and tags the
     * clicked view with the keyword before forwarding, so the receiver can read the keyword with
     * v.getTag().
     */
    private View.OnClickListener createKeywordClickListener(String keyword) {
        return new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (NoHitView.this.keywordClickListener != null) {
                    v.setTag(keyword);
                    NoHitView.this.keywordClickListener.onClick(v);
                }
            }
        };
    }

    /**
     * Inflates the layout with this view as its root, so the children attach directly here, then
     * caches the child views. The margin casts assume searchText and the bottom border sit inside
     * a LinearLayout in that layout.
     */
    private void initViews() {
        View rootView = View.inflate(getContext(), com.telvilia.mobile.domain.search.R.layout.item_no_hit_layout, this);
        this.rootLayout = rootView.findViewById(com.telvilia.mobile.domain.search.R.id.root_layout);
        this.searchText = (TextView) rootView.findViewById(com.telvilia.mobile.domain.search.R.id.search_text);
        this.subPhraseLayout = rootView.findViewById(com.telvilia.mobile.domain.search.R.id.subPhrase_layout);
        this.firstKeywordText = (TextView) rootView.findViewById(com.telvilia.mobile.domain.search.R.id.first_keyword_text);
        this.keywordOrText = (TextView) rootView.findViewById(com.telvilia.mobile.domain.search.R.id.keyword_or_text);
        this.secondKeywordText = (TextView) rootView.findViewById(com.telvilia.mobile.domain.search.R.id.second_keyword_text);

        this.rootLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout.LayoutParams searchTextParams = (LinearLayout.LayoutParams) this.searchText.getLayoutParams();
        // Keeps the other three margins and only sets a 16dp top margin, converted to pixels.
        searchTextParams.setMargins(searchTextParams.leftMargin, Dp.viewToPixels(this, 16), searchTextParams.rightMargin, searchTextParams.bottomMargin);
        this.searchText.setLayoutParams(searchTextParams);
        View bottomBorder = rootView.findViewById(com.telvilia.mobile.domain.search.R.id.bottom_border);
        LinearLayout.LayoutParams bottomMarginParams = (LinearLayout.LayoutParams) bottomBorder.getLayoutParams();
        bottomMarginParams.setMargins(bottomMarginParams.leftMargin, Dp.viewToPixels(this, 16), bottomMarginParams.rightMargin, bottomMarginParams.bottomMargin);
        bottomBorder.setLayoutParams(bottomMarginParams);
        // Adds 5dp in pixels of extra space between lines and leaves the line height multiplier at
        // 1.
        this.searchText.setLineSpacing(Dp.viewToPixels(this, 5) * 1.0f, 1.0f);
    }

    /**
     * Value 8 is View.GONE. Clearing the three click listeners stops links from an earlier bind
     * from firing after the content changes.
     */
    private void hideOptionalViews() {
        this.subPhraseLayout.setVisibility(8);
        this.keywordOrText.setVisibility(8);
        this.secondKeywordText.setVisibility(8);
        ClickHookDispatcher.setOnClickListener(this.searchText, null);
        ClickHookDispatcher.setOnClickListener(this.firstKeywordText, null);
        ClickHookDispatcher.setOnClickListener(this.secondKeywordText, null);
    }

    /**
     * When types is null or empty, nothing changes and the previous content stays. Otherwise a
     * feature-tracking event is sent on every call, and the optional views are reset before one
     * style is drawn.
     */
    public void bind(String keyword, List<String> keywords, String types) {
        if (!StringUtil.isEmpty(types)) {
            FluentLogger.createEventBuilder().withFeatureTracking(new FeatureTracking.Builder()
                    .withFeatureName("Search_noHit_client-code")
                    .withAdditionalComment("client-hardcoded-view")
                    .build()).send();
            hideOptionalViews();
            // A keyword that is missing from the list becomes null. For example, a list holding
            // only "a" gives firstKeyword "a" and null for the second and third.
            String firstKeyword = CollectionUtil.isValidIndex(keywords, 0) ? keywords.get(0) : null;
            String secondKeyword = CollectionUtil.isValidIndex(keywords, 1) ? keywords.get(1) : null;
            String thirdKeyword = CollectionUtil.isValidIndex(keywords, 2) ? keywords.get(2) : null;
            // The order of checks decides ties: "spell,sub-phrase" contains "spell" and shows the
            // spell message. A value such as "other" matches no branch, so the optional views stay
            // hidden and searchText keeps its old text.
            if (types.contains(TYPE_SPELL)) {
                showSpellMessage(keyword, firstKeyword);
            } else if (types.contains(TYPE_SUB_PHRASE)) {
                showSubPhrase(keyword, firstKeyword, secondKeyword, thirdKeyword);
            } else if (TYPE_SUGGESTION_STRONG.equals(types)) {
                showStrongSuggestion(keyword, firstKeyword);
            } else if (TYPE_SUGGESTION_WEAK.equals(types)) {
                showWeakSuggestion(keyword, firstKeyword);
            }
        }
    }

    /**
     * Formats keyword into the no-result string and firstKeyword into the correction string, then
     * joins them into one spanned text. No click listener is attached, because hideOptionalViews
     * already cleared it.
     */
    protected void showSpellMessage(String keyword, String firstKeyword) {
        List<TextAttributeVO> textAttributeVOList = new ArrayList<>();
        String pre = String.format(getContext().getString(com.telvilia.mobile.domain.search.R.string.has_no_result_about_keyword), keyword);
        textAttributeVOList.add(new TextAttributeVO(pre, this.textColor, true, this.textSize));
        String post = String.format(getContext().getString(com.telvilia.mobile.domain.search.R.string.correction_search_result), firstKeyword);
        textAttributeVOList.add(new TextAttributeVO(post, this.textColor, false, this.textSize));
        this.searchText.setText(SpannedUtil.createSpannedText(getContext(), textAttributeVOList));
    }

    /**
     * Leads with firstKeyword, then shows the original keyword in the highlight color and
     * underlined, then a question. Tapping anywhere on searchText sends the original keyword, not
     * firstKeyword.
     */
    protected void showStrongSuggestion(String keyword, String firstKeyword) {
        List<TextAttributeVO> textAttributeVOList = new ArrayList<>();
        textAttributeVOList.add(new TextAttributeVO(firstKeyword, this.textColor, true, this.textSize));
        textAttributeVOList.add(new TextAttributeVO(getContext().getString(com.telvilia.mobile.domain.search.R.string.search_result_modified_as), this.textColor, false, this.textSize));
        textAttributeVOList.add(new TextAttributeVO(getContext().getString(com.telvilia.mobile.domain.search.R.string.inputted), this.textColor, false, this.textSize));
        TextAttributeVO attributeVO = new TextAttributeVO(keyword, this.highlightColor, true, this.textSize);
        attributeVO.setUnderLine(true);
        textAttributeVOList.add(attributeVO);
        textAttributeVOList.add(new TextAttributeVO(getContext().getString(com.telvilia.mobile.domain.search.R.string.do_you_want_to_search_by), this.textColor, false, this.textSize));
        this.searchText.setText(SpannedUtil.createSpannedText(getContext(), textAttributeVOList));
        ClickHookDispatcher.setOnClickListener(this.searchText, createKeywordClickListener(keyword));
    }

    /**
     * Reuses the spell message with firstKeyword. The second and third keywords then become
     * separate clickable, underlined texts. The third is shown only when the second is non-empty,
     * and it is joined by the "or" text.
     */
    protected void showSubPhrase(String keyword, String firstKeyword, String secondKeyword, String thirdKeyword) {
        showSpellMessage(keyword, firstKeyword);
        if (StringUtil.isNotEmpty(secondKeyword)) {
            // Value 0 is View.VISIBLE.
            this.subPhraseLayout.setVisibility(0);
            this.firstKeywordText.setText(secondKeyword);
            ClickHookDispatcher.setOnClickListener(this.firstKeywordText, createKeywordClickListener(secondKeyword));
            // Flag 8 is Paint.UNDERLINE_TEXT_FLAG.
            this.firstKeywordText.setPaintFlags(8);
            if (StringUtil.isNotEmpty(thirdKeyword)) {
                this.keywordOrText.setVisibility(0);
                this.secondKeywordText.setVisibility(0);
                this.secondKeywordText.setText(thirdKeyword);
                ClickHookDispatcher.setOnClickListener(this.secondKeywordText, createKeywordClickListener(thirdKeyword));
                this.secondKeywordText.setPaintFlags(8);
            }
        }
    }

    /**
     * Shows the proposal text, a five-space gap, then firstKeyword highlighted and underlined,
     * then a question. Tapping searchText sends firstKeyword.
     */
    protected void showWeakSuggestion(String keyword, String firstKeyword) {
        List<TextAttributeVO> resultAttributeVOList = new ArrayList<>();
        TextAttributeVO suggestText = new TextAttributeVO(firstKeyword, this.highlightColor, true, this.textSize);
        suggestText.setUnderLine(true);
        resultAttributeVOList.add(new TextAttributeVO(getContext().getString(com.telvilia.mobile.domain.search.R.string.weak_suggestion_proposal), this.textColor, true, this.textSize));
        resultAttributeVOList.add(new TextAttributeVO("     ", this.textColor, true, this.textSize));
        resultAttributeVOList.add(suggestText);
        resultAttributeVOList.add(new TextAttributeVO(getContext().getString(com.telvilia.mobile.domain.search.R.string.do_you_want_to_search_by), this.textColor, false, this.textSize));
        this.searchText.setText(SpannedUtil.createSpannedText(getContext(), resultAttributeVOList));
        ClickHookDispatcher.setOnClickListener(this.searchText, createKeywordClickListener(firstKeyword));
    }

    /**
     * May be null, which makes every keyword click a no-op.
     */
    public void setOnKeywordClickListener(View.OnClickListener onClickListener) {
        this.keywordClickListener = onClickListener;
    }

}

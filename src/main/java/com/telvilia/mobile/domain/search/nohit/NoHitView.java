/*
 * Renders the message shown when a search finds nothing. bindResult picks one of four layouts from
 * the no-hit type string and writes one styled TextView, plus an optional row of up to two
 * alternative keywords. Text is built as a list of TextAttributeVO segments, which SpannedUtil.z
 * turns into the text that is set. Every clickable keyword goes through a wrapper that puts the
 * tapped keyword in the view's tag before calling the single listener set by
 * setOnKeywordClickListener. resetViews runs on each bind so state from an earlier bind does not
 * carry over.
 */
package com.telvilia.mobile.domain.search.nohit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NoHitView extends RelativeLayout {

    public static final String QUERY_SUGGEST = "query-suggest";
    /**
     * The spell and sub-phrase types are matched by substring in bindResult; the two suggest types
     * must match exactly.
     */
    public static final String TYPE_SPELL = "spell";
    public static final String TYPE_SUB_PHRASE = "sub-phrase";
    public static final String TYPE_SUGGESTION_STRONG = "suggest-strong";
    public static final String TYPE_SUGGESTION_WEAK = "suggest-weak";

    private View rootLayout;
    private TextView searchText;
    private View subPhraseLayout;
    private TextView firstKeywordText;
    private TextView keywordOrText;
    private TextView secondKeywordText;

    /**
     * The same size is passed to every segment built in this class.
     */
    private final int textSize = 14;
    /**
     * Field initializers run after the RelativeLayout super constructor returns, so getContext()
     * is already set here. The color is read as a String because TextAttributeVO takes its color
     * in that form.
     */
    @SuppressLint("ResourceType")
    private final String blackColor = getContext().getString(R.color.black_111111);
    @SuppressLint("ResourceType")
    private final String blueColor = getContext().getString(R.color.blue_346aff);
    /**
     * Stays null until setOnKeywordClickListener is called; while it is null, keyword taps do
     * nothing.
     */
    private View.OnClickListener keywordClickListener;

    public NoHitView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NoHitView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The field is read at click time, not when the wrapper is created, so a listener set after
     * bindResult still receives taps. The listener gets the tapped view with its tag overwritten
     * by this keyword.
     */
    private View.OnClickListener createKeywordClickListener(final String keyword) {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (keywordClickListener != null) {
                    view.setTag(keyword);
                    keywordClickListener.onClick(view);
                }
            }
        };
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search this view's own children.
        final View view  = inflate(getContext(), com.telvilia.mobile.domain.search.R.layout.item_no_hit_layout, this);

        rootLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.root_layout);
        searchText = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.search_text);
        subPhraseLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.subPhrase_layout);
        firstKeywordText = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.first_keyword_text);
        keywordOrText = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.keyword_or_text);
        secondKeywordText = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.second_keyword_text);

        rootLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    /**
     * Hides the sub-phrase row and its "or" separator and second keyword, and removes click
     * listeners from all three clickable texts, so a rebound view keeps neither stale rows nor
     * stale targets. The text of searchText is left for the show methods to overwrite.
     */
    private void resetViews() {
        subPhraseLayout.setVisibility(GONE);
        keywordOrText.setVisibility(GONE);
        secondKeywordText.setVisibility(GONE);
        searchText.setOnClickListener(null);
        firstKeywordText.setOnClickListener(null);
        secondKeywordText.setOnClickListener(null);
    }

    public void bindResult(final String inputtedKeyword, final List<String> result, final String noHitType) {
        // In this case it returns before resetViews, so whatever was bound earlier stays on
        // screen.
        if (StringUtil.o(noHitType)) {
            return;
        }

        resetViews();

        // Missing positions become null. For example, result ["shoes"] gives firstResult "shoes"
        // and null for the other two; a null result list is passed to CollectionUtil.w as is.
        final String firstResult = CollectionUtil.w(result, 0) ? result.get(0) : null;
        final String secondResult = CollectionUtil.w(result, 1) ? result.get(1) : null;
        final String thirdResult = CollectionUtil.w(result, 2) ? result.get(2) : null;

        // The branch order decides overlapping cases: any type string containing "spell" takes the
        // spell layout, even if it also contains "sub-phrase". A type that matches no branch only
        // gets resetViews.
        if (noHitType.contains(TYPE_SPELL)) {
            showSpellResult(inputtedKeyword, firstResult);
        } else if (noHitType.contains(TYPE_SUB_PHRASE)) {
            showSubPhraseResult(inputtedKeyword, firstResult, secondResult, thirdResult);
        } else if (TYPE_SUGGESTION_STRONG.equals(noHitType)) {
            showSuggestStrongResult(inputtedKeyword, firstResult);
        } else if (TYPE_SUGGESTION_WEAK.equals(noHitType)) {
            showSuggestWeakResult(inputtedKeyword, firstResult);
        }
    }

    /**
     * Two segments: the first formats the inputted keyword into one resource string with the flag
     * set to true, the second formats the corrected keyword with the flag false. No click listener
     * is attached, so after resetViews this text does not respond to taps.
     */
    protected void showSpellResult(final String inputtedKeyword, final String keyword) {
        final List<TextAttributeVO> texts = new ArrayList<>();

        texts.add(new TextAttributeVO(
            String.format(getContext().getString(com.telvilia.mobile.domain.search.R.string.has_no_result_about_keyword), inputtedKeyword), blackColor, true, textSize
        ));
        texts.add(new TextAttributeVO(
            String.format(getContext().getString(com.telvilia.mobile.domain.search.R.string.correction_search_result), keyword), blackColor, false, textSize
        ));

        searchText.setText(SpannedUtil.z(texts));
    }

    /**
     * Five segments in order: the suggested result, a "modified as" phrase, an "inputted" phrase,
     * the original keyword in blue, then the question. Tapping the text forwards the original
     * inputtedKeyword, not the suggestion.
     */
    protected void showSuggestStrongResult(final String inputtedKeyword, final String firstResult) {
        final List<TextAttributeVO> texts = new ArrayList<>();
        texts.add(new TextAttributeVO(
            firstResult, blackColor, true, textSize
        ));
        texts.add(new TextAttributeVO(
            getContext().getString(com.telvilia.mobile.domain.search.R.string.search_result_modified_as), blackColor, false, textSize
        ));
        texts.add(new TextAttributeVO(
            getContext().getString(com.telvilia.mobile.domain.search.R.string.inputted), blackColor, false, textSize
        ));
        texts.add(new TextAttributeVO(
            inputtedKeyword, blueColor, true, textSize
        ));
        texts.add(new TextAttributeVO(
            getContext().getString(com.telvilia.mobile.domain.search.R.string.do_you_want_to_search_by), blackColor, false, textSize
        ));
        searchText.setText(SpannedUtil.z(texts));
        searchText.setOnClickListener(createKeywordClickListener(inputtedKeyword));
    }

    /**
     * Reuses the spell text with firstResult. The second and third results fill the keyword row,
     * each as its own tap target.
     */
    protected void showSubPhraseResult(final String inputtedKeyword, final String firstResult, final String secondResult, final String thirdResult) {
        showSpellResult(inputtedKeyword, firstResult);
        // The row appears only when secondResult passes StringUtil.t. The separator and second
        // keyword also need thirdResult to pass, so a third result without a second is never
        // shown.
        if (StringUtil.t(secondResult)) {
            subPhraseLayout.setVisibility(VISIBLE);
            firstKeywordText.setText(secondResult);
            firstKeywordText.setOnClickListener(createKeywordClickListener(secondResult));

            if (StringUtil.t(thirdResult)) {
                keywordOrText.setVisibility(VISIBLE);
                secondKeywordText.setVisibility(VISIBLE);
                secondKeywordText.setText(thirdResult);
                secondKeywordText.setOnClickListener(createKeywordClickListener(thirdResult));
            }
        }
    }

    /**
     * Two segments: the suggestion in blue, then the question. Tapping forwards firstResult.
     */
    protected void showSuggestWeakResult(final String inputtedKeyword, final String firstResult) {
        final List<TextAttributeVO> texts = new ArrayList<>();
        texts.add(new TextAttributeVO(
            firstResult, blueColor, true, textSize
        ));
        texts.add(new TextAttributeVO(
            getContext().getString(com.telvilia.mobile.domain.search.R.string.do_you_want_to_search_by), blackColor, false, textSize
        ));
        searchText.setText(SpannedUtil.z(texts));
        searchText.setOnClickListener(createKeywordClickListener(firstResult));
    }

    /**
     * Pass null to stop forwarding keyword taps.
     */
    public void setOnKeywordClickListener(final View.OnClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
    }
}

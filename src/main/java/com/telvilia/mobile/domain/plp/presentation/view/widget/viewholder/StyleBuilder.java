package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * Spannable String 으로 TextView 의 스타일을 만들어준다.
 * Spannable String 사용할 함수를 만들어서 사용 할 것.
 */
@Deprecated
class StyleBuilder {
    /**
     * Not yet used by any method of this class.
     */
    private final ModuleLazy resourceWrapper = new ModuleLazy<>(CommonModule.RESOURCE_WRAPPER);
    private String plainText = "";
    /**
     * @param TextView this.textView : spannableString 이 적용된 textView
     * @param SpannableStringBuilder this.spannable : 스타일된 Spannable String 을 만들어줌.
     */
    private final TextView textView;
    private final SpannableStringBuilder spannable;

    /** 글자 스타일를 변경 할때 범위를 지정 하기위함.*/
    private int textEnd;

    /**
     * Instances come only from of(); the text starts empty.
     */
    private StyleBuilder(TextView textView) {
        this.textView = textView;
        spannable = new SpannableStringBuilder("");
    }

    public static StyleBuilder of(TextView textView) {
        return new StyleBuilder(textView);
    }

    /**
     * setText 가 아닌 show 를 불러 주어야 스타일 된 글자을 보여 줌.
     */
    public void show() {
        // Hides the view when nothing, or only empty strings, was appended.
        if(StringUtil.isNotEmpty(plainText)) {
            textView.setText(spannable);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public StyleBuilder foregroundColor(int colorId) {
        if(spannable.length() > 0) {
            // The span covers the text appended so far, 0 to textEnd. Text appended later is not
            // colored, so append before styling.
            spannable.setSpan(new ForegroundColorSpan(colorId), 0, textEnd, Spanned.SPAN_INTERMEDIATE);
        }
        return this;
    }

    public StyleBuilder strikethrough() {
        if(spannable.length() > 0) {
            // Like foregroundColor, this covers only the text already appended.
            spannable.setSpan(new StrikethroughSpan(), 0, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public StyleBuilder append(@Nullable final String text) {
        // A null is skipped. textEnd follows plainText, which tracks the same text as spannable.
        if(text != null) {
            spannable.append(text);
            plainText += text;
            textEnd = plainText.length();
        }
        return this;
    }

}

package com.telvilia.mobile.commonui.widget.spannable;

import androidx.annotation.NonNull;

public interface ClickableSpanListener {
    /**
     * 클릭 가능한 링크 문자가 표시될 때 호출 됨
     * @param urlString urlString
     */
    void showClickableSpan(@NonNull String urlString);
    /**
     * Called with the tapped segment's URL when a link is clicked.
     */
    void clickClickableSpan(@NonNull String urlString);
}

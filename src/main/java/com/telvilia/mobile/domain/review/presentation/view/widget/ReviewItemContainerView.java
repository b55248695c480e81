/*
 * Container for a review item section with a title, an icon, an optional option button and an
 * error message. Views are bound once from review_item_container_view, and each setter updates one
 * of them. Setting an error text or an option image also makes that view visible, so callers do
 * not need a separate visibility call.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 리뷰 아이템 컨테이너 뷰
 */
public class ReviewItemContainerView extends RelativeLayout {
    private AppCompatImageButton optionButton;
    private ImageView titleIcon;
    private TextView titleText;
    private TextView errorText;
    private LinearLayout itemContainer;

    public ReviewItemContainerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.review_item_container_view, this, true);

        this.optionButton = view.findViewById(R.id.item_option_btn);
        this.titleIcon = view.findViewById(R.id.title_icon);
        this.titleText = view.findViewById(R.id.item_title_text);
        this.errorText = view.findViewById(R.id.error_message);
        this.itemContainer = view.findViewById(R.id.item_container);
    }

    /**
     * Toggles only the error message between VISIBLE and GONE; the title, icon and option button
     * are left as they are.
     */
    public void setErrorVisible(final boolean visible) {
        if (visible) {
            errorText.setVisibility(VISIBLE);
            return;
        }

        errorText.setVisibility(GONE);
    }

    /**
     * Always shows the error, even for empty text; call setErrorVisible(false) to hide it again.
     */
    public void setErrorText(final String text) {
        errorText.setText(text);
        setErrorVisible(true);
    }

    /**
     * Registers through ClickHookDispatcher instead of calling setOnClickListener on the button
     * directly.
     */
    public void setOnItemOptionClickListener(final OnClickListener itemOptionClickListener) {
        ClickHookDispatcher.setOnClickListener(optionButton, itemOptionClickListener);
    }

    /**
     * The option button appears only once an image has been assigned through this method.
     */
    public void setOptionBtnImageRes(final int res) {
        optionButton.setImageResource(res);
        optionButton.setVisibility(VISIBLE);
    }

    public void setTitle(final String title) {
        // Null or empty titles are ignored, so the previously set title text stays in place.
        if (StringUtil.isEmpty(title)) {
            return;
        }

        titleText.setText(title);
    }

    public void setTitleIcon(final int res) {
        titleIcon.setImageResource(res);
    }
}

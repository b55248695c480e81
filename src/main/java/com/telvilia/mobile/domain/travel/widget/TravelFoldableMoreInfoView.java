/*
 * Provides a fold/unfold button whose selected state is the only fold flag. Each tap flips that
 * state, swaps the button text between two lists of text attributes, and passes the new state to
 * an optional listener. The listener is a typed overload and is not the View click listener.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.TravelFoldableMoreInfoViewBinding;

import java.util.List;

public class TravelFoldableMoreInfoView extends LinearLayout {
    private TravelFoldableMoreInfoViewBinding binding;
    private List collapsedTexts;
    private List expandedTexts;
    private OnCommonClickListener clickListener;

    public TravelFoldableMoreInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public TravelFoldableMoreInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        binding = TravelFoldableMoreInfoViewBinding.inflate(LayoutInflater.from(context), this,
                true);

        // Taps on the button layout go through the shared click hook to toggle.
        ClickHookDispatcher.setOnClickListener(binding.foldButtonLayout, this::onToggleClick);
    }

    private void onToggleClick(View view) {
        toggle();
    }

    private void toggle() {
        // The button's selected state stores whether the view is folded, so there is no separate
        // boolean to keep in sync.
        boolean toggle = !binding.foldButtonLayout.isSelected();
        binding.foldButtonLayout.setSelected(toggle);

        SpannableString spannableText;
        // When selected, collapsedTexts is shown; when unselected, expandedTexts is shown. For
        // example, the first tap from the default unselected state selects the button and shows
        // collapsedTexts.
        if (toggle) {
            spannableText = TravelSpannedUtil.buildSpannableFromList(getContext(), collapsedTexts);
        } else {
            spannableText = TravelSpannedUtil.buildSpannableFromList(getContext(), expandedTexts);
        }
        WidgetUtil.setTextOrHide(binding.foldButtonText, spannableText);

        if (clickListener != null) {
            // The listener receives the new selected value, which is true right after the first
            // tap.
            clickListener.onClick(toggle);
        }
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type, so a plain
     * View.OnClickListener set on this view is a separate listener.
     */
    public void setOnClickListener(OnCommonClickListener<Boolean> listener) {
        clickListener = listener;
    }
}

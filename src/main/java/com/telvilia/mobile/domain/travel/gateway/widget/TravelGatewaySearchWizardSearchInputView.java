/*
 * A destination search input that shows the user's text or a default prompt, plus a category chip,
 * a clear icon and a blinking cursor. Styling is applied in code after inflation. lastSearchText
 * holds the first non-empty text ever displayed; updateSearchText compares later text against it
 * to choose the text color and whether the clear icon shows, and reset restores it. showCursor and
 * hideCursor drive an alpha animation on the cursor view, and the animation's end hides the
 * cursor.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewaySearchInputViewBinding;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class TravelGatewaySearchWizardSearchInputView extends LinearLayout implements TravelSearchWizardSearchInputAble {
    private TravelGatewaySearchInputViewBinding binding;
    /**
     * Stays empty until updateSearchText first displays non-empty text; after that it is never
     * reassigned.
     */
    private String lastSearchText = "";

    public TravelGatewaySearchWizardSearchInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public TravelGatewaySearchWizardSearchInputView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    private void initView() {
        binding = TravelGatewaySearchInputViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Dp.convertToPixels scales the 14dp value by screen density before it is used as padding.
        binding.searchRippleLayout.setPadding(Dp.convertToPixels(getContext(), 14), 0, 0, 0);

        binding.container.setBackgroundResource(R.drawable.travel_search_input_bg);
        binding.searchText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_400));
        // COMPLEX_UNIT_PX is used because the size has already been converted from 14dp to pixels;
        // passing it as sp would scale it a second time.
        binding.searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dp.convertToPixels(getContext(), 14));

        binding.searchImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.rds_bluegray_700));
        WidgetUtil.setMargins(binding.searchImage, 0, Dp.convertToPixels(getContext(), 16), 0, Dp.convertToPixels(getContext(), 16));
        TravelViewUtils.setViewSize(binding.searchImage, Dp.convertToPixels(getContext(), 16), Dp.convertToPixels(getContext(), 16));
    }

    private String getDefaultSearchText() {
        return getResources().getString(R.string.travel_input_destination);
    }

    public void setClearClickListener(OnClickListener listener) {
        // The given listener runs when the delete icon is tapped; clearing the text is left to
        // that listener.
        ClickHookDispatcher.setOnClickListener(binding.deleteImage, listener);
    }

    /**
     * Restores the remembered first text in the light gray color and hides the clear icon. If
     * updateSearchText has never shown anything, the text becomes empty.
     */
    public void reset() {
        binding.searchText.setText(lastSearchText);
        binding.searchText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_400));
        binding.deleteImage.setVisibility(GONE);
    }

    @Override
    public void hideCursor() {
        // getAnimation returns null when no cursor animation has been started, so there is nothing
        // to cancel.
        Animation animation = binding.cursorView.getAnimation();
        if (animation != null) {
            // Android's Animation.cancel reports the end to its listener, so the listener from
            // showCursor also hides the cursor in this case.
            animation.cancel();
        }
    }

    @Override
    public void showCursor() {
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs when the repeats finish or the animation is cancelled, so the cursor ends
                // up hidden instead of stuck at whatever alpha it had reached.
                binding.cursorView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        // The timing values come from the constants on TravelSearchWizardSearchInputAble.
        AnimationUtil.startAlphaAnimation(binding.cursorView, CURSOR_DURATION, CURSOR_OFFSET,
                2, CURSOR_REPEAT_COUNT, listener);
    }

    @Override
    public void updateCategoryItem(TravelAutoCompleteCategoryItemVO data, OnClickListener listener) {
        binding.categoryChip.bind(data, listener);
    }

    @Override
    public void updateSearchText(String userInputSearchText) {
        String displayText = userInputSearchText;
        // Null or empty input shows the default destination prompt instead.
        if (StringUtil.isEmpty(displayText)) {
            displayText = getDefaultSearchText();
        }
        // Guards against the default string itself being empty, in which case neither color nor
        // icon is touched.
        if (!TextUtils.isEmpty(displayText)) {
            // The first non-empty text shown becomes the baseline, and only later calls darken the
            // text. For example, a first call with null stores the prompt and leaves the text
            // light gray with the icon hidden. A later call with "Seoul" turns the text dark and,
            // because it differs from the stored prompt, shows the clear icon.
            if (TextUtils.isEmpty(lastSearchText)) {
                lastSearchText = displayText;
            } else {
                binding.searchText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_900));
            }
            // Text equal to the baseline hides the clear icon; any other text shows it.
            if (displayText.equals(lastSearchText)) {
                binding.deleteImage.setVisibility(GONE);
            } else {
                binding.deleteImage.setVisibility(VISIBLE);
            }
        }
        binding.searchText.setText(displayText);
    }
}

/*
 * A simpler search input for the wizard's top area. It shows the user's text or a default
 * destination prompt and runs the same blinking cursor as the other input. It treats the category
 * chip call as a no-op and keeps no record of earlier text, so the text color and icon stay as
 * initView set them.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewaySearchTopInputViewBinding;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelGatewaySearchWizardTopSearchInputView extends LinearLayout implements TravelSearchWizardSearchInputAble {
    private TravelGatewaySearchTopInputViewBinding binding;

    public TravelGatewaySearchWizardTopSearchInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public TravelGatewaySearchWizardTopSearchInputView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    private void initView() {
        binding = TravelGatewaySearchTopInputViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.container.setBackgroundResource(R.drawable.travel_search_input_bg);
        // The text keeps this light gray color; updateSearchText never changes it.
        binding.searchText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_400));

        binding.searchImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.rds_bluegray_700));
    }

    private String getDefaultSearchText() {
        return getResources().getString(R.string.travel_gateway_default_input_destination);
    }

    @Override
    public void hideCursor() {
        // A null result means no cursor animation has been started.
        Animation animation = binding.cursorView.getAnimation();
        if (animation != null) {
            // Cancelling triggers onAnimationEnd on the listener from showCursor, which hides the
            // cursor.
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
                // Leaves the cursor hidden after the last repeat or after a cancel.
                binding.cursorView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        // Uses the same timing constants as the other input view, taken from
        // TravelSearchWizardSearchInputAble.
        AnimationUtil.startAlphaAnimation(binding.cursorView, CURSOR_DURATION, CURSOR_OFFSET,
                2, CURSOR_REPEAT_COUNT, listener);
    }

    /**
     * The data and listener are ignored, so callers get no chip update from this view.
     */
    @Override
    public void updateCategoryItem(TravelAutoCompleteCategoryItemVO data, OnClickListener listener) {
        // 아무것도 하지 않는다.
    }

    @Override
    public void updateSearchText(String userInputSearchText) {
        String displayText = userInputSearchText;
        // Null or empty input falls back to a default string from a different resource than the
        // one TravelGatewaySearchWizardSearchInputView uses.
        if (StringUtil.isEmpty(displayText)) {
            displayText = getDefaultSearchText();
        }
        binding.searchText.setText(displayText);
    }
}

/*
 * Shows a section with a title, an optional badge image and a clickable content area. Clicks on
 * the content area go through ClickHookDispatcher to onContentClick, which forwards them to the
 * listener stored by setOnClickListener and drops them while none is set. Setting a non-empty
 * plain title also makes the whole section visible.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.TravelPageSectionViewBinding;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelPageSectionView extends LinearLayout {
    private TravelPageSectionViewBinding binding;
    private OnCommonClickListener clickListener;

    public TravelPageSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelPageSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = TravelPageSectionViewBinding.inflate(inflater, this, true);
        // Registered once at inflation; the listener can still be swapped later because
        // onContentClick reads the field at click time.
        ClickHookDispatcher.setOnClickListener(binding.contentLayout, this::onContentClick);
    }

    private void onContentClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setImage(@DrawableRes int resId) {
        // Shows the badge image before setting it, because it is hidden until an image is given.
        WidgetUtil.setVisible(binding.badgeImage, true);
        binding.badgeImage.setImageResource(resId);
    }

    /**
     * An overload that takes OnCommonClickListener, not an override of View.setOnClickListener, so
     * it only affects clicks on the content area.
     */
    public void setOnClickListener(@NonNull OnCommonClickListener<View> listener) {
        this.clickListener = listener;
    }

    public void setTitle(@Nullable CharSequence title) {
        // A null or empty title returns early and leaves both the previous text and the section's
        // visibility unchanged.
        if (StringUtil.isNullOrEmpty(title)) {
            return;
        }
        WidgetUtil.setVisible(this, true);
        binding.titleText.setText(title);
    }

    /**
     * Unlike the CharSequence overload, this does not change the section's own visibility.
     */
    public void setTitle(List<TravelTextAttributeVO> textAttributes) {
        binding.titleText.setText(textAttributes);
    }
}

/*
 * Shows a single cashback text line with an optional icon, only when a value object is given and
 * the benefit is applied. When the object has a scheme URL, the whole view becomes clickable and
 * opens that URL through a scheme handler fetched from the Hilt entry point on each click.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.travel.databinding.TravelRocketWowCashBackTextViewBinding;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

public class TravelRocketWowCashBackTextView extends LinearLayout {
    private TravelRocketWowCashBackTextViewBinding binding;

    public TravelRocketWowCashBackTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public TravelRocketWowCashBackTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = TravelRocketWowCashBackTextViewBinding.inflate(inflater, this, true);
    }

    public void bindText(@Nullable TravelWowCashBackTextVO vo, boolean isWowBenefitApplied) {
        if (null == vo || !isWowBenefitApplied) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The icon is hidden when there is no image URL; otherwise the placeholder shows while the
        // image loads.
        if (StringUtil.isEmpty(vo.getImageUrl())) {
            binding.cashIcon.setVisibility(GONE);
        } else {
            binding.cashIcon.setVisibility(VISIBLE);
            ImageLoader
                    .getInstance()
                    .load(vo.getImageUrl())
                    .dontAnimate()
                    .placeholder(R.drawable.dc_iconbtn_cash_icon)
                    .into(binding.cashIcon);
        }
        binding.text.bindTextAttributes(vo.getText());
        // There is no else branch, so a click handler set by an earlier bind stays in place when a
        // later object has no scheme URL.
        if (StringUtil.isNotEmpty(vo.getSchemeUrl())) {
            ClickHookDispatcher.setOnClickListener(
                    this,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The handler is looked up at click time, so this view holds no scheme
                            // handler field.
                            final SchemeHandler schemeHandler = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getSchemeHandler();
                            schemeHandler.handleUrl(getContext(), vo.getSchemeUrl());
                        }
                    }
            );
        }
    }
}

/*
 * Shows a wow cashback benefit summary: a badge icon, a title and description, two text lists, an
 * info icon and an action button. Nothing is shown unless a summary is given and the benefit is
 * applied. The scheme handler is fetched once from the Hilt entry point in the constructor. Both
 * click handlers use it to open scheme URLs and then report a feature name to the optional event
 * listener.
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
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.travel.databinding.TravelRocketWowCashBackBenefitViewBinding;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

public class TravelRocketWowCashBackSummaryView extends LinearLayout {
    private TravelRocketWowCashBackBenefitViewBinding binding;
    /**
     * Resolved from the application-level Hilt entry point at construction, so the view needs a
     * Hilt application context.
     */
    private final SchemeHandler schemeHandler;
    private OnEventListener eventListener;

    public TravelRocketWowCashBackSummaryView(Context context, @Nullable AttributeSet attrs) {
        // Chains to the four-argument constructor so the scheme handler and binding are always set
        // up in one place.
        this(context, attrs, 0);
    }

    public TravelRocketWowCashBackSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TravelRocketWowCashBackSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getSchemeHandler();
        initBinding(context);
    }

    private void initBinding(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = TravelRocketWowCashBackBenefitViewBinding.inflate(inflater, this, true);
    }

    public void bindSummary(@Nullable TravelWowCashBackSummaryVO summary, boolean isWowBenefitApplied) {
        if (null == summary || !isWowBenefitApplied) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The icon is hidden when the badge or its image URL is missing; otherwise the placeholder
        // shows while the image loads.
        if (null == summary.getTitleBadge() || StringUtil.isEmpty(summary.getTitleBadge().getImageUrl())) {
            binding.cashIcon.setVisibility(GONE);
        } else {
            binding.cashIcon.setVisibility(VISIBLE);
            ImageLoader
                .getInstance()
                .load(summary.getTitleBadge().getImageUrl())
                .dontAnimate()
                .placeholder(R.drawable.dc_iconbtn_cash_icon)
                .into(binding.cashIcon);
        }
        binding.title.bindTextAttributes(summary.getTitle());
        binding.titleDescription.bindTextAttributes(summary.getTitleDescription());
        // Must follow the titleDescription bind, because the divider copies whatever visibility
        // that bind just gave it.
        binding.divider.setVisibility(binding.titleDescription.getVisibility());
        // The 8 dp value is converted to pixels for the current screen density before being passed
        // to bindTextList.
        binding.descriptions.bindTextList(summary.getDescriptions(), 0.0F, WidgetUtil.dpToPx(8));
        binding.buttonDescriptions.bindTextList(summary.getButtonDescriptions(), 0.0F, WidgetUtil.dpToPx(8));
        if (null == summary.getInfoBadge() || StringUtil.isEmpty(summary.getInfoBadge().getSchemeUrl())) {
            binding.infoIcon.setVisibility(GONE);
        } else {
            binding.infoIcon.setVisibility(VISIBLE);
            // The handler captures this summary and reads the info badge's URL and name again at
            // click time.
            ClickHookDispatcher.setOnClickListener(
                binding.infoIcon,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation runs first; the listener is then told the badge's name as the
                        // feature.
                        schemeHandler.handleUrl(getContext(), summary.getInfoBadge().getSchemeUrl());
                        if (eventListener != null) {
                            eventListener.onFeatureClick(summary.getInfoBadge().getName());
                        }
                    }
                }
            );
        }

        // The button needs a button object, a non-empty name list and a non-empty scheme, and that
        // scheme is read from the summary, not from the button.
        if (null == summary.getButton() || CollectionUtil.isEmpty(summary.getButton().getName())
            || StringUtil.isEmpty(summary.getButtonScheme())) {
            binding.benefitAction.setVisibility(GONE);
        } else {
            WidgetUtil.setTextWithVisibility(binding.benefitAction, TravelSpannedUtil.toSpanned(getContext(), summary.getButton().getName()), true);
            ClickHookDispatcher.setOnClickListener(
                binding.benefitAction,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schemeHandler.handleUrl(getContext(), summary.getButtonScheme());
                        if (eventListener != null) {
                            // Reports a fixed registration feature value, not the button's
                            // displayed name.
                            eventListener.onFeatureClick(Feature.WOW_CASHBACK_REGISTRATION.getValue());
                        }
                    }
                }
            );
        }
    }

    /**
     * Callback for clicks on the info icon and the action button, receiving the feature name to
     * report.
     */
    public interface OnEventListener {
        void onFeatureClick(String feature);
    }

    /**
     * Passing null stops click reporting; navigation still happens.
     */
    public void setEventListener(OnEventListener listener) {
        eventListener = listener;
    }
}

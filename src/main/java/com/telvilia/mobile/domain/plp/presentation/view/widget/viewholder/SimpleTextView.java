/*
 * A white, full-width LinearLayout wrapping one TextView that shows a banner's styled text list
 * with the banner's margins. bind accepts a null item by passing null text and margin to the
 * helpers. The exposure log is handed to FeatureControl under the similar-product bottom sheet
 * feature id, which decides whether it runs.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.featurecontrol.PlpFeatureControl;

final class SimpleTextView extends LinearLayout {

    private final TextView textView;

    public SimpleTextView(@NonNull final Context context) {
        super(context);

        // The container and the inner TextView both match the parent's width and wrap their height
        // around the text.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);

        textView = new TextView(context);
        addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void bind(@Nullable final BannerEntity item) {
        textView.setText(SpannedUtil.buildSpannableList(textView.getContext(), item != null ? item.getTextList() : null));
        WidgetUtil.setMarginsFromVo(textView, item != null ? item.getMargin() : null);

        FeatureControl.Companion.createFeature(PlpFeatureControl.SIMILAR_PRODUCT_BOTTOM_SHEET.getFeatureId(),
                () -> logImpression(item));
    }

    /**
     * A null item sends null logging data on to ComponentLogFacade.
     */
    private static final void logImpression(@Nullable final BannerEntity item) {
        ComponentLogFacade.sendExposureLogs(item != null ? item.getLoggingVO() : null);
    }
}

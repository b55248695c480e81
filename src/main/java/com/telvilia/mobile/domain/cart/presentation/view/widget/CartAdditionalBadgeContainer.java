/*
 * Stacks cart badges vertically and reuses child views across rebinds. Two pools hold text badges
 * and Tag chips. obtainBadgeView either hands out the next pooled view or creates and appends a
 * new one. bindTextBadge and bindTagBadge fill that view from a CartAdditionalBadgeItem and attach
 * a click listener that logs an experiment click. clearBadges hides every pooled view and resets
 * the counter, so the next bind pass starts again from the first pooled view.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.UnstandardizedLoggingException;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartExperimentClick;
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartLogKey;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartTagUtilKt;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.Tag;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public class CartAdditionalBadgeContainer extends LinearLayout {

    /**
     * The pools only grow. Their views stay attached as children and are hidden rather than
     * removed.
     */
    private final List<AppCompatTextView> textBadgeViews = new ArrayList<AppCompatTextView>();
    private final List<AppCompatTextView> tagBadgeViews = new ArrayList<AppCompatTextView>();
    private final CrashlyticsWrapper crashlytics;

    /**
     * Shared by both pools and reset only by clearBadges. obtainBadgeView uses it as the index of
     * the next view to reuse in whichever pool is asked.
     */
    private int usedCount;
    /**
     * Stays null until setLazyTrackingLogger is called, and while null the logging methods take
     * the fallback path.
     */
    private Lazy<TrackingLogger> trackingLogger;

    public CartAdditionalBadgeContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The crash reporter is fetched from the application-level Hilt entry point at
        // construction and is used to record the fallback logging path.
        crashlytics = ((CommonModuleEntryPoint)
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getCrashlytics();

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Example: with three text views pooled and usedCount 1, it returns the second view and sets
     * usedCount to 2. With usedCount 3, a new view is created instead.
     */
    private AppCompatTextView obtainBadgeView(Boolean isTag) {
        List<AppCompatTextView> views = isTag ? tagBadgeViews : textBadgeViews;

        // reuse a pooled view before creating a new one
        if (views.size() > usedCount) {
            usedCount++;
            return views.get(usedCount - 1);
        }

        AppCompatTextView view;
        if (isTag) {
            view = Tag.create(getContext(), Tag.Style.TINT_BLUEGRAY_SMALL, false);
        } else {
            view = new CartAdditionalBadgeView(getContext());
        }
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only children after the first get a 6 dp top gap, so the stack starts flush with the
        // container edge.
        if (getChildCount() > 0) {
            lp.topMargin = Dp.toPx(getContext(), 6);
        }
        addView(view, lp);
        views.add(view);

        usedCount++;

        return view;
    }

    /**
     * With a tracker, it logs CART_EXPERIMENT_CLICK with the source under SOURCE. Without one, it
     * sends a CartExperimentClick schema directly and records an UnstandardizedLoggingException.
     */
    private void logBadgeClick(String source, Object receiver) {
        if (trackingLogger != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("SOURCE", source);

            ViewEventLogHelper.logClickWithParams(trackingLogger.getValue(), this, null,
                    map, CartLogKey.CART_EXPERIMENT_CLICK);

        } else {
            CartExperimentClick schema = CartExperimentClick.builder()
                    .setSource(source)
                    .build();
            FluentLogger.createEventBuilder().withSchema(schema).send();
            crashlytics.logException(new UnstandardizedLoggingException());
        }
    }

    /**
     * Same two logging paths as logBadgeClick, used for tag badges.
     */
    private void logTagClick(String source, Object receiver) {
        if (trackingLogger != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("SOURCE", source);

            ViewEventLogHelper.logClickWithParams(trackingLogger.getValue(), this, null,
                    map, CartLogKey.CART_EXPERIMENT_CLICK);

        } else {
            CartExperimentClick schema = CartExperimentClick.builder()
                    .setSource(source)
                    .build();
            FluentLogger.createEventBuilder().withSchema(schema).send();
            crashlytics.logException(new UnstandardizedLoggingException());
        }
    }

    /**
     * Leaves the Tag's default style unless the item opts into server styling. The corner radius
     * is applied only when present, after passing through WidgetUtil.pxToDp.
     */
    private void applyServerStyle(CartAdditionalBadgeItem item, Tag tagView) {
        if (!item.isUseServerStyle()) {
            return;
        }

        tagView.setSolidColor(WidgetUtil.parseColor(item.getBackgroundColor()));
        tagView.setBorderColor(WidgetUtil.parseColor(item.getBorderColor()));
        if (item.getCornerRadius() != null) {
            tagView.setCornerRadius(WidgetUtil.pxToDp(item.getCornerRadius()));
        }
    }

    /**
     * Null or empty content returns before a view is obtained, so no pool slot is used.
     */
    public void bindTextBadge(CartAdditionalBadgeItem model, ImageVO badgeIcon, boolean isDimmed) {
        List<TextAttributeVO> contents = model.getContent();

        if (!CollectionUtil.isNotEmpty(contents)) {
            return;
        }

        AppCompatTextView view = obtainBadgeView(false);
        if (!(view instanceof CartAdditionalBadgeView)) {
            return;
        }

        final CartAdditionalBadgeView badgeView = (CartAdditionalBadgeView) view;
        badgeView.setBorderColor(model.getBorderColor());
        badgeView.setBackgroundColor(model.getBackgroundColor());
        CartUtil.setTextAttributes(badgeView, contents);
        badgeView.setDimmed(isDimmed);

        // The icon loads only when an ImageVO with a non-empty URL is passed. loadIcon treats its
        // width and height as dp.
        if (badgeIcon != null) {
            String badgeIconUrl = badgeIcon.getUrl();
            if (StringUtil.isNotEmpty(badgeIconUrl)) {
                badgeView.loadIcon(badgeIconUrl, badgeIcon.getWidth(), badgeIcon.getHeight());
            }
        }

        // Visibility is restored explicitly because reused views were hidden by clearBadges.
        badgeView.setVisibility(View.VISIBLE);

        // The source is the logging string, with null becoming empty, followed by the badge type.
        // For example, logging "a_" and badge type "B" give "a_B".
        String source = StringUtil.nullToEmpty(model.getLogging()) + model.getBadgeType();
        CartUtil.bindClick(badgeView, v -> logBadgeClick(source, v));
    }

    public void bindTagBadge(CartAdditionalBadgeItem model, ImageVO badgeIcon) {
        List<TextAttributeVO> contents = model.getContent();

        if (!CollectionUtil.isNotEmpty(contents)) {
            return;
        }

        AppCompatTextView view = obtainBadgeView(true);
        // Resets the typeface to normal on every obtained view, reused ones included, before
        // styling.
        view.setTypeface(null, Typeface.NORMAL);
        if (!(view instanceof Tag)) {
            return;
        }

        Tag tagView = ((Tag) view);

        if (FontScaleInfoProvider.Companion.isLargeFontScale(getContext())) {
            tagView.setFontScale(true);
        }

        CartUtil.setTextAttributes(tagView, contents);

        // An icon on the item itself with a non-empty URL takes priority. Otherwise the passed
        // badgeIcon and the badge type choose the icon.
        if (model.getBadgeIcon() != null && StringUtil.isNotEmpty(model.getBadgeIcon().getUrl())) {
            CartTagUtilKt.bindTagImage(tagView, model.getBadgeIcon());
        } else {
            CartTagUtilKt.bindTagIcon(tagView, badgeIcon, model.getBadgeType());
        }

        applyServerStyle(model, tagView);

        String source = StringUtil.nullToEmpty(model.getLogging()) + model.getBadgeType();
        // Both exposure payloads are sent on every bind, independent of clicks.
        ComponentLogFacade.sendExposureLogs(model.getUtCouponLogging());
        ComponentLogFacade.sendExposureLogs(model.getVFPLogging());
        CartUtil.bindClick(tagView, v -> logTagClick(source, v));
    }

    /**
     * Views stay attached, so the next bind pass reuses them in pool order.
     */
    public void clearBadges() {
        for (AppCompatTextView view : textBadgeViews) {
            view.setVisibility(GONE);
        }
        for (AppCompatTextView view : tagBadgeViews) {
            view.setVisibility(GONE);
        }
        usedCount = 0;
    }

    /**
     * The Lazy is resolved only when a click is logged.
     */
    public void setLazyTrackingLogger(@NonNull Lazy<TrackingLogger> trackingLogger) {
        this.trackingLogger = trackingLogger;
    }

}

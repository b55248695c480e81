/*
 * A variant of the badge container that keeps its own pools, counter, crash reporter and logger,
 * separate from the superclass's private fields. It overrides each public method of the superclass
 * to use them. New text-pool views are CartAdditionalCUTBadgeView instances. bindTagBadge picks
 * the Tag pool when the item has a background color and the text pool otherwise, so one item can
 * render either way. Click logging follows the superclass's tracker-or-fallback pattern.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class CartAdditionalCUTBadgeContainer extends CartAdditionalBadgeContainer  {

    /**
     * These are distinct from the superclass's private pools of the same names. Only this class's
     * methods touch them.
     */
    private final List<View> textBadgeViews= new ArrayList<>();
    private final List<View> tagBadgeViews = new ArrayList<>();
    private final CrashlyticsWrapper crashlytics;

    /**
     * Shared by both pools and reset only in clearBadges. It is the pool index of the next view to
     * reuse.
     */
    private int usedCount;
    private Lazy<TrackingLogger> trackingLogger;

    public CartAdditionalCUTBadgeContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Fetched again here because the superclass keeps its crash reporter private.
        crashlytics = ((CommonModuleEntryPoint)
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getCrashlytics();

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * With a tracker, it logs CART_EXPERIMENT_CLICK with the source under SOURCE. Otherwise it
     * sends a CartExperimentClick schema and records an UnstandardizedLoggingException.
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
     * Same paths as logBadgeClick, bound from bindTagBadge to both Tag and CUT views.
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
     * Applies server colors, and the radius when present, only if the item opts into server style.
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
     * Reuses the view at index usedCount when the chosen pool is long enough. Otherwise it creates
     * a view, appends it as a child and adds it to the pool. For example, with two tag views
     * pooled and usedCount 2, a tag request creates a third Tag.
     */
    private View obtainCutBadgeView(Boolean isTag) {
        List<View> views = isTag ? tagBadgeViews : textBadgeViews;

        // reuse a pooled view before creating a new one
        if (views.size() > usedCount) {
            usedCount++;
            return views.get(usedCount - 1);
        }

        View view;
        if (isTag) {
            view = Tag.create(getContext(), Tag.Style.TINT_BLUEGRAY_SMALL, false);
        } else {
            view = new CartAdditionalCUTBadgeView(getContext());
        }
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every badge, the first included, gets a 4 dp right margin and no top margin.
        lp.rightMargin = Dp.toPx(getContext(), 4);
        addView(view, lp);
        views.add(view);

        usedCount++;

        return view;
    }

    @Override
    public void bindTextBadge(CartAdditionalBadgeItem model, ImageVO badgeIcon, boolean isDimmed) {
        List<TextAttributeVO> contents = model.getContent();

        // Null or empty content returns before any pool slot is used.
        if (!CollectionUtil.isNotEmpty(contents)) {
            return;
        }

        View view = obtainCutBadgeView(false);
        // Continues only when the pooled view is a CartAdditionalBadgeView. Otherwise it returns
        // with the slot already counted in usedCount.
        if (!(view instanceof CartAdditionalBadgeView)) {
            return;
        }

        final CartAdditionalBadgeView badgeView = (CartAdditionalBadgeView) view;
        badgeView.setBorderColor(model.getBorderColor());
        badgeView.setBackgroundColor(model.getBackgroundColor());
        CartUtil.setTextAttributes(badgeView, contents);
        badgeView.setDimmed(isDimmed);

        // The icon dimensions go to loadIcon, which treats them as dp.
        if (badgeIcon != null) {
            String badgeIconUrl = badgeIcon.getUrl();
            if (StringUtil.isNotEmpty(badgeIconUrl)) {
                badgeView.loadIcon(badgeIconUrl, badgeIcon.getWidth(), badgeIcon.getHeight());
            }
        }

        // Restores the visibility that clearBadges hid.
        badgeView.setVisibility(View.VISIBLE);

        String source = StringUtil.nullToEmpty(model.getLogging()) + model.getBadgeType();
        CartUtil.bindClick(badgeView, v -> logBadgeClick(source, v));
    }

    @Override
    public void bindTagBadge(CartAdditionalBadgeItem model, ImageVO badgeIcon) {
        List<TextAttributeVO> contents = model.getContent();

        if (!CollectionUtil.isNotEmpty(contents)) {
            return;
        }

        // A non-null background color selects the Tag pool. A null color draws from the pool that
        // bindTextBadge uses, which yields a CartAdditionalCUTBadgeView when a view is newly
        // created.
        View view = obtainCutBadgeView(model.getBackgroundColor() != null);
        if (view instanceof Tag) {
            Tag tagView = ((Tag) view);

            // A large font scale turns on the Tag's font-scale mode.
            if (FontScaleInfoProvider.Companion.isLargeFontScale(getContext())) {
                tagView.setFontScale(true);
            }

            CartUtil.setTextAttributes(tagView, contents);

            // The item's own icon with a non-empty URL wins. Otherwise the passed badgeIcon and
            // the badge type choose the icon.
            if (model.getBadgeIcon() != null && StringUtil.isNotEmpty(model.getBadgeIcon().getUrl())) {
                CartTagUtilKt.bindTagImage(tagView, model.getBadgeIcon());
            } else {
                CartTagUtilKt.bindTagIcon(tagView, badgeIcon, model.getBadgeType());
            }

            applyServerStyle(model, tagView);
        } else if (view instanceof CartAdditionalCUTBadgeView) {
            // Text goes to the inner text view, and only the item's own icon is loaded. The
            // badgeIcon argument is not used on this branch.
            CartAdditionalCUTBadgeView badgeView = (CartAdditionalCUTBadgeView) view;

            CartUtil.setTextAttributes(badgeView.getTextView(), contents);

            if (model.getBadgeIcon() != null) {
                ImageVO serverBadgeIcon = model.getBadgeIcon();
                if (StringUtil.isNotEmpty(serverBadgeIcon.getUrl())) {
                    badgeView.loadBadgeImage(serverBadgeIcon.getUrl(), serverBadgeIcon.getWidth(), serverBadgeIcon.getHeight());
                }
            }
            badgeView.setVisibility(View.VISIBLE);
        } else {
            // Any other view type returns without exposure logs or a click binding.
            return;
        }

        // Both branches reach this point, so exposure logs are sent and the click listener is
        // bound on whichever view was filled.
        String source = StringUtil.nullToEmpty(model.getLogging()) + model.getBadgeType();
        ComponentLogFacade.sendExposureLogs(model.getUtCouponLogging());
        ComponentLogFacade.sendExposureLogs(model.getVFPLogging());
        CartUtil.bindClick(view, v -> logTagClick(source, v));
    }

    /**
     * Hides every view in this class's pools and resets its counter. The views remain children so
     * they can be reused.
     */
    @Override
    public void clearBadges() {
        for (View view : textBadgeViews) {
            view.setVisibility(GONE);
        }
        for (View view : tagBadgeViews) {
            view.setVisibility(GONE);
        }
        usedCount = 0;
    }

    /**
     * Stores the Lazy in this class's own field, which its logging methods read. The Lazy is
     * resolved only when a click is logged.
     */
    @Override
    public void setLazyTrackingLogger(@NonNull Lazy<TrackingLogger> trackingLogger) {
        this.trackingLogger = trackingLogger;
    }

}

/*
 * Stacks cart badges and tags vertically and reuses their text views across binds instead of
 * creating new ones each time. A caller runs reset, which hides every view and rewinds the shared
 * usedCount cursor. It then calls bindBadge or bindTag once per item. Both methods take a view
 * from obtainBadgeView, which returns an existing view from the matching list or creates, attaches
 * and records a new one. Each bound view gets a throttled click that logs a source string. That
 * log goes through the optional ViewEventSender when one is set, or is sent directly otherwise.
 */
package com.telvilia.mobile.domain.cart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.UnstandardizedLoggingException;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.domain.cart.log.CartLogKey;
import com.telvilia.mobile.domain.cart.schema.CartExperimentClick;
import com.telvilia.mobile.domain.cart.util.CartTagUtilKt;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 장바구니 추가 뱃지 컨테이너
 * 뱃지/태그 뷰를 동적으로 추가하고, 이미 만든 뷰는 재사용합니다.
 */
public class CartAdditionalBadgeContainer extends LinearLayout {

    /**
     * Badge views created so far, in creation order; they stay attached as children and are only
     * hidden by reset, never removed here.
     */
    @NonNull
    private final List<AppCompatTextView> badgeViews = new ArrayList<>();
    /**
     * Tag views created so far, kept apart from badgeViews so each kind is only ever reused as its
     * own type.
     */
    @NonNull
    private final List<AppCompatTextView> tagViews = new ArrayList<>();
    /**
     * Count of views handed out since the last reset, shared by both lists and compared against
     * whichever list is requested. For example, after two badges are bound, a first bindTag finds
     * an empty tag list (size 0, not above 2), so it creates a tag and moves the count to 3.
     */
    private int usedCount;
    @Nullable
    private ViewEventSender viewEventSender;

    public CartAdditionalBadgeContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Vertical so each badge or tag takes its own row.
        setOrientation(VERTICAL);
    }

    @NonNull
    private AppCompatTextView obtainBadgeView(@NonNull Boolean isTag) {
        List<AppCompatTextView> targetList = isTag ? tagViews : badgeViews;

        // Reuse happens only while the list holds more views than the count; the count is
        // incremented first, so the view returned sits at the old count.
        if (targetList.size() > usedCount) {
            usedCount++;
            return targetList.get(usedCount - 1);
        }

        AppCompatTextView newView;
        if (isTag) {
            newView = Tag.create(getContext(), Tag.Style.TINT_BLUEGRAY_SMALL);
        } else {
            newView = new CartAdditionalBadgeView(getContext());
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 6dp top gap goes on every view except the container's first child, so the top row
        // sits flush.
        if (getChildCount() > 0) {
            params.topMargin = Dp.toPx(getContext(), 6);
        }
        addView(newView, params);

        targetList.add(newView);
        usedCount++;
        return newView;
    }

    /**
     * With a sender set, the SOURCE value goes out as a view event under CART_EXPERIMENT_CLICK.
     * Without one, the same source is logged directly as a CartExperimentClick, and an
     * UnstandardizedLoggingException is also recorded through the CRASHLYTICS module.
     */
    private void logBadgeClick(String logging, Object o) throws Exception {
        if (viewEventSender != null) {
            Map<String, String> logMap = new HashMap<>();
            logMap.put("SOURCE", logging);
            ViewEventLogHelper.sendViewEvent(viewEventSender, this, null, logMap,
                    CartLogKey.CART_EXPERIMENT_CLICK);
        } else {
            CartExperimentClick log = CartExperimentClick.newBuilder()
                    .setSource(logging)
                    .build();
            FluentLogger.getInstance().log(log).send();
            ModuleManager.get(CommonModule.CRASHLYTICS).recordException(new UnstandardizedLoggingException());
        }
    }

    /**
     * Same two paths and event key as logBadgeClick, used for tag clicks.
     */
    private void logTagClick(String logging, Object o) throws Exception {
        if (viewEventSender != null) {
            Map<String, String> logMap = new HashMap<>();
            logMap.put("SOURCE", logging);
            ViewEventLogHelper.sendViewEvent(viewEventSender, this, null, logMap,
                    CartLogKey.CART_EXPERIMENT_CLICK);
        } else {
            CartExperimentClick log = CartExperimentClick.newBuilder()
                    .setSource(logging)
                    .build();
            FluentLogger.getInstance().log(log).send();
            ModuleManager.get(CommonModule.CRASHLYTICS).recordException(new UnstandardizedLoggingException());
        }
    }

    public void bindBadge(@NonNull CartAdditionalBadgeItem item, @Nullable ImageVO iconImage, boolean isOutOfStock) {
        List<TextAttributeVO> content = item.getContent();
        // Returns before taking a view unless CollectionUtil reports the content as non-empty, so
        // the shared count only advances for items that will be shown.
        if (!CollectionUtil.isNotEmpty(content)) {
            return;
        }
        AppCompatTextView badgeView = obtainBadgeView(Boolean.FALSE);
        // Requesting with FALSE draws from badgeViews, which this class only fills with
        // CartAdditionalBadgeView instances, so the cast below matches what obtainBadgeView
        // supplies.
        if (!(badgeView instanceof CartAdditionalBadgeView)) {
            return;
        }
        CartAdditionalBadgeView cartAdditionalBadgeView = (CartAdditionalBadgeView) badgeView;
        cartAdditionalBadgeView.setBorderColor(item.getBorderColor());
        cartAdditionalBadgeView.setBackgroundColor(item.getBackgroundColor());
        CartUtil.setAttributeTextPlain(cartAdditionalBadgeView, content);
        // Dimming is set on every bind, so a reused view returns to full opacity when the item is
        // in stock.
        cartAdditionalBadgeView.setDimmed(isOutOfStock);
        if (iconImage != null) {
            String iconUrl = iconImage.getUrl();
            if (StringUtil.isNotEmpty(iconUrl)) {
                cartAdditionalBadgeView.loadImage(iconUrl, iconImage.getWidth(), iconImage.getHeight());
            }
        }
        // Needed because reset hid this view if it is being reused.
        cartAdditionalBadgeView.setVisibility(VISIBLE);
        // Built once at bind time: the logging value, or empty when null, followed by the badge
        // type, so a null logging with badge type X gives "X". The click lambda captures this
        // string.
        String logging = StringUtil.emptyIfNull(item.getLogging()) + item.getBadgeType();
        CartUtil.bindThrottledClick(cartAdditionalBadgeView, v -> logBadgeClick(logging, v));
    }

    public void bindTag(@NonNull CartAdditionalBadgeItem item, @Nullable ImageVO iconImage) {
        List<TextAttributeVO> content = item.getContent();
        if (!CollectionUtil.isNotEmpty(content)) {
            return;
        }
        AppCompatTextView badgeView = obtainBadgeView(Boolean.TRUE);
        if (!(badgeView instanceof Tag)) {
            return;
        }
        Tag tagView = (Tag) badgeView;
        CartUtil.setAttributeTextPlain(tagView, content);
        CartTagUtilKt.bindTagIcon(tagView, iconImage, item.getBadgeType());
        String logging = StringUtil.emptyIfNull(item.getLogging()) + item.getBadgeType();
        CartUtil.bindThrottledClick(tagView, v -> logTagClick(logging, v));
    }

    /**
     * Hides views rather than removing them, so the next binds reuse them in order from the start
     * of each list.
     */
    public void reset() {
        for (AppCompatTextView view : badgeViews) {
            view.setVisibility(GONE);
        }
        for (AppCompatTextView view : tagViews) {
            view.setVisibility(GONE);
        }
        usedCount = 0;
    }

    /**
     * May be null, which switches click logging to the direct path.
     */
    public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }
}

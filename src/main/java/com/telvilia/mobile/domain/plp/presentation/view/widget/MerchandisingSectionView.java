/*
 * Wraps one MerchandisingView and fills it from a product group. bind accepts the group directly
 * or takes the first item of a DummyEntity's list. It hides the inner view when there are no
 * products and otherwise passes items, navigator, header and footer to it. List position queries
 * are answered by the inner view, offset by this view's top. onView marks the group's log as sent
 * when it carries a logging bypass and has not been sent yet.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.GridListItemTopInformer;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.item.MerchandisingGridItemHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import kotlin.Lazy;

public class MerchandisingSectionView extends LinearLayout
        implements IViewActivationObserver, GridListItemTopInformer {
    /**
     * Last group bound; read later by onView.
     */
    private MixedProductGroupEntity groupEntity;
    private MerchandisingView merchandisingView;

    public MerchandisingSectionView(final Context context) {
        super(context);

        initView();
    }

    public MerchandisingSectionView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        merchandisingView = new MerchandisingView(getContext());

        addView(merchandisingView);
    }

    public void bindStyle(CommonListEntity data) {
        if (data instanceof MixedProductGroupEntity) {
            WidgetUtil.applyStyleSpacing(this, ((MixedProductGroupEntity) data).getStyle());
        }
    }

    public void bind(CommonListEntity commonListEntity, Lazy lazyEntityNavigator) {
        // Other entity types return before groupEntity is cleared, so the previous group and
        // visibility stay.
        if (!(commonListEntity instanceof MixedProductGroupEntity || commonListEntity instanceof DummyEntity)) {
            return;
        }

        groupEntity = null;
        if (commonListEntity instanceof MixedProductGroupEntity) {
            groupEntity = (MixedProductGroupEntity) commonListEntity;
        } else if (CollectionUtil.isNotEmpty(((DummyEntity) commonListEntity).getEntityList())) {
            // The first list element is cast, so it must be a MixedProductGroupEntity.
            groupEntity = (MixedProductGroupEntity) ((DummyEntity) commonListEntity).getEntityList().get(0);
        }

        // No group, or an empty product list, hides the inner view; in the empty-list case
        // groupEntity stays set, so onView can still mark its log.
        if (groupEntity == null || CollectionUtil.isEmpty(groupEntity.getProductEntities())) {
            merchandisingView.setVisibility(GONE);
            return;
        }

        merchandisingView.setVisibility(VISIBLE);
        // The same lazy navigator feeds both the item handler and the tracking logger.
        merchandisingView.bindItems(groupEntity, new MerchandisingGridItemHandler(
                getContext(),
                groupEntity.getProductEntities(),
                lazyEntityNavigator)
        );
        merchandisingView.setLazyTrackingLogger(lazyEntityNavigator);
        merchandisingView.bindHeader(groupEntity.getHeader());
        merchandisingView.bindFooter(groupEntity.getFooter());
    }

    // region GridListItemTopInformer 스펙
    @Override
    public int getListItemCount() {
        return merchandisingView.getListCount();
    }

    @Override
    public int getListItemTop(int itemPosition) {
        final int top = getTop();
        // This view's top is passed in so the inner view can place the item at itemPosition
        // relative to it.
        return merchandisingView.getChildOffset(top, itemPosition);
    }

    @Override
    public int getListTop() {
        return getTop();
    }
    // endregion

    // region IViewActivationObserver 인터페이스
    @Override
    public void setViewActivate(boolean activate) {
    }

    @Override
    public void onView() {
        if (groupEntity != null) {
            LoggingVO loggingVO = groupEntity.getLoggingVO();
            // The flag is set only when a bypass is present and only if it was not already set.
            if (loggingVO.getLoggingBypass() != null && !loggingVO.isLogSent()) {
                loggingVO.setLogSent(true);
            }
        }
    }

    @Override
    public void offView() {
    }
    // endregion
}

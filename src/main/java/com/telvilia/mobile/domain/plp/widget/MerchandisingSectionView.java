/*
 * Wraps one MerchandisingView and feeds it a mixed product group, taken either from the bound
 * entity directly or from the first entry of a dummy wrapper entity. bind resolves the group, then
 * passes its products, header, footer and event sender to the inner view, or hides that view when
 * there are no products. Item counts and item tops for grid position reporting come from the inner
 * view, offset by this view's own top.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.GridListItemTopInformer;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.MerchandisingGridItemHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class MerchandisingSectionView extends LinearLayout implements IViewActivationObserver, GridListItemTopInformer {
    /**
     * Created once in init and kept for the view's lifetime; all content goes through it.
     */
    private MerchandisingView merchandisingView;
    /**
     * Group from the latest bind, read again when the view is activated.
     */
    private MixedProductGroupEntity group;

    public MerchandisingSectionView(Context context) {
        super(context);
        init();
    }

    public MerchandisingSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        merchandisingView = new MerchandisingView(getContext());
        this.addView(merchandisingView);
    }

    public void setViewActivate(boolean activate) {
    }

    @Override
    public void onActivated() {
        if (group != null) {
            LoggingVO loggingVO = group.getLoggingVO();
            // The log is marked as sent only when a logging bypass is present and it was not yet
            // marked.
            if(loggingVO.getLoggingBypass() != null && loggingVO.isLogSent() == false) {
                loggingVO.setLogSent(true);
            }
        }
    }

    @Override
    public void onDeactivated() {

    }

    @Override
    public int getItemTop(int position) {
        int listTop = getTop();
        // The inner view computes the item's offset from this view's top and the position.
        return merchandisingView.getChildOffset(listTop, position);
    }

    public void applyStyle(CommonListEntity data) {
        if(data instanceof MixedProductGroupEntity) {
            WidgetUtil.applyViewStyle(this, ((MixedProductGroupEntity)data).getStyle());
        }
    }

    public void bind(CommonListEntity data, @Nullable ViewEventSender eventSender) {
        // Other entity types return at once and leave the previous binding in place.
        if (!(data instanceof MixedProductGroupEntity) && !(data instanceof DummyEntity)) {
            return;
        }

        // Reset first, so a dummy with an empty list hides the inner view instead of keeping an
        // old group.
        group = null;

        if (data instanceof MixedProductGroupEntity) {
            group = (MixedProductGroupEntity) data;
        } else {
            DummyEntity dummyEntity = (DummyEntity) data;
            if (CollectionUtil.isNotEmpty(dummyEntity.getEntityList())) {
                // The dummy's first entry is cast to a mixed product group; any other type throws
                // ClassCastException.
                group = (MixedProductGroupEntity) dummyEntity.getEntityList().get(0);
            }
        }

        if (group != null && !CollectionUtil.isEmpty(group.getProductEntities())) {
            merchandisingView.setVisibility(VISIBLE);
            // Every bind builds a new grid item handler over the current product list.
            merchandisingView.bind(group, new MerchandisingGridItemHandler(getContext(), group.getProductEntities(), eventSender));
            merchandisingView.setViewEventSender(eventSender);
            merchandisingView.bindHeader(group.getHeader());
            merchandisingView.bindFooter(group.getFooter());
        } else {
            merchandisingView.setVisibility(GONE);
        }
    }

    @Override
    public int getListItemCount() {
        return merchandisingView.getListCount();
    }

    @Override
    public int getListTop() {
        return getTop();
    }

    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener viewInnerItemListener) {
        merchandisingView.setInnerItemClickListener(viewInnerItemListener);
    }
}

/*
 * Plugs the benefit widget into the view-type registry. getDelegate and createViewHolder both use
 * SubViewType.BENEFIT_WIDGET, so matching an item and holding its view go by one key. createView
 * builds a BenefitWidget only for the two container types in its switch. bindInnerListeners
 * attaches nothing to the widget.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.home.main.widget.BenefitWidget;

import java.util.List;

public class BenefitWidgetAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // Each call returns a new delegate, keyed to the same sub-type as the holder below so the
        // two stay aligned.
        return new ImprovementListItemDelegate(SubViewType.BENEFIT_WIDGET);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.BENEFIT_WIDGET);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // Both cases share one branch by fall-through; any other container, such as the search
        // list or grid item, gets null.
        switch (viewType) {
            case COUPANG_LIST:
            case SELLER:
                return new BenefitWidget(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so neither the click nor the long-click listener reaches this widget
     * through this method.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
    }
}

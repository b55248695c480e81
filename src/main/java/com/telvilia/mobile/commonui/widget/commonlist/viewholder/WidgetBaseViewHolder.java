/*
 * Abstract holder for items that are both LegoWidgetEntity and CommonListEntity; its only
 * constructor passes null as the item view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity;

/**
 * 레고 위젯 리스트에 바인딩하는 viewHolder.
 */
public abstract class WidgetBaseViewHolder<T extends LegoWidgetEntity<?> & CommonListEntity> extends CommonViewHolder<T> {

    protected WidgetBaseViewHolder() {
        super(null);
    }
}

/*
 * Supplies the KEYWORD_LINK row kind: an ImprovementListItemDelegate and a BaseViewHolder keyed by
 * that value, and a KeywordLinkView for three container types, one more than most row actions
 * here. Inner listeners are not attached.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.keyword.KeywordLinkView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class KeywordLinkAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.KEYWORD_LINK);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The generic BaseViewHolder is built with KEYWORD_LINK, matching the delegate.
        return new BaseViewHolder(SubViewType.KEYWORD_LINK);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // All three cases build the same KeywordLinkView. Unlisted containers fall through to
        // null, and a null containerType throws NullPointerException at the switch.
        switch (containerType) {
            case COUPANG_LIST:
            case SEARCH_LIST:
            case SELLER:
                return new KeywordLinkView(context);
        }
        return null;
    }

    /**
     * Does nothing, so the row's entities and position are not used for listener wiring.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {

    }
}

/*
 * A transparent vertical list that appends one view for each banner entity it is given. Each view
 * is created by the shared view type manager from the banner's sub view type and then bound
 * through IViewHolder with the caller's event sender. A click on a banner passes the original list
 * item to the banner click listener.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FloatingTitleBannerListView extends LinearLayout {

    private ModuleLazy<ViewTypeManager> viewTypeManagerLazy = new ModuleLazy(CommonUiModule.VIEW_TYPE_MANAGER);
    private FloatingTitleBannerClickListener clickListener;

    public interface FloatingTitleBannerClickListener {
        void onBannerClick(ListItemEntity item);
    }

    public FloatingTitleBannerListView(Context context) {
        super(context);
        initLayout();
    }

    public FloatingTitleBannerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public FloatingTitleBannerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    /**
     * Takes the banner callback type rather than View.OnClickListener, so it overloads the View
     * method instead of overriding it. It sets the callback used by banner clicks and does not
     * register a click handler on this view.
     */
    public void setOnClickListener(FloatingTitleBannerClickListener listener) {
        this.clickListener = listener;
    }

    private void initLayout() {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Appends to any views already added; a second call adds more banners rather than replacing
     * them. Items that are not BannerEntity, including nulls, are skipped.
     */
    public void addBanners(List<ListItemEntity> list, final ViewEventSender viewEventSender) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        for (final ListItemEntity item : list) {
            if (item instanceof BannerEntity) {
                BannerEntity banner = (BannerEntity) item;

                // The banner's sub view type is converted to its value and back through
                // SubViewType.findSubViewType before the manager creates the matching view.
                View itemView = viewTypeManagerLazy.get().createViewForType(SubViewType.findSubViewType(banner.getSubViewType().value()),
                        ViewTypeManager.ContainerType.COUPANG_LIST,
                        getContext()
                );
                // Sub view types for which the manager creates no view are skipped.
                if (itemView == null) {
                    continue;
                }
                // The listener is read at click time, so it must be set before any banner is
                // tapped. The created view must also implement IViewHolder for the bind call that
                // follows.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onBannerClick(item);
                    }
                });
                ((IViewHolder) itemView).bind(banner, viewEventSender);
                addView(itemView);
            }
        }
    }

}

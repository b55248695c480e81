/*
 * Base for per-type view factories used by ViewTypeManager. A delegate is built for one
 * SubViewType and has its ViewMode set before each createView call. It builds or reuses a row view
 * and then receives onViewCreated. Subclasses can read a row's tracking data through extractMab.
 */
package com.telvilia.mobile.commonui.widget.list.viewtype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.MabVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.ViewMode;

import java.util.List;

public abstract class ListItemDelegate {
    protected ViewMode viewMode;
    protected SubViewType subViewType;

    public ListItemDelegate(SubViewType subViewType) {
        this.subViewType = subViewType;
    }

    public abstract View createView(Context context, String pageName, int viewType, ViewGroup parent
            , View convertView, List<ListItemEntity> items, boolean recyclable);

    /**
     * No-op hook that ViewTypeManager calls right after createView, even when createView returned
     * null.
     */
    public void onViewCreated(Context context, int position, List<ListItemEntity> items) {
    }

    /**
     * Walks ProductEntity, then resource, then tracking, then MAB. Any other entity type, a
     * missing resource or missing tracking yields null. position must be a valid index into items.
     */
    protected MabVO extractMab(int position, List<ListItemEntity> items) {
        ListItemEntity listItemEntity = items.get(position);

        if (listItemEntity instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) listItemEntity;
            ResourceVO resourceVO = productEntity.getResource();

            if (resourceVO == null) {
                return null;
            } else {
                return resourceVO.getTracking() != null ? resourceVO.getTracking().getMab() : null;
            }
        } else {
            return null;
        }
    }

    public ViewMode getViewMode() {
        return viewMode;
    }

    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }
}

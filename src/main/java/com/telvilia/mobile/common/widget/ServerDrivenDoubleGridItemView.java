/*
 * Grid item that loads a server-driven layout into itself and binds item data into it. requestView
 * accepts only a ModelStatus carrying both layout info and a display item. It sets a fixed
 * 700-pixel height, then issues a ServerDriven request with the layout's resource URL, view type
 * and version, using this view as parent. Both listener outcomes reset the generated group to
 * wrap_content. setViewData builds a value map of the model, its display-item map and the view
 * mode name, then applies a bind-data action to this view.
 */
package com.telvilia.mobile.common.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.commonui.medusa.MedusaLogger;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.HashMap;
import java.util.Map;

public class ServerDrivenDoubleGridItemView extends FrameLayout implements GridItemView.GridItemViewWrapper {

    public ServerDrivenDoubleGridItemView(Context context) {
        super(context);
    }

    public ServerDrivenDoubleGridItemView requestView(Context context, ListItemEntity model) {
        try {
            // instanceof is false for null as well, so a null or non-ModelStatus model throws
            // here; the catch below logs it and the method returns null.
            if (!(model instanceof ModelStatus)) {
                throw new IllegalArgumentException("model should not be null.");
            }

            final ModelStatus viewModelStatus = (ModelStatus) model;

            // Missing layout info or display item returns null without logging.
            if (viewModelStatus.getLayoutInfo() == null
                    || viewModelStatus.getDisplayItem() == null) {
                return null;
            }

            // Height is in pixels and holds only until a listener callback replaces the layout
            // params.
            setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 700));

            ServerDriven.newRequest()
                    .context(context)
                    .resourceUrl(viewModelStatus.getLayoutInfo().getResourceUrl())
                    .viewType(viewModelStatus.getLayoutInfo().getViewType())
                    .resourceVersion(viewModelStatus.getLayoutInfo().getResourceVersion())
                    .parent(this)
                    .listener(new ViewGenerationListener() {
                        // Success and failure apply the same wrap_content params, so the item
                        // resizes the same way whatever the outcome.
                        @Override
                        public void success(ViewGroup viewGroup, View view) {
                            viewGroup.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }

                        @Override
                        public void failToGenerateView(ViewGroup viewGroup, Exception exception) {
                            viewGroup.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    })
                    .request();
            // Returned as soon as the request is issued, not after a listener callback.
            return this;
        } catch (Exception e) {
            MedusaLogger.logException(e, "ServerDriven");
        }
        return null;
    }

    private static Map<String, Object> makeDataBindingValues(ModelStatus item, ViewMode viewMode) {
        // Mutates the display-item map in place, so the added bottom badges are present in the
        // "map" value that the binding sees.
        convertBenefitBadgeToList(item.getDisplayItem());

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("model", item);
        valueMap.put("map", item.getDisplayItem());
        // Stored as the enum constant's name string rather than the enum itself.
        valueMap.put("viewMode", viewMode.name());

        return valueMap;
    }

    private static void convertBenefitBadgeToList(Map<String, Object> displayItemMap) {
        if (CollectionUtil.isEmpty(displayItemMap)) {
            return;
        }

        // Derived only when the key is absent, so a server-supplied value is kept and repeated
        // binds do not recompute it.
        if (!displayItemMap.containsKey("btmBadges")) {
            DisplayItemData displayData = new DisplayItemData(displayItemMap);
            displayItemMap.put("btmBadges", displayData.getBottomBadges());
        }
    }

    @Override
    public void setViewData(ListItemEntity model, int position, ViewMode viewMode) {
        // Unlike requestView, a wrong model type is ignored silently here.
        if (!(model instanceof ModelStatus)) {
            return;
        }

        ServerDriven.applyAction(this, ServerDriven.bindData()
                .values(makeDataBindingValues((ModelStatus) model, viewMode))
                .build());
    }
}

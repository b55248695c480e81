/*
 * Map marker for one list entity whose icon is a rendered price box. The constructor derives
 * display data, id, position and category from the entity. getIcon draws a fresh PriceBoxView with
 * the current selected state on each call, and MarkerManager builds a new instance whenever the
 * selection changes. Title and snippet are null.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

public class TextIconMarker extends BaseMarker {
    private Context context;
    private TypeResourceManager typeResourceManager;
    private CommonListEntity entity;
    private DisplayItemData displayItemData;
    private String category;

    public TextIconMarker(Context context, CommonListEntity entity, TypeResourceManager typeResourceManager) {
        this.context = context;
        this.entity = entity;
        // Non-product entities get display data built from an empty map, so their values come from
        // what DisplayItemData yields for that.
        if (entity instanceof ProductBaseEntity) {
            this.displayItemData = new DisplayItemData((ProductBaseEntity) entity);
        } else {
            this.displayItemData = new DisplayItemData(new HashMap());
        }
        this.typeResourceManager = typeResourceManager;
        // The category label serves as both id and item name, which MarkerManager uses to find and
        // compare markers.
        this.id = this.displayItemData.getCategoryLabel();
        if (this.displayItemData.getLocation() != null) {
            this.position = new LatLng(this.displayItemData.getLatitude(), this.displayItemData.getLongitude());
            resolveCategory(this.displayItemData.getTypeValues());
            return;
        }
        // Items without a location are placed at 0,0 with no category, so updateMarkerVisibility
        // hides them whenever it runs.
        this.position = new LatLng(0.0d, 0.0d);
        this.category = null;
    }

    // Uses the first known map category among the item's types
    private void resolveCategory(List typeValues) {
        List<MapCategoryTypeVO> filteredTypes = this.typeResourceManager.filterCategories(typeValues);
        if (CollectionUtil.isNotEmpty(filteredTypes)) {
            // If filterCategories returns [HOTEL, RESORT], the category is HOTEL.
            this.category = ((MapCategoryTypeVO) filteredTypes.get(0)).getType();
        } else {
            this.category = null;
        }
    }

    /**
     * Builds and renders a new PriceBoxView on every call, using the category, display data and
     * selected flag current at that moment.
     */
    @Override
    public BitmapDescriptor getIcon() {
        PriceBoxView priceBoxView = new PriceBoxView(this.context);
        priceBoxView.bindPrice(this.displayItemData, this.category, isSelected(), this.typeResourceManager);
        return BitmapGenerator.fromView(priceBoxView);
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public String getCategory() {
        return this.category;
    }

    public CommonListEntity getEntity() {
        return this.entity;
    }

    public String getItemName() {
        return this.displayItemData.getCategoryLabel();
    }
}

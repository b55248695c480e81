/*
 * Map marker for one search list item, drawn as a rendered price box rather than a title or
 * snippet. The constructor reads the item's id, position and first matching category type through
 * a TypeResourceManager, so that manager needs its category types set beforehand. getIcon then
 * renders the box using the stored type and the current selection state.
 */
package com.telvilia.mobile.domain.search.map;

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
    private DisplayItemData displayItem;
    private String type;
    private CommonListEntity listEntity;
    private Context context;
    private TypeResourceManager resourceManager;

    public TextIconMarker(Context context, CommonListEntity listEntity, TypeResourceManager resourceManager) {
        this.context = context;
        this.listEntity = listEntity;
        // Only product entities are read for item data; any other entity is wrapped around an
        // empty map instead.
        if(listEntity instanceof ProductBaseEntity) {
            displayItem = new DisplayItemData((ProductBaseEntity) listEntity);
        } else {
            displayItem = new DisplayItemData(new HashMap());
        }
        this.resourceManager = resourceManager;
        key = displayItem.getItemId();

        // Items without a location are placed at latitude 0, longitude 0 and get no category type,
        // so the resource manager is never consulted for them.
        if(displayItem.getLocation() != null) {
            position = new LatLng(displayItem.getLatitude(), displayItem.getLongitude());
            loadCategoryType(displayItem.getCategoryTypes());
        } else {
            position = new LatLng(0, 0);
            type = null;
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }


    @Override
    public BitmapDescriptor getIcon() {
        // A fresh view is built and turned into a bitmap on every call, so the icon matches
        // isSelected() at the moment it is requested.
        PriceBoxView priceBoxView = new PriceBoxView(context);
        priceBoxView.bind(displayItem, type, isSelected(), resourceManager);
        return BitmapGenerator.fromView(priceBoxView);
    }

    /**
     * Takes the first definition the manager returns, and those follow the order of the item's own
     * type list. For example, item types [b, a] against known types [a, b] give type b. A null or
     * empty result leaves type null.
     */
    private void loadCategoryType(List<String> lists) {
        List<MapCategoryTypeVO> categoryTypeVOList = resourceManager.filterCategoryTypes(lists);

        if(CollectionUtil.isNotEmpty(categoryTypeVOList)) {
            type = categoryTypeVOList.get(0).getType();
        } else {
            type = null;
        }
    }

    /**
     * Category type chosen in the constructor, or null when the item has no location or no known
     * type.
     */
    public String getType2() {
        return type;
    }

    public CommonListEntity getListEntity() {
        return listEntity;
    }

    public String getItemId() {
        return displayItem.getItemId();
    }
}

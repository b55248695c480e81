/*
 * Builds request strings for a single vendor item and its bundle items: comma-separated
 * "vendorItemId:quantity" option strings and colon-joined relation keys. Both builders sort the
 * caller's bundle list in place by its natural order before reading it, so the caller sees the
 * list reordered. Both return an empty string when CollectionUtil.isEmpty reports the bundle list
 * empty.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Collections;
import java.util.List;

public class LiveBundleOptionParams {

    /**
     * singleVendorItem must be non-null here, since its quantity is read before the shared builder
     * runs, and that quantity is applied to every bundle item.
     */
    public static String buildOptionParams(SdpVendorItemVO singleVendorItem, List<AdditionalBundleOptionItemVO> bundleList) {
        return buildOptionString(singleVendorItem, bundleList, singleVendorItem.getQuantity());
    }

    /**
     * "vendorItemId":qty,"requiredVendorItemId":requiredQty 형식
     */
    private static String buildOptionString(SdpVendorItemVO singleVendorItem, List<AdditionalBundleOptionItemVO> bundleList, int quantity) {
        if (CollectionUtil.isEmpty(bundleList)) {
            return "";
        }

        // Sorting first gives the same bundle contents the same string in any input order.
        Collections.sort(bundleList);

        // The clamp touches only the bundle quantity, so a quantity of 0 or a negative one still
        // writes each bundle item with 1.
        if (quantity < 1) {
            quantity = 1;
        }

        StringBuilder options = new StringBuilder();
        if (singleVendorItem != null) {
            // The single item keeps its own getQuantity rather than the clamped value. For
            // example, item 100 with quantity 0 and sorted bundle ids 200 and 300 with quantity 0
            // give "100:0,200:1,300:1".
            options.append(String.format("%s:%s", singleVendorItem.getVendorItemId(), singleVendorItem.getQuantity()));
            options.append(",");
        }

        int size = bundleList.size();
        for (int i = 0; i < bundleList.size(); i++) {
            AdditionalBundleOptionItemVO option = bundleList.get(i);
            options.append(String.format("%s:%s", option.getVendorItemId(), quantity));
            // A comma goes between entries but never after the last one.
            if (i < size - 1)
                options.append(",");
        }

        return options.toString();
    }

    /**
     * Passing null as the single item leaves only the bundle entries, which the cart code appends
     * after its own item options.
     */
    public static String buildOptionParamsForQuantity(List<AdditionalBundleOptionItemVO> bundleList, int quantity) {
        return buildOptionString(null, bundleList, quantity);
    }

    /**
     * relationKey = 맨앞 단품 아이템의 vendorItemId + 번들 아이템 vendorItemId, 구분자(:)
     * 위와 같이 앞에서부터 이어붙이고 번들아이템은 정렬한다.
     */
    public static String buildRelationKey(SdpVendorItemVO singleVendorItem, List<AdditionalBundleOptionItemVO> bundleList) {
        if (CollectionUtil.isEmpty(bundleList)) {
            return "";
        }

        Collections.sort(bundleList);

        StringBuilder options = new StringBuilder();
        // singleVendorItem is dereferenced without a check and must be non-null. Item 100 with
        // sorted bundle ids 200 and 300 gives "100:200:300".
        options.append(singleVendorItem.getVendorItemId());
        options.append(":");
        int size = bundleList.size();
        for (int i = 0; i < bundleList.size(); i++) {
            AdditionalBundleOptionItemVO option = bundleList.get(i);
            options.append(option.getVendorItemId());
            if (i < size - 1)
                options.append(":");
        }

        return options.toString();
    }
}

/*
 * Turns a main vendor item and its chosen bundle options into request strings of vendor item IDs:
 * comma-joined IDs, comma-joined id:quantity pairs, or colon-joined IDs. Every builder except
 * joinItemIds sorts the option list in place first, so the caller's list is reordered and the
 * output follows the options' natural ordering; an empty option list yields an empty string.
 */
package com.telvilia.mobile.domain.sdp.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Collections;
import java.util.List;

public class BundleOptionParams {

    @NonNull
    public static String joinItemIds(@NonNull final List<AdditionalBundleOptionItemVO> items) {
        final StringBuilder sb = new StringBuilder();
        final int end = items.size();
        for (int i = 0; i < items.size(); i++) {
            sb.append(items.get(i).getVendorItemId());
            if (i < end - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @NonNull
    public static String buildOptionParams(@NonNull final SdpVendorItemVO vendorItem,
                                           @NonNull final List<AdditionalBundleOptionItemVO> bundleOptions) {
        // Options take the main item's quantity; item 10 at quantity 3 with options 20 and 30
        // gives "10:3,20:3,30:3".
        return buildOptionParamsWithQuantity(vendorItem, bundleOptions, vendorItem.getQuantity());
    }

    @NonNull
    private static String buildOptionParamsWithQuantity(@Nullable final SdpVendorItemVO vendorItem,
                                                        @NonNull final List<AdditionalBundleOptionItemVO> bundleOptions,
                                                        final int quantity) {
        // Returns before the main item is written, so an item with no options yields an empty
        // string rather than its own pair.
        if (CollectionUtil.isEmpty(bundleOptions)) {
            return "";
        }
        Collections.sort(bundleOptions);

        // Option quantities are clamped to at least 1; the main item's pair below writes its own
        // quantity as returned.
        final int innerQuantity = quantity < 1 ? 1 : quantity;

        final StringBuilder options = new StringBuilder();
        // Null only when called from buildOptionParamsForQuantity, which then yields option pairs
        // alone, such as "20:2,30:2".
        if (vendorItem != null) {
            options.append(String.format("%s:%s", vendorItem.getVendorItemId(), vendorItem.getQuantity()));
            options.append(",");
        }

        final int end = bundleOptions.size();
        for (int i = 0; i < bundleOptions.size(); i++) {
            options.append(String.format("%s:%s", bundleOptions.get(i).getVendorItemId(), innerQuantity));
            if (i < end - 1) {
                options.append(",");
            }
        }
        return options.toString();
    }

    @NonNull
    public static String buildOptionParamsForQuantity(@NonNull final List<AdditionalBundleOptionItemVO> bundleOptions,
                                                      final int quantity) {
        return buildOptionParamsWithQuantity(null, bundleOptions, quantity);
    }

    /**
     * Writes the main ID followed by each option ID, all colon-separated, such as "10:20:30".
     */
    @NonNull
    public static String buildColonSeparatedIds(@NonNull final SdpVendorItemVO vendorItem,
                                                @NonNull final List<AdditionalBundleOptionItemVO> bundleOptions) {
        if (CollectionUtil.isEmpty(bundleOptions)) {
            return "";
        }
        Collections.sort(bundleOptions);

        final StringBuilder ids = new StringBuilder();
        ids.append(vendorItem.getVendorItemId());
        ids.append(":");

        final int end = bundleOptions.size();
        for (int i = 0; i < bundleOptions.size(); i++) {
            ids.append(bundleOptions.get(i).getVendorItemId());
            if (i < end - 1) {
                ids.append(":");
            }
        }
        return ids.toString();
    }
}

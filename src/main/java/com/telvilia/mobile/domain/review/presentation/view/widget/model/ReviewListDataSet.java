/*
 * List of mixed entries, review items, product items and other rows, searched by key or id with
 * linear scans. Review-key lookups return Integer.MIN_VALUE on a miss, the completed-order lookup
 * returns -1, and the multi-match lookup returns a list or null, so each caller must check the
 * sentinel of the method it uses.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewListDataSet extends ArrayList<Object> {
    public int getReviewRankByKey(String key) {
        if (CollectionUtil.isEmpty(this) || StringUtil.isEmpty(key)) {
            // An empty list or empty key short-circuits to the same sentinel as a miss.
            return Integer.MIN_VALUE;
        }
        // Rank counts only review items, skipping any other entries before the match
        int exceptionCount = 0;
        int size = size();
        for (int i = 0; i < size; i++) {
            Object object = get(i);
            if (!(object instanceof ReviewVO)) {
                exceptionCount++;
            } else if (key.equals(((ReviewVO) object).getKey())) {
                // Example: [header, review A, banner, review B] with key B matches at i = 3 after
                // two non-review entries, so the rank is 1.
                return i - exceptionCount;
            }
        }
        return Integer.MIN_VALUE;
    }

    public int getDataIndexByKey(String key) {
        if (CollectionUtil.isEmpty(this) || StringUtil.isEmpty(key)) {
            return Integer.MIN_VALUE;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            Object object = get(i);
            if (object instanceof ReviewVO) {
                if (key.equals(((ReviewVO) object).getKey())) {
                    // Unlike the rank, this is the raw list position counting every entry; in the
                    // example above B is at 3.
                    return i;
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    public int getDataIndexByCompletedOrderVendorItemId(@NonNull String completedOrderVendorItemId) {
        if (CollectionUtil.isEmpty(this) || StringUtil.isEmpty(completedOrderVendorItemId)) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            Object object = get(i);
            if (object instanceof ReviewProductVO) {
                // Matching is on the string form of the item's id, so the argument must be written
                // exactly as String.valueOf renders it.
                if (completedOrderVendorItemId.equals(String.valueOf(((ReviewProductVO) object).getCompletedOrderVendorItemId()))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Nullable
    public List<Integer> getDataIndices(@NonNull Long vendorItemId, @NonNull Long orderId) {
        // Non-positive ids return null; unboxing a null Long here would throw.
        if (CollectionUtil.isEmpty(this) || vendorItemId.longValue() <= 0 || orderId.longValue() <= 0) {
            return null;
        }
        List<Integer> dataIndices = new ArrayList<>();
        int size = size();
        for (int i = 0; i < size; i++) {
            Object object = get(i);
            if (object instanceof ReviewProductVO) {
                ReviewProductVO reviewProductVO = (ReviewProductVO) object;
                if (reviewProductVO.getOrderId() == orderId.longValue() && reviewProductVO.getVendorItemId() == vendorItemId.longValue()) {
                    dataIndices.add(Integer.valueOf(i));
                }
            }
        }
        // Empty when no product matches and null only for the early exit above; every entry with
        // the same order and item is reported.
        return dataIndices;
    }
}

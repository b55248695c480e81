/*
 * Holds a review list's rows as plain Objects, mixing ReviewVO items, ReviewProductVO items and
 * any other row types, and finds rows by key or by product. Key lookups return Integer.MIN_VALUE
 * for an empty list, an empty key or no match.
 */
package com.telvilia.mobile.domain.review;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewListDataSet extends ArrayList<Object> {
    public int indexOfKey(String key) {
        if (CollectionUtil.isEmpty(this) || StringUtil.isEmpty(key)) {
            return Integer.MIN_VALUE;
        }
        int size = size();
        for (int index = 0; index < size; index++) {
            Object item = get(index);
            if ((item instanceof ReviewVO) && key.equals(((ReviewVO) item).getKey())) {
                return index;
            }
        }
        return Integer.MIN_VALUE;
    }

    @Nullable
    public List<Integer> indexesOfProduct(@NonNull Long vendorItemId, @NonNull Long orderId) {
        // Returns null for an empty list or a non-positive id, but an empty list when nothing
        // matches. An item counts only when both its order id and its vendor item id match.
        if (CollectionUtil.isEmpty(this) || vendorItemId.longValue() <= 0 || orderId.longValue() <= 0) {
            return null;
        }
        List<Integer> indexes = new ArrayList<>();
        int size = size();
        for (int index = 0; index < size; index++) {
            Object item = get(index);
            if (item instanceof ReviewProductVO) {
                ReviewProductVO product = (ReviewProductVO) item;
                if (product.getOrderId() == orderId.longValue() && product.getVendorItemId() == vendorItemId.longValue()) {
                    indexes.add(Integer.valueOf(index));
                }
            }
        }
        return indexes;
    }

    public int reviewIndexOfKey(String key) {
        if (CollectionUtil.isEmpty(this) || StringUtil.isEmpty(key)) {
            return Integer.MIN_VALUE;
        }
        int nonReviewTypeCount = 0;
        int size = size();
        for (int index = 0; index < size; index++) {
            Object item = get(index);
            if (item instanceof ReviewVO) {
                if (key.equals(((ReviewVO) item).getKey())) {
                    // Subtracts the non-review rows seen so far, which gives the position among
                    // reviews only. In [header, review a, product, review b], key b sits at index
                    // 3 and yields 3 - 2 = 1.
                    return index - nonReviewTypeCount;
                }
            } else {
                nonReviewTypeCount++;
            }
        }
        return Integer.MIN_VALUE;
    }
}

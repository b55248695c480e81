/*
 * Builds a list of ReviewConditionItem, each made from three long values, out of an items string.
 * Null or blank input returns early, and each piece is passed to parseConditionItem, which returns
 * null for a piece it cannot parse. Null results are dropped, so one bad piece is skipped without
 * failing the rest.
 */
package com.telvilia.mobile.domain.review.util;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewConditionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ReviewItemsParser {
    @NotNull
    public static final ReviewItemsParser INSTANCE = new ReviewItemsParser();

    private ReviewItemsParser() {
    }

    // Parses comma-separated items, each made of three colon-separated numbers
    public final List<ReviewConditionItem> parseConditionItems(String reviewItemsString) {
        if (reviewItemsString == null) return CollectionsKt.n();
        if (StringsKt.q0(reviewItemsString)) {
            return CollectionsKt.n();
        }

        Iterable<String> rawItems = StringsKt.X0(reviewItemsString, new String[]{","}, false, 0, 6, null);
        List<ReviewConditionItem> parsedItems = new ArrayList();
        for (String rawItem : rawItems) {
            ReviewConditionItem item = parseConditionItem(StringsKt.x1(rawItem).toString());
            if (item != null) {
                parsedItems.add(item);
            }
        }
        return parsedItems;
    }

    private final ReviewConditionItem parseConditionItem(String itemString) {
        if (StringsKt.q0(itemString)) {
            return null;
        }

        List<String> values = StringsKt.X0(itemString, new String[]{":"}, false, 0, 6, null);
        // A piece with two or four parts, such as 1:2 or 1:2:3:4, returns null.
        if (values.size() != 3) return null;

        try {
            return new ReviewConditionItem(
                    Long.parseLong(values.get(0)),
                    Long.parseLong(values.get(1)),
                    Long.parseLong(values.get(2))
            );
        } catch (NumberFormatException e) {
            // Long.parseLong rejects letters, inner spaces and values beyond the long range, and
            // each of these gives null here.
            return null;
        }
    }
}

/*
 * Decides whether two lists of ParsedVersion are close enough to count as a match.
 */
package com.alvotia.internal;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class SimilarityComparator implements Matcher2 {
    public final EmptyHolder2 calculator = new EmptyHolder2();

    @Override
    public final boolean matches(Object obj, Object obj2) {
        List list = (List) obj;
        List current = (List) obj2;
        this.calculator.getClass();
        // A null or empty list on either side counts as a match.
        if (list != null && !list.isEmpty() && current != null && !current.isEmpty()) {
            // With a single entry on either side there is too little to compare, so it matches.
            if (Math.min(list.size(), current.size()) <= 1) {
                return true;
            }
            // Each entry is weighted by 2^(value / 10) before comparing both sets
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10)), 16);
            LinkedHashMap entries = new LinkedHashMap(capacity);
            for (ParsedVersion version : (List<ParsedVersion>) list) {
                // An offset of 20 gives weight 4.0 and an offset of -10 gives 0.5; duplicate keys
                // keep the last weight.
                Pair entry = TuplesKt.to(new SizedKey(version.major, version.minor, version.low, version.high), Math.pow(2.0d, version.offset / 10.0d));
                entries.put(entry.getFirst(), entry.getSecond());
            }
            int capacity2 = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(current, 10)), 16);
            LinkedHashMap entries2 = new LinkedHashMap(capacity2);
            for (ParsedVersion version : (List<ParsedVersion>) current) {
                Pair entry2 = TuplesKt.to(new SizedKey(version.major, version.minor, version.low, version.high), Math.pow(2.0d, version.offset / 10.0d));
                entries2.put(entry2.getFirst(), entry2.getSecond());
            }
            // The lists match when MapDistance reports 0.6 or less, so larger distances mean a
            // mismatch.
            return MapDistance.compute(entries, entries2) <= 0.6d;
        }
        return true;
    }
}

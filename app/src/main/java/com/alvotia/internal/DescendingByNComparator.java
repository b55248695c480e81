package com.alvotia.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingByNComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        EventPayload3 a = (EventPayload3)first;
            EventPayload3 b = (EventPayload3)second;
            return ComparisonsKt.compareValues(b.timestamp, a.timestamp);
    }
}

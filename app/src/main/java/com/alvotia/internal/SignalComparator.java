package com.alvotia.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SignalComparator implements Comparator {
    @Override
    public final int compare(Object optionalTriple, Object optionalTriple2) {
        Comparable a = (Comparable) ((OptionalTriple) optionalTriple).first;
        Comparable b = (Comparable) ((OptionalTriple) optionalTriple2).first;
        return ComparisonsKt.compareValues(a, b);
    }
}

package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class LowerCaseSets {
    public static final Set toLowerCase(Set value) {
        Iterable iterable = value;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            String itemValue = (String) iterator.next();
            Locale currentLocale = Locale.ROOT;
            String lowercase = itemValue.toLowerCase(currentLocale);
            destination.add(lowercase);
        }
        return CollectionsKt.toMutableSet(destination);
    }
}

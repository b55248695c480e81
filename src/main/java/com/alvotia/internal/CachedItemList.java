package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CachedItemList {

    public final CallbackPair store;
    public static final String cacheKey = (String) LazySingletonRegistry.cacheKeyProvider.getValue();
    public static final String storeName = (String) LazySingletonRegistry.storeNameProvider.getValue();

    public CachedItemList () {
        this.store = (CallbackPair) new CallbackPair(EventToJsonMapper.INSTANCE, ParsedRecordParser.INSTANCE, storeName);
    }

    public final List<TimedEntry2> loadList () {
        List cachedEvents = (List) SdkGlobals.persistentStringCache.getJson(new DeserializeFromJsonReference(this.store), cacheKey);
        return cachedEvents != null ? CollectionsKt.toMutableList((Collection) cachedEvents) : new ArrayList<>();
    }

}

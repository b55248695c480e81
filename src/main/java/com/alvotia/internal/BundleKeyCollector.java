package com.alvotia.internal;

import android.os.BaseBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class BundleKeyCollector implements DataSource2 {

    public final ConfigKeys settings;
    public final ConfigSource2 source;
    public final Lazy tag;
    public Set primaryKeys;
    public Set secondaryKeys;

    public BundleKeyCollector(ConfigSource2 dataSource, ConfigKeys configKeys) {

        this.source = dataSource;
        this.settings = configKeys;
        this.tag = LazyKt.lazy(ConfigStringProvider.INSTANCE);
    }

    public final HashMap collectBundleStrings() {
        HashMap map = new HashMap();
        AppInfo info = source.getAppInfo();

        if (info != null) {
            BaseBundle metaData = info.metaData;
            if (metaData != null) {
                Set keys = primaryKeys;
                if (keys == null) keys = null;
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));

                for (Object key : keys) {
                    String keyStr = (String) key;
                    String value = metaData.getString(keyStr);
                    list.add(value != null ? map.put(keyStr, value) : null);
                }
            }
        }

        return info != null ? map : null;
    }

    @Override
    public final String getName() {
        return (String) tag.getValue();
    }

    @Override
    public final void collect(BatchSubscriber callContext, ResultCollectorLambda callback) {
        Object result;

        try {
            Result.Companion companion = Result.Companion;

            ConfigKeys settings = this.settings;

            ConfigSource configSource = settings.config;
            String primaryKey = ConfigKeys.PRIMARY_KEY;
            ArrayList list = ConfigKeys.defaultKeys;
            Set actual_set = CollectionsKt.toMutableSet(configSource.getStringList(primaryKey, list));
            ConfigSource configSource2 = settings.config;
            String tokenKey = ConfigKeys.TOKEN_KEY;
            if (((JSONObject) configSource2.jsonConfig.get()).optBoolean(tokenKey, false)) {
                actual_set.addAll(list);
            }

            primaryKeys = actual_set;

            ConfigKeys settings2 = this.settings;

            ConfigSource config2 = settings2.config;
            String idKey = ConfigKeys.ID_KEY;
            ArrayList list2 = ConfigKeys.extraKeys;
            Set idSet = CollectionsKt.toMutableSet(
                    config2.getStringList(idKey, list2));
            if (((JSONObject) settings2.config.jsonConfig.get()).optBoolean(tokenKey, false)) {
                idSet.addAll(list2);
            }


            secondaryKeys = idSet;
            String s = (String) LazyStrings.sourceName.getValue();

            Set set = secondaryKeys;
            Object classNames = set == null ? null : (Set) set;
            ArrayList filteredList = new ArrayList();

            // Keeps only the class names that can be loaded.
            Iterator iterator = ((Iterable) classNames).iterator();
            while (iterator.hasNext()) {
                Object itemObject = iterator.next();
                try {
                    Class.forName((String) itemObject);
                } catch (Throwable ignored) {
                    continue;
                }
                filteredList.add(itemObject);
            }

            HashMap finalMap = collectBundleStrings();
            Bundle2 result2 = new Bundle2(filteredList, finalMap);

            result =
                    (new SourceResult(s, result2));
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        ResultCallback.dispatch(result, callback);
    }
}

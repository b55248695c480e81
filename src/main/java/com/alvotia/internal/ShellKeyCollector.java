package com.alvotia.internal;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.json.JSONObject;

public final class ShellKeyCollector implements DataSource2 {
    public static final String firstFlagKey = (String) LazyStrings.firstFlagName.getValue();
    public static final String secondFlagKey = (String) LazyStrings.secondFlagName.getValue();
    public static final String shellCommand = (String) LazyStrings.shellCommandText.getValue();
    public static final String[] firstPaths = {(String) LazyStrings.firstPathValue.getValue()};
    public static final String[] secondPaths = {(String) LazyStrings.secondPathValue.getValue(),
            (String) LazyStrings.thirdPathValue.getValue()};
    public final ConfigSource prefs;
    public final ProcessRunner executor;
    public final StreamParser parser;
    public final StringKeys config;
    public final Lazy tag;
    public ListMapBundle parsedOutput;
    public Set primaryKeys;
    public Set secondarySet;
    public Set allowedKeys;

    public ShellKeyCollector(ConfigSource dataSource, ProcessRunner processExecutor, StreamParser lineReader, StringKeys keys) {
        this.prefs = dataSource;
        this.executor = processExecutor;
        this.parser = lineReader;
        this.config = keys;
        this.tag = LazyKt.lazy(AdRawStringSupplier.INSTANCE);
    }

    public final LinkedHashMap filterAllowedEntries() {
        ListMapBundle parsed = (ListMapBundle) parsedOutput;
        if (parsed == null) parsed = null;

        LinkedHashMap raw = parsed.entryMap;
        if (raw == null) return null;

        LinkedHashMap filtered = new LinkedHashMap();
        Iterator iterator = raw.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Set allowed = allowedKeys;
            if (allowed == null) allowed = null;

            if (allowed.contains(key)) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }

        return filtered;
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

            StringKeys keys = this.config;

            ConfigSource source = keys.config;
            String key1 = StringKeys.PRIMARY_KEY;
            ArrayList defaults1 = StringKeys.defaultPrimaryKeys;
            Set mutableSet1 = CollectionsKt.toMutableSet(source.getStringList(key1, defaults1));
            ConfigSource source2 = keys.config;
            String key2 = StringKeys.PRIMARY_TOGGLE_KEY;
            if (((JSONObject) source2.jsonConfig.get()).optBoolean(key2, false)) {
                mutableSet1.addAll(defaults1);
            }


            primaryKeys = mutableSet1;
            StringKeys keys2 = this.config;

            ConfigSource source3 = keys2.config;
            String key3 = StringKeys.SECONDARY_KEY;
            ArrayList defaults2 = StringKeys.defaultSecondaryKeys;
            Set mutableSet2 = CollectionsKt.toMutableSet(source3.getStringList(key3, defaults2));
            ConfigSource source4 = keys2.config;
            String key4 = StringKeys.SECONDARY_TOGGLE_KEY;
            if (((JSONObject) source4.jsonConfig.get()).optBoolean(key4, false)) {
                mutableSet2.addAll(defaults2);
            }


            secondarySet = mutableSet2;
            StringKeys keys3 = this.config;

            ConfigSource source5 = keys3.config;
            String key5 = StringKeys.ALLOWED_KEY;
            ArrayList defaults3 = StringKeys.defaultAllowedKeys;
            Set mutableSet3 = CollectionsKt.toMutableSet(source5.getStringList(key5, defaults3));
            ConfigSource source6 = keys3.config;
            String key6 = StringKeys.ALLOWED_TOGGLE_KEY;
            if (((JSONObject) source6.jsonConfig.get()).optBoolean(key6, false)) {
                mutableSet3.addAll(defaults3);
            }


            allowedKeys = mutableSet3;

            ProcessRunner runner = executor;
            String command = shellCommand;
            InputStream stream = null;

            try {
                Runtime runtime = runner.getRuntime();
                if (runtime != null) {
                    Process process = runtime.exec(command);

                    if (process != null) {
                        stream = process.getInputStream();
                    }
                }
            } catch (Throwable ignored) {
            }

            parsedOutput = parser.parse(stream);

            String tag = (String) this.tag.getValue();

            Set alpha = primaryKeys;
            if (alpha == null) alpha = null;
            Set beta = secondarySet;
            if (beta == null) beta = null;

            Set combined = SetsKt.plus(alpha, beta);

            ListMapBundle parsed = (ListMapBundle) parsedOutput;
            if (parsed == null) parsed = null;

            ArrayList items = parsed.items;
            ArrayList filtered = null;

            if (items != null) {
                filtered = new ArrayList();
                for (Object obj : items) {
                    if (combined.contains((String) obj)) {
                        filtered.add(obj);
                    }
                }
            }

            LinkedHashMap allowedMap = filterAllowedEntries();

            ConfigSource source7 = prefs;

            String flagKey = firstFlagKey;
            boolean flagEnabled =
                    ((JSONObject) source7.jsonConfig.get()).optBoolean(flagKey, true);

            String firstLine = null;
            if (flagEnabled) {
                firstLine = executor.execFirstLine(firstPaths, null);
            }

            String flagKey2 = secondFlagKey;
            boolean flagEnabled2 =
                    ((JSONObject) source7.jsonConfig.get()).optBoolean(flagKey2, true);

            String secondLine = null;
            if (flagEnabled2) {
                secondLine = executor.execFirstLine(secondPaths, null);
            }

            RequestBundle bundle = new RequestBundle(filtered, firstLine,
                    secondLine, allowedMap);

            result =
                    (new KeyValueSource(tag, bundle));
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        ResultCallback.dispatch(result, callback);
    }
}

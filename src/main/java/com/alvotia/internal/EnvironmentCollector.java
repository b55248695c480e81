package com.alvotia.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class EnvironmentCollector implements DataSource2 {
    public static final List allowedEnvKeys;
    public static final List allowedPatterns;
    public final JsonConfig provider;
    public final Lazy nameLazy;

    static {
        String k1 = (String) LazySingletonRegistry.envKeyLazy1.getValue();
        String k2 = (String) LazySingletonRegistry.envKeyLazy2.getValue();
        String k3 = (String) LazySingletonRegistry.envKeyLazy3.getValue();
        String k4 = (String) LazySingletonRegistry.envKeyLazy4.getValue();
        String k5 = (String) LazySingletonRegistry.envKeyLazy5.getValue();
        String k6 = (String) LazySingletonRegistry.envKeyLazy6.getValue();

        allowedEnvKeys = CollectionsKt.listOf(new String[]{k1, k2, k3, k4, k5, k6});
        allowedPatterns = CollectionsKt.listOf((String) LazySingletonRegistry.allowedPatternLazy.getValue());
    }

    public EnvironmentCollector(AppSettings appSettings, JsonConfig provider) {
        this.provider = provider;
        this.nameLazy = LazyKt.lazy(LazyStringValueFive.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Object runCatching;
            try {
                Result.Companion companion2 = Result.Companion;
                runCatching = System.getenv();
            } catch (Throwable th) {
                Result.Companion companion3 = Result.Companion;
                runCatching = ResultKt.createFailure(th);
            }
            Map env = (Map) (ResultBoxes.isFailure(runCatching) ? null : runCatching);

            Set allowedNames = CollectionsKt.toSet(provider.getStringList((String) LazySingletonRegistry.allowedEnvKeysName.getValue(), allowedEnvKeys));
            Set allowedPatterns = CollectionsKt.toSet(provider.getStringList((String) LazySingletonRegistry.allowedPatternsName.getValue(), EnvironmentCollector.allowedPatterns));
            RegexCompiler matcher = new RegexCompiler(allowedPatterns);

            LinkedHashMap mapOrNull = null;
            if (env != null) {
                mapOrNull = new LinkedHashMap();
                // Keep variables whose name is allowed or whose value matches an allowed pattern
                for (Iterator it = env.entrySet().iterator(); it.hasNext(); ) {
                    Object obj = it.next();
                    Map.Entry entry = (Map.Entry) obj;
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();

                    boolean isNameAllowed = allowedNames.contains(key);
                    boolean isPatternAllowed = false;
                    if (!isNameAllowed) {
                        Iterable patterns = matcher.regexes;
                        boolean isEmptyCollection = patterns instanceof Collection && ((Collection) patterns).isEmpty();
                        if (!isEmptyCollection) {
                            Iterator pit = patterns.iterator();
                            do {
                                if (!pit.hasNext()) {
                                    break;
                                }
                                if (((Regex) ((Object) pit.next())).matches(value)) {
                                    isPatternAllowed = true;
                                    break;
                                }
                            } while (true);
                        }
                    }
                    if (isNameAllowed || isPatternAllowed) {
                        mapOrNull.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            final LinkedMapSetter adapter = new LinkedMapSetter(mapOrNull);
            String str = (String) nameLazy.getValue();
            result = (new DeferredValue(str, mapOrNull, new ConsumerAdapter2(adapter)));
        } catch (Throwable th2) {
            Result.Companion companion5 = Result.Companion;
            result = ResultKt.createFailure(th2);
        }
        ResultDispatcher.dispatch(result, resultCollectorLambda);
        Unit unit = Unit.INSTANCE;
    }
}

package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class AccessTokenProvider implements DataSource2 {
    public final StringKeys config;
    public final Lazy name$delegate;
    public Set<String> grantedScopes;
    public final ProcessRunner settings;

    public AccessTokenProvider(StringKeys stringKeys, ProcessRunner legacyPermissionChecker) {
        this.config = stringKeys;
        this.settings = legacyPermissionChecker;
        this.name$delegate = LazyKt.lazy(LazyStringProviderA.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.name$delegate.getValue();
    }

    @Override
    public void collect(BatchSubscriber request, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            StringKeys stringKeys = this.config;
            JsonConfig config = stringKeys.config;
            ArrayList arrayList = StringKeys.DEFAULT_SCOPES;
            Set scopes = CollectionsKt.toMutableSet(config.getStringList(StringKeys.SCOPES_KEY, arrayList));
            if (((JSONObject) stringKeys.config.json.get()).optBoolean(StringKeys.INCLUDE_FLAG_KEY, false)) {
                scopes.addAll(arrayList);
            }
            this.grantedScopes = LowerCaseSets.toLowerCase(CollectionsKt.toMutableSet(scopes));
            ArrayList grepProcessOutput = this.settings.grepProcessOutput((String) LazyHolder.SETTINGS_KEY.getValue(), this.grantedScopes);
            DeferredValue deferredValue = new DeferredValue((String) this.name$delegate.getValue(), grepProcessOutput, new UnitConsumerAdapter(new ListFieldSetter(grepProcessOutput)));
            result = deferredValue;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.deliver(result, callback);
    }
}

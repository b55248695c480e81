package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class PermissionsProvider implements DataSource2 {

    public final StringKeys stringKeys;
    public final ProcessRunner processRunner;
    public Set lowerCasePermissions;
    public final Lazy nameLazy = LazyKt.lazy(ConstantStringSupplier2.INSTANCE);

    public PermissionsProvider(StringKeys stringKeys, ProcessRunner processRunner) {
        this.stringKeys = stringKeys;
        this.processRunner = processRunner;
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(final BatchSubscriber metadata, final ResultCollectorLambda callback) {
        Object result;
        try {
            final StringKeys keys = this.stringKeys;
            final Set permissions = CollectionsKt.toMutableSet(keys.jsonConfig.getStringList(
                            StringKeys.permissionsKey, StringKeys.defaultPermissions));

            if (((JSONObject) keys.jsonConfig.jsonRef.get()).optBoolean(StringKeys.includeDefaultsKey, false)) {
                permissions.addAll(StringKeys.defaultPermissions);
            }

            this.lowerCasePermissions = LowerCaseSets.lowerCaseAll(
                    CollectionsKt.toMutableSet(permissions));


            final ArrayList<String> permissionsList = this.processRunner.grepProcessOutput(
                    (String) LazySingletonRegistry.grepPatternLazy.getValue(),
                    this.lowerCasePermissions);

            result = (new DeferredValue(
                    (String) this.nameLazy.getValue(),
                    permissionsList,
                    new UnitConsumerAdapter(new AssignListLambda(permissionsList))
            ));
        } catch (final Throwable t) {
            result = ResultKt.createFailure(t);
        }
        ResultDispatcher.dispatch(result, callback);
    }
}

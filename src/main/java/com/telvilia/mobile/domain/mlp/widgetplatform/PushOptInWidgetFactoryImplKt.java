/*
 * Converts a JSON tree into an MlpPushOptInEntity with the default Gson from CommonGsonProvider,
 * returning null instead of throwing when conversion fails. The public parseEntity only delegates
 * to the private helper, which wraps the Gson call in a kotlin Result and unwraps it at the end.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.mlp.entity.MlpPushOptInEntity;
import com.google.gson.JsonElement;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushOptInWidgetFactoryImplKt {
    @Nullable
    public static final MlpPushOptInEntity parseEntity(@NotNull JsonElement data, @NotNull CommonGsonProvider commonGsonProvider) {
        return parseEntityOrNull(data, commonGsonProvider);
    }

    private static final MlpPushOptInEntity parseEntityOrNull(JsonElement data, CommonGsonProvider commonGsonProvider) {
        // Holds either the parsed entity or a Result failure marker, never both; the final line
        // tells them apart with isFailure_impl.
        Object objConstructor_impl;
        try {
            Result.Companion companion = Result.Companion;
            // Gson returns null for a JSON null element, so a successful parse can still yield
            // null here.
            objConstructor_impl = Result.constructor_impl((MlpPushOptInEntity) commonGsonProvider.getDefaultGson().fromJson(data, MlpPushOptInEntity.class));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            objConstructor_impl = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Any Throwable from Gson, such as a type mismatch, is caught and turned into a failure,
        // which maps to null, so callers see the same null for bad data as for an empty result.
        return (MlpPushOptInEntity)(Result.isFailure_impl(objConstructor_impl) == true ? null : objConstructor_impl);
    }
}

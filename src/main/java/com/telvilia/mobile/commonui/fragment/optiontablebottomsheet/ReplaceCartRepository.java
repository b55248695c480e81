/*
 * Contract whose replaceCart takes a request string and a Gson JsonObject and emits a single
 * ReplaceCartResultVO.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ReplaceCartRepository {

    @NotNull
    Single<ReplaceCartResultVO> replaceCart(
            @NotNull
            String request,
            @NotNull
            JsonObject data
    );

}

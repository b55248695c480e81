/*
 * Callback for loadAsyncUrl that receives a non-null dynamic template entity when the request
 * succeeds.
 */
package com.telvilia.mobile.domain.advertising.common.network;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;

import org.jetbrains.annotations.NotNull;

public interface AdResultCallback {
    void onSuccess(@NotNull DynamicTemplateEntity dynamicTemplateEntity);
}

/*
 * Receives the item from a next-page request; that item may be null.
 */
package com.telvilia.mobile.domain.advertising.common.network;

import com.telvilia.mobile.domain.advertising.dto.DcoItemVO;

import org.jetbrains.annotations.Nullable;

public interface NextPageCallback {
    void onSuccess(@Nullable DcoItemVO dcoItemVO);
}

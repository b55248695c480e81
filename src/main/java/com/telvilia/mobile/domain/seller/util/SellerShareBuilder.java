/*
 * Declares the one operation that turns a seller link share object into a non-null share object.
 */
package com.telvilia.mobile.domain.seller.util;

import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.seller.common.kotlin.dto.SellerLinkShareVO;

import org.jetbrains.annotations.NotNull;

public interface SellerShareBuilder {
    @NotNull
    ShareVO build(@NotNull SellerLinkShareVO sellerLinkShareVO);
}

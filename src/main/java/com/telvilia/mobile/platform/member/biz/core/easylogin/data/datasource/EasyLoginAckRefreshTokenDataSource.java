/*
 * Declares a single call that acknowledges a refresh token for a given user id.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import org.jetbrains.annotations.NotNull;

public interface EasyLoginAckRefreshTokenDataSource {

    void ackRefreshToken(@NotNull String userId);

}

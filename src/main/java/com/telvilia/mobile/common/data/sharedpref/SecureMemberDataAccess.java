/*
 * Declares getter and setter pairs for stored member credentials: memberSrl, the current and
 * previous update tokens, the user ID, the access token and its secret, and a session key. Every
 * value is declared non-null except the session key. Callers must handle a null session key and
 * may clear it by setting null.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecureMemberDataAccess {
    @NotNull String getMemberSrl();
    void setMemberSrl(@NotNull String memberSrl);
    @NotNull String getUpdateToken();
    void setUpdateToken(@NotNull String updateToken);
    @NotNull String getPreviousUpdateToken();
    void setPreviousUpdateToken(@NotNull String previousUpdateToken);
    @NotNull String getUserID();
    void setUserID(@NotNull String userID);
    @NotNull String getAccessToken();
    void setAccessToken(@NotNull String accessToken);
    @NotNull String getAccessTokenSecret();
    void setAccessTokenSecret(@NotNull String accessTokenSecret);
    @Nullable String getSessionKey();
    void setSessionKey(@Nullable String sessionKey);
}

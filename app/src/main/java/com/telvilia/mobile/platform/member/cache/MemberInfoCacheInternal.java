/*
 * Extends the member cache with internal state: the backing SharedPref, a MemberDataAccess
 * accessor, the user id, the previous update token, and boolean flags for SMS permission, main
 * deal list initialisation and login-status migration. Each flag has its own getter and setter.
 */
package com.telvilia.mobile.platform.member.cache;

import com.telvilia.mobile.foundation.cache.SharedPref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberInfoCacheInternal extends MemberInfoCache {
    boolean getInitMainDealList();

    void setInitMainDealList(boolean initMainDealList);

    @NotNull
    SharedPref getMemberSharedPreference();

    @Nullable
    String getUserID();

    void setUserID(@Nullable String userID);

    @Nullable
    String getPreviousUpdateToken();

    void setPreviousUpdateToken(@Nullable String previousUpdateToken);

    boolean getSMSPermission();

    void setSMSPermission(boolean isAvailable);

    void setMigrateLoginStatusFromLS(boolean migrateLoginStatusFromLS);

    @NotNull
    MemberDataAccess getAccessor();

    boolean isMigrateLoginStatusFromLS();
}

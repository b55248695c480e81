/*
 * Extends the login helper contract with a nullable user ID lookup, a cache check, and a migration
 * flag whose result is recorded through a setter.
 */
package com.telvilia.mobile.platform.member.util;

import org.jetbrains.annotations.Nullable;

public interface MemberLoginHelperInternal extends MemberLoginHelper {

    @Nullable
    String getUserID();

    boolean isContainIDInCache();

    boolean isMigrateLoginStatusfromLS();

    void setMigrateLoginStatusfromLSSuccess(boolean result);

}

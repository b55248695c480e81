/*
 * Contract for supplying optional user info; callers must handle a null result.
 */
package com.telvilia.mobile.domain.eng.common;

import com.telvilia.mobile.domain.eng.common.model.UserInfo;

import org.jetbrains.annotations.Nullable;

public interface EngInfoProvider {
    @Nullable
    UserInfo getUserInfo();
}

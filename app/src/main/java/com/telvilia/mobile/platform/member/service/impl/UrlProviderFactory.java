/*
 * Generic factory that builds a T from a member API URL configuration and user info; either
 * argument may be null.
 */
package com.telvilia.mobile.platform.member.service.impl;

import com.telvilia.mobile.platform.member.init.configuration.IMemberApiUrl;
import com.telvilia.mobile.platform.member.init.configuration.IUserInfo;

import org.jetbrains.annotations.Nullable;

public interface UrlProviderFactory<T> {
    T create(@Nullable final IMemberApiUrl memberApiUrl, @Nullable final IUserInfo userInfo);
}

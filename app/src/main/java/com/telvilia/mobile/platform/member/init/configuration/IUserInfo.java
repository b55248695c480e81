/*
 * Exposes a user identifier string through getUUID, declared never null.
 */
package com.telvilia.mobile.platform.member.init.configuration;

import org.jetbrains.annotations.NotNull;

public interface IUserInfo {
   @NotNull
   String getUUID();
}

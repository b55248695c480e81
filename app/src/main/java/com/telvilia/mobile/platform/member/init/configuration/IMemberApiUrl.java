/*
 * Supplies the member API host, the login URL and the cookie domain as non-null strings. NoOpImpl
 * is a singleton that returns an empty string for all three.
 */
package com.telvilia.mobile.platform.member.init.configuration;

import org.jetbrains.annotations.NotNull;

public interface IMemberApiUrl {
   @NotNull
   String getApiHost();

   @NotNull
   String getLoginUrl();

   @NotNull
   String getCookieDomain();

   public static final class NoOpImpl implements IMemberApiUrl {
      @NotNull
      public static final IMemberApiUrl.NoOpImpl INSTANCE = new IMemberApiUrl.NoOpImpl();

      @NotNull
      public String getApiHost() {
         return "";
      }

      @NotNull
      public String getLoginUrl() {
         return "";
      }

      @NotNull
      public String getCookieDomain() {
         return "";
      }

      /**
       * The private constructor keeps INSTANCE the only NoOpImpl.
       */
      private NoOpImpl() {
      }
   }
}

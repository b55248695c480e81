/*
 * Groups passkey constants in nested holder classes: the registration page URL, page names, and
 * the host names and query key of the URIs that open and close registration.
 */
package com.telvilia.mobile.platform.member.passkey;

import org.jetbrains.annotations.NotNull;

public final class PasskeyConstants {

  /**
   * Every holder pairs a private constructor with a static INSTANCE singleton. The constants are
   * themselves static, so reading them never requires INSTANCE.
   */
  @NotNull
  public static final PasskeyConstants INSTANCE = new PasskeyConstants();

  private PasskeyConstants() { }

  public static final class Register {

    @NotNull
    public static final String PASSKEY_REGISTER_URL = "https://member.tw.shop.example/login/passkey/register.pang";

    @NotNull
    public static final Register INSTANCE = new Register();

    private Register() { }
  }

  public static final class PageName {

    /**
     * Page identifiers are plain strings, so a typo where they are compared fails silently instead
     * of at compile time.
     */
    @NotNull
    public static final String PASSKEY_REGISTER = "passkey_register";
    @NotNull
    public static final String SECURITY_AND_LOGIN = "security_and_login";

    @NotNull
    public static final PageName INSTANCE = new PageName();

    private PageName() { }
  }

  public static final class Uri {
    @NotNull
    public static final Uri INSTANCE = new Uri();

    private Uri() { }

    public static final class Open {

      /**
       * Host name of the URI that opens passkey registration.
       */
      @NotNull
      public static final String HOST = "openPasskeyRegister";

      @NotNull
      public static final Open INSTANCE = new Open();

      private Open() { }
    }

    public static final class Close {

      /**
       * Host name of the URI that closes registration. The nested Param.Result.KEY names the
       * parameter that carries the result.
       */
      @NotNull
      public static final String HOST = "closePasskeyRegister";

      @NotNull
      public static final Close INSTANCE = new Close();

      private Close() { }

      public static final class Param {

        @NotNull
        public static final Param INSTANCE = new Param();

        private Param() { }

        public static final class Result {

          @NotNull
          public static final String KEY = "result";

          @NotNull
          public static final Result INSTANCE = new Result();

          private Result() { }
        }
      }
    }
  }
}

/*
 * Declares the calls that record easy-login, account-switch, auto-login-attempt, migration and
 * popup events. Each takes page, account and schema-enum values and returns nothing, except
 * doImpression, which returns a boolean. The nested DefaultImpls class holds static helpers for
 * seven of these calls that let a caller omit some arguments. The caller passes every argument
 * plus an int mask, and each set bit 1 << i replaces parameter i, counted from zero after the
 * instance, with its default before the helper forwards to the instance method. A non-null last
 * argument makes a helper throw instead of forwarding.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.logger;

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity;
import com.telvilia.mobile.platform.member.biz.core.easylogin.monitoring.schema.MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose;
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason;
import com.telvilia.mobile.platform.member.log.dto.LoggingVO;
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression;
import com.telvilia.mobile.platform.member.schema.LoginEasyLoginCloseClick;
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginProgressNudgeCancelClick;
import com.telvilia.mobile.platform.member.schema.core.HomeSplashNudgeClose;
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchClick;
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchImpression;
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick;
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression;
import com.telvilia.mobile.platform.member.schema.core.MemberLoginLoginPageBackButtonClick;
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression;
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogCancel;
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogConfirm;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EasyLoginLogger {
    /**
     * Every parameter is nullable; userChangedPIN packs two strings into one Kotlin Pair, and the
     * same Pair shape reappears in trackEasyLoginLogin.
     */
    void trackEasyLoginRegister(
            @Nullable String domain, @Nullable String pageName, @Nullable String selectedAccount, @Nullable Pair<String, String> userChangedPIN);

    /**
     * autoLogin is a primitive boolean, so a caller must always state it, while the four strings
     * and the Pair may be null.
     */
    void trackEasyLoginLogin(
            @Nullable String domain, @Nullable String forceDescription, @Nullable String sourceType, boolean autoLogin, @Nullable Pair<String, String> userChangedPIN);

    /**
     * DefaultImpls.trackEasyLoginDelete lets a caller omit selectedAccount, which then arrives
     * here as null; the other three must be passed.
     */
    void trackEasyLoginDelete(
            @Nullable String domain, @Nullable String pageName, @Nullable String sourceType, @Nullable String selectedAccount);

    /**
     * Takes three nullable strings and no schema enum, unlike most calls below.
     */
    void logABExposure(@Nullable String name, @Nullable String description, @Nullable String pageName);

    /**
     * domain, sourcePage and pageName are non-null and isCcmTarget is a primitive boolean; the
     * DefaultImpls helper can default isCcmTarget to false and the last four parameters to null,
     * but never entryDomain.
     */
    void logEasyLoginPageImpression(
            @NotNull String domain, @NotNull String sourcePage, @NotNull LoginParam.PageName pageName,
            @Nullable String entryDomain, boolean isCcmTarget, @Nullable String optional, @Nullable String selectedAccount,
            @Nullable String loginMethod, @Nullable Boolean forceDescription);

    /**
     * Of thirteen parameters only domain and pageName are non-null; through DefaultImpls every
     * parameter from selectedAccount to accountQuantity may be omitted, while domain, sourcePage
     * and pageName always come from the caller.
     */
    void logEasyLoginClick(
            @NotNull String domain, @Nullable String sourcePage, @NotNull LoginParam.PageName pageName,
            @Nullable String selectedAccount, @Nullable Boolean isCcmTarget, @Nullable String vendorItemId,
            @Nullable String description, @Nullable Boolean pin, @Nullable MemberLoginClick.EventName eventName, @Nullable MemberLoginClick.LoginBy loginBy,
            @Nullable String entryDomain, @Nullable Boolean optional, @Nullable AccountQuantity accountQuantity);

    /**
     * Short form with non-null domain and pageName; sourcePage is the only optional value.
     */
    void logAddAccountClick(
            @NotNull String domain, @NotNull LoginParam.PageName pageName, @Nullable String sourcePage);

    /**
     * Every parameter except sourcePage is non-null, including the schema EventName and the
     * CancelReason, so a caller must resolve both before calling.
     */
    void logEasyLoginCloseClick(
            @NotNull String domain, @NotNull LoginParam.PageName pageName, @NotNull LoginEasyLoginCloseClick.EventName eventName,
            @Nullable String sourcePage, @NotNull CancelReason cancelReason);

    void logRemoveAccountMenuClick(
            @NotNull String domain, @NotNull String sourcePage, @NotNull LoginParam.PageName pageName, @Nullable String selectedAccount);

    /**
     * Pairs with logRemoveAccountPopupClick, which takes the same four values after a leading
     * primitive result.
     */
    void logRemoveAccountPopupImpression(
            @NotNull String accountState, @NotNull LoginParam.PageName pageName, @Nullable String region, @Nullable String extra);

    /**
     * result is primitive, so a click always carries a definite true or false; accountState and
     * pageName must be non-null.
     */
    void logRemoveAccountPopupClick(
            boolean result, @NotNull String accountState, @NotNull LoginParam.PageName pageName, @Nullable String region, @Nullable String extra);

    /**
     * entryDomain, field and pageName are non-null; the nine values after them, loginMethod
     * through accountQuantity, may each be defaulted to null through
     * DefaultImpls.logEasyLoginSuccess.
     */
    void logEasyLoginSuccess(
            @NotNull String entryDomain, @NotNull String field, @NotNull LoginParam.PageName pageName,
            @Nullable String loginMethod, @Nullable Boolean extra, @Nullable String sourcePage, @Nullable String selectedAccount,
            @Nullable String region, @Nullable MemberLoginSuccessImpression.LoginBy method, @Nullable Boolean optional, @Nullable Boolean pin,
            @Nullable AccountQuantity accountQuantity);

    /**
     * Two page values arrive here: pageName is a nullable String and loginPage is the non-null
     * LoginParam.PageName; field is also required, and count travels as a String.
     */
    void logEasyLoginFailPopupImpression(
            @Nullable String domain, @Nullable String entryDomain, @Nullable String pageName, @NotNull String field,
            @NotNull LoginParam.PageName loginPage, @Nullable String count, @Nullable Boolean extra, @Nullable Boolean state,
            @Nullable AccountQuantity accountQuantity);

    /**
     * Like logRemoveAccountPopupClick a primitive result leads, but the last value is a single
     * nullable state string.
     */
    void logEasyLoginFailPopupClick(
            boolean result, @NotNull String accountState, @NotNull LoginParam.PageName loginPage, @Nullable String state);

    /**
     * Six of the ten parameters are schema enums from EasyLoginTokenGenerateImpression; all are
     * nullable, yet the DefaultImpls helper defaults only duration, so callers going through it
     * still pass the rest explicitly.
     */
    void logEasyLoginTokenGenerateImpression(
            @Nullable String domain, @Nullable String pageName, @Nullable String sourcePage,
            @Nullable EasyLoginTokenGenerateImpression.LoginBy loginBy, @Nullable EasyLoginTokenGenerateImpression.RegisterType registerType,
            @Nullable EasyLoginTokenGenerateImpression.EnrollmentSource enrollmentSource,
            @Nullable EasyLoginTokenGenerateImpression.EnrolledMethod enrolledMethod,
            @Nullable EasyLoginTokenGenerateImpression.PageName tab, @Nullable Boolean duration,
            @Nullable EasyLoginTokenGenerateImpression.ActionType actionType);

    /**
     * closeArea is the schema HomeSplashNudgeClose.CloseArea; every value may be null.
     */
    void logHomeSplashNudgeClose(
            @Nullable String domain, @Nullable String pageName, @Nullable String sourcePage,
            @Nullable String region, @Nullable String selectedAccount, @Nullable HomeSplashNudgeClose.CloseArea closeArea);

    void logLoginPageSettingIconClick(
            @NotNull String domain);

    void logLoginRemoveSavedAccountIconClick(
            @NotNull String domain, @Nullable String sourcePage);

    void logMemberAccountSwitchAccountSelectClick(
            @Nullable String domain);

    void logMemberAccountSwitchImpression(
            @Nullable String domain, @Nullable String pageName, @Nullable String sourcePage,
            @Nullable MemberAccountSwitchImpression.LoginBy loginBy, @Nullable String optional);

    void logMemberAccountSwitchAddAccountClick(
            @Nullable String domain);

    void logAutoAttemptLoginSuccessNudgeImpression(@Nullable String domain);

    /**
     * loginBy here is MemberAccountSwitchClick.LoginBy, a different type from the
     * MemberAccountSwitchImpression.LoginBy taken by logMemberAccountSwitchImpression.
     */
    void logMemberAccountSwitchClick(
            @Nullable String domain, @Nullable String pageName, @Nullable MemberAccountSwitchClick.LoginBy loginBy, @Nullable String selectedAccount);

    /**
     * Takes the same three nullable strings, in the same order, as logMemberAccountSwitchFail, so
     * a caller can switch between the two without reordering arguments.
     */
    void logMemberAccountSwitchSuccess(
            @Nullable String domain, @Nullable String selectedAccount, @Nullable String pageName);

    void logMemberAccountSwitchFail(
            @Nullable String domain, @Nullable String selectedAccount, @Nullable String pageName);

    void logMemberAccountSwitchLogoutDialogImpression(
            @Nullable String domain, @Nullable String pageName, @Nullable String sourcePage);

    /**
     * The DefaultImpls helper for this call names its second parameter sourcePage but passes it by
     * position, so that value lands in selectedAccount here.
     */
    void logMemberAccountSwitchLogoutDialogConfirm(
            @Nullable String domain, @Nullable String selectedAccount, @Nullable String pageName,
            @Nullable MyaccountLogoutDialogConfirm.CloseArea region, @Nullable MyaccountLogoutDialogConfirm.EventName extra);

    /**
     * Argument order differs from the confirm call: closeArea comes first and selectedAccount
     * third.
     */
    void logMemberAccountSwitchLogoutDialogCancel(
            @Nullable MyaccountLogoutDialogCancel.CloseArea closeArea, @Nullable String pageName, @Nullable String selectedAccount, @Nullable String sourcePage);

    /**
     * Both values are required; region is a plain non-null String.
     */
    void logMemberLoginLoginPageBackButtonClick(
            @NotNull MemberLoginLoginPageBackButtonClick.EventName eventName, @NotNull String region);

    /**
     * optional, eventName and loginBy are non-null; DefaultImpls.logMemberLoginFailImpression
     * keeps that rule by defaulting loginBy to EASY_LOGIN rather than null.
     */
    void logMemberLoginFailImpression(
            @Nullable String domain, @Nullable String entryDomain, @Nullable String pageName, @NotNull String optional,
            @NotNull LoginParam.PageName eventName, @Nullable String sourcePage, @NotNull MemberLoginFailImpression.LoginBy loginBy,
            @Nullable Boolean region, @Nullable AccountQuantity accountQuantity);

    /**
     * selectedAccount is nullable here, but the matching click below requires it.
     */
    void logSwitchAutoLoginTargetImpression(
            @Nullable String domain, @Nullable String pageName, @Nullable String sourcePage, @Nullable String selectedAccount);

    /**
     * selectedAccount is marked non-null, so a caller must have an account value before logging
     * the click.
     */
    void logSwitchAutoLoginTargetClick(
            @Nullable String domain, @Nullable String pageName, @NotNull String selectedAccount);

    /**
     * closeArea must be non-null, unlike the other two values.
     */
    void logSwitchAutoLoginTargetClose(
            @Nullable String domain, @Nullable String pageName, @NotNull MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose.CloseArea closeArea);

    void logAutoAttemptLoginAccountRegisterImpression(
            @Nullable String domain, @Nullable String sourcePage, @Nullable String selectedAccount);

    void logEasyLoginDeleteAccountImpression(
            @Nullable String domain, @Nullable String sourcePage);

    /**
     * The only value is a nullable Boolean, so a caller may pass true, false or null.
     */
    void logAutoAttemptLoginCheckboxClick(
            @Nullable Boolean entryDomain);

    /**
     * This call and the next two take no arguments, so they carry no page or account values.
     */
    void logAutoAttemptLoginInfoClick();

    void logAutoAttemptLoginInfoPopupShown();

    void logAutoAttemptLoginInfoConfirmClick();

    /**
     * The migration start, success and fail calls share a nullable domain; only the fail call adds
     * a pageName.
     */
    void logEasyLoginMigrationProcessStart(
            @Nullable String domain);

    void logEasyLoginMigrationProcessSuccess(
            @Nullable String domain);

    void logEasyLoginMigrationProcessFail(
            @Nullable String domain, @Nullable String pageName);

    void logAutoAttemptLoginAttemptProcessing(
            @Nullable String domain);

    void logAutoAttemptLoginConfirmClick(
            @Nullable String domain);

    /**
     * The click form below takes these same five values plus a trailing sourcePage.
     */
    void logAutoAttemptLoginFailureNoticePopupImpression(
            @Nullable String domain, @Nullable String pageName, @Nullable String selectedAccount, @Nullable String eventName,
            @Nullable String extra);

    void logAutoAttemptLoginFailureNoticePopupClick(
            @Nullable String domain, @Nullable String pageName, @Nullable String selectedAccount, @Nullable String eventName,
            @Nullable String extra, @Nullable String sourcePage);

    void logAutoAttemptLoginProgressNudgeImpression(
            @Nullable String domain);

    void logAutoAttemptLoginProgressNudgeLoginClick(
            @Nullable String domain);

    void logAutoAttemptLoginProgressNudgeCancelClick(
            @Nullable String domain, @Nullable AutoAttemptLoginProgressNudgeCancelClick.CloseArea closeArea);

    /**
     * Takes exactly the same five nullable strings, in the same order, as logSplashNudgeClick.
     */
    void logSplashNudgeImpression(
            @Nullable String sourcePage, @Nullable String domain, @Nullable String loginMethod,
            @Nullable String selectedAccount, @Nullable String optional);

    void logSplashNudgeClick(
            @Nullable String sourcePage, @Nullable String domain, @Nullable String loginMethod,
            @Nullable String selectedAccount, @Nullable String optional);

    /**
     * The only call in this interface that returns a value; it takes a nullable LoggingVO and the
     * implementation decides what its boolean result means.
     */
    boolean doImpression(@Nullable LoggingVO loggingVO);

    /**
     * This call and the next take no arguments.
     */
    void logOverseasIpBlockedPopupImpression();

    void logOverseasIpBlockedPopupClick();

    /**
     * Each helper takes the target instance first, then the full argument list, then an int mask
     * and a trailing Object; none keeps state, and each ends either by throwing or by exactly one
     * call on instance.
     */
    final class DefaultImpls {
        /**
         * Parameters are numbered from zero after instance, so selectedAccount is position 3 and
         * bit 8; bits 1, 2 and 4 are ignored, so domain, pageName and sourceType always come
         * through as passed. Example: mask 8 with selectedAccount "x" forwards null in its place.
         */
        public static void trackEasyLoginDelete(
                EasyLoginLogger instance, String domain, String pageName, String sourceType,
                String selectedAccount,
                int mask,
                Object arguments) {
            // A non-null trailing argument is rejected with UnsupportedOperationException before
            // any default is applied, so the instance is not called; every helper below starts
            // with the same check.
            if (arguments != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: " + "trackEasyLoginDelete");
            } else {
                if ((mask & 8) != 0) {
                    selectedAccount = null;
                }

                instance.trackEasyLoginDelete(domain, pageName, sourceType, selectedAccount);
            }
        }

        /**
         * Worked example: mask 4104 is 8 plus 4096, so selectedAccount and accountQuantity are
         * forwarded as null while isCcmTarget through optional keep their passed values. A set bit
         * wins over whatever value was passed.
         */
        public static void logEasyLoginClick(
                EasyLoginLogger instance, String domain, String sourcePage, LoginParam.PageName pageName,
                String selectedAccount, Boolean isCcmTarget, String vendorItemId, String description, Boolean pin,
                MemberLoginClick.EventName eventName, MemberLoginClick.LoginBy loginBy, String entryDomain,
                Boolean optional, AccountQuantity accountQuantity, int mask,
                Object arguments) {
            if (arguments != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: " +
                                "logEasyLoginClick");
            } else {
                // Each bit is 1 << position, from 8 for selectedAccount at position 3 up to 4096
                // for accountQuantity at position 12; no bit covers domain, sourcePage or
                // pageName.
                if ((mask & 8) != 0) {
                    selectedAccount = null;
                }

                if ((mask & 16) != 0) {
                    isCcmTarget = null;
                }

                if ((mask & 32) != 0) {
                    vendorItemId = null;
                }

                if ((mask & 64) != 0) {
                    description = null;
                }

                if ((mask & 128) != 0) {
                    pin = null;
                }

                if ((mask & 256) != 0) {
                    eventName = null;
                }

                if ((mask & 512) != 0) {
                    loginBy = null;
                }

                if ((mask & 1024) != 0) {
                    entryDomain = null;
                }

                if ((mask & 2048) != 0) {
                    optional = null;
                }

                if ((mask & 4096) != 0) {
                    accountQuantity = null;
                }

                // Forwards in the interface's own order, so the positions behind the mask bits
                // match the parameters of logEasyLoginClick exactly.
                instance.logEasyLoginClick(
                        domain,
                        sourcePage,
                        pageName,
                        selectedAccount,
                        isCcmTarget,
                        vendorItemId,
                        description,
                        pin,
                        eventName,
                        loginBy,
                        entryDomain,
                        optional,
                        accountQuantity
                );
            }
        }

        /**
         * entryDomain at position 3 has no check, so bit 8 has no effect and the passed
         * entryDomain is always forwarded.
         */
        public static void logEasyLoginPageImpression(
                EasyLoginLogger instance, String domain, String sourcePage, LoginParam.PageName pageName,
                String entryDomain, boolean isCcmTarget, String optional, String selectedAccount,
                String loginMethod, Boolean forceDescription, int mask,
                Object arguments) {
            if (arguments != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " + "function: logEasyLoginPageImpression");
            } else {
                // isCcmTarget is a primitive, so its default is false rather than null; mask 16
                // turns a passed true into false.
                if ((mask & 16) != 0) {
                    isCcmTarget = false;
                }

                if ((mask & 32) != 0) {
                    optional = null;
                }

                if ((mask & 64) != 0) {
                    selectedAccount = null;
                }

                if ((mask & 128) != 0) {
                    loginMethod = null;
                }

                if ((mask & 256) != 0) {
                    forceDescription = null;
                }

                instance.logEasyLoginPageImpression(domain, sourcePage, pageName, entryDomain, isCcmTarget, optional, selectedAccount, loginMethod, forceDescription);
            }
        }

        /**
         * Bits 8 through 2048 cover the nine parameters from loginMethod to accountQuantity;
         * entryDomain, field and pageName, all non-null in the interface, have no bit. Example:
         * mask 2048 nulls only accountQuantity.
         */
        public static void logEasyLoginSuccess(
                EasyLoginLogger instance, String entryDomain, String field, LoginParam.PageName pageName,
                String loginMethod, Boolean extra, String sourcePage, String selectedAccount,
                String region, MemberLoginSuccessImpression.LoginBy method, Boolean optional, Boolean pin,
                AccountQuantity accountQuantity, int mask, Object arguments) {
            if (arguments != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " + "function: logEasyLoginSuccess");
            } else {
                if ((mask & 8) != 0) {
                    loginMethod = null;
                }

                if ((mask & 16) != 0) {
                    extra = null;
                }

                if ((mask & 32) != 0) {
                    sourcePage = null;
                }

                if ((mask & 64) != 0) {
                    selectedAccount = null;
                }

                if ((mask & 128) != 0) {
                    region = null;
                }

                if ((mask & 256) != 0) {
                    method = null;
                }

                if ((mask & 512) != 0) {
                    optional = null;
                }

                if ((mask & 1024) != 0) {
                    pin = null;
                }

                if ((mask & 2048) != 0) {
                    accountQuantity = null;
                }

                instance.logEasyLoginSuccess(
                        entryDomain,
                        field,
                        pageName,
                        loginMethod,
                        extra,
                        sourcePage,
                        selectedAccount,
                        region,
                        method,
                        optional,
                        pin,
                        accountQuantity
                );
            }
        }

        /**
         * Of the ten forwarded values only duration at position 8 has a default; mask 256 nulls
         * it, and any other bit changes nothing.
         */
        public static void logEasyLoginTokenGenerateImpression(
                EasyLoginLogger instance, String domain, String pageName, String sourcePage,
                EasyLoginTokenGenerateImpression.LoginBy loginBy, EasyLoginTokenGenerateImpression.RegisterType registerType,
                EasyLoginTokenGenerateImpression.EnrollmentSource enrollmentSource, EasyLoginTokenGenerateImpression.EnrolledMethod enrolledMethod,
                EasyLoginTokenGenerateImpression.PageName tab, Boolean duration,
                EasyLoginTokenGenerateImpression.ActionType actionType, int mask, Object arguments) {
            if (arguments != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target" + ", function: " +
                                "logEasyLoginTokenGenerateImpression");
            } else {
                if ((mask & 256) != 0) {
                    duration = null;
                }
                instance.logEasyLoginTokenGenerateImpression(
                        domain,
                        pageName,
                        sourcePage,
                        loginBy,
                        registerType,
                        enrollmentSource,
                        enrolledMethod,
                        tab,
                        duration,
                        actionType
                );
            }
        }

        /**
         * Every parameter has a bit, from 1 for domain to 16 for extra, so mask 31 forwards five
         * nulls.
         */
        public static void logMemberAccountSwitchLogoutDialogConfirm(
                EasyLoginLogger instance, String domain, String sourcePage, String pageName,
                MyaccountLogoutDialogConfirm.CloseArea region, MyaccountLogoutDialogConfirm.EventName extra,
                int mask, Object arguments) {
            if (arguments != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " + "function: logMemberAccountSwitchLogoutDialogConfirm");
            } else {
                if ((mask & 1) != 0) {
                    domain = null;
                }

                if ((mask & 2) != 0) {
                    sourcePage = null;
                }

                if ((mask & 4) != 0) {
                    pageName = null;
                }

                if ((mask & 8) != 0) {
                    region = null;
                }

                if ((mask & 16) != 0) {
                    extra = null;
                }

                instance.logMemberAccountSwitchLogoutDialogConfirm(domain, sourcePage, pageName, region, extra);
            }
        }

        /**
         * Bits 32 to 256 cover sourcePage, loginBy, region and accountQuantity; the first five
         * values, including the non-null optional and eventName, are always forwarded as passed.
         */
        public static void logMemberLoginFailImpression(
                EasyLoginLogger instance, String domain, String entryDomain, String pageName,
                String optional, LoginParam.PageName eventName, String sourcePage, MemberLoginFailImpression.LoginBy loginBy,
                Boolean region, AccountQuantity accountQuantity, int mask, Object arguments) {
            if (arguments != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " + "function: logMemberLoginFailImpression");
            } else {
                if ((mask & 32) != 0) {
                    sourcePage = null;
                }

                if ((mask & 64) != 0) {
                    // loginBy defaults to EASY_LOGIN rather than null because the interface marks
                    // it non-null; mask 64 replaces any passed LoginBy with EASY_LOGIN.
                    loginBy = MemberLoginFailImpression.LoginBy.EASY_LOGIN;
                }

                if ((mask & 128) != 0) {
                    region = null;
                }

                if ((mask & 256) != 0) {
                    accountQuantity = null;
                }

                instance.logMemberLoginFailImpression(domain, entryDomain, pageName, optional, eventName, sourcePage, loginBy, region, accountQuantity);
            }
        }
    }
}

/*
 * Contract for saving the current login account, tagged with where enrollment started and which
 * page it ran on; both tags are optional. The nested EnrollmentSource enum lists the entry points
 * and converts each one to the matching EasyLoginTokenGenerateImpression value for logging. This
 * keeps the domain enum separate from the logging schema.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression;

import io.reactivex.rxjava3.core.Completable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SaveAccountUseCase extends UseCase {
    /**
     * Both arguments may be null, and the Completable only signals whether the save completed or
     * failed.
     */
    @NotNull
    Completable saveCurrentLoginAccount(@Nullable EnrollmentSource source, @Nullable EasyLoginTokenGenerateImpression.PageName pageName);

    /**
     * Lists the entry points from which account saving can start; nine of the eleven have a
     * same-named counterpart in the logging schema.
     */
    public static enum EnrollmentSource {
        LOGIN_CHECKBOX,
        LOGIN_POPUP,
        LOGOUT_POPUP,
        GW_POPUP,
        LOGOUT_ACCOUNT_SWITCH,
        MCLP_ACCOUNT_SWITCH,
        MCLP_POPUP,
        MLSDP_POPUP,
        MLGW_POPUP,
        MLGW_LAPSED_POPUP,
        SIGNUP_CHECKBOX;

        /**
         * Built once from values() when the class loads and returned unchanged by getEntries, so
         * callers avoid the array copy that each values() call makes.
         */
        private static final EnumEntries<EnrollmentSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

        private EnrollmentSource() {
        }

        @Nullable
        public final EasyLoginTokenGenerateImpression.EnrollmentSource toLoggingValue() {
            EasyLoginTokenGenerateImpression.EnrollmentSource source;
            // Each mapped case names its counterpart explicitly rather than relying on ordinal or
            // name, so reordering either enum keeps the mapping intact. MLGW_POPUP and
            // MLGW_LAPSED_POPUP have no case and fall to default, which returns null; any constant
            // added later without a case would do the same.
            switch (this) {
                case LOGIN_CHECKBOX:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.LOGIN_CHECKBOX;
                    break;
                case LOGIN_POPUP:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.LOGIN_POPUP;
                    break;
                case LOGOUT_POPUP:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.LOGOUT_POPUP;
                    break;
                case GW_POPUP:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.GW_POPUP;
                    break;
                case MCLP_POPUP:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.MCLP_POPUP;
                    break;
                case MLSDP_POPUP:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.MLSDP_POPUP;
                    break;
                case MCLP_ACCOUNT_SWITCH:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.MCLP_ACCOUNT_SWITCH;
                    break;
                case LOGOUT_ACCOUNT_SWITCH:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.LOGOUT_ACCOUNT_SWITCH;
                    break;
                case SIGNUP_CHECKBOX:
                    source = EasyLoginTokenGenerateImpression.EnrollmentSource.SIGNUP_CHECKBOX;
                    break;
                default:
                    source = null;
            }

            return source;
        }

        @NotNull
        public static EnumEntries<EnrollmentSource> getEntries() {
            return $ENTRIES;
        }
    }

    public static final class DefaultImpls {
    }
}

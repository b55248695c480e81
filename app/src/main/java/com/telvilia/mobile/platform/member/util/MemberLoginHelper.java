/*
 * Contract for member login state. It refreshes a session key from a URL and cookie or from stored
 * cookies, and reports whether a user is logged in. It also stores or removes local login info,
 * forces a logout, and deletes a refresh token as an RxJava Completable. The nested DefaultImpls
 * helper lets callers omit the version and enrollment arguments of setLoginInfoToLocal. Omitted
 * arguments become null before the call is forwarded.
 */
package com.telvilia.mobile.platform.member.util;

import android.content.Context;

import com.telvilia.mobile.platform.member.dto.MemberLoginVO;
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression;

import io.reactivex.rxjava3.core.Completable;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberLoginHelper {
    void updateSessionKey(@NotNull Context context, @Nullable String url, @Nullable String cookie);

    void updateSessionKeyByCookie(@NotNull Context context);

    boolean isLogin();

    void setLoginInfoToLocal(@Nullable MemberLoginVO memberLoginVO, @Nullable EasyLoginVersion easyLoginVersion, @Nullable Pair<? extends EasyLoginTokenGenerateImpression.EnrollmentSource, ? extends EasyLoginTokenGenerateImpression.PageName> enrollmentSourceAndPageName);

    void removeLoginInfoFromLocal();

    void doForceLogout(@NotNull Context context, boolean logoutLidCurrentUser);

    @NotNull
    Completable deleteRefreshToken();

    /**
     * Version tag passed to setLoginInfoToLocal, where null is also accepted.
     */
    enum EasyLoginVersion {
        V1, V2
    }

    public static final class DefaultImpls {
        // Bridge for default arguments: bit 2 and bit 4 of the mask mark omitted parameters
        public static void setLoginInfoToLocalDefaults(MemberLoginHelper helper, MemberLoginVO memberLoginVO, EasyLoginVersion easyLoginVersion, Pair enrollmentSourceAndPageName, int mask, Object superMarker) {
            // A non-null marker means a super call, which this bridge cannot serve, so it throws
            // instead of forwarding.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLoginInfoToLocal");
            } else {
                if ((mask & 2) != 0) {
                    easyLoginVersion = null;
                }

                if ((mask & 4) != 0) {
                    enrollmentSourceAndPageName = null;
                }

                // Example: mask 6 clears both optional arguments, so the call becomes
                // setLoginInfoToLocal(vo, null, null), while mask 0 passes all three through
                // unchanged; the login VO itself is never replaced.
                helper.setLoginInfoToLocal(memberLoginVO, easyLoginVersion, enrollmentSourceAndPageName);
            }
        }
    }
}

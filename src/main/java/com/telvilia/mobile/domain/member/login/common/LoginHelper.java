/*
 * Keeps the stored login state in MemberSharedPref consistent with login responses and with the
 * CSID and CUPT cookies of the WebView. saveLoginData writes a response and sets the logged-in
 * flag. clearLoginData resets the stored fields, and when that flag was set it also clears badges
 * and session cookies and marks home data for refresh. syncLoginFromCookies reads the base URL's
 * cookies and passes them to updateLoginFromCookies, which either logs out on a missing value or
 * refreshes the stored session key and update token.
 */
package com.telvilia.mobile.domain.member.login.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.wrapper.FacebookWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.ShareSharedPref;
import com.telvilia.mobile.domain.home.common.module.HomeModule;
import com.telvilia.mobile.domain.member.login.dto.LoginVO;
import com.telvilia.mobile.domain.member.preference.MemberSharedPref;
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class LoginHelper {
    // 저장된 세션 키가 있을 때 무시되는 CSID 값
    private static final String IGNORED_CSID = "HrwCIDkML9mfLCN1OnQvXklBCE67NBthFZ0_Q7JEyaRef29K3hS0HAD8Roc0LwGnwdO7DbtARmgKThaDzTNxRA";

    private LoginHelper() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * 로그아웃
     */
    private static void logout(final Context context, boolean isLoggedIn) {
        // clearLoginData resets the flag that isLoggedIn came from, so callers must read it
        // beforehand, as updateLoginFromCookies does by passing it in as an argument.
        clearLoginData();
        // Session cookies are cleared through the given context on every logout, even when
        // clearLoginData already cleared them for a logged-in user.
        CookieUtil.clearSessionCookies(context);

        if (isLoggedIn) {
            // Posting to the main looper lets logout run from any thread while the toast still
            // shows on the UI thread, and the toast appears only when a user was logged in.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, R.string.msg_logout, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private static boolean isIgnoredCsid(String csid) {
        // This is an exact string match, so a null csid is never ignored.
        return IGNORED_CSID.equals(csid);
    }

    /**
     * 저장된 로그인 데이터를 삭제한다
     */
    public static void clearLoginData() {
        // The steps tied to an active login run before the flag is reset below, because this check
        // reads that flag.
        if (MemberSharedPref.isCoupangLogin()) {
            CountBadgeHandler.clearAllBadgeCounts();
            ModuleManager.get(HomeModule.HOME_DATA_STORE).setNeedRefresh(true);
            CookieUtil.clearSessionCookies(ModuleManager.get(CommonModule.APPLICATION_CONTEXT));
        }

        MemberSharedPref.setAccessToken("");
        MemberSharedPref.setAccessTokenSecret("");
        MemberSharedPref.setSessionKey("");
        MemberSharedPref.setUpdateToken("");
        MemberSharedPref.setPreviousUpdateToken("");
        MemberSharedPref.setMemberSrl("");
        MemberSharedPref.setUserAdultOnly(false);
        MemberSharedPref.setCoupangLogin(false);
        ShareSharedPref.setShareData(null, null, 0);
        ShareSharedPref.setShareEnabled(false);
        MemberSharedPref.setAccountType(null);
        MemberSharedPref.setApprovalStatus(null);

        FacebookWrapper.logout();
    }

    /**
     * 로그인 응답 데이터를 SharedPreferences에 저장한다.
     *
     * @param loginVO 성공 응답 데이터
     */
    public static void saveLoginData(@Nullable LoginVO loginVO) {
        // A null response leaves all stored data untouched.
        if (loginVO == null) {
            return;
        }
        MemberSharedPref.setAccessToken(loginVO.getAccessToken());
        MemberSharedPref.setAccessTokenSecret(loginVO.getAccessTokenSecret());
        MemberSharedPref.setSessionKey(loginVO.getSessionKey());
        MemberSharedPref.setUpdateToken(loginVO.getUpdateToken());
        MemberSharedPref.setUserId(loginVO.getId());
        MemberSharedPref.setMemberSrl(loginVO.getMemberSrl());
        MemberSharedPref.setUserAdultOnly(loginVO.isAdultFlag());
        // clearLoginData and updateLoginFromCookies check this flag to treat the user as logged
        // in.
        MemberSharedPref.setCoupangLogin(true);
        MemberSharedPref.setAccountType(loginVO.getAccountType());
        MemberSharedPref.setApprovalStatus(loginVO.getApprovalStatus());

        ModuleManager.get(HomeModule.HOME_DATA_STORE).setNeedRefresh(true);
    }

    /**
     * 전달된 CSID, CUPT 로 로그인 처리 동기화
     */
    public static void updateLoginFromCookies(Context context, String csid, String cupt) {
        // A missing value in either cookie counts as a logout, and the logout toast depends on the
        // login flag read here before anything is cleared.
        if (!StringUtil.isNotEmpty(csid) || !StringUtil.isNotEmpty(cupt)) {
            logout(context, MemberSharedPref.isCoupangLogin());
            return;
        }

        // When no login is stored, cookies that carry both values change nothing.
        if (MemberSharedPref.isCoupangLogin()) {

            String sessionKey = MemberSharedPref.getSessionKey();

            // When a session key is already saved, receiving the fixed IGNORED_CSID value leaves
            // both the session key and the tokens unchanged.
            if (StringUtil.isNotEmpty(sessionKey) && isIgnoredCsid(csid)) {
                return;
            }

            if (!sessionKey.equals(csid)) {
                MemberSharedPref.setSessionKey(csid);
            }
            String updateToken = MemberSharedPref.getUpdateToken();
            String previousUpdateToken = MemberSharedPref.getPreviousUpdateToken();
            // Tokens rotate only for a value seen as neither current nor previous; for example,
            // current A, previous Z and cupt B give previous A and current B, while a cupt of A or
            // Z changes nothing.
            if (!updateToken.equals(cupt) && !previousUpdateToken.equals(cupt)) {
                MemberSharedPref.setPreviousUpdateToken(updateToken);
                MemberSharedPref.setUpdateToken(cupt);
            }
        }
    }

    /**
     * CookieManager에{ "CSID", "CUPT" } 쿠키를 기반 으로 로그인 처리를 동기화
     */
    public static void syncLoginFromCookies(Context context) {
        Map<String, String> cookies = CookieUtil.getCookies(NetworkUtil.getBaseUrl());
        // When either cookie is absent the method returns without logging out, unlike
        // updateLoginFromCookies, which logs out on empty values.
        if (cookies.containsKey("CSID") && cookies.containsKey("CUPT")) {
            updateLoginFromCookies(context, cookies.get("CSID"), cookies.get("CUPT"));
        }
    }
}

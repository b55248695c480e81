/*
 * Static accessors that persist member session and account values in the preference store returned
 * by BaseSharedPref.getSharedPref(). Each value sits under one string key declared below. Getters
 * read that key with a fixed default and setters write it back, so the class itself holds no
 * state. Strings default to empty and booleans to false, except the auto-login flag, which
 * defaults to true; the two enum values are stored by constant name.
 */
package com.telvilia.mobile.domain.member.preference;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.dto.member.ApprovalStatus;
import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class MemberSharedPref extends BaseSharedPref {
    /**
     * These constants are the stored keys, so changing one leaves values saved under the old key
     * out of reach of the getters.
     */
    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String ACCESS_TOKEN_SECRET = "ACCESS_TOKEN_SECRET";

    private static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
	private static final String APPROVAL_STATUS = "APPROVAL_STATUS";
	private static final String COUPANG_AUTO_LOGIN = "COUPANG_AUTO_LOGIN";
	private static final String COUPANG_LOGIN = "COUPANG_LOGIN";
    private static final String MEMBER_SRL = "MEMBER_SRL";
    private static final String PREVIOUS_UPDATE_TOKEN = "PREVIOUS_UPDATE_TOKEN";
    private static final String SESSION_KEY = "SESSION_KEY";
    private static final String UPDATE_TOKEN = "UPDATE_TOKEN";
    private static final String USER_ADULT_ONLY = "USER_ADULT_ONLY";
    private static final String USER_ID = "USER_ID";

    public static String getAccessToken() {
        // An empty string rather than null comes back when no token was saved, so callers should
        // check for emptiness.
        return BaseSharedPref.getSharedPref().getString(ACCESS_TOKEN, "");
    }

    public static String getAccessTokenSecret() {
        return BaseSharedPref.getSharedPref().getString(ACCESS_TOKEN_SECRET, "");
    }

    public static void setAccessToken(String accessToken) {
        BaseSharedPref.getSharedPref().putString(ACCESS_TOKEN, accessToken);
    }

    public static void setAccessTokenSecret(String accessTokenSecret) {
        BaseSharedPref.getSharedPref().putString(ACCESS_TOKEN_SECRET, accessTokenSecret);
    }

	@Nullable
	public static AccountType getAccountType() {
		// Read with a null default and turned back into an enum by AccountType.fromName, the
		// reverse of the name() that setAccountType writes.
		String accountType = BaseSharedPref.getSharedPref().getString(ACCOUNT_TYPE, null);
		return AccountType.fromName(accountType);
	}

	public static void setAccountType(@Nullable AccountType accountType) {
		// A null type is written as a null string instead of calling name() on it, which would
		// throw a NullPointerException.
		if (accountType == null) {
			BaseSharedPref.getSharedPref().putString(ACCOUNT_TYPE, null);
		} else {
			// Persisting name() ties saved data to the constant names, so renaming an AccountType
			// constant changes the string later handed to fromName.
			BaseSharedPref.getSharedPref().putString(ACCOUNT_TYPE, accountType.name());
		}
	}
    
    public static void setApprovalStatus(@Nullable ApprovalStatus approvalStatus) {
        if (approvalStatus == null) {
            BaseSharedPref.getSharedPref().putString(APPROVAL_STATUS, null);
        } else {
            // Stored by constant name, the same way as the account type.
            BaseSharedPref.getSharedPref().putString(APPROVAL_STATUS, approvalStatus.name());
        }
    }

	public static boolean isCoupangAutoLogin() {
		// Defaults to true when never set, so auto-login stays on until setCoupangAutoLogin(false)
		// is called; the plain login flag below defaults to false.
		return BaseSharedPref.getSharedPref().getBoolean(COUPANG_AUTO_LOGIN, true);
	}

	public static void setCoupangAutoLogin(boolean coupangAutoLogin) {
		BaseSharedPref.getSharedPref().putBoolean(COUPANG_AUTO_LOGIN, coupangAutoLogin);
	}
	
	public static boolean isCoupangLogin() {
		return BaseSharedPref.getSharedPref().getBoolean(COUPANG_LOGIN, false);
	}

	public static void setCoupangLogin(boolean coupangLogin) {
		BaseSharedPref.getSharedPref().putBoolean(COUPANG_LOGIN, coupangLogin);
	}

    public static String getMemberSrl() {
        return BaseSharedPref.getSharedPref().getString(MEMBER_SRL, "");
    }

    public static void setMemberSrl(String memberSrl) {
        BaseSharedPref.getSharedPref().putString(MEMBER_SRL, memberSrl);
    }

    public static String getPreviousUpdateToken() {
        // The previous update token is kept under its own key, so writing UPDATE_TOKEN does not
        // change it.
        return BaseSharedPref.getSharedPref().getString(PREVIOUS_UPDATE_TOKEN, "");
    }

    public static void setPreviousUpdateToken(String previousUpdateToken) {
        BaseSharedPref.getSharedPref().putString(PREVIOUS_UPDATE_TOKEN, previousUpdateToken);
    }

    public static String getSessionKey() {
        return BaseSharedPref.getSharedPref().getString(SESSION_KEY, "");
    }

    public static void setSessionKey(String sessionKey) {
        BaseSharedPref.getSharedPref().putString(SESSION_KEY, sessionKey);
    }

    public static String getUpdateToken() {
        return BaseSharedPref.getSharedPref().getString(UPDATE_TOKEN, "");
    }

    public static void setUpdateToken(String updateToken) {
        BaseSharedPref.getSharedPref().putString(UPDATE_TOKEN, updateToken);
    }

    public static boolean isUserAdultOnly() {
        return BaseSharedPref.getSharedPref().getBoolean(USER_ADULT_ONLY, false);
    }

    public static void setUserAdultOnly(boolean value) {
        BaseSharedPref.getSharedPref().putBoolean(USER_ADULT_ONLY, value);
    }

    public static String getUserId() {
        return BaseSharedPref.getSharedPref().getString(USER_ID, "");
    }

    public static void setUserId(String userId) {
        BaseSharedPref.getSharedPref().putString(USER_ID, userId);
    }

}

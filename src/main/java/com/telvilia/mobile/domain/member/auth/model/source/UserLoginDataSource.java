/*
 * Copies the stored login flag, tokens, session key and update token from MemberSharedPref into a
 * new UserCredentials.
 */
package com.telvilia.mobile.domain.member.auth.model.source;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.member.auth.model.vo.UserCredentials;
import com.telvilia.mobile.domain.member.preference.MemberSharedPref;

public class UserLoginDataSource {
    @NonNull
    public UserCredentials getUserCredentials() {
        // Nothing is cached, so a call made after the login screen returns picks up whatever that
        // screen saved to preferences.
        UserCredentials userCredentials = new UserCredentials();

        userCredentials.setLogin(MemberSharedPref.isCoupangLogin());
        userCredentials.setAccessToken(MemberSharedPref.getAccessToken());
        userCredentials.setAccessTokenSecret(MemberSharedPref.getAccessTokenSecret());
        userCredentials.setSessionKey(MemberSharedPref.getSessionKey());
        userCredentials.setUpdateToken(MemberSharedPref.getUpdateToken());

        return userCredentials;
    }
}

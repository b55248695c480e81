/*
 * Backs the login data store with static member preference and login helper calls and holds no
 * fields, so every instance reads and writes the same stored values.
 */
package com.telvilia.mobile.domain.member.login.model.source;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.member.login.common.LoginHelper;
import com.telvilia.mobile.domain.member.login.dto.LoginVO;
import com.telvilia.mobile.domain.member.preference.MemberSharedPref;

public class LoginPreferencesDataStore implements LoginDataStore {

    @Override
    public boolean isAutoLoginEnabled() {
        return MemberSharedPref.isAutoLogin();
    }

    @Override
    public String getSavedLoginId() {
        return MemberSharedPref.getUserId();
    }

    @Override
    public void setSaveId(boolean saveIdChecked) {
        // Writes the choice to the auto-login preference, the same value isAutoLoginEnabled
        // returns.
        MemberSharedPref.setAutoLogin(saveIdChecked);
    }

    @Override
    public void saveLoginInfo(@Nullable LoginVO loginVO) {
        // Clears earlier login data first, so nothing from a previous login remains next to the
        // new data.
        LoginHelper.clearLoginData();
        LoginHelper.saveLoginData(loginVO);
    }

}

/*
 * Storage contract for the auto-login flag, the saved login id, the save-id choice and the data
 * kept after a login.
 */
package com.telvilia.mobile.domain.member.login.model.source;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.member.login.dto.LoginVO;

public interface LoginDataStore {
    boolean isAutoLoginEnabled();

    String getSavedLoginId();

    void saveLoginInfo(@Nullable LoginVO loginVO);

    void setSaveId(boolean saveIdChecked);
}

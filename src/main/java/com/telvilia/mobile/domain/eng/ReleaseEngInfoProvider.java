/*
 * EngInfoProvider that never supplies user information and always returns null.
 */
package com.telvilia.mobile.domain.eng;

import com.telvilia.mobile.domain.eng.common.EngInfoProvider;
import com.telvilia.mobile.domain.eng.common.model.UserInfo;

public final class ReleaseEngInfoProvider implements EngInfoProvider {
    @Override
    public UserInfo getUserInfo() {
        return null;
    }
}

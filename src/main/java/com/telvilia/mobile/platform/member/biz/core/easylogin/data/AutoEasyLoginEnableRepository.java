/*
 * Repository contract for setting and reading one boolean auto easy login flag.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.foundation.arch.Repository;

public interface AutoEasyLoginEnableRepository extends Repository {

    void updateAutoLoginEnabled(boolean enabled);

    boolean autoLoginEnabled();
}

/*
 * Holds one boolean flag for automatic easy login, with a read call and a write call.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

public interface AutoEasyLoginDataSource extends DataSource {

    boolean autoLoginEnabled();

    void updateAutoLoginEnabled(boolean enabled);

}

/*
 * Supplies the application code through ApplicationCodeDataSource. getApplicationCode returns the
 * same fixed ApplicationCode enum constant on every call, and the class keeps no state.
 */
package com.telvilia.mobile.config;

import com.telvilia.mobile.common.module.applicationcode.ApplicationCode;

public final class ApplicationCodeDataSourceImpl implements com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource {
    public ApplicationCodeDataSourceImpl() {
        super();
    }

    @Override
    public com.telvilia.mobile.common.module.applicationcode.ApplicationCode getApplicationCode() {
        return ApplicationCode.COUPANG;
    }
}

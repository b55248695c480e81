/*
 * Forwards reads and writes of the auto-login flag unchanged to the injected
 * AutoEasyLoginDataSource, so that data source alone decides how the flag is stored.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.AutoEasyLoginDataSource

class AutoEasyLoginEnableRepositoryImpl(private val dataSource: AutoEasyLoginDataSource) :
    AutoEasyLoginEnableRepository {

    override fun autoLoginEnabled() = dataSource.autoLoginEnabled()

    override fun updateAutoLoginEnabled(enabled: Boolean) {
        dataSource.updateAutoLoginEnabled(enabled)
    }
}

/*
 * Implements AppExecuteTypeProvider by handing each call to AppExecuteTypeReader, so this class
 * keeps no value of its own.
 */
package com.telvilia.mobile.domain.intro

import com.telvilia.mobile.common.appexecutetype.AppExecuteType
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider

class AppExecuteTypeProviderImpl: AppExecuteTypeProvider {
    override fun getExecuteType(): AppExecuteType = AppExecuteTypeReader.getAppExecuteType()
}

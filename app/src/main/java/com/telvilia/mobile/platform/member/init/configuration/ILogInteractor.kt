/*
 * Contract for reporting a schema model, a sign-up with its method name, and a throwable; the
 * nested no-op object accepts each call and does nothing.
 */
package com.telvilia.mobile.platform.member.init.configuration

import com.telvilia.mobile.logger.SchemaModel

interface ILogInteractor {
    fun log(schemaModel: SchemaModel)
    fun logSignUp(method: String)
    fun logException(throwable: Throwable)

    object NoOpImpl : ILogInteractor {
        override fun log(schemaModel: SchemaModel) {}
        override fun logSignUp(method: String) {}
        override fun logException(throwable: Throwable) {}
    }
}

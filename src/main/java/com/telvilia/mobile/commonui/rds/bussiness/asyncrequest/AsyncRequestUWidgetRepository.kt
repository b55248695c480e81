/*
 * Defines the contract for reading a UWidget from a URL, and the exception type used for read
 * failures.
 */
package com.telvilia.mobile.commonui.rds.bussiness.asyncrequest

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import io.reactivex.rxjava3.core.Single

internal interface AsyncRequestUWidgetRepository {
  fun read(url: String?): Single<UWidgetVO>

  class Exception(message: String? = null, cause: Throwable? = null) : java.lang.Exception(message, cause) {
    // Wraps a cause without a message.
    constructor(cause: Throwable?) : this(null, cause)
  }
}

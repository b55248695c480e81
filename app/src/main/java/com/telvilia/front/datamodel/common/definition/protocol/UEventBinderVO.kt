/*
 * Serializable record of three optional handler strings for click, item click and post data bind,
 * plus an optional scroll-to-end event record, all null by default.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UEventBinderVO(
    var onClick: String? = null,
    var onItemClick: String? = null,
    var onPostDataBind: String? = null,
    var onScrollToEnd: OnScrollToEndUEventVO? = null
) : Serializable

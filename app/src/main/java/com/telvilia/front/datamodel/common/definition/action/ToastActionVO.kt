/*
 * An action whose payload is a ToastVO, passed with its type to ActionVO.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ToastActionVO(
    type: String? = null,
    data: ToastVO? = null,
) : ActionVO<ToastVO>(type, data), Serializable

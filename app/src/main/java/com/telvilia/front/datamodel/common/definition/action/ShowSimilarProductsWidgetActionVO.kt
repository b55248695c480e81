/*
 * An action whose payload is a ShowSimilarProductsWidgetVO, forwarded with its type to ActionVO's
 * constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ShowSimilarProductsWidgetActionVO(
    type: String? = null,
    data: ShowSimilarProductsWidgetVO? = null,
) : ActionVO<ShowSimilarProductsWidgetVO>(type, data), Serializable

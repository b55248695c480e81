/*
 * Holds the URL, surface type, retry count and loading screen for remote sheet content.
 */
package com.telvilia.front.datamodel.common.definition.search

import java.io.Serializable

open class BottomSheetRemoteContentDataVO(
    var url: String? = null,
    var surfaceType: String? = null,
    var failureRetry: Int = 0,
    var loadingScreen: String? = null
) : Serializable {

}

/*
 * Adds no behavior of its own to SearchProductItemImpressionLog.
 */
package com.telvilia.mobile.domain.search.log

import com.telvilia.mobile.domain.search.redesign.util.SearchProductItemImpressionLog

class KeyProductAtrributeLogger: SearchProductItemImpressionLog()

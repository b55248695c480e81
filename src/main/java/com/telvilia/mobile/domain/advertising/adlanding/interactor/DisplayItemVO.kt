/*
 * Wraps a raw display item map, which toAdProductEntity can turn into an AdProductEntity. The map
 * is empty by default.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.foundation.dto.VO

data class DisplayItemVO(val displayItem: HashMap<String, Any> = HashMap()) : VO

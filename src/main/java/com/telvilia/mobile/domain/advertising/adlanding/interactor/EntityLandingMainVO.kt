/*
 * Value object pairing a view type string with an untyped display map and buttons, all defaulting
 * empty.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.foundation.dto.VO

data class EntityLandingMainVO(
        val viewType : String = "",

        val displayItem: HashMap<String, Any> = HashMap(),
        val buttons: List<ButtonVO> = arrayListOf()

) : VO

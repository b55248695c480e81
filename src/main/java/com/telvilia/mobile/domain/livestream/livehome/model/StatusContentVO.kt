/*
 * Display pieces for one state: three nullable images and three nullable button links.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

data class StatusContentVO(
    val shareImage: ImageLinkVO?,
    val shareBtn: ButtonLinkVO?,
    val errorTipImage: ImageLinkVO?,
    val submitBtn: ButtonLinkVO?,
    val restrictiveTerm: ButtonLinkVO?
) : DTO

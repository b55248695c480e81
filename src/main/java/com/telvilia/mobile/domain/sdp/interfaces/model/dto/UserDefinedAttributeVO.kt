package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

// 유져 수정 가능 속성
data class UserDefinedAttributeVO (val type:String?, val key:String?, var value:String?):
    VO

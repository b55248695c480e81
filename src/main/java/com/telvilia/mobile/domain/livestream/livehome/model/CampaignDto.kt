package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Only rewardAmount, leftTimes, errorReplaceIndex and status have defaults; every other field must
 * be passed, even as null. rewardAmount is text, defaulting to "0".
 */
data class CampaignDto(
    val title: String?,
    val notice: String?, // 초대코드 하단 문구
    val descriptionImage: String?, // 초대 큰메시지 하단 이미지
    val images: List<String>?,
    val inviteUserName: String?, // 초대받은 사람의 이름
    val myInviteCode: String?, // 본인의 초대코드
    val rewardAmount: String = "0", // 지금까지 적립한 금액
    val leftTimes: Int = 0, // 직접초대 남은 횟수
    val shareTitle: String?,
    val backgroundGradualColors: List<String>?,
    /**
     * 이지씨 컨텐츠 이미지 집합
     * 이지씨 현황 데이터와 그외 다른 정적 이미지들 같이 포함
     */
    val contentImages: List<String>?,
    // error 상태일때, view.xml 에서 replace index 5 번째로 넣기 위한 변수
    val errorReplaceIndex: Int = -1,
    val errorImages: StatusImage?,
    val advertise: AdvertiseVO?,
    val statefulConfig: StatusConfigVO?,

    val bannerUrl: String?,
    val landingUrl: String?,

    val status: Int = 0, // 0: 실패, 1: 성공 2: 반려
): DTO

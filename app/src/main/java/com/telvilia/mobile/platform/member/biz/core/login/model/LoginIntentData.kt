package com.telvilia.mobile.platform.member.biz.core.login.model

import com.telvilia.mobile.platform.member.dto.EasyLoginStyle

/**
 *
 * 로그인 진입 시 주입이 필요한 데이터 DTO
 */
internal data class LoginIntentData(
    val accessType: String?,                    //로그인 타입
    val userId: String?,                        //이메일 기본값
    val phoneNumber: String?,                   //전화번호 기본값
    val signOutMessage: String?,                //회원탈퇴 시 표시메시지
    val subTitle: String?,                      //자동 로그인 활성화 시 표시 메시지
    val isShowAutoLogin: Boolean,               //자동 로그인 체크 표시 여부
    val isShowSignUp: Boolean,                  //회원가입버튼 표시여부
    val isShowWelcomeView: Boolean,             //환영 메시지 표출 여부
    val accountType: String?,                   //계정 타입
    val sourceType: String?,                    //로그인 진입 경로 정보
    val isAdult: Boolean,                       //성인 여부
    val keyMethod: String?,
    val easyLoginStyle: EasyLoginStyle?         //이지 로그인 화면 노출 컨버전 스타일
)

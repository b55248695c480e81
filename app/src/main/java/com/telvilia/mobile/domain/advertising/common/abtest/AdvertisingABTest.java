package com.telvilia.mobile.domain.advertising.common.abtest;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 광고 도메인에서 다루는 AB테스트를 접근하기위한 인터페이스입니다.
 */
public interface AdvertisingABTest {

    /**
     * AB 테스트가 할당되어있는지 확인합니다.
     *
     * @param projectName    AB 테스트 프로젝트의 아이디.
     * @param groupNameArray AB 테스트 그룹의 아이디 목록.
     * @return 할당되어있다면 true, 아니면 false
     */
    boolean isABEnable(final int projectName, @NotNull final List<String> groupNameArray);

    /**
     * @return UE 타이머로그의 활성화가 필요하다면 true, 아니면 false.
     */
    boolean isUETimerLogEnable();

    /**
     * @return AB 테스트 할당 정보 문자열.
     */
    @NotNull
    String getABAssignments();

    /**
     * Unlike isABEnable, the flags below take no project or group ids, so each implementation
     * decides which test it reads.
     */
    boolean shouldDisablePreviousImageQuality();

    /**
     * Must never return null, even when no group is assigned.
     */
    @NotNull
    ABTestInfo.Value getEnableOptForInitGroup();

    boolean isMclpSystemFontSizeEnabled();

    boolean isSRPV3StarRatingEnabled();
}

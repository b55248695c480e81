package com.telvilia.mobile.domain.member.common.module;

/**
 * Contract that reports which Activity class serves as the login screen.
 */
public interface LoginActivityBehavior {

    /**
     * 로그인 Activity 클래스
     * @return Activity 클래스
     */
    Class<?> getActivityClass();
}

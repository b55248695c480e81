/*
 * Holds the login-activity behavior interface type as a shared constant.
 */
package com.telvilia.mobile.domain.member.common.module;

public class MemberModule {
    public static final Class<LoginActivityBehavior> LOGIN_ACTIVITY_BEHAVIOR = LoginActivityBehavior.class;
}

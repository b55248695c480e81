package com.telvilia.mobile.platform.member.service.dto;

/**
 * What a login request carries from its caller to the login screens. The code in the build so far
 * only passes it along; its fields and builder come with the screens that read them.
 */
public class LoginParam {
}

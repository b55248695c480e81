/*
 * Declares one back-press hook, onBackPressed, which returns a boolean to its caller.
 */
package com.telvilia.mobile.platform.member.view;

public interface MemberBackPressable {
    boolean onBackPressed();
}

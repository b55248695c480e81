/*
 * Marker interface that adds no members to the login interface it extends.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.navigation;

import com.telvilia.mobile.platform.member.service.LoginInterface;

public interface EasyLoginBridge extends LoginInterface {
}

/*
 * Final class with no fields or methods that only carries the VO and EasyLoginAccountItem types.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto;

import com.telvilia.mobile.foundation.dto.VO;

public final class LoginButton implements VO, EasyLoginAccountItem {

}

package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * Declares no fields; despite the name, it holds no map entries.
 */
public class OrderMemberTermVersionMap implements VO {
}

/*
 * Empty value-object type that implements VO with no members.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class ExtraData implements VO {}

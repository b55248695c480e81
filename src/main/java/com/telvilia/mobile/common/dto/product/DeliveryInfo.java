/*
 * Gives TextAttributeVO a distinct type for delivery text, adding no members.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

public class DeliveryInfo extends TextAttributeVO implements VO {

}

/*
 * Carries one flexbox layout in either of two forms, a FlexBoxVO or a UDynamicLayoutVO, both
 * nullable and with getters but no setters, so a reader must cope with either, both or neither
 * being present.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.annotation.common.SubData;

import org.jetbrains.annotations.Nullable;

@SubData(type= "CHECKOUT_FLEXBOX")
public final class CheckoutFlexboxInfo extends Data {
	@Nullable
	private FlexBoxVO flexbox;
	@Nullable
	private UDynamicLayoutVO sduiFlexbox;

	@Nullable
	public final FlexBoxVO getFlexbox() {
		return this.flexbox;
	}

	@Nullable
	public final UDynamicLayoutVO getSduiFlexbox() {
		return this.sduiFlexbox;
	}
}

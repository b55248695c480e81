/*
 * Extension functions that find cart sections by group id or bundle type, either in a page's
 * section list or in a summary's map keyed by group id. They then copy a summary's or benefit
 * response's data into the matching page sections, changing the page in place. Replacement keeps
 * the old section's position in the list.
 */
@file:JvmName("CartSectionHelper")

package com.telvilia.mobile.domain.cart.dto

/**
 * Returns the first header row whose type is FREE_RETAIL_DELIVERY_MESSAGE, or null when the header
 * or its contents are missing or no CartMsgBoxRow matches.
 */
fun ProductSection.findFreeRetailDeliveryRow() = sectionHeaderV2?.contents?.firstOrNull {
	(it as? CartMsgBoxRow)?.type == HeaderContent.RowType.FREE_RETAIL_DELIVERY_MESSAGE
} as? CartMsgBoxRow

/**
 * orEmpty turns missing contents into an empty sequence, so the result is null instead of a
 * failure.
 */
fun ProductSection.findMessageBoxRow() = sectionHeaderV2?.contents.orEmpty().asSequence()
	.filterIsInstance<CartMessageBoxRow>().firstOrNull {
		it.type == HeaderContent.RowType.MESSAGE_BOX
	}

fun CartPageVO.findProductSectionByGroupId(groupId: String) = findSectionByGroupId(groupId)
	as? ProductSection

fun Collection<CartSection>.filterProductSections() = filterIsInstance<ProductSection>()

fun Map<String, CartSection>.toProductSectionList() = values.filterProductSections()

/**
 * Compares the enum constant's name, so the argument must match its exact spelling.
 */
fun CartPageVO.findSectionByBundleType(bundleTypeString: String) = sections.firstOrNull {
	it.bundleType.name == bundleTypeString
}

fun CartPageVO.findSectionByGroupId(groupId: String) = sections.firstOrNull { it.groupId == groupId }

fun CartPageVO.findFreeInstallmentOptionSection() = sections.firstOrNull {
	it.groupId == "FREE_INSTALLMENT_OPTION"
} as? CartFreeInstallmentOptionSection

/**
 * Summary sections sit in a map keyed by group id, so this is a key lookup, not the list scan used
 * on the page.
 */
fun CartTotalSummary.findFreeInstallmentOptionSectionInSummary() = sections?.get(
		"FREE_INSTALLMENT_OPTION") as? CartFreeInstallmentOptionSection

fun CartPageVO.findRetailProductSection() = sections.firstOrNull {
	it.groupId == "RETAIL"
} as? ProductSection

fun CartTotalSummary.findRetailProductSectionInSummary() = sections?.get(
		"RETAIL") as? ProductSection

fun CartTotalSummary.findSummarySection() = sections?.get("SUMMARY_WIDGET") as? SummarySection

/**
 * A null section, or a page without that section, leaves the list unchanged; otherwise the new
 * section takes the old one's index.
 */
fun CartPageVO.replaceFreeInstallmentOptionSection(section: CartFreeInstallmentOptionSection?) {
	if (section != null) {
		findFreeInstallmentOptionSection()?.let {
			sections[sections.indexOf(it)] = section
		}
	}
}

fun CartPageVO.replaceFreeInstallmentOptionFromSummary(summary: CartTotalSummary?) {
	val newValue = summary?.findFreeInstallmentOptionSectionInSummary()
	if (newValue != null) {
		findFreeInstallmentOptionSection()?.let {
			sections[sections.indexOf(it)] = newValue
		}
	} else {
		// With no replacement in the summary, the existing section stays but is flagged as a
		// placeholder.
		findFreeInstallmentOptionSection()?.placeholder = true
	}
}

fun CartPageVO.copyMessageBoxesFromBenefit(vo: CartBenefitVO?) {
	copyMessageBoxes(vo?.sections?.toProductSectionList())
}

fun CartPageVO.copyMessageBoxesFromSummary(summary: CartTotalSummary?) {
	copyMessageBoxes(summary?.sections?.toProductSectionList())
}

/**
 * If a source section has no message box row, the matched target's message box is set to null;
 * page sections with no matching group id are left untouched.
 */
private fun CartPageVO.copyMessageBoxes(sections: List<ProductSection>?) {
	sections ?: return
	val pageSections = this.sections.filterProductSections()
	sections.forEach { section ->
		// Only the first page section with the same group id receives the message box
		pageSections.firstOrNull { it.groupId == section.groupId }?.findMessageBoxRow()?.let {
			it.messageBox = section.findMessageBoxRow()?.messageBox
		}
	}
}


/**
 * Does nothing when the page has no RETAIL section or that section has no delivery message row.
 */
fun SummarySection.applyFreeRetailDeliveryMessage(vo: CartPageVO?) {
	vo?.findRetailProductSection()?.findFreeRetailDeliveryRow()?.let {
		it.freeRetailDeliveryMessage = freeRetailDeliveryMessage
	}
}

fun CartTotalSummary.copyFreeRetailDeliveryMessage(vo: CartPageVO?) {
	val source = findRetailProductSectionInSummary()?.findFreeRetailDeliveryRow()
	// Unlike applyFreeRetailDeliveryMessage, the target's message becomes null when the summary
	// lacks the source row.
	vo?.findRetailProductSection()?.findFreeRetailDeliveryRow()?.also { target ->
		target.freeRetailDeliveryMessage = source?.freeRetailDeliveryMessage
	}
}

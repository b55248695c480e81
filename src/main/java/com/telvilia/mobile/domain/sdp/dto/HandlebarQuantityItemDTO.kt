/*
 * Holds one item's delivery-date text (plain or rich), shipping-fee text, quantity picker, message
 * box, install-date hint, toast and divider flags, style and snackbar, and joins the item model
 * through BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * Every property has a default, so an instance with no arguments is valid. The three hide flags
 * start at false but accept null, so readers must handle null apart from false. Only
 * quantityPicker, isEgiftSelect and snackBar can be reassigned after construction.
 */
data class HandlebarQuantityItemDTO(val deliveryDate: List<TextAttributeVO>? = null,
                                    val deliveryDateRichText: List<RichTextItemVO<*>>? = null,
                                    val shippingFee: List<TextAttributeVO>? = null,
                                    var quantityPicker: ItemQuantityInfo? = null,
                                    val messageBox: MessageBoxVO? = null,
                                    val hideQuantityLimitToast: Boolean? = false,
                                    val hideErrorToast: Boolean? = false,
                                    val rocketInstallDateSelectionHint: List<TextAttributeVO>? = null,
                                    var isEgiftSelect: Boolean? = null,
                                    val hideDeliveryDivider: Boolean? = false,
                                    val style: StyleVO? = null,
                                    var snackBar: SnackbarVO? = null) : BaseItemDTO()

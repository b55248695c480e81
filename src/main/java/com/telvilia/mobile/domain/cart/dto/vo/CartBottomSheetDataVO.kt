/*
 * Gathers what a cart bottom sheet renders. That covers the cart item list with the IDs of the
 * selected items, header and subtitle text, badge images and planned delivery entries keyed by
 * string, and snackbars shown before and after completion. It also holds a bottom button, an
 * update request, layout pieces keyed by string, count formats and an empty message.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization writes every non-null property. Any object held
 * at runtime that is not serializable makes the write throw. totalCount defaults to -1 rather than
 * 0, so an instance built without a count differs from one that reports zero items.
 */
class CartBottomSheetDataVO(
        val type: String? = null,
        val cartItemList: List<CartItemInfo>? = null,
        val logging: LoggingVO? = null,
        val closeLogging: LoggingVO? = null,
        val selectedCartItemIds: List<Long>? = null,
        val badgeImages: Map<String, ImageVO>? = null,
        val plannedDeliveryDateMap: Map<String, CartPddItem>? = null,
        val snackBar: SnackbarVO? = null,
        val completeSnackBar: SnackbarVO? = null,
        val subtitle: List<RichTextItemVO<*>>? = null,
        val header: String? = null,
        val bottomButton: BottomButtonVO? = null,
        val headerSection: SectionHeaderV2? = null,
        val updateBottomSheet: RocketMarketRequestVO? = null,
        val layoutMap: Map<String, LegoPieceVO<*>>? = null,
        val totalCount: Int = -1,
        val totalCountFormat: RdsTextViewVO? = null,
        val singleTotalCountFormat: RdsTextViewVO? = null,
        val itemViewType: String? = null,
        val emptyMessage: RdsTextViewVO? = null
) : VO, Serializable

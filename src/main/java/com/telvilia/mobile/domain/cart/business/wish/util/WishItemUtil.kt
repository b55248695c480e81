/*
 * Turns a list entity into a WishUnitVO by picking a branch on the entity's runtime type. Each
 * branch builds one of two kinds of unit: a DDP unit that holds only a packageId, or an SDP unit
 * that holds productId, itemId and vendorItemId. Any other type, or null, is logged through the
 * crashlyticsWrapper and then thrown as InvalidParameterException, so a call either returns a
 * filled unit or throws.
 */
package com.telvilia.mobile.domain.cart.business.wish.util

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.wish.common.dto.SDPProduct
import com.telvilia.mobile.domain.wish.common.dto.WishDDPEntity
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import com.telvilia.mobile.domain.wish.common.dto.WishSDPEntity
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO

import java.security.InvalidParameterException

object WishItemUtil {

    /**
     * The return type is nullable, but every branch either builds a unit with a non-null return or
     * throws, so callers get null only if that changes.
     */
    fun toWishUnit(commonListEntity: CommonListEntity?, crashlyticsWrapper: CrashlyticsWrapper): WishUnitVO? {
        val wishUnitVO: WishUnitVO? = when (commonListEntity) {
            is WishDDPEntity -> {
                createDdpUnit(commonListEntity.coupangSrl)
            }
            is ProductEntity -> {
                val source = DisplayItemData(commonListEntity)
                // Long.valueOf throws NumberFormatException unless categoryLabel is a decimal
                // long, so "123" becomes packageId 123 while an empty or non-numeric label ends
                // the call with that exception.
                createDdpUnit(java.lang.Long.valueOf(source.categoryLabel))
            }
            is WishSDPEntity -> {
                val sdpProduct: SDPProduct = commonListEntity.product
                createSdpUnit(sdpProduct.itemProductId, sdpProduct.itemId, sdpProduct.vendorItemId)
            }
            is ProductVitaminEntity -> {
                val source = DisplayItemData(commonListEntity)
                when {
                    // A DDP unit is chosen only when both strings are exactly "0". Any other pair,
                    // such as "5" and "7", takes the SDP branch, where they become itemId 5 and
                    // vendorItemId 7.
                    source.getState() == "0" && source.getStatusName() == "0" -> {
                        createDdpUnit(java.lang.Long.valueOf(source.categoryLabel))
                    }
                    else -> {
                        // categoryLabel becomes productId here, and each of the three toLong
                        // conversions throws NumberFormatException on non-numeric text.
                        createSdpUnit(java.lang.Long.valueOf(source.categoryLabel), source.getState().toLong(), source.getStatusName().toLong())
                    }
                }
            }
            else -> {
                // The message names commonViewType when one is present, so logged reports can tell
                // a null entity apart from an unsupported type.
                val type = if (commonListEntity == null || commonListEntity.commonViewType == null) {
                    "item wrapper is null"
                } else {
                    "item wrapper is ${commonListEntity.commonViewType.value()}"
                }
                val throwable = InvalidParameterException("Unknown itemWrapper type: $type")
                // The exception is logged before it is thrown, so the report is recorded even if a
                // caller catches it.
                crashlyticsWrapper.logException(throwable)
                throw throwable
            }
        }

        return wishUnitVO
    }

    private fun createDdpUnit(packageId: Long): WishUnitVO {
        val result = WishUnitVO()
        result.type = WishProductType.DDP
        result.packageId = packageId
        return result
    }

    private fun createSdpUnit(productId: Long, itemId: Long, vendorItemId: Long): WishUnitVO {
        val result = WishUnitVO()
        result.type = WishProductType.SDP
        result.productId = productId
        result.itemId = itemId
        result.vendorItemId = vendorItemId
        return result
    }
}

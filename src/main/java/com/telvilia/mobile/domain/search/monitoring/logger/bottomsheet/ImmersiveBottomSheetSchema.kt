/*
 * Maps bottom sheet log data to typed schema models, with one enum constant each for the click,
 * back click and close events. Each constant first checks that the data model is its matching data
 * class. If it is not, the constant returns a CommonBottomSheetDefaultSchemaModel, so passing the
 * wrong data gives the default model and not an error. On a match, the constant copies the fields
 * into that schema's Builder and builds it.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet

import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetDefaultSchemaModel
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetLogDataModel
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetSchemaModelBuilder
import com.telvilia.mobile.domain.search.monitoring.schema.SdwBottomSheetBackClick
import com.telvilia.mobile.domain.search.monitoring.schema.SdwBottomSheetClick
import com.telvilia.mobile.domain.search.monitoring.schema.SdwBottomSheetCloseClick
import com.telvilia.mobile.logger.SchemaModel

enum class ImmersiveBottomSheetSchema : CommonBottomSheetSchemaModelBuilder {
    SDW_BOTTOM_SHEET_CLICK {
        override fun buildSchemaModel(dataModel: CommonBottomSheetLogDataModel): SchemaModel {
            // The is check smart-casts dataModel, so the fields below are read without explicit
            // casts.
            if (dataModel !is SdwBottomSheetClickData) {
                return CommonBottomSheetDefaultSchemaModel()
            }
            return SdwBottomSheetClick.Builder().apply {
                setSearchId(dataModel.searchId)
                setQ(dataModel.q)
                setSourceType(dataModel.sourceType)
                setProductId(dataModel.productId)
                setItemId(dataModel.itemId)
                setVendorItemId(dataModel.vendorItemId)
                // Only the target ids (0L) and isOriginal (false) get defaults here; the other
                // nullable fields are passed unchanged.
                setTargetProductId(dataModel.targetProductId ?: 0L)
                setTargetItemId(dataModel.targetItemId ?: 0L)
                setTargetVendorItemId(dataModel.targetVendorItemId ?: 0L)
                setRank(dataModel.rank)
                setOriginal(dataModel.isOriginal ?: false)
            }.build()
        }
    },
    SDW_BOTTOM_SHEET_BACK_CLICK {
        override fun buildSchemaModel(dataModel: CommonBottomSheetLogDataModel): SchemaModel {
            if (dataModel !is SdwBottomSheetBackClickData) {
                return CommonBottomSheetDefaultSchemaModel()
            }
            return SdwBottomSheetBackClick.Builder().apply {
                setSearchId(dataModel.searchId)
                setQ(dataModel.q)
                setProductId(dataModel.productId)
                setItemId(dataModel.itemId)
                setVendorItemId(dataModel.vendorItemId)
                setSourceType(dataModel.sourceType)
            }.build()
        }
    },
    SDW_BOTTOM_SHEET_CLOSE {
        override fun buildSchemaModel(dataModel: CommonBottomSheetLogDataModel): SchemaModel {
            if (dataModel !is SdwBottomSheetCloseData) {
                return CommonBottomSheetDefaultSchemaModel()
            }
            return SdwBottomSheetCloseClick.Builder().apply {
                setSearchId(dataModel.searchId)
                setQ(dataModel.q)
                setProductId(dataModel.productId)
                setItemId(dataModel.itemId)
                setVendorItemId(dataModel.vendorItemId)
                setSourceType(dataModel.sourceType)
                // Of the three events, only the close event sets a button type.
                setButtonType(dataModel.buttonType)
            }.build()
        }
    }
    ;
}

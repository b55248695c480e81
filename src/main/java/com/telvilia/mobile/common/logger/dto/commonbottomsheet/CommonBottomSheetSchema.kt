/*
 * Turns a bottom-sheet log data model into a SchemaModel. The caller picks an enum constant and
 * passes the data, and that constant's buildSchemaModel checks that the data is its matching data
 * class. On a match, it copies the fields into the builder of one schema class and returns the
 * built model. On a mismatch, it returns a new CommonBottomSheetDefaultSchemaModel rather than
 * throwing, so a wrong pairing is dropped silently.
 */
package com.telvilia.mobile.common.logger.dto.commonbottomsheet

import com.telvilia.mobile.common.logger.internal.schema.SdwNewSeasonWidgetBackButtonAndroidDevice
import com.telvilia.mobile.common.logger.internal.schema.SdwNewSeasonWidgetBackDragDown
import com.telvilia.mobile.common.logger.internal.schema.SdwNewSeasonWidgetBackGreyAreaClick
import com.telvilia.mobile.common.logger.internal.schema.SdwNewSeasonWidgetBackXClick
import com.telvilia.mobile.common.logger.internal.schema.SrpMultiImageSwipe
import com.telvilia.mobile.logger.SchemaModel

enum class CommonBottomSheetSchema : CommonBottomSheetSchemaModelBuilder {
   COMMON_BOTTOM_SHEET_MULTI_IMAGE_SWIPE {
      // Needs a CommonBottomSheetMultiImageSwipe. After the is check, Kotlin smart-casts
      // dataModel, so the explicit casts below have no extra effect.
      override fun buildSchemaModel(dataModel: CommonBottomSheetLogDataModel): SchemaModel {
         if (dataModel !is CommonBottomSheetMultiImageSwipe) {
            return CommonBottomSheetDefaultSchemaModel()
         } else {
            val builder: SrpMultiImageSwipe.Builder = SrpMultiImageSwipe.Builder()
            builder.setSearchId((dataModel as CommonBottomSheetMultiImageSwipe).searchId)
            builder.setQuery((dataModel as CommonBottomSheetMultiImageSwipe).q)
            // The three id strings are parsed with toLong, which throws NumberFormatException on
            // non-numeric text. For example, "123" becomes 123L but "12a" throws. Parsing runs in
            // the order vendorItemId, productId, itemId, so the first bad value stops the build.
            builder.setVendorItemId((dataModel as CommonBottomSheetMultiImageSwipe).vendorItemId.toLong())
            builder.setProductId((dataModel as CommonBottomSheetMultiImageSwipe).productId.toLong())
            builder.setItemId((dataModel as CommonBottomSheetMultiImageSwipe).itemId.toLong())
            return builder.build()
         }
      }
   },
   /**
    * Maps a close-button click to SdwNewSeasonWidgetBackXClick, copying only searchId and q.
    */
   COMMON_BOTTOM_SHEET_CLOSE_BUTTON_ON_CLICK {
      override fun buildSchemaModel(dataModel: CommonBottomSheetLogDataModel): SchemaModel {
         if (dataModel !is NewSeasonBottomSheetCloseButtonOnClick) {
            return CommonBottomSheetDefaultSchemaModel()
         } else {
            val builder: SdwNewSeasonWidgetBackXClick.Builder = SdwNewSeasonWidgetBackXClick.Builder()
            builder.setSearchId((dataModel as NewSeasonBottomSheetCloseButtonOnClick).searchId)
            builder.setQ((dataModel as NewSeasonBottomSheetCloseButtonOnClick).q)
            return builder.build()
         }
      }
   },
   /**
    * Maps a tap outside the sheet to SdwNewSeasonWidgetBackGreyAreaClick, carrying searchId and q.
    */
   COMMON_BOTTOM_SHEET_TOUCH_OUTSIDE_ON_CLICK {
      override fun buildSchemaModel(dataModel: CommonBottomSheetLogDataModel): SchemaModel {
         if (dataModel !is NewSeasonBottomSheetTouchOutsideOnClick) {
            return CommonBottomSheetDefaultSchemaModel()
         } else {
            val builder: SdwNewSeasonWidgetBackGreyAreaClick.Builder = SdwNewSeasonWidgetBackGreyAreaClick.Builder()
            builder.setSearchId((dataModel as NewSeasonBottomSheetTouchOutsideOnClick).searchId)
            builder.setQ((dataModel as NewSeasonBottomSheetTouchOutsideOnClick).q)
            return builder.build()
         }
      }
   },
   /**
    * Maps a drag-down close to SdwNewSeasonWidgetBackDragDown, copying searchId and q into it.
    */
   COMMON_BOTTOM_SHEET_DRAG_DOWN_CLOSE {
      override fun buildSchemaModel(dataModel: CommonBottomSheetLogDataModel): SchemaModel {
         if (dataModel !is NewSeasonBottomSheetDragDownClose) {
            return CommonBottomSheetDefaultSchemaModel()
         } else {
            val builder: SdwNewSeasonWidgetBackDragDown.Builder = SdwNewSeasonWidgetBackDragDown.Builder()
            builder.setSearchId((dataModel as NewSeasonBottomSheetDragDownClose).searchId)
            builder.setQ((dataModel as NewSeasonBottomSheetDragDownClose).q)
            return builder.build()
         }
      }
   },
   /**
    * Maps a back-key press to SdwNewSeasonWidgetBackButtonAndroidDevice, copying searchId and q
    * into its builder.
    */
   COMMON_BOTTOM_SHEET_BACK_BUTTON_PRESSED {
      override fun buildSchemaModel(dataModel: CommonBottomSheetLogDataModel): SchemaModel {
         if (dataModel !is NewSeasonBottomSheetBackKeyPressed) {
            return CommonBottomSheetDefaultSchemaModel()
         } else {
            val builder: SdwNewSeasonWidgetBackButtonAndroidDevice.Builder = SdwNewSeasonWidgetBackButtonAndroidDevice.Builder()
            builder.setSearchId((dataModel as NewSeasonBottomSheetBackKeyPressed).searchId)
            builder.setQ((dataModel as NewSeasonBottomSheetBackKeyPressed).q)
            return builder.build()
         }
      }
   };
}

/*
 * Builds the review media viewer's model from the navigation arguments in SavedStateHandle. Each
 * key is read and converted where needed, and defaults fill in absent values; the results go into
 * an immutable IntentData. Paging and filter state that the model holds in mutable fields is then
 * restored in apply, after construction. Every injection creates a new model from whatever the
 * handle holds at that moment.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.review.presentation.model.ReviewMediaViewerModel
import com.telvilia.mobile.platform.rds.theme.Theme
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface ReviewMediaViewerViewModelModule {
    companion object {
        @Provides
        fun createReviewMediaViewerModel(
            savedStateHandle: SavedStateHandle,
            linkParser: LinkParser
        ): ReviewMediaViewerModel {
            // These ids arrive as strings: a missing key gives null, "42" gives 42L, and a
            // non-numeric value such as "12a" makes toLong throw NumberFormatException.
            val productId = savedStateHandle.get<String>("productId")?.toLong()
            val vendorItemId = savedStateHandle.get<String>("vendorItemId")?.toLong()
            val reviewId = savedStateHandle.get<String>("reviewId")?.toLong()
            // Absent keys take fixed defaults: reviewItemId 0, sortBy "ORDER_SCORE_ASC", page and
            // totalPage -1, isFromAiImages false.
            val reviewItemId: Int = savedStateHandle["reviewItemId"] ?: 0
            val attachmentOffset: Long? = savedStateHandle["attachmentOffset"]
            val viewerFrom: String? = savedStateHandle["viewerFrom"]
            val sortBy: String = savedStateHandle["sortBy"] ?: "ORDER_SCORE_ASC"
            val page: Int = savedStateHandle["page"] ?: -1
            val totalPage: Int = savedStateHandle["totalPage"] ?: -1
            val contentUrl: String? = savedStateHandle["contentUrl"]
            val pageFrom: String? = savedStateHandle["pageFrom"]
            val reviewExtraParams: String? = savedStateHandle["reviewExtraParams"]
            // The saved key is "filterOptionsImageViewerSDUI", while the local is named
            // filterOptionsSDUI.
            val filterOptionsSDUI: UDynamicLayoutVO? = savedStateHandle["filterOptionsImageViewerSDUI"]
            val theme: Theme? = savedStateHandle["theme"]
            val isFromAiImages: Boolean = savedStateHandle["isFromAiImages"] ?: false

            // The first seven arguments are positional, so their order must follow IntentData's
            // constructor; sortBy comes before reviewItemId.
            return ReviewMediaViewerModel(
                ReviewMediaViewerModel.IntentData(
                    productId,
                    vendorItemId,
                    reviewId,
                    attachmentOffset,
                    viewerFrom,
                    sortBy,
                    reviewItemId,
                    page = page,
                    totalPage = totalPage,
                    contentUrl = contentUrl,
                    pageFrom = pageFrom,
                    reviewExtraParams = reviewExtraParams,
                    filterOptionsImageViewerSDUI = filterOptionsSDUI,
                    theme = theme,
                    isFromAiImages = isFromAiImages,
                )
            ).apply {
                // These fields are assigned outside the constructor; any key not in the handle
                // leaves its field null.
                lastAttachmentOffset = savedStateHandle["lastAttachmentOffset"]
                viewerExtraParam = savedStateHandle["viewerExtraParam"]
                nextPageParam = savedStateHandle["nextPageParam"]
                vendorItemIds = savedStateHandle["vendorItemIds"]
                // cateCode2 has to be stored as a Long, because a value of another type fails the
                // cast here. toInt keeps only the low 32 bits, so 4294967297L becomes 1.
                cateCode2 = savedStateHandle.get<Long>("cateCode2")?.toInt()
            }
        }
    }
}

/*
 * Builds the display data and ConstraintSet rules for a highlight review summary. createUIData
 * turns a SurveyReviewItemDTO into pixel margins and spacings plus the review list.
 * constrainSummaryLayout uses that data to stack each row below the previous one and to place the
 * row's image and text, and constrainItemSizes sets image sizes from dp pairs. The three public
 * methods only forward to private helpers. The id arrays are parallel by index, so imageViewIds
 * and textViewIds must be at least as long as rowIds, and imageSizes at least as long as
 * imageViewIds.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.surveyreview;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintSet;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage;
import com.telvilia.mobile.domain.sdp.dto.SurveyReviewItemDTO;
import com.telvilia.mobile.domain.sdp.dto.SurveyReviewVO;
import com.telvilia.mobile.foundation.util.view.UnitConverterKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HighLightReviewSummaryViewKt {
    public static final void constrainItemSizes(ConstraintSet constraintSet, Context context, int[] imageViewIds, int[][] imageSizes) {
        HighLightReviewSummaryViewKt.constrainAllSizes(constraintSet, context, imageViewIds, imageSizes);
    }

    public static final void constrainSummaryLayout(ConstraintSet constraintSet, int[] rowIds, int[] imageViewIds, int[] textViewIds, int parentId, HighLightReviewSummaryView.HighLightReviewSummaryUIData uiData) {
        HighLightReviewSummaryViewKt.constrainItems(constraintSet, rowIds, imageViewIds, textViewIds, parentId, uiData);
    }

    public static final HighLightReviewSummaryView.HighLightReviewSummaryUIData createUIData(SurveyReviewItemDTO surveyReviewItemDTO, Context context) {
        return HighLightReviewSummaryViewKt.buildUIData(surveyReviewItemDTO, context);
    }

    /**
     * size holds width, then height, in dp, and each is converted to pixels before being set. An
     * array with fewer than two entries throws ArrayIndexOutOfBoundsException.
     */
    private static final void constrainSize(ConstraintSet constraintSet, Context context, int viewId, int[] size) {
        constraintSet.constrainWidth(viewId, UnitConverterKt.dpToPixels(size[0], context));
        constraintSet.constrainHeight(viewId, UnitConverterKt.dpToPixels(size[1], context));
    }

    private static final void constrainItems(ConstraintSet constraintSet, int[] rowIds, int[] imageViewIds, int[] textViewIds, int parentId, HighLightReviewSummaryView.HighLightReviewSummaryUIData uiData) {
        int length = rowIds.length;
        // Rows are linked in array order, each to the id before it. For example, rowIds {10, 11,
        // 12} puts 10 at the parent top, 11 below 10 and 12 below 11.
        for (int index = 0; index < length; index++) {
            // An image id of 0 or less marks a text-only row, which then gets the text placement
            // instead of the image placement.
            boolean hasImg = imageViewIds[index] > 0;
            // Index 0 passes 0 as the previous id, and constrainTitleItem treats 0 as having no
            // previous row.
            HighLightReviewSummaryViewKt.constrainTitleItem(constraintSet, rowIds[index], index == 0 ? 0 : rowIds[index - 1], uiData.getTopMargin(), uiData.getStartMargin(), uiData);
            if (hasImg) {
                HighLightReviewSummaryViewKt.constrainImageItem(constraintSet, rowIds[index], imageViewIds[index], textViewIds[index], parentId, uiData);
            } else {
                HighLightReviewSummaryViewKt.constrainTextItem(constraintSet, rowIds[index], textViewIds[index], parentId, uiData);
            }
        }
    }

    private static final void constrainTitleItem(ConstraintSet constraintSet, int rowId, int previousRowId, int topMargin, int leftMargin, HighLightReviewSummaryView.HighLightReviewSummaryUIData uiData) {
        // The numbers are ConstraintSet constants: 3 TOP, 4 BOTTOM, 5 BASELINE, 6 START, 7 END, 0
        // as an id is PARENT_ID, and -2 is WRAP_CONTENT. A positive previous id stacks this row
        // under it with the item spacing. Otherwise the row's top is pinned to the parent top with
        // topMargin.
        if (previousRowId > 0) {
            constraintSet.connect(rowId, 3, previousRowId, 4, uiData.getItemSpacing());
        } else {
            constraintSet.connect(rowId, 3, 0, 3, topMargin);
        }
        // Every row, first or not, begins at the parent's start edge, offset by leftMargin, which
        // is the UI data's start margin.
        constraintSet.connect(rowId, 6, 0, 6, leftMargin);
        constraintSet.constrainWidth(rowId, -2);
        constraintSet.constrainHeight(rowId, -2);
    }

    private static final void constrainImageItem(ConstraintSet constraintSet, int rowId, int imageViewId, int textViewId, int parentId, HighLightReviewSummaryView.HighLightReviewSummaryUIData uiData) {
        // Tying the image's top and bottom to the row's top and bottom centres it vertically on
        // the row.
        constraintSet.connect(imageViewId, 3, rowId, 3);
        constraintSet.connect(imageViewId, 4, rowId, 4);
        // The image sits after the end edge of view parentId, and the text follows the image's
        // end. The order along the line is therefore the parentId view, the image, then the text.
        constraintSet.connect(imageViewId, 6, parentId, 7, uiData.getImageStartMargin());
        constraintSet.connect(textViewId, 6, imageViewId, 7, uiData.getImageTextSpacing());
        // Baseline alignment keeps the text on the same line of type as the row view.
        constraintSet.connect(textViewId, 5, rowId, 5);
        constraintSet.constrainWidth(textViewId, -2);
        constraintSet.constrainHeight(textViewId, -2);
    }

    private static final void constrainTextItem(ConstraintSet constraintSet, int rowId, int textViewId, int parentId, HighLightReviewSummaryView.HighLightReviewSummaryUIData uiData) {
        // Without an image, the text starts right after parentId's end edge, spaced by the text
        // start margin instead of the image margins.
        constraintSet.connect(textViewId, 6, parentId, 7, uiData.getTextStartMargin());
        constraintSet.connect(textViewId, 5, rowId, 5);
        constraintSet.constrainWidth(textViewId, -2);
        constraintSet.constrainHeight(textViewId, -2);
    }

    private static final void constrainAllSizes(ConstraintSet constraintSet, Context context, int[] imageViewIds, int[][] imageSizes) {
        int n = imageViewIds.length;
        // Each image id is paired with the size pair at the same index.
        for (int i = 0; i < n; ++i) {
            HighLightReviewSummaryViewKt.constrainSize(constraintSet, context, imageViewIds[i], imageSizes[i]);
        }
    }

    private static final HighLightReviewSummaryView.HighLightReviewSummaryUIData buildUIData(SurveyReviewItemDTO surveyReviewItemDTO, Context context) {
        List<SurveyReviewVO> list = surveyReviewItemDTO.getReviewAttributes();
        // getOrNull returns null for an empty list, so a null list, an empty list and a first
        // review without an image all give hasImage false. Images on later reviews have no effect.
        SurveyReviewVO firstReview = list != null ? (SurveyReviewVO) CollectionsKt.getOrNull(list, 0) : null;
        ProductDetailImage reviewImage = firstReview != null ? firstReview.getReviewImage() : null;
        boolean hasImage = reviewImage != null;
        MarginVO marginVO = surveyReviewItemDTO.getMargin();
        Integer n = marginVO != null ? marginVO.getTop() : null;
        // a server-provided top margin wins; otherwise it depends on whether the first review has an image
        int topMargin = n != null ? n : (hasImage ? 12 : 16);
        // For example, with no server margin and a first review that has an image, this converts
        // 12 dp to pixels; without an image, it converts 16 dp.
        int defaultTopMargin = UnitConverterKt.dpToPixels(topMargin, context);
        // The list is read again from the DTO and passed on unchanged, even when it is null.
        List<SurveyReviewVO> reviewAttributes = surveyReviewItemDTO.getReviewAttributes();
        // The remaining spacings are fixed dp values, converted with the same context as the top
        // margin.
        int defaultStartMargin = UnitConverterKt.dpToPixels(16, context);
        int defaultItemSpacing = UnitConverterKt.dpToPixels(4, context);
        int defaultCenterItemSpacing = UnitConverterKt.dpToPixels(6, context);
        int defaultImageItemSpacing = UnitConverterKt.dpToPixels(4, context);
        int defaultImageBottomMargin = UnitConverterKt.dpToPixels(2, context);
        List list2 = CollectionsKt.e(surveyReviewItemDTO.getLogging());
        // The argument order must match the UIData constructor: the list, the image flag, then
        // top, start, item, centre item, image item spacing and image bottom margin, then the
        // logging list.
        return new HighLightReviewSummaryView.HighLightReviewSummaryUIData(reviewAttributes, hasImage, defaultTopMargin, defaultStartMargin, defaultItemSpacing, defaultCenterItemSpacing, defaultImageItemSpacing, defaultImageBottomMargin, list2);
    }
}

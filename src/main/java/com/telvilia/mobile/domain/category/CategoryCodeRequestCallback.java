/*
 * Handles the server's reply to a category-code lookup and opens the matching deal list. The
 * constructor takes the referrer store and dispatcher from the application-level entry point, so
 * the callback can be created with only a Context. onResponse acts only on the success code with
 * usable data. It then marks the referrer and asks the dispatcher to navigate. Any other reply is
 * ignored.
 */
package com.telvilia.mobile.domain.category;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CateSectionVO;
import com.telvilia.mobile.common.dto.category.CodeBasedCategoryVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.domain.category.common.CategoryEntryPoint;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import dagger.hilt.android.EntryPointAccessors;

public class CategoryCodeRequestCallback extends HttpResponseCallback<JsonResponse> {
    /**
     * Optional section the request came from; it decides which section index is passed to the deal
     * list.
     */
    @Nullable
    private final CateSectionVO cateSection;
    @NonNull
    private final Context context;
    @NonNull
    private final ReferrerStore referrerStore;
    @NonNull
    private final GlobalDispatcher globalDispatcher;
    /**
     * Passed through unchanged as the last argument of every moveToDealList call.
     */
    private final boolean dealListFlag;

    public CategoryCodeRequestCallback(@NonNull final Context context,
                                       @Nullable final CateSectionVO cateSection,
                                       final boolean dealListFlag) {
        super();
        this.context = context;
        this.cateSection = cateSection;
        // Looked up through the Hilt entry point rather than injected, because the class is built
        // with a plain constructor.
        CategoryEntryPoint categoryEntryPoint = EntryPointAccessors.fromApplication(context, CategoryEntryPoint.class);
        referrerStore = categoryEntryPoint.getReferrerStore();
        globalDispatcher = categoryEntryPoint.getGlobalDispatcher();
        this.dealListFlag = dealListFlag;
    }

    @Override
    public void onResponse(final JsonResponse response) {
        // Any code other than RET0000, or missing data, ends the method with no navigation and no
        // error report.
        if ("RET0000".equals(response.getrCode())) {
            final CodeBasedCategoryVO codeBasedCategory = (CodeBasedCategoryVO) response.getRdata();

            // Both the category id and the type must be non-empty, although only the id is
            // forwarded.
            if (codeBasedCategory != null && StringUtil.isNotEmpty(codeBasedCategory.getCategoryId()) && StringUtil.isNotEmpty(codeBasedCategory.getType())) {
                // Set before navigating, so the deal-list screen sees the link as its referrer.
                referrerStore.setTrackingReferrer("/web_link");
                final boolean callFromMainActivity = ActivityUtil.getActivity(context) instanceof MainActivityMarker;

                // A section with its own category id always opens at index 0. For example, a
                // section with id "X" and index 3 opens at 0.
                if (cateSection != null && StringUtil.isNotEmpty(cateSection.getCategoryId())) {
                    globalDispatcher.moveToDealList(context, codeBasedCategory.getCategoryId(), null, 0, callFromMainActivity, null,
                            dealListFlag);
                } else {
                    // Reached when there is no section or the section has an empty category id. A
                    // section with an empty id and index 3 opens at 3; a null section opens at 0.
                    globalDispatcher.moveToDealList(context, codeBasedCategory.getCategoryId(), null, cateSection != null ? cateSection.getCateSectionIndex() : 0, callFromMainActivity, null,
                            dealListFlag);
                }
            }
        }
    }
}

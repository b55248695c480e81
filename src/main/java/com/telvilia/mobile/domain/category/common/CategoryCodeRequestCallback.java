/*
 * Handles the JSON reply to a category-code request by opening the category the reply names. On
 * the success code, with a category id and type both present, it records a fixed referrer URL. It
 * then asks the global dispatcher to open that category, passing whether the context is the main
 * activity and a section index taken from the optional section. Any other reply is ignored.
 */
package com.telvilia.mobile.domain.category.common;

import android.content.Context;

import com.telvilia.mobile.common.dto.category.CateSectionVO;
import com.telvilia.mobile.common.dto.category.CodeBasedCategoryVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public class CategoryCodeRequestCallback extends HttpResponseCallback<JsonResponse> {
    private final Context context;
    private final CateSectionVO cateSection;
    private final ReferrerStore referrerStore;
    private final GlobalDispatcher globalDispatcher;

    public CategoryCodeRequestCallback(Context context) {
        this(context, null);
    }

    public CategoryCodeRequestCallback(Context context, CateSectionVO cateSection) {
        this.context = context;
        this.cateSection = cateSection;
        // The referrer store and dispatcher are taken from the module registry once, at
        // construction, and reused for every response.
        this.referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        this.globalDispatcher = ModuleManager.get(CommonModule.GLOBAL_DISPATCHER);
    }


    @Override
    public void onResponse(JsonResponse response) {
        // Only the success code is handled; every other result code leaves the screen unchanged.
        if ("RET0000".equals(response.getrCode())) {
            final CodeBasedCategoryVO codeBasedCategoryVO = (CodeBasedCategoryVO) response.getRdata();

            // Both the category id and the type must be non-empty, though only the category id is
            // passed on below.
            if (codeBasedCategoryVO != null && StringUtil.isNotEmpty(codeBasedCategoryVO.getCategoryId()) && StringUtil
                    .isNotEmpty(codeBasedCategoryVO.getType())) {
                referrerStore.setCurrentUrl("/web_link");
                boolean isMainActivity = this.context instanceof MainActivityMarker;

                // With no section, or a section whose category id is empty, the section's index is
                // passed (0 when the section is null); a section with its own category id always
                // gets index 0. Example: a section with an empty id and index 2 opens at index 2.
                if (cateSection == null || !StringUtil.isNotEmpty(cateSection.getCategoryId())) {
                    globalDispatcher.openCategory(context, codeBasedCategoryVO.getCategoryId(), null,
                            cateSection == null ? 0 : cateSection.getCateSectionIndex(), isMainActivity, null);
                } else {
                    globalDispatcher.openCategory(context, codeBasedCategoryVO.getCategoryId(), null, 0, isMainActivity, null);
                }
            }
        }
    }
}

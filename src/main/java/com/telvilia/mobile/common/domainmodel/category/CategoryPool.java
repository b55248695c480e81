/*
 * Caches CategoryVO objects in two maps, one keyed by id and one by link code, that point to the
 * same instances. A category-list HTTP response is merged into a pool through addCategories. The
 * requested key is then looked up by id or link code, and the match goes to a
 * ListCategoryCallback; a miss shows a toast instead.
 */
package com.telvilia.mobile.common.domainmodel.category;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.category.CategoryListVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.JsonCategoryList;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.List;
import java.util.Map;

public class CategoryPool {

    public enum CategoryKeyType {
        CATEGORY("CATEGORY"),
        LINK_CODE("LINKCODE"),
        ;

        private String name;

        CategoryKeyType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the name of the matching constant, e.g. LINK_CODE gives "LINKCODE"; a null
         * argument matches nothing and returns null.
         */
        public static String getType(CategoryKeyType keyType) {
            for (CategoryKeyType type : CategoryKeyType.values()) {
                if (type == keyType) {
                    return type.getName();
                }
            }

            return null;
        }
    }

    public interface ListCategoryCallback {
        void onLoadedCategory(@NonNull final CategoryVO category);
    }

    private Map<String, CategoryVO> categoriesById;

    private Map<String, CategoryVO> categoriesByLinkCode;

    private class CategoryListRequestCallback extends HttpResponseCallback<JsonCategoryList> {

        private String key;

        private ListCategoryCallback callback;

        private CategoryKeyType keyType;

        CategoryPool pool;

        @Override
        public void onResponse(JsonCategoryList response) {
            // Only rdata of type CategoryListVO is merged; otherwise the lookup below still runs
            // against what the pool already holds.
            if (response != null && response.getRdata() != null && (response.getRdata() instanceof CategoryListVO)) {
                CategoryListVO categoryListVO = (CategoryListVO) response.getRdata();
                pool.addCategories(categoryListVO.getCategoryList());
            }

            if (callback != null) {
                CategoryVO category;

                // Any key type other than CATEGORY, including null, falls through to the link-code
                // lookup.
                if (keyType == CategoryKeyType.CATEGORY) {
                    category = getCategoryById(pool, key);
                } else {
                    category = getCategoryByLinkCode(pool, key);
                }

                // On a miss the callback is not invoked; the user gets a short toast with the
                // category-request-failed message.
                if (category == null) {
                    Toast.makeText(ModuleManager.a(CommonModule.APPLICATION_CONTEXT), ((ResourceWrapper) ModuleManager.a(CommonModule.RESOURCE_WRAPPER)).getMessageForCategoryRequestFailed(), Toast.LENGTH_SHORT).show();

                    return;
                }

                this.callback.onLoadedCategory(category);
            }
        }
    }

    private CategoryVO findCategoryById(String categoryId) {
        return categoriesById.get(categoryId);
    }

    private CategoryVO findCategoryByLinkCode(String linkCode) {
        return categoriesByLinkCode.get(linkCode);
    }

    /**
     * Looks up in the pool passed in, which the response callback supplies from its own pool field
     * rather than the enclosing instance.
     */
    static CategoryVO getCategoryById(CategoryPool categoryPool, String categoryId) {
        return categoryPool.findCategoryById(categoryId);
    }

    static CategoryVO getCategoryByLinkCode(CategoryPool categoryPool, String linkCode) {
        return categoryPool.findCategoryByLinkCode(linkCode);
    }

    public void addCategories(List<CategoryVO> categories) {
        if (CollectionUtil.j(categories)) {
            return;
        }

        for (CategoryVO category : categories) {
            // An id already cached is updated in place, so holders of the old object see the new
            // children and parent; other fields keep their old values, and a null incoming parent
            // never clears the stored one.
            CategoryVO needUpdateCategory = this.categoriesById.get(category.getId());
            if (needUpdateCategory != null) {
                if (CollectionUtil.p(category.getChildren())) {
                    needUpdateCategory.setChildren(category.getChildren());
                }

                if (category.getParent() != null) {
                    needUpdateCategory.setParent(category.getParent());
                }

                this.categoriesById.put(needUpdateCategory.getId(), needUpdateCategory);
                // The stored object's link code is reused, not the incoming one: with id 10 cached
                // under link A, an update carrying link B leaves the entry under A and adds
                // nothing under B.
                this.categoriesByLinkCode.put(needUpdateCategory.getLinkCode(), needUpdateCategory);
            } else {
                this.categoriesById.put(category.getId(), category);
                // Two new categories sharing a link code both stay in the id map, but the later
                // one replaces the earlier in the link-code map.
                this.categoriesByLinkCode.put(category.getLinkCode(), category);
            }
        }
    }
}

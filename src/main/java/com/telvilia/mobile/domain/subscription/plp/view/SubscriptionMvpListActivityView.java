/*
 * Declares the callbacks a presenter uses to drive the subscription list activity: rendering
 * sections with their category and subcategories, showing a category or the set of category pages,
 * refreshing the list and showing an error.
 */
package com.telvilia.mobile.domain.subscription.plp.view;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface SubscriptionMvpListActivityView extends MvpView {
    void showSections(int retry, List<SectionVO> sections, CategoryVO category, List<CategoryVO> subCategories);
    void showCategory(CategoryVO categoryVO, Categories categories, String selectedCategoryId);
    void showCategoryList(List<CategoryVO> categories, CategoryVO category, int index, String selectedCategoryId, int retry, boolean isFragmentLife, List<String> listFragmentTags);
    void refreshList();
    void showError();
}

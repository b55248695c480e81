/*
 * Drives the subscription list screen. It seeds a model from the launch data, asks the category
 * interactor to load categories, and on the callback resolves which category and tab are selected
 * before telling the view what to draw. Later calls from the view update the selected position,
 * page and load status, or request tracking events; these read the same model, so they rely on
 * sections being present at the given index. Tracking names are worked out on demand and cached in
 * the model, with a home variant for categories that have both a parent and children.
 */
package com.telvilia.mobile.domain.subscription.plp.presenter;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.subscription.plp.SubscriptionMvpConstants;
import com.telvilia.mobile.domain.subscription.plp.model.IntentListData;
import com.telvilia.mobile.domain.subscription.plp.model.SubscriptionMvpListActivityModel;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.CategoryRepositoryInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.logger.SubscriptionActivityLogger;
import com.telvilia.mobile.domain.subscription.plp.view.SubscriptionMvpListActivityView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class SubscriptionMvpListActivityPresenter extends MvpBasePresenterModel<SubscriptionMvpListActivityView, SubscriptionMvpListActivityModel>
        implements CategoryRepositoryInteractor.CategoryRepositoryCallback {

    private static final String TAG = SubscriptionMvpListActivityPresenter.class.getSimpleName();

    /**
     * Launch data; may be null, in which case the model starts without category, id or position.
     */
    private IntentListData intentListData;

    private SubscriptionActivityLogger activityLogger;

    private CategoryRepositoryInteractor categoryRepositoryInteractor;


    /**
     * Dependencies are only stored here; nothing loads until loadCategories is called.
     */
    public SubscriptionMvpListActivityPresenter(IntentListData intentListData, SubscriptionActivityLogger activityLogger, CategoryRepositoryInteractor categoryRepositoryInteractor) {
        this.intentListData = intentListData;
        this.activityLogger = activityLogger;
        this.categoryRepositoryInteractor = categoryRepositoryInteractor;
    }

    @Override
    protected SubscriptionMvpListActivityModel createModel() {
        return buildModel();
    }

    @Override
    protected void updateView() {

    }

    /**
     * The keyword is stored as the category id, and applyCategories later looks it up as an id in
     * the loaded categories.
     */
    protected SubscriptionMvpListActivityModel buildModel() {
        SubscriptionMvpListActivityModel model = new SubscriptionMvpListActivityModel();
        if (intentListData != null) {
            model.setCategoryId(intentListData.getKeyword());
            model.setCategory(intentListData.getCategory());
            model.setSelectedPosition(intentListData.getPosition());
        }
        return model;
    }

    /**
     * Passes this presenter as the callback, so results arrive in onCategoriesLoaded or
     * onCategoriesFailed.
     */
    public void loadCategories() {
        categoryRepositoryInteractor.loadCategories(this);
    }

    @Override
    public void onCategoriesLoaded(Categories categories) {
        // The model must be updated before the view reads category, categories and id from it, and
        // sections are shown last.
        applyCategories(categories);
        view().showCategory(model().getCategory(), model().getCategories(), model().getCategoryId());
        showSections();
    }

    @Override
    public void onCategoriesFailed() {
        view().showError();
    }

    /**
     * With a category id, the id is resolved to a subcategory of the loaded categories; if one is
     * found, its parent becomes the selected category, otherwise the id is looked up again in the
     * model's categories. Without an id, the whole result is stored instead.
     */
    private void applyCategories(Categories categories) {
        if (model().getCategoryId() != null) {
            CategoryVO categoryVO = CategoryHelper.findSubCategory(CategoryHelper.findCategoryById(categories, model().getCategoryId()));
            if (categoryVO != null ) {
                CategoryVO topLevelCategory = categoryVO.getParent();
                int categorySelectedPosition = this.model().getSelectedPosition();
                // A position below 1, such as 0 or -1, counts as unset, so it is searched from the
                // parent and child ids; a launch position of 2 is kept.
                if (categorySelectedPosition < 1) {
                    categorySelectedPosition = CategoryHelper.findCategoryPosition(model().getCategories(), topLevelCategory.getId(), categoryVO.getId());
                }
                // The selection moves up to the parent: id, category and both child lists switch
                // to it, and the subcategory survives only as the selected position.
                model().setCategoryId(topLevelCategory.getId());
                model().setCategory(topLevelCategory);
                model().setChildCategories(CategoryHelper.getChildCategories(topLevelCategory));
                model().setChildCategoryItems(CategoryHelper.convertChildCategories(CategoryHelper.getChildCategories(topLevelCategory)));
                model().setSelectedPosition(categorySelectedPosition);
                model().setCategoryType(model().getCategory().getType());
            } else {
                setCategory(CategoryHelper.findCategoryById(model().getCategories(), model().getCategoryId()));
            }
        } else {
            model().setCategories(categories);
            // On this path the category comes only from buildModel, so its type is read from the
            // launch data's category.
            model().setCategoryType(model().getCategory().getType());
        }
    }

    private void showSections() {
        // With no sections the list is just refreshed instead of filled.
        if (CollectionUtil.isEmpty(model().getSections())) {
            //make empty list view;
            view().refreshList();
        } else {
            view().showSections(model().getSelectedPosition(), model().getSections(), model().getCategory(), model().getCategoryType());
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        model().setSelectedPosition(selectedPosition);
    }

    private void setCategory(CategoryVO category) {
        model().setCategory(category);
    }

    /**
     * position must be a valid index into the model's sections; the section title goes out as the
     * tracking name beside the resolved tracking code.
     */
    public void onSectionClicked(int position) {
        final String trackingName = model().getSections().get(position).getTitle();
        SectionVO sectionVO = model().getSections().get(position);
        activityLogger.logCategoryClick(resolveTrackingName(sectionVO, model().getCategory()), trackingName, sectionVO, model().getCategory(), model().getCategoryId());
        activityLogger.logSectionView(sectionVO);
    }

    public void logScreenView() {
        activityLogger.logFloatingTopClick();
    }

    /**
     * Unlike onSectionClicked, nothing is logged when no tracking code can be resolved from this
     * section or from one cached earlier in the model.
     */
    public void logSectionImpression(int sectionPosition) {
        String trackingName = model().getSections().get(sectionPosition).getTitle();
        SectionVO sectionVO = model().getSections().get(sectionPosition);
        String trackingCode = resolveTrackingName(sectionVO, model().getCategory());
        if(StringUtil.isNotEmpty(trackingCode)) {
            activityLogger.logSectionClick(trackingCode, trackingName, getSectionId(sectionVO));
        }
    }

    private String getSectionId(SectionVO section) {
        return section == null ? null : section.getId();
    }

    public void logBackEvent() {
        activityLogger.flushTrackingQueue();
    }

    /**
     * When the section carries a view tracking code, that code overwrites the name cached in the
     * model; otherwise the earlier cached name is returned. Example: section A with code x caches
     * x, then section B without tracking also returns x.
     */
    private String resolveTrackingName(SectionVO sectionVO, CategoryVO category) {
        if (sectionVO == null) {
            return null;
        }
        TrackingVO trackingVO = sectionVO.getTracking();
        if (trackingVO != null && trackingVO.getView() != null) {
            model().setTrackingName(trackingVO.getView().getCode());
            this.replaceHomeTrackingName(category);
        }
        return model().getTrackingName();
    }


    /**
     * Every occurrence is replaced, so list_categories becomes list_categories_home.
     */
    private void replaceHomeTrackingName(final CategoryVO category) {
        if (isHomeCategory(category) && StringUtil.isNotEmpty(model().getTrackingName())) {
            String trackingName = model().getTrackingName();
            trackingName = trackingName.replace("categories", "categories_home");
            model().setTrackingName(trackingName);
        }
    }

    /**
     * True only when the category has both a parent and child categories; any exception from the
     * helper lookups is logged and treated as false.
     */
    private boolean isHomeCategory(final CategoryVO category) {
        try {
            if (category != null && CategoryHelper.hasChildCategories(CategoryHelper.getChildCategories(category)) && category.getParent() != null) {
                return true;
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return false;
    }

    /**
     * equals is called on the stored status, so a load status must have been set before this is
     * called.
     */
    public boolean isLoading(String keyword, String category, String trackingName, int categoryId) {
        return model().getLoadStatus().equals(SubscriptionMvpConstants.ModelLoadStatus.LOADING);
    }

    /**
     * Paging arguments pass through unchanged, together with the current category state from the
     * model.
     */
    public void showItems(int lastPosition, boolean isLastPage, List<String> productsIds) {
        view().showCategoryList(model().getCategoryType(), model().getCategory(), model().getSelectedPosition(), model().getCategoryId(),
                lastPosition, isLastPage, productsIds);
    }

    public void setCurrentPage(int currentPage) {
        model().setCurrentPage(currentPage);
    }

    public void setLoadStatus(SubscriptionMvpConstants.ModelLoadStatus modelLoadStatus) {
        model().setLoadStatus(modelLoadStatus);
    }

    public CategoryVO getCategory() {
        return model().getCategory();
    }

}

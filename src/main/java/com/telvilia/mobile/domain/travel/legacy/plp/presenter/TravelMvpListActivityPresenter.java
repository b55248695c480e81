/*
 * Drives the travel product-list screen by building a model from the intent data, asking the
 * category interactor to load categories for the intent keyword, and resolving which category and
 * sections to show when the result arrives. Resolution depends on the isFinished flag. When the
 * flag is false, the matched category is shown alone as one section. When it is true and a title
 * exists, the screen moves up to the leaf's parent and shows one section per child. The tracking
 * methods index into the model's sections, so they depend on onSuccess having filled them. The
 * model's sort key is shared state that resolveTrackingCode overwrites and returns.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.presenter;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants;
import com.telvilia.mobile.domain.travel.legacy.plp.model.IntentListData;
import com.telvilia.mobile.domain.travel.legacy.plp.model.TravelMvpListActivityModel;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.CategoryRepositoryInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.TravelActivityLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.view.TravelMvpListActivityView;
import com.telvilia.mobile.domain.travel.legacy.plp.view.TravelMvpListFragmentView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Collections;
import java.util.List;

/**
 * onSuccess and onFailure below are the callback that loadCategories hands to the interactor.
 */
public class TravelMvpListActivityPresenter extends MvpBasePresenterModel<TravelMvpListActivityView, TravelMvpListActivityModel> implements CategoryRepositoryInteractor.CategoryRepositoryCallback{
    private static final String TAG = TravelMvpListActivityPresenter.class.getSimpleName();

    private CategoryRepositoryInteractor categoryInteractor;
    private TravelActivityLogger activityLogger;
    /**
     * buildModelFromIntent accepts null here, while loadCategories requires this to be set because
     * it reads the keyword.
     */
    private IntentListData intentListData;

    public TravelMvpListActivityPresenter(IntentListData intentListData,
                                          TravelActivityLogger activityLogger,
                                          CategoryRepositoryInteractor categoryInteractor) {
        this.intentListData = intentListData;
        this.activityLogger = activityLogger;
        this.categoryInteractor = categoryInteractor;
    }

    /**
     * Overrides the base class's model factory, so the starting model comes from the intent
     * values.
     */
    @Override
    protected TravelMvpListActivityModel createModel() {
        return buildModelFromIntent();
    }

    /**
     * Without intent data the model keeps its defaults; the keyword becomes the title, which
     * applyCategories later uses to find the selected category.
     */
    protected TravelMvpListActivityModel buildModelFromIntent() {
        TravelMvpListActivityModel model = new TravelMvpListActivityModel();
        if (intentListData != null) {
            model.setTitle(intentListData.getKeyword());
            model.setSelectedCategory(intentListData.getCategory());
            model.setSelectedIndex(intentListData.getIndex());
        }
        return model;
    }

    /**
     * Passes this presenter as the callback, so the result arrives through onSuccess or onFailure.
     */
    public void loadCategories() {
        categoryInteractor.loadCategory(intentListData.getKeyword(), this);
    }

    /**
     * Does nothing; the view is updated directly from onSuccess, onFailure and displayItems.
     */
    @Override
    protected void updateView() {

    }

    /**
     * Order matters: applyCategories must fill the model before showCategory reads it and before
     * updateListView chooses between progress and sections.
     */
    @Override
    public void onSuccess(Categories categories) {
        applyCategories(categories);
        view().showCategory(model().getSelectedCategory(), model().getCategories(), model().getTitle());
        updateListView();
    }

    /**
     * Descends through first children until a category carries a section. For example, A without a
     * section leads to its first child B, which has no section, then to B's first child C with
     * section S, so S is returned. A null input returns null, and so does a childless category
     * without a section.
     */
    private SectionVO findSection(final CategoryVO currentCategory) {
        if (currentCategory == null) {
            return null;
        }
        if (currentCategory.getSection() != null) {
            return currentCategory.getSection();
        } else if (currentCategory.hasChildren()) {
            final CategoryVO firstChild = (CategoryVO) currentCategory.getChildren().get(0);
            return findSection(firstChild);
        } else {
            return null;
        }
    }

    /**
     * A non-travel category is always finished; a travel category is finished only when its
     * isOldTravelCategory asset equals "true" exactly. A null category leaves the flag unchanged.
     */
    private void updateOldTravelFlag(CategoryVO selectedCategory) {
        if(selectedCategory == null) {
            return;
        }

        if (! CategoryHelper.isTravelCategoryType(selectedCategory.getType())) {
            model().setIsFinished(true);
        } else {
            String flag = selectedCategory.extractAssetVal("isOldTravelCategory");
            model().setIsFinished("true".equals(flag));
        }
    }

    /**
     * Looks up the category matching the model title, then picks one of three branches by
     * isFinished and by whether a title exists.
     */
    private void applyCategories(final Categories categories) {
        final CategoryVO selectedCategory = CategoryHelper.findCategory(categories, model().getTitle());
        updateOldTravelFlag(selectedCategory);

        // Unfinished travel category: show it alone as one section, starting at index 0.
        if (! model().isFinished()) {
            model().setCategories(categories);
            model().setSelectedCategory(selectedCategory);
            // singletonList always holds one element, so even a null from findSection makes a
            // non-empty list and updateListView takes the show-sections path.
            model().setSections(Collections.singletonList(findSection(selectedCategory)));
            model().setSelectedIndex(0);
            model().setSearchKeyword(model().getSelectedCategory().getType());
            model().setCategoryList(Collections.singletonList(selectedCategory));

        } else if (model().getTitle() != null) {
            final CategoryVO leafCategory = CategoryHelper.findLeafCategory(selectedCategory);
            if (leafCategory != null) {
                final CategoryVO parentCategory = leafCategory.getParent();
                int selectedIndex = model().getSelectedIndex();
                // An intent index above 0 is kept; an index of 0 or less is replaced by the leaf's
                // position under its parent as reported by findChildIndex.
                if (selectedIndex <= 0) {
                    selectedIndex = CategoryHelper.findChildIndex(model().getCategories(), parentCategory.getId(), leafCategory.getId());
                }
                // The title becomes the parent's id, and displayItems later passes that id to the
                // view.
                model().setTitle(parentCategory.getId());
                model().setSelectedCategory(parentCategory);
                model().setCategoryList(CategoryHelper.getChildCategories(parentCategory));
                model().setSections(CategoryHelper.toSections(CategoryHelper.getChildCategories(parentCategory)));
                model().setSelectedIndex(selectedIndex);
                model().setSearchKeyword(model().getSelectedCategory().getType());
            } else {
                // No leaf found: only the selected category changes, looked up in the categories
                // already stored on the model rather than in the newly loaded argument.
                setCategory(CategoryHelper.findCategory(model().getCategories(), model().getTitle()));
            }
        } else {
            // Finished without a title: store the loaded categories and keep the existing selected
            // category.
            model().setCategories(categories);
            model().setSearchKeyword(model().getSelectedCategory().getType());
        }
    }

    /**
     * An empty section list shows progress instead of sections.
     */
    private void updateListView(){
        List<SectionVO> sections = model().getSections();
        if (CollectionUtil.isEmpty(sections)) {
            view().showProgress();
        } else {
            view().showSections(model().getSelectedIndex(), sections, model().getSelectedCategory(), model().getCategoryList());
        }
    }

    /**
     * A load failure only hides progress and leaves the model untouched.
     */
    @Override
    public void onFailure() {
        view().hideProgress();
    }

    /**
     * Stores the index that updateListView and displayItems pass to the view; no range check is
     * applied.
     */
    public void setCategoryIndex(int index) {
        model().setSelectedIndex(index);
    }

    private void setCategory(CategoryVO selectedCategory) {
        model().setSelectedCategory(selectedCategory);
    }

    /**
     * currentListIndex must be a valid position in the section list. The page view is skipped when
     * the fragment view already holds this tracking code and section id. resolveTrackingCode also
     * overwrites the model's sort key as a side effect.
     */
    public void trackItemClick(TravelMvpListFragmentView view, int currentListIndex) {
        SectionVO sectionVO = model().getSections().get(currentListIndex);
        String trackingCode = resolveTrackingCode(sectionVO, model().getSelectedCategory());
        String sectionId = getSectionId(sectionVO);
        if (view.hasParameter(trackingCode, sectionId)) {
            return;
        }

        activityLogger.trackPageView(trackingCode, sectionId);
    }

    public void refreshFragment(TravelMvpListFragmentView view) {
        view.hideNetworkError();
    }

    /**
     * pos indexes the model's sections; a null section gives a null id to the logger.
     */
    public void trackSectionView(int pos) {
        String sectionId = getSectionId(model().getSections().get(pos));
        activityLogger.trackMoveTop(sectionId);
    }

    public void trackItemSelect(String title, String type, int currentListIndex) {
        SectionVO sectionVO = model().getSections().get(currentListIndex);
        String sectionId = getSectionId(sectionVO);

        activityLogger.trackFilterClick(title, sectionId, type);
    }

    /**
     * Private and called only from requestIfIdle, so a sort click is logged only while the model
     * is not loading.
     */
    private void trackSortClick(String title, String eventName, String eventAction, int currentListIndex) {
        SectionVO sectionVO = model().getSections().get(currentListIndex);
        String sectionId = getSectionId(sectionVO);

        activityLogger.trackSortClick(title, sectionId, eventName, eventAction);
    }

    public void trackEvent(String title, int currentListIndex) {
        SectionVO sectionVO = model().getSections().get(currentListIndex);
        String sectionId = getSectionId(sectionVO);

        activityLogger.trackCategoryClick(title, sectionId);
    }

    /**
     * The section comes from currentSelectedCategoryIndex and the child leaf from
     * currentListIndex. The section lookup runs first, then nothing is logged when the selected
     * category is missing or has no children.
     */
    public void trackChildClick(String key, int currentListIndex, String value1, int currentSelectedCategoryIndex) {
        SectionVO sectionVO = model().getSections().get(currentSelectedCategoryIndex);
        String sectionId = getSectionId(sectionVO);
        if (model().getSelectedCategory() == null || !model().getSelectedCategory().hasChildren()) {
            return;
        }
        CategoryVO leaf = (CategoryVO) model().getSelectedCategory().getChildren().get(currentListIndex);

        activityLogger.trackItemClick(key, sectionId, value1, leaf.getId());
    }

    /**
     * Maps a null section to a null id so callers can pass absent sections straight to the logger.
     */
    private String getSectionId(SectionVO sectionVO) {
        return sectionVO == null ? null : sectionVO.getId();
    }

    /**
     * Screen-view tracking consists only of flushing the logger.
     */
    public void trackScreenView() {
        activityLogger.flush();
    }

    /**
     * Returns the model's sort key rather than a fresh value. When the section has a tracking
     * view, the key is overwritten with that view's code and adjusted for home categories;
     * otherwise the previous key is returned unchanged. A null section returns null and leaves the
     * key untouched.
     */
    private String resolveTrackingCode(final SectionVO section, final CategoryVO currentCategory) {
        if (section == null) {
            return null;
        }

        TrackingVO sectionTracking = section.getTracking();
        if (sectionTracking != null && sectionTracking.getView() != null) {
            model().setSortKey(sectionTracking.getView().getCode());
            applyHomeCategoryCode(currentCategory);
        }
        return model().getSortKey();
    }
    /**
     * String.replace rewrites every occurrence, so a key of list_categories becomes
     * list_categories_home.
     */
    private void applyHomeCategoryCode(CategoryVO currentCategory) {

        if (isHomeCategory(currentCategory) && StringUtil.isNotEmpty(model().getSortKey())) {
            String sortKey = model().getSortKey();
            sortKey = sortKey.replace("categories", "categories_home");
            model().setSortKey(sortKey);
        }
    }
    /**
     * A category is home when it is non-null, has a parent, and CategoryHelper.isLeafDepth accepts
     * its child list; an exception from these calls is caught and gives false.
     */
    private boolean isHomeCategory(CategoryVO currentCategory) {
        try {
            if (currentCategory != null && CategoryHelper.isLeafDepth(CategoryHelper.getChildCategories(currentCategory)) && currentCategory.getParent() != null) {
                return true;
            }

        }
        catch (Exception e) {
            L.e(TAG, e);
        }

        return false;
    }

    /**
     * Requires a non-null load status, because equals is called on it. Returns true when a load is
     * already running, and in that case no sort click is logged.
     */
    public boolean requestIfIdle(String title, String type, String label, int currentListIndex) {
        boolean isAlreadyLoading = model().getModelLoadStatus().equals(TravelMvpConstants.ModelLoadStatus.LOADING);
        if (!isAlreadyLoading) {
            trackSortClick(title, type, label, currentListIndex);
        }
        return isAlreadyLoading;
    }

    public void displayItems(int pos, boolean isFinished, List<String> items) {
        view().showFilters(model().getCategoryList(), model().getSelectedCategory(), model().getSelectedIndex(), model().getTitle(), pos, isFinished, items);
    }

    public void setLoadStatus(TravelMvpConstants.ModelLoadStatus status) {
        model().setModelLoadStatus(status);
    }

    public CategoryVO getCategory() {
        return model().getSelectedCategory();
    }

    /**
     * Reports the isFinished flag as last set by updateOldTravelFlag.
     */
    public boolean isCategoryResolved() {
        return model().isFinished();
    }
}

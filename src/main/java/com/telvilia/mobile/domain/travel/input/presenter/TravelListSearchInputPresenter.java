/*
 * Runs the travel keyword-search input screen. It turns preset, recommendation, recent-keyword and
 * autocomplete data into item groups on the model, hands them to the view, and returns the user's
 * pick to the calling screen before finishing. Every way of picking a keyword (typing, an
 * autocomplete or recent item, or a best keyword) ends in selectKeyword, which fills the log info,
 * stores the item as a recent keyword and sets the activity result. The page context comes from
 * the model's reason, its from-gateway-home flag and the log label, and it picks the event ids,
 * page names and schemas on every log event. Loads go through two interactors, and unbindView
 * cancels both.
 */
package com.telvilia.mobile.domain.travel.input.presenter;

import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.foundation.TravelMvpBasePresenter;
import com.telvilia.mobile.domain.travel.input.TravelRecentKeywordManager;
import com.telvilia.mobile.domain.travel.input.TravelSearchInputReason;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupAutoComplete;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupCategory;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupRecentKeyword;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupRecommendedKeyword;
import com.telvilia.mobile.domain.travel.input.adapter.TravelListSearchInputIntentData;
import com.telvilia.mobile.domain.travel.input.adapter.TravelSearchInputGroupAble;
import com.telvilia.mobile.domain.travel.input.interactor.ListAutoCompleteDataLoadInteractor;
import com.telvilia.mobile.domain.travel.input.interactor.ListAutoCompletePresetDataLoadInteractor;
import com.telvilia.mobile.domain.travel.input.model.TravelListSearchInputModel;
import com.telvilia.mobile.domain.travel.input.view.TravelListSearchInputView;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteListVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompletePresetResultVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteResultVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.LumberjackSender;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the autocomplete interactor's callback, so results from loadAutoComplete
 * come back to onDataLoad and onLoadError at the bottom of this class.
 */
public class TravelListSearchInputPresenter extends TravelMvpBasePresenter<TravelListSearchInputView, TravelListSearchInputModel>
        implements ListAutoCompleteDataLoadInteractor.Callback {

    /**
     * Holds the recent keywords, which are queried and removed per product type; every delete
     * handler reads the list from here again after changing it.
     */
    private TravelRecentKeywordManager recentKeywordManager;

    /**
     * Used only when the reason is GATEWAY_WITH_PRESET, and always with anonymous callbacks rather
     * than this presenter.
     */
    private ListAutoCompletePresetDataLoadInteractor presetDataLoadInteractor;
    /**
     * Loads autocomplete suggestions for typed text; its results come to this presenter's own
     * Callback methods.
     */
    private ListAutoCompleteDataLoadInteractor dataLoadInteractor;

    /**
     * Feeds createModel, the linkCode in buildGatewayParams and the fallback keyword in
     * restoreInstance.
     */
    private TravelListSearchInputIntentData intentData;

    private ResourceWrapper resourceWrapper;
    private TravelLogger travelLogger;

    public TravelListSearchInputPresenter(TravelListSearchInputIntentData intentData,
                                          TravelRecentKeywordManager recentKeywordManager,
                                          ListAutoCompletePresetDataLoadInteractor presetDataLoadInteractor,
                                          ListAutoCompleteDataLoadInteractor dataLoadInteractor,
                                          ResourceWrapper resourceWrapper,
                                          TravelLogger travelLogger) {
        this.intentData = intentData;
        this.recentKeywordManager = recentKeywordManager;
        this.presetDataLoadInteractor = presetDataLoadInteractor;
        this.dataLoadInteractor = dataLoadInteractor;

        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
    }

    /**
     * Resolves the AUTO_COMPLETE_V1 endpoint on each call rather than caching it.
     */
    private String getAutoCompleteUrl() {
        return RequestUrisVO.formatUri(TravelUrlType.findUrl(TravelUrlType.AUTO_COMPLETE_V1));
    }

    /**
     * Builds groups in a fixed order: sub-category, recommended keywords, then recent keywords. A
     * null preset skips the first two, but the recent group can still be added.
     */
    private List createPresetGroups(final TravelAutoCompletePresetResultVO loadCompletePresetDataVO) {
        List groups = ListUtil.newArrayList();

        if (loadCompletePresetDataVO != null) {

            if (loadCompletePresetDataVO.getSubCategory() != null) {
                TravelSearchInputGroupAble subCategoryGroup = SearchInputGroupCategory.create(loadCompletePresetDataVO.getSubCategory());

                // A category group is added only if it has children, so empty server sections take
                // no space in the list.
                if (subCategoryGroup.hasChildren()) {
                    groups.add(subCategoryGroup);
                }
            }

            if (loadCompletePresetDataVO.getRecommendationKeyword() != null) {
                TravelSearchInputGroupAble recommendedKeywordGroup = SearchInputGroupRecommendedKeyword.create(loadCompletePresetDataVO.getRecommendationKeyword());

                if (recommendedKeywordGroup.hasChildren()) {
                    groups.add(recommendedKeywordGroup);
                }
            }
        }

        // autoCompleteList is set by applyTitledItems; until that has run, no recent group is
        // built at all.
        if (getModel().getAutoCompleteList() != null) {
            TravelSearchInputGroupAble recentKeywordGroup = SearchInputGroupRecentKeyword.create(getModel().getAutoCompleteList());
            // Outside the home gateway an empty recent group is still added, so the section stays
            // in place. On the home gateway it is added only when there are keywords.
            if (recentKeywordGroup.hasChildren() || !isGateway()) {
                groups.add(recentKeywordGroup);
            }
        }

        return groups;
    }

    /**
     * Makes one group per autocomplete list in server order and drops lists whose group has no
     * children.
     */
    private List createAutoCompleteGroups(TravelAutoCompleteResultVO travelAutoCompleteResultVO) {
        List groups = ListUtil.newArrayList();

        for (TravelAutoCompleteListVO autoCompleteListVO : travelAutoCompleteResultVO.getAutoCompletes()) {
            TravelSearchInputGroupAble group = SearchInputGroupAutoComplete.create(autoCompleteListVO);
            if (group.hasChildren()) {
                groups.add(group);
            }
        }

        return groups;
    }

    @Override
    protected TravelListSearchInputModel createModel() {
        // The model is built from the same intent data the constructor received.
        return TravelListSearchInputModel.fromIntentData(intentData);
    }

    /**
     * Checks in this order: home gateway, category gateway, TLP by log label, else TSRP. A gateway
     * screen whose log label is "tlp" therefore still logs as a gateway.
     */
    private String getTargetEventId() {
        if (isGateway()) {
            return resourceWrapper.getString(Target.TRAVEL_HOME_GATEWAY.getEventId());
        } else if (isCategoryGateway()) {
            return resourceWrapper.getString(Target.TRAVEL_CATEGORY_GATEWAY.getEventId());
        } else if (isTlp()) {
            return resourceWrapper.getString(Target.TLP.getEventId());
        } else {
            return resourceWrapper.getString(Target.TSRP.getEventId());
        }
    }

    /**
     * Returns an empty string when there is no log info, so isTlp just reads false and needs no
     * null check.
     */
    private String getLogLabel() {
        if (getModel().getLogDataInfo() == null) {
            return "";
        }

        return getModel().getLogDataInfo().getLogLabel();
    }

    /**
     * Uses the same order of checks as getTargetEventId, so event ids and page names always name
     * the same page.
     */
    private LumberjackSender.PageNameType getPageNameType() {
        if (isGateway()) {
            return LumberjackSender.PageNameType.GW_HOME;
        } else if (isCategoryGateway()) {
            return LumberjackSender.PageNameType.GW_CATEGORY;
        } else if (isTlp()) {
            return LumberjackSender.PageNameType.TLP;
        } else {
            return LumberjackSender.PageNameType.TSRP;
        }
    }

    /**
     * Both gateway kinds share the TGP page-view schema; TLP and TSRP share the travel one.
     */
    private SchemaModelTarget getPageViewSchema() {
        if (isGateway() || isCategoryGateway()) {
            return SchemaModelTarget.TGP_KEYWORD_INPUT_PAGE_VIEW;
        } else {
            return SchemaModelTarget.TRAVEL_KEYWORD_INPUT_PAGE_VIEW;
        }
    }

    /**
     * The click schema for non-gateway screens is TLP_CLICK_ELEMENT even when the page resolves to
     * TSRP.
     */
    private SchemaModelTarget getClickElementSchema() {
        if (isGateway() || isCategoryGateway()) {
            return SchemaModelTarget.TGP_KEYWORD_INPUT_CLICK_ELEMENT;
        } else {
            return SchemaModelTarget.TLP_CLICK_ELEMENT;
        }
    }

    /**
     * Sets up the fields common to all click events here; callers may add a travel keyword before
     * handing the sender to sendEvent.
     */
    private EventSender createEventSender(Feature feature) {
        return travelLogger.createEventSender(getTargetEventId())
                .setArea(Area.SEARCH_FORM)
                .setFeatureEnum(feature)
                .setProductType(getModel().getProductType());
    }

    /**
     * TLP and TSRP screens both log the page view under the AUTO_COMPLETE view id.
     */
    private Target getViewTarget() {
        if (isGateway()) {
            return Target.TRAVEL_HOME_GATEWAY;
        } else if (isCategoryGateway()) {
            return Target.TRAVEL_CATEGORY_GATEWAY;
        } else {
            return Target.AUTO_COMPLETE;
        }
    }

    /**
     * Only the LIST and MAP reasons give a view name; a null reason and every other reason,
     * gateway ones included, give null.
     */
    private LumberjackSender.ViewNameType getViewNameType() {
        if (getModel().getReason() == null) {
            return null;
        } else if (getModel().getReason() == TravelSearchInputReason.LIST) {
            return LumberjackSender.ViewNameType.LIST;
        } else if (getModel().getReason() == TravelSearchInputReason.MAP) {
            return LumberjackSender.ViewNameType.MAP;
        } else {
            return null;
        }
    }

    /**
     * Puts the current recent keywords under the given keyword as title, then rebuilds the groups
     * with no preset data, which leaves at most the recent group in the model.
     */
    private void applyTitledItems(String keyword) {
        TravelAutoCompleteListVO autoCompleteListVO = new TravelAutoCompleteListVO();

        autoCompleteListVO.setTitle(keyword);
        autoCompleteListVO.setItems(getRecentKeywordItems());
        getModel().setAutoCompleteList(autoCompleteListVO);

        updateGroups(null);
    }

    private void applyRecommendationKeywords(TravelAutoCompletePresetResultVO data) {
        // Stores the recommendation keywords on the model, where updateRecommendationKeywordsView
        // reads them back from getPresets.
        getModel().setPresets(data.getRecommendationKeywords());
    }

    private void updateGroups(TravelAutoCompletePresetResultVO travelAutoCompletePresetResultVO) {
        // Replaces the model's items outright; passing null removes the category and recommended
        // groups.
        getModel().setItems(createPresetGroups(travelAutoCompletePresetResultVO));
    }

    private void sendLogEvent(Feature feature) {
        EventSender eventSender = createEventSender(feature);
        sendEvent(eventSender);
    }

    private void sendEvent(EventSender eventSender) {
        // Completes the Lumberjack part of the event and adds the page name, view name and click
        // schema, so every click event carries the current page context.
        eventSender
                .finishLumberjack()
                .setPageName(getPageNameType())
                .setViewName(getViewNameType())
                .send(getClickElementSchema());
    }

    /**
     * Relies on onItemClick having created the log info first. selectKeyword later sets the log
     * channel to "user", but the channel it puts in the result comes from its argument, which is
     * "recent" or "auto".
     */
    private void onAutoCompleteItemClick(TravelAutoCompleteItemVO travelAutoCompleteItemVO) {
        getModel().getLogDataInfo().setSearchKeyword(travelAutoCompleteItemVO.getKeyword());

        if (travelAutoCompleteItemVO.isRecentKeyword()) {
            getModel().getLogDataInfo().setChannel("recent");
            sendEvent(createEventSender(Feature.RECENTLY_KEYWORD)
                    .setTravelKeyword(travelAutoCompleteItemVO.getKeyword()));
        } else {
            getModel().getLogDataInfo().setChannel("auto");
            // Location suggestions log AUTOCOMPLETE_LOCATION; every other non-recent item logs
            // AUTOCOMPLETE_PRODUCT.
            Feature feature = travelAutoCompleteItemVO.isLocation() ? Feature.AUTOCOMPLETE_LOCATION : Feature.AUTOCOMPLETE_PRODUCT;
            sendLogEvent(feature);
        }

        selectKeyword(travelAutoCompleteItemVO, travelAutoCompleteItemVO.isRecentKeyword() ? "recent" : "auto");
    }

    /**
     * Neither selects nor stores a keyword; it only logs and asks the view to open the sub input,
     * passing the home-gateway flag.
     */
    private void onCategoryItemClick(TravelAutoCompleteCategoryItemVO categoryItemVO) { // 카테고리 화면으로 이동하면서, 로그 기록 확인(카테고리 명 클릭시)
        sendLogEvent(Feature.CATEGORY);
        getView().moveToSearchSubInput(categoryItemVO, isGateway());
    }

    /**
     * The plain string becomes an item with only its keyword set, so region, product and POI ids
     * are null, and the channel passed on is null.
     */
    private void onBestKeywordClick(String bestKeyword) {
        sendEvent(createEventSender(Feature.BEST_KEYWORD_SEARCH)
                .setTravelKeyword(bestKeyword));
        selectKeyword(createKeywordItem(bestKeyword), null);
    }

    /**
     * Walks the items backwards to the last recent group and replaces it in place with one rebuilt
     * from autoCompleteList. For example, [category, recommended, recent] with i = 2 becomes
     * [category, recommended, new, old] after the add, then [category, recommended, new] after the
     * remove.
     */
    private void refreshRecentGroup() {
        // With no groups there is nothing to refresh, and no recent group is created here.
        if (CollectionUtil.isEmpty(getModel().getItems())) {
            return;
        }

        for (int i = getModel().getItems().size() - 1; i >= 0; i--) {
            TravelSearchInputGroupAble group = (TravelSearchInputGroupAble) getModel().getItems().get(i);

            if (group instanceof SearchInputGroupRecentKeyword) {
                TravelSearchInputGroupAble recentKeywordGroup = SearchInputGroupRecentKeyword.create(getModel().getAutoCompleteList());

                // On the home gateway an emptied recent group is not re-added, so the remove below
                // just drops the section.
                if (recentKeywordGroup.hasChildren() || !isGateway()) {
                    getModel().getItems().add(i, recentKeywordGroup);
                }

                getModel().getItems().remove(group);
                // Stops after the first match from the end; any earlier recent group is left as it
                // was.
                break;
            }
        }
    }

    private void saveRecentKeyword(TravelAutoCompleteItemVO travelAutoCompleteItemVO) {
        recentKeywordManager.addRecentKeyword(travelAutoCompleteItemVO);
    }

    /**
     * Parameters for loadAutoComplete: the model's product type and detail types, plus the typed
     * keyword.
     */
    private Map buildPresetParams(String keyword) {
        Map params = new HashMap();

        params.put("productType", getModel().getProductType());
        params.put("productDetailTypes", getModel().getProductDetailTypes());
        params.put("keyword", keyword);

        return params;
    }

    /**
     * Order: make sure log info exists, record the keyword with channel "user", save the item as a
     * recent keyword, then run the action. The action is run at once on the calling thread, so the
     * activity finishes only after the recent keyword has been stored.
     */
    public void selectKeyword(final TravelAutoCompleteItemVO travelAutoCompleteVO, final String channel) {
        final Runnable action = new Runnable() {

            @Override
            public void run() {
                // The result combines the channel argument, the chosen item and the model's
                // category.
                getView().setResultToActivity(new TravelChannelKeywordCategory(channel, travelAutoCompleteVO, getModel().getCategory()));

                // When the model asks to go to the list, only keyword, region, product and POI id
                // are copied into the KeywordData; other item fields are not passed on.
                if (getModel().isMoveToListWhenFinish()) {
                    KeywordData keywordData = new KeywordData();
                    keywordData.setKeyword(travelAutoCompleteVO.getKeyword());
                    keywordData.setRegionId(travelAutoCompleteVO.getRegionId());
                    keywordData.setProductId(travelAutoCompleteVO.getProductId());
                    keywordData.setPoiId(travelAutoCompleteVO.getPoiId());
                    getView().moveToList(keywordData, channel);
                }
                getView().finishActivity();
            }
        };

        if (getModel().getLogDataInfo() == null) {
            getModel().setLogDataInfo(new TravelLogDataInfo());
        }

        getModel().getLogDataInfo().setSearchKeyword(travelAutoCompleteVO.getKeyword());
        getModel().getLogDataInfo().setChannel("user");

        saveRecentKeyword(travelAutoCompleteVO);

        action.run();
    }

    public List getRecentKeywordItems() {
        // Queries the manager again on each call, filtered by the model's product type, so it
        // always reflects deletions made just before.
        return recentKeywordManager.getItemsByProductType(getModel().getProductType());
    }

    public void returnResult(TravelChannelKeywordCategory travelChannelKeywordCategory) {
        // A null result is ignored and the screen stays open.
        if (travelChannelKeywordCategory == null) {
            return;
        }
        getView().setResultToActivity(travelChannelKeywordCategory);
        getView().finishActivity();
    }

    public boolean isCategoryGateway() {
        // Needs a gateway reason and the from-home flag to be false; isGateway needs the flag
        // true, so at most one of the two holds.
        return !getModel().isFromGatewayHome() && TravelSearchInputReason.isGateway(getModel().getReason());
    }

    public boolean isGateway() {
        return getModel().isFromGatewayHome() && TravelSearchInputReason.isGateway(getModel().getReason());
    }

    public boolean isGatewayWithPreset() {
        // These two compare the reason directly, so they are independent of the from-home flag.
        return getModel().getReason() == TravelSearchInputReason.GATEWAY_WITH_PRESET;
    }

    public boolean isGatewayWithoutPreset() {
        return getModel().getReason() == TravelSearchInputReason.GATEWAY_WITHOUT_PRESET;
    }

    public boolean isTlp() {
        // Matches the log label exactly "tlp" or "tlp_map"; missing log info gives "" and so
        // false.
        return "tlp".equals(getLogLabel()) || "tlp_map".equals(getLogLabel());
    }

    /**
     * Logs, clears this product type's recent keywords, copies the now-current list into
     * autoCompleteList and refreshes the group, then updates only the recent-keyword view.
     */
    public void onDeleteAllRecentKeywords() {
        sendLogEvent(Feature.RECENT_KEYWORD_MENU_DELETE_ALL);
        recentKeywordManager.removeByProductType(getModel().getProductType());

        if (getModel().getAutoCompleteList() != null) {
            getModel().getAutoCompleteList().setItems(getRecentKeywordItems());
        }

        refreshRecentGroup();
        getView().updateRecentKeyword(getRecentKeywordItems());
    }

    /**
     * Both back handlers log BACK; this one finishes the screen, the other only hides the
     * keyboard.
     */
    public void onBackClick() {
        sendLogEvent(Feature.BACK);
        getView().finishActivity();
    }

    public void onBackWithKeyboardHide() {
        sendLogEvent(Feature.BACK);
        getView().hideSoftKeyboard();
    }

    public void onKeywordDeleteClick() {
        sendLogEvent(Feature.KEYWORD_DELETE);
    }

    /**
     * Only the gateway-without-preset reason sets the finish result before the screen closes;
     * other reasons close with no result set here.
     */
    public void onCloseClick() {
        sendLogEvent(Feature.CLOSE);

        if (isGatewayWithoutPreset()) {
            getView().setResultToFinishActivity();
        }

        getView().finishActivity();
    }

    /**
     * Dispatches on the runtime type of the tapped object; null and any other type are ignored.
     * Log info is created first because the autocomplete branch writes to it without checking.
     */
    public void onItemClick(Object travelSearchInputModel) {
        if (travelSearchInputModel == null) {
            return;
        }

        if (getModel().getLogDataInfo() == null) {
            getModel().setLogDataInfo(new TravelLogDataInfo());
        }
        if (travelSearchInputModel instanceof TravelAutoCompleteItemVO) {
            onAutoCompleteItemClick((TravelAutoCompleteItemVO) travelSearchInputModel);
        } else if (travelSearchInputModel instanceof TravelAutoCompleteCategoryItemVO) {
            onCategoryItemClick((TravelAutoCompleteCategoryItemVO) travelSearchInputModel);
        } else if (travelSearchInputModel instanceof String) {
            onBestKeywordClick((String) travelSearchInputModel);
        }
    }

    /**
     * recent 그룹/타이틀 갱신
     *
     * @param autoCompleteItemVO
     */
    public void onDeleteRecentKeyword(TravelAutoCompleteItemVO autoCompleteItemVO) {
        // Same as onDeleteRecentKeywordFromRecent except that it redraws the whole group list
        // instead of just the recent-keyword view.
        sendLogEvent(Feature.RECENT_KEYWORD_MENU_DELETE_EACH);
        recentKeywordManager.removeEqualItem(autoCompleteItemVO);

        if (getModel().getAutoCompleteList() != null) {
            getModel().getAutoCompleteList().setItems(getRecentKeywordItems());
        }

        refreshRecentGroup();
        getView().updateDataSetChanged(getModel().getItems());
    }

    /**
     * For the recent-keyword view: after the delete, only the refreshed recent items are pushed to
     * that view.
     */
    public void onDeleteRecentKeywordFromRecent(TravelAutoCompleteItemVO autoCompleteItemVO) {
        sendLogEvent(Feature.RECENT_KEYWORD_MENU_DELETE_EACH);
        recentKeywordManager.removeEqualItem(autoCompleteItemVO);

        if (getModel().getAutoCompleteList() != null) {
            getModel().getAutoCompleteList().setItems(getRecentKeywordItems());
        }

        refreshRecentGroup();
        getView().updateRecentKeyword(getRecentKeywordItems());
    }

    /**
     * Always returns true, whatever the action. Non-search actions do nothing; a blank keyword
     * shows a toast and selects nothing; otherwise the typed text is selected with channel "user".
     */
    public boolean onSearchSubmit(boolean isSearchAiction, String keyword) {
        if (isSearchAiction) {
            getView().hideSoftKeyboard();
            if (StringUtil.isNotBlank(keyword)) {
                sendLogEvent(Feature.USER_KEYWORD);
                TravelAutoCompleteItemVO itemVO = new TravelAutoCompleteItemVO();
                itemVO.setKeyword(keyword);
                selectKeyword(itemVO, "user");
            } else {
                getView().showInputTextToast();
            }
        }
        return true;
    }

    public void hideKeyboard() {
        getView().hideSoftKeyboard();
    }

    // 로그
    public void logPageView() {
        // Blanks the search rank on the model's own log info before sending, so that object no
        // longer holds the earlier rank.
        TravelLogDataInfo logDataInfo = getModel().getLogDataInfo();

        if (logDataInfo != null) {
            logDataInfo.setSearchRank("");
        }

        travelLogger.createViewSender(resourceWrapper.getString(getViewTarget().getViewId()))
                .putLogDataInfo(logDataInfo)
                .setProductType(getModel().getProductType())
                .build()
                .setPageName(getPageNameType())
                .setViewName(getViewNameType())
                .send(getPageViewSchema());
    }

    /**
     * Only clearing the text redraws the stored groups; other changes do nothing here, and
     * suggestions come from loadAutoComplete.
     */
    public void onQueryTextChanged(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            getView().updateDataSetChanged(getModel().getItems());
        }
    }

    /**
     * Always rebuilds the model's groups as a recent group titled with keyword first. In preset
     * mode the preset load then adds category and recommended groups; otherwise the view is
     * redrawn only when the text is empty.
     */
    public void onKeywordChangedWithPreset(String charSequence, final String keyword) {
        applyTitledItems(keyword);
        if (isGatewayWithPreset()) {
            presetDataLoadInteractor.loadData(getModel().getPresetLink(), buildGatewayParams(), new ListAutoCompletePresetDataLoadInteractor.Callback() {
                @Override
                public void onDataLoad(TravelAutoCompletePresetResultVO resultData) {
                    // A null response counts as an error: only the loading indicator stops, and
                    // the model keeps the recent-only groups from applyTitledItems.
                    if (resultData == null) {
                        this.onLoadError();
                        return;
                    }

                    getView().finishLoading();
                    // Uses the autoCompleteList set by applyTitledItems above, so the recent group
                    // comes after the category and recommended groups.
                    updateGroups(resultData);
                    getView().updateDataSetChanged(getModel().getItems());
                    getView().updatePlaceHolder(resultData.getPlaceholder());
                }

                @Override
                public void onLoadError() {
                    getView().finishLoading();
                }

                @Override
                public void onLoadStarted() {
                    getView().startLoading();
                }
            });
        } else {
            // When the text is not empty, the model groups were already rebuilt but the view is
            // not updated here.
            if (StringUtil.isEmpty(charSequence)) {
                updateGroups(null);
                getView().updateDataSetChanged(getModel().getItems());
            }
        }
    }

    /**
     * The linkCode comes from the intent's search condition, read without a null check.
     */
    private Map buildGatewayParams() {
        Map params = new HashMap();

        params.put("productType", getModel().getProductType());
        params.put("linkCode", intentData.getSearchCondition().getLinkCode());

        return params;
    }

    /**
     * Unlike onKeywordChangedWithPreset, it neither retitles the recent items nor rebuilds groups
     * from the response; it redraws the current items and updates the recent and recommendation
     * views.
     */
    public void onKeywordChangedWithPresetRecent(String charSequence, String keyword) {
        if (isGatewayWithPreset()) {
            presetDataLoadInteractor.loadData(getModel().getPresetLink(), buildGatewayParams(), new ListAutoCompletePresetDataLoadInteractor.Callback() {
                @Override
                public void onDataLoad(TravelAutoCompletePresetResultVO resultData) {
                    if (resultData == null) {
                        this.onLoadError();
                        return;
                    }

                    getView().finishLoading();
                    getView().updateDataSetChanged(getModel().getItems());
                    getView().updatePlaceHolder(resultData.getPlaceholder());
                    getView().updateRecentKeyword(getRecentKeywordItems());
                    // The presets must be stored before the next line reads them back from the
                    // model.
                    applyRecommendationKeywords(resultData);
                    getView().updateRecommendationKeywordsView(getModel().getPresets(), getRecentKeywordItems());
                }

                @Override
                public void onLoadError() {
                    getView().finishLoading();
                }

                @Override
                public void onLoadStarted() {
                    getView().startLoading();
                }
            });
        } else {
            if (StringUtil.isEmpty(charSequence)) {
                updateGroups(null);
                getView().updateDataSetChanged(getModel().getItems());
            }
        }
    }

    public void loadAutoComplete(String keyword) {
        // Passes this presenter as the callback, so the response is handled by onDataLoad below.
        dataLoadInteractor.loadData(getAutoCompleteUrl(), buildPresetParams(keyword), this);
    }

    @Override
    public void onDataLoad(TravelAutoCompleteResultVO resultVO) {
        // A null response leaves the list and the model as they were.
        if (resultVO == null) {
            return;
        }

        // Search meta is replaced only when the response has one, so an earlier value survives
        // responses without it.
        if (resultVO.getSearchMeta() != null) {
            getModel().setSearchMeta(resultVO.getSearchMeta());
        }

        // Stores the keyword from the response, not the typed text; saveInstance keeps this value
        // across recreation.
        getModel().setKeyword(resultVO.getKeyword());
        getView().updateList(resultVO.getKeyword(), createAutoCompleteGroups(resultVO));
    }

    /**
     * Autocomplete failures leave the current list unchanged.
     */
    @Override
    public void onLoadError() {
        // do nothing
    }

    public TravelAutoCompleteItemVO createKeywordItem(String keyword) {
        TravelAutoCompleteItemVO autoCompleteItemVO = new TravelAutoCompleteItemVO();
        autoCompleteItemVO.setKeyword(keyword);
        return autoCompleteItemVO;
    }

    @Override
    public void restoreInstance(TravelBundleWrapper bundle) {
        // Falls back to the intent's keyword when the whole chain is non-null, otherwise to an
        // empty string, and passes that as the default to the bundle lookup.
        String defaultKeyword = "";

        if (intentData != null && intentData.getSearchCondition() != null && intentData.getSearchCondition().getKeywordData() != null) {
            defaultKeyword = intentData.getSearchCondition().getKeywordData().getKeyword();
        }

        getModel().setKeyword(bundle.getKeyword(defaultKeyword));
    }

    @Override
    public void saveInstance(TravelBundleWrapper bundle) {
        // Saves the keyword last set by onDataLoad or restoreInstance.
        bundle.setKeyword(getModel().getKeyword());
    }

    @Override
    public void unbindView() {
        // Both interactors are null-checked and told to cancel before the base class unbinds the
        // view; the callbacks of both loads call getView().
        if (presetDataLoadInteractor != null) {
            presetDataLoadInteractor.cancel();
        }

        if (dataLoadInteractor != null) {
            dataLoadInteractor.cancel();
        }

        super.unbindView();
    }
}

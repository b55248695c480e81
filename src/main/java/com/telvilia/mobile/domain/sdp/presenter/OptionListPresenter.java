/*
 * Runs the option picker: opening the list picks which attribute list to show, scrolling loads
 * more options page by page, and each page triggers delivery-date requests for its attribute.
 * Paging state lives in one RequestState per attribute key plus a shared pageThreshold.
 * loadMoreOptions raises that threshold in steps of 7, and requestPage keeps fetching, chained
 * from onBrandOptionsPage, until the position reaches the target. Choosing an option updates the
 * shared AttributeModel and posts actions to close the list and, when the vendor item changes, to
 * load it. Closing resets paging and restores the last chosen option.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.Miscellaneous;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.OptionListInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.OptionListInterface;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionListDeliveryDateEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;

/**
 * 선택된 attribute 에 따라 변경되어야하는 option 정보들을 업데이트 해야하는 역할이 있고,
 * 옵션 리스트 interface 의 change 이벤트들을 받아서 해당 collection  들에 대한 동작을 수행해야한다.
 */
public class OptionListPresenter extends SdpPresenter<OptionListInterface, SdpModel> implements
        OptionListInteractor.Callback {
    /**
     * Starting page threshold; restored when the list closes and when a different attribute is
     * opened.
     */
    private static final int PAGE_SIZE = 6;

    private final AttributeModel attributeModel;
    private final OptionListInteractor interactor;
    private final DeviceUser deviceUser;
    /**
     * Keyed by attribute key; entries outlive a closed list, since closing clears only loading and
     * target, while position is cleared only by getRequestState with reset.
     */
    private HashMap<String, RequestState> requestStates = new HashMap<>();
    private int pageThreshold = PAGE_SIZE;
    // 실제로 선택된 옵션객체
    private BrandOptionVO selectedOption;
    // Option list 를 보여줄때 선택된 첫번째 스코프 attribute
    private BrandOptionAttributeVO selectedAttribute;
    /**
     * True when the shown attribute's key differs from the previous one; cleared only once
     * loadMoreOptions passes its threshold check and sends a reset request.
     */
    private boolean attributeChanged;
    /**
     * position is the index loaded so far, target the index to load up to, loading whether a page
     * request is in flight.
     */
    public static class RequestState {
        public int position;
        public int target;
        public boolean loading;
    }

    public OptionListPresenter(int instanceId, OptionListInteractor interactor,
            DeviceUser deviceUser) {
        super(instanceId);
        // Taken once from the instance's model, so that model and its attribute model must exist
        // when the presenter is built.
        attributeModel = InstanceManager.getModel(instanceId).getAttributeModel();
        this.interactor = interactor;
        this.deviceUser = deviceUser;
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        subscribe(Action.OPEN_OPTION_LIST, new ActionCallback<Boolean>() {
            @Override
            public void onAction(Boolean firstAttribute) {
                // A null payload counts as false; in showAttributeList, true shows the second
                // attribute list.
                showAttributeList(firstAttribute != null && firstAttribute);
            }
        });
        subscribe(Action.OPTION_LIST_CLOSED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData value) {
                // Closing without choosing can leave the attribute model on another attribute;
                // restoreSelection puts back the option last chosen in onOptionSelected.
                resetRequestStates();
                restoreSelection();
            }
        });
        subscribe(Action.UPDATE_OOS_RESTOCK, new ActionCallback<String>() {
            @Override
            public void onAction(String vendorItemId) {
                BrandOptionVO option = model().getAttributeModel().getOptionByKey(vendorItemId);
                if (option != null) {
                    // Restock is set to 0 on the cached option, then the visited ids are sent to
                    // the view again.
                    option.setOosRestock(0);
                }
                view().setSelectedValues(model().visitedIds);
            }
        });
    }

    @Override
    protected void updateView() {
        Miscellaneous miscellaneous = model().getMiscellaneous();
        // Final price shows when either the miscellaneous flag is set or the product has the V3
        // normal price entity type.
        view().setDisplayFlags(
                miscellaneous.useFinalPrice || model().hasEntityType(ProductDetailEntityType.NORMAL_PRICE_VIEW_V3),
                miscellaneous.useSnsFinalPrice
        );
    }

    private void restoreSelection() {
        BrandOptionVO curOption = attributeModel.getSelectedOption();
        // Nothing to restore until onOptionSelected has stored an option.
        if (selectedOption == null || curOption == null) {
            return;
        }

        String selectedOptionId = selectedOption.getVendorItemId();
        String currentOptionId = curOption.getVendorItemId();
        if (!selectedOptionId.equals(currentOptionId)) {
            attributeModel.selectAttributesFor(selectedOption);
        }
    }

    /**
     * With first true, the second list and second selected attribute are shown under the first
     * list's type name; with false, the reverse.
     */
    private void showAttributeList(boolean first) {
        BrandOptionAttributeVO attribute;
        BrandAttributeListEntity attributeList;
        String title;

        if (first) {
            attribute = attributeModel.getSecondSelectedAttribute();
            attributeList = attributeModel.secondAttributeList;
            title = attributeModel.firstAttributeList.getTypeName();
        } else {
            attribute = attributeModel.getFirstSelectedAttribute();
            attributeList = attributeModel.firstAttributeList;
            title = attributeModel.secondAttributeList.getTypeName();
        }

        // 선택된 ptionList 가 변경되었는지 체크
        attributeChanged = selectedAttribute == null ||
                !selectedAttribute.getKey().equals(attribute.getKey());
        selectedAttribute = attribute;

        view().setTitle(title);
        // collectOptions gives the options already known for the attribute, keyed for the view.
        final AttributeModel.OptionResult option = attributeModel.collectOptions(attribute);
        view().showOptionAttribute(attributeList, attribute, attributeModel, option.optionsByKey);
    }

    /**
     * Delivery dates are requested again after each response until the model returns an empty URL
     * for this key.
     */
    private void requestOptions(BrandOptionAttributeVO attribute) {
        String url = attributeModel.getDeliveryInfoUrl(attribute.getKey());
        if (StringUtil.isEmpty(url)) {
            return;
        }

        interactor.fetchDeliveryDateOptions(url, attribute, this);
    }

    @Override
    public void onDeliveryDateOptions(BrandOptionListDeliveryDateEntity deliveryOptions,
            BrandOptionAttributeVO attribute, String rawResponse) {
        // updates counts the entries the model changed; zero means no refresh or scroll.
        int updates = attributeModel.addDeliveryDates(attribute.getKey(), deliveryOptions, rawResponse);

        requestOptions(attribute);

        if (updates <= 0) {
            return;
        }

        view().refreshList();
        if (selectedAttribute != null) {
            view().scrollToAttribute(attributeModel, !selectedAttribute.isFirst());
        }
    }

    /**
     * index is the row the view reached. E.g. with threshold 6 and index 3, nextPageThreshold
     * gives 13, so a request to 13 is sent; later with index 5, 13 is not above 13 and nothing is
     * sent.
     */
    public void loadMoreOptions(int index) {
        if (selectedAttribute == null) {
            return;
        }

        // 다른 스코프의 아이템 선택창을 들어올 때 pageThreshold 를 초기화 해준다.
        if (attributeChanged) {
            pageThreshold = PAGE_SIZE;
        }

        int increment = nextPageThreshold(index);
        if (increment <= pageThreshold) {
            return;
        }

        pageThreshold = increment;
        requestPage(selectedAttribute, attributeChanged, increment);
        attributeChanged = false;
    }

    private void requestPage(BrandOptionAttributeVO attribute, boolean first, int pageSize) {
        // The target is capped by the size of the opposite list, e.g. pageSize 13 with 10 items
        // gives target 10.
        int itemCount = attribute.isFirst() ? attributeModel.secondAttributeList.getAttributeList().size() :
                attributeModel.firstAttributeList.getAttributeList().size();

        // 로드해야하는 페이지 사이즈가 item count 보다 크면, 전체 개수만큼만 로드하도록 다시 계산한다
        int target = Math.min(pageSize, itemCount);
        RequestState requestState = getRequestState(attribute, first);

        // target only grows here; only a reset or closing the list lowers it.
        if (target > requestState.target) {
            requestState.target = target;
        }

        // Prevents overlapping requests and stops once the position has caught up with the target.
        if (requestState.loading || requestState.position >= requestState.target) {
            return;
        }

        // For a newly opened attribute, position starts at its index in the model, and no request
        // goes out if that index already reaches the target or the model has no more pages.
        if (first) {
            requestState.position = attributeModel.getAttributeIndex(attribute);
            if (requestState.position >= target || !attributeModel.hasMorePages(attribute)) {
                requestState.loading = false;
                return;
            }
        }

        String pageUrl = attributeModel.buildAttributeUrl(attribute);
        // Set before the call so further loadMoreOptions calls are ignored until
        // onBrandOptionsPage clears it.
        requestState.loading = true;

        interactor.fetchBrandOptionsPage(pageUrl, attribute, requestState, pageSize, this);
    }

    @Override
    public void onBrandOptionsPage(BrandOptionContainerEntity optionsPage,
            BrandOptionAttributeVO attribute, RequestState state, int pageSize) {
        AttributeModel.OptionResult option = attributeModel.applyOptions(attribute, optionsPage);
        // An empty page returns before loading is cleared, so this attribute sends no more
        // requests until closing the list resets loading.
        if (CollectionUtil.isEmpty(option.optionsByKey)) {
            return;
        }

        state.loading = false;
        state.position = option.nextIndex;
        // The next page is chained at once with first false so the position is kept; the chain
        // ends when the position reaches the target.
        requestPage(attribute, false, pageSize);

        // Only the attribute still on screen updates the view; pages for others just fill the
        // model.
        if (selectedAttribute != null && selectedAttribute.getKey().equals(option.attribute.getKey())) {
            view().updateOptions(option.attribute, option.optionsByKey);
        }

        // Delivery dates are requested after every non-empty page.
        requestOptions(option.attribute);
    }

    /**
     * Adds 7 until the threshold is at least 7 rows past index, e.g. threshold 6 and index 10 give
     * 13, then 20.
     */
    private int nextPageThreshold(int index) {
        int increment = pageThreshold;
        while (increment - index < 7) {
            increment += 7;
        }
        return increment;
    }

    public void closeOptionList() {
        rxBus.post(getLogTag(), Action.CLOSE_OPTION_LIST);
    }

    public void onOptionSelected(BrandOptionAttributeVO attribute, BrandOptionVO option) {
        if (option == null) {
            return;
        }

        // An invalid option does not close the list; its attribute is selected and the other list
        // is shown with an animation.
        if (option.isInvalid()) {
            attributeModel.selectAttribute(attribute);
            showSecondAttributeList(attribute);
            return;
        }

        // Remembered so restoreSelection can bring it back after the list closes.
        selectedOption = option;
        attributeModel.selectAttribute(attribute);
        rxBus.post(getLogTag(), Action.CLOSE_OPTION_LIST);
        rxBus.post(getLogTag(), Action.BASE_ATTR_SELECTED);

        String selectedVendorItemId = model().getSelectedVendorItem().getVendorItemId();
        // A reload starts only when the chosen option is a different vendor item from the selected
        // one.
        if (!selectedVendorItemId.equals(option.getVendorItemId())) {
            rxBus.post(getLogTag(), Action.START_VENDOR_ITEM_UPDATE, option);
        }
    }

    /**
     * Picks the list by attribute.isFirst: a first attribute shows the first list under the second
     * list's type name.
     */
    private void showSecondAttributeList(BrandOptionAttributeVO attribute) {
        BrandAttributeListEntity attributeList;
        String title;

        if (attribute.isFirst()) {
            attributeList = attributeModel.firstAttributeList;
            title = attributeModel.secondAttributeList.getTypeName();
        } else {
            attributeList = attributeModel.secondAttributeList;
            title = attributeModel.firstAttributeList.getTypeName();
        }

        // 선택된 ptionList 가 변경되었는지 체크
        attributeChanged = selectedAttribute == null ||
                !selectedAttribute.getKey().equals(attribute.getKey());
        selectedAttribute = attribute;

        view().setTitle(title);
        AttributeModel.OptionResult option = attributeModel.collectOptions(attribute);
        view().animateOptionAttribute(attributeList, attribute, attributeModel, option.optionsByKey);
    }

    /**
     * reset clears target and position but leaves loading as it is.
     */
    private RequestState getRequestState(BrandOptionAttributeVO attribute, boolean reset) {
        RequestState requestState = requestStates.get(attribute.getKey());

        if (requestState == null) {
            requestState = new RequestState();
            requestState.position = 0;
            requestStates.put(attribute.getKey(), requestState);
        }

        if (reset) {
            requestState.target = 0;
            requestState.position = 0;
        }

        return requestState;
    }

    /**
     * position is kept, so reopening the same attribute continues from it unless a request with
     * reset is made.
     */
    private void resetRequestStates() {
        pageThreshold = PAGE_SIZE;
        for (RequestState requestState : this.requestStates.values()) {
            if (requestState != null) {
                requestState.loading = false;
                requestState.target = 0;
            }
        }
    }

    /**
     * Login is checked before the null check, so a logged-out user is sent to login even without
     * an option.
     */
    public void requestRestock(BrandOptionVO option) {
        if (!deviceUser.isLoggedIn()) {
            rxBus.post(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            return;
        }

        if (option == null) {
            return;
        }

        String baseUrl = option.getOosRestockUrl();
        if (StringUtil.isNotEmpty(baseUrl)) {
            // Adds enableNotification=false with "&" to the option's restock URL before posting
            // it.
            String url = baseUrl + "&enableNotification=false";
            rxBus.post(getLogTag(), Action.REQUEST_OOS_RESTOCK, url);
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.OPTION_RESTOCK);
        }
    }

    public void sendRestockImpression() {
        rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.OPTION_RESTOCK);
    }
}

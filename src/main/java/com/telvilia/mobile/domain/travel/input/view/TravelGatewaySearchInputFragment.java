/*
 * Runs a travel search input screen where the user types a keyword, sees autocomplete groups plus
 * recent and recommended keywords, and either submits the text or picks an item. In onCreate the
 * fragment reads a TravelListSearchInputIntentData from the host activity's extras and hands it to
 * a TravelListSearchInputPresenter. From then on it acts as that presenter's view: it forwards
 * clicks and text changes to the presenter and redraws pages and lists when the presenter calls
 * back. Text reaches the presenter by two routes: every edit through a TextWatcher, and changed,
 * non-empty text through an Rx subscription that starts autocomplete loading. Category picks open
 * a sub-input screen for a result with request code 200, and its SELECTED_RESULT or
 * FINISH_ACTIVITY extra comes back through onActivityResult; keyword picks open the travel list
 * page.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.TravelDataStore;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelFragmentGatewaySearchInputBinding;
import com.telvilia.mobile.domain.travel.deeplink.TravelListPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.input.TravelRecentKeywordManager;
import com.telvilia.mobile.domain.travel.input.TravelSearchInputReason;
import com.telvilia.mobile.domain.travel.input.adapter.TravelListSearchInputIntentData;
import com.telvilia.mobile.domain.travel.input.interactor.AutoCompleteDataLoadInteractor;
import com.telvilia.mobile.domain.travel.input.interactor.AutoCompletePresetDataLoadInteractor;
import com.telvilia.mobile.domain.travel.input.presenter.TravelListSearchInputPresenter;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompletePlaceHolderVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelListSearchSubInputRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@AndroidEntryPoint
public class TravelGatewaySearchInputFragment
        extends Hilt_TravelGatewaySearchInputFragment<TravelListSearchInputView, TravelListSearchInputPresenter>
        implements TravelListSearchInputView {
    /**
     * Network client shared by both autocomplete interactors built in createPresenter. This field
     * and the other injected fields below are package-private because the members injector assigns
     * them directly from outside the class.
     */
    CoupangNetwork cjrOneApi;

    SchemeHandler schemeHandler;

     /**
      * Backing store for the recent-keyword manager that createPresenter builds for the current
      * product type.
      */
     TravelDataStore travelDataStore;

    /**
     * Passed only to the autocomplete interactor; the resource wrapper below goes to the
     * presenter.
     */
    DeviceUser deviceUser;
    ResourceWrapper resourceWrapper;
    
     TravelFragmentEventManager eventManager;

    /**
     * Takes no arguments. Everything the screen needs is read later from the host activity's
     * intent in onCreate, not from fragment arguments.
     */
    public static TravelGatewaySearchInputFragment newInstance() {
        TravelGatewaySearchInputFragment fragment = new TravelGatewaySearchInputFragment();
        return fragment;
    }

    /**
     * Inflated in onCreateView. Every view method reaches its widgets through it, so none of them
     * may run before the view exists.
     */
    private TravelFragmentGatewaySearchInputBinding binding;
    /**
     * Built in setupAdapter and left null if there was no context at that point;
     * updateDataSetChanged and expandAllGroups check for null before using it.
     */
    private TravelGatewaySearchInputAdapter adapter;
    /**
     * Disposed in onDestroy so the text subscription stops calling into the presenter once the
     * fragment is gone.
     */
    private Disposable textChangeDisposable;
    /**
     * Holds the screen's setup from the host intent: the reason, search condition, category item,
     * log info and status data. It is set in onCreate, and moveToList writes keyword and channel
     * back into it.
     */
    private TravelListSearchInputIntentData intentData;

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * Builds the presenter from intentData, a recent-keyword manager keyed by getProductType, and
     * preset and autocomplete interactors over the network client, with an empty logger. It
     * therefore depends on initIntentData having already run.
     */
    @Override
    public TravelListSearchInputPresenter createPresenter() {
        return new TravelListSearchInputPresenter(
                intentData,
                new TravelRecentKeywordManager(getProductType(), travelDataStore),
                AutoCompletePresetDataLoadInteractor.create(cjrOneApi),
                AutoCompleteDataLoadInteractor.create(cjrOneApi, deviceUser),
                resourceWrapper,
                TravelLogger.empty()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewReady is called here by hand, right after inflation, so all listeners and the
        // adapter exist before the view is returned.
        binding = TravelFragmentGatewaySearchInputBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        onViewReady(view);
        return view;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // Without a presenter, none of the listeners, the adapter or the buttons get wired, and
        // the layout stays bare.
        if (presenter == null) {
            return;
        }
        // The subscription is made before setupSearchInput writes the initial keyword, so that
        // text can travel the same path as typed text.
        subscribeSearchTextChanges();
        setupSearchInput(getKeyword());
        updateSubButtonVisibility();
        applyPlaceHolder();
        setupRecentKeywordView();
        setupAdapter();
        setupRecommendationView();
        NewGnbUtils.setWhiteStatusBar(getActivity());
        // The close button maps to presenter.onCloseClick. The back button maps to onBackClick and
        // is visible only in the GATEWAY_WITHOUT_PRESET case (see updateSubButtonVisibility).
        ClickHookDispatcher.setOnClickListener(
                binding.closeButton,
                this::onSearchButtonClick
        );
        ClickHookDispatcher.setOnClickListener(
                binding.backButton,
                this::onBackButtonClick
        );
    }

    /**
     * Subscribes to edit events of the inner EditText, applying the duration_300_ms resource in
     * milliseconds through s and the main-thread scheduler through r0. It asks the presenter for
     * autocomplete only when the text differs from the last handled text and is non-empty.
     */
    private void subscribeSearchTextChanges() {
        textChangeDisposable = RxTextView.textChangeEvents(
                        binding.inputTextField.getEditText()
                )
                .s(
                        getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms),
                        TimeUnit.MILLISECONDS
                )
                .r0(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    private boolean skipInitial = true;
                    // Starts empty, so an initial empty text counts as unchanged and triggers
                    // nothing.
                    private String lastText = "";

                    @Override
                    public void accept(TextViewTextChangeEvent event) {
                        updateSkipFlag(event);
                        // Example: events carrying "se", "se", then "" load "se" once and then
                        // record "" without loading, so typing "se" again loads again.
                        if (isTextChanged(event.b().toString())) {
                            lastText = event.b().toString();
                            if (presenter != null &&
                                StringUtil.isNotEmpty(lastText)) {
                                presenter.loadAutoComplete(lastText);
                            }
                        }
                    }

                    private boolean isTextChanged(String text) {
                        return !StringUtil.isEqual(lastText, text);
                    }

                    // Sets skipInitial to false on an event whose a() is positive while it is
                    // true, and back to true on an event whose a() is zero while it is false; a
                    // single event changes it at most once.
                    private void updateSkipFlag(TextViewTextChangeEvent event) {
                        if (skipInitial && event.a() > 0) {
                            skipInitial = false;
                            return;
                        }
                        if (!skipInitial && event.a() == 0) {
                            skipInitial = true;
                        }
                    }
                });
    }

    /**
     * Sends the recent page's delete-all, single-delete and click events to the presenter. While
     * the recent page is in select-to-delete mode, the recommendation page's mask is shown, and it
     * is hidden again when that mode finishes.
     */
    private void setupRecentKeywordView() {
        binding.recentKeywordPage.setEventListener(new TravelGatewayEventListener() {
            @Override
            public void onItemAllDelete() {
                presenter.onDeleteAllRecentKeywords();
            }

            @Override
            public void onItemDelete(TravelAutoCompleteItemVO itemVO, int position) {
                presenter.onDeleteRecentKeywordFromRecent(itemVO);
            }

            @Override
            public void onKeywordClick(
                    TravelAutoCompleteItemVO itemVO, View view, int position
            ) {
                presenter.onItemClick(itemVO);
            }
        });
        binding.recentKeywordPage.setSelectToDeleteListener(new TravelGatewayRecentKeywordView.SelectToDeleteListener() {
            @Override
            public void onSelect() {
                binding.recommendationKeywordPage.setMaskVisible(true);
            }

            @Override
            public void onFinish() {
                binding.recommendationKeywordPage.setMaskVisible(false);
            }
        });
    }


    /**
     * A recommended region click uses the same presenter.onItemClick path as a recent keyword
     * click.
     */
    private void setupRecommendationView() {
        binding.recommendationKeywordPage.setRecommendedKeywordsListener(new TravelGatewayRecommendationKeywordView.RecommendedKeywordsListener() {
            @Override
            public void onRecommendedRegionClick(Object model) {
                presenter.onItemClick(model);
            }
        });
    }

    /**
     * Only GATEWAY_WITHOUT_PRESET with a category placeholder replaces the product-type hint set
     * by setupSearchInput; a null anywhere along that chain leaves the hint as it was.
     */
    private void applyPlaceHolder() {
        if (intentData != null &&
                intentData.getReason() == TravelSearchInputReason.GATEWAY_WITHOUT_PRESET
                && intentData.getCategoryItem() != null
                && intentData.getCategoryItem().getPlaceholder() != null) {
            updatePlaceHolder(intentData.getCategoryItem().getPlaceholder());
        }
    }

    @Override
    public void parseUrl(String scheme) {
        // URLs requested by the presenter go to the scheme handler with this fragment's context.
        schemeHandler.handleUrl(getContext(), scheme);
    }

    private void onSearchButtonClick(View view) {
        presenter.onCloseClick();
    }

    private void onBackButtonClick(View view) {
        presenter.onBackClick();
    }

    private void setupSearchInput(String keyword) {
        updateHintText(getProductType());
        binding.inputTextField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int inputType, KeyEvent event) {
                // Every editor action goes to the presenter with a flag saying whether it was
                // search, done or an Enter key; the presenter's boolean becomes the "consumed"
                // result for the action.
                return presenter.onSearchSubmit(
                                isSearchAction(inputType, event),
                                binding.inputTextField.getText()
                );
            }

            private boolean isSearchAction(int inputType, KeyEvent event) {
                return inputType == EditorInfo.IME_ACTION_SEARCH
                        || inputType == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });

        binding.inputTextField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, with none of the filtering that the autocomplete
                // subscription applies.
                presenter.onQueryTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.inputTextField.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onKeywordDeleteClick();
            }

        });
        binding.inputTextField.setText(keyword);
        binding.inputTextField.setCancelButtonPaddingRight(40);

        // The keyboard opens unless the presenter reports a gateway-with-preset screen and the
        // keyword is empty. For example, preset with "" keeps it closed, preset with "sea" opens
        // it, and a null presenter always opens it.
        if (presenter == null ||
                !presenter.isGatewayWithPreset() ||
                StringUtil.isNotEmpty(keyword)) {
            showSoftKeyboard();
        }
    }

    /**
     * Returns "" when there is no activity, or when any link from intentData to search condition
     * to keyword data is missing; in that case the exception is logged. Otherwise it returns the
     * stored keyword, which can itself be null.
     */
    private String getKeyword() {
        if (getActivity() == null) {
            return "";
        }
        try {
            return intentData.getSearchCondition().getKeywordData().getKeyword();
        } catch (Exception exception) {
            new InternalLogImpl().log(getClass(), exception);
        }
        return "";
    }

    /**
     * The accommodation title is used only when the product type is ACCOMMODATION and intentData
     * is missing or its reason is not a gateway reason; every other case gets the generic title.
     */
    private String getRecentListTitle(TravelProductType travelProductType) {
        if (travelProductType == TravelProductType.ACCOMMODATION) {
            if (intentData == null || !TravelSearchInputReason.isGateway(intentData.getReason())) {
                return getString(R.string.travel_accommodation_item_recently_list_title);
            }
        }
        return getString(R.string.travel_not_matched_item_recently_list_title);
    }

    /**
     * Called from setupSearchInput with getProductType, which falls back to ACCOMMODATION, so a
     * missing or unknown type gets the accommodation hint.
     */
    private void updateHintText(TravelProductType productType) {
        if (productType == TravelProductType.ACCOMMODATION) {
            binding.inputTextField.setHintText(getString(R.string.travel_accommodation_search_input_hint));
        } else {
            binding.inputTextField.setHintText(getString(R.string.travel_not_matched_search_input_hint));
        }
    }

    /**
     * The adapter holds the presenter directly, so list item clicks reach it without passing
     * through the fragment. The empty state is shown only for GATEWAY_WITH_PRESET, and nothing is
     * set up when there is no context.
     */
    private void setupAdapter() {
        if (getContext() == null) {
            return;
        }
        adapter = new TravelGatewaySearchInputAdapter(
                getContext(),
                presenter
        );
        adapter.setShowEmptyState(
                intentData != null &&
                        intentData.getReason() == TravelSearchInputReason.GATEWAY_WITH_PRESET
        );

        binding.expandableListView.setAdapter(adapter);
        // Groups are expanded right after the adapter is attached so any initial groups appear
        // open.
        binding.expandableListView.setOnGroupClickListener(adapter.groupClickListener);
        expandAllGroups(adapter);
    }

    /**
     * The back button appears only on the GATEWAY_WITHOUT_PRESET screen; missing intentData hides
     * it.
     */
    private void updateSubButtonVisibility() {
        if (intentData != null &&
            intentData.getReason() == TravelSearchInputReason.GATEWAY_WITHOUT_PRESET) {
            binding.backButton.setVisibility(View.VISIBLE);
        } else {
            binding.backButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets RESULT_OK with the chosen category under SELECTED_RESULT, the key that onActivityResult
     * reads on the screen that opened this one. It does not finish the activity, and a null item
     * sets no result.
     */
    @Override
    public void setResultToActivity(TravelChannelKeywordCategory resultItem) {
        if (resultItem == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK,
                new Intent().putExtra("SELECTED_RESULT", resultItem));
    }

    /**
     * The FINISH_ACTIVITY flag makes the opener's onActivityResult finish its own activity as
     * well.
     */
    @Override
    public void setResultToFinishActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK,
                new Intent().putExtra("FINISH_ACTIVITY", true));
    }

    @Override
    public void showInputTextToast() {
        ToastUtil.showResourceToast(
                getActivity(),
                com.telvilia.mobile.commonui.R.string.msg_search_text04
        );
    }

    /**
     * Opens the sub-input screen for the chosen main category with request code 200. It copies
     * title, link code and product type from the current search condition and takes detail types
     * from the category. intentData and its search condition must be non-null here, and the reason
     * is always GATEWAY_WITHOUT_PRESET.
     */
    @Override
    public void moveToSearchSubInput(TravelAutoCompleteCategoryItemVO mainCategoryItem,
                                     boolean gateway) {
        TravelListSearchSubInputRemoteIntentBuilder.createBuilder()
                .searchCondition(
                        TravelSearchCondition.create()
                                .setTitle(intentData.getSearchCondition().getTitle())
                                .setLinkCode(intentData.getSearchCondition().getLinkCode())
                                .setProductType(intentData.getSearchCondition().getProductType())
                                .setProductDetailTypes(mainCategoryItem.getProductDetailTypes())
                                .setGatewayHome(gateway)
                )
                .reason(TravelSearchInputReason.GATEWAY_WITHOUT_PRESET)
                .categoryItem(mainCategoryItem)
                .build()
                .startForResult(getActivity(), 200);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes the keyword and channel into intentData's own search condition and log info, creating
     * either one if missing, then starts the list page with those and the status data. Nothing
     * happens when intentData is null.
     */
    @Override
    public void moveToList(KeywordData keywordData, String channel) {
        if (intentData == null) {
            return;
        }
        if (intentData.getSearchCondition() == null) {
            intentData.setSearchCondition(TravelSearchCondition.create());
        }
        if (intentData.getLogDataInfo() == null) {
            intentData.setLogDataInfo(new TravelLogDataInfo());
        }
        intentData.getSearchCondition()
                .setKeywordData(keywordData);
        intentData.getLogDataInfo()
                .setChannel(channel);

        TravelListPageRemoteIntentBuilder.newBuilder()
                .searchCondition(
                        intentData.getSearchCondition()
                ).logDataInfo(
                        intentData.getLogDataInfo()
                ).statusData(
                        intentData.getStatusData()
                ).build()
                .start(getContext());
    }

    /**
     * Replaces the autocomplete groups. The recent page shows only when there are no groups and
     * the presenter holds recent keywords; the recommendation page shows whenever there are no
     * groups. Example: 0 groups with 3 recent items shows both pages, while 2 groups hides both
     * and expands those 2.
     */
    @Override
    public void updateDataSetChanged(List groups) {
        if (adapter == null) {
            return;
        }
        adapter.setGroups(groups);
        adapter.notifyDataSetChanged();

        boolean isRecentKeywordsExists = presenter != null &&
                !CollectionUtil.isEmpty(presenter.getRecentKeywordItems());
        boolean isRecentKeywordVisible = adapter.getGroupCount() < 1 && isRecentKeywordsExists;
        WidgetUtil.setVisibleOrGone(binding.recentKeywordPage, isRecentKeywordVisible);
        boolean isRecommendationKeywordVisible = adapter.getGroupCount() < 1;
        WidgetUtil.setVisibleOrGone(binding.recommendationKeywordPage, isRecommendationKeywordVisible);
        expandAllGroups(adapter);
    }

    /**
     * Expands groups 0 through getGroupCount()-1 so no group is left collapsed after a data
     * change.
     */
    private void expandAllGroups(TravelGatewaySearchInputAdapter adapter) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandableListView.expandGroup(i);
        }
    }

    /**
     * Drops results whose keyword no longer matches the input field. For example, a response for
     * "se" that arrives after the text has become "seo" is ignored.
     */
    @Override
    public void updateList(String keyword, List groups) {
        if (StringUtil.isNotEqual(
                keyword, binding.inputTextField.getText()
        )) {
            return;
        }
        updateDataSetChanged(groups);
    }

    /**
     * Uses the placeholder's main text as the hint and hides the whole input field when that text
     * is empty. A null placeholder changes nothing.
     */
    @Override
    public void updatePlaceHolder(TravelAutoCompletePlaceHolderVO placeholder) {
        if (placeholder == null) {
            return;
        }
        binding.inputTextField.setHintText(placeholder.getMain());
        WidgetUtil.setVisibleOrGone(
                binding.inputTextField, StringUtil.isNotEmpty(placeholder.getMain())
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the sub-input screen, so each one logs a
        // page view.
        presenter.logPageView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // intentData is filled before super.onCreate so that anything super.onCreate triggers
        // already sees it.
        initIntentData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the view exists, the presenter gets the starting keyword and the recent-list title
        // for the product type.
        presenter.onKeywordChangedWithPresetRecent(
                getKeyword(),
                getRecentListTitle(getProductType())
        );
    }

    /**
     * With no activity, an empty intent data object is used; otherwise the object is read from the
     * activity intent's extras by class.
     */
    private void initIntentData() {
        intentData =
                getActivity() == null ? new TravelListSearchInputIntentData() :
                        TravelBundleWrapper.with(
                                getActivity().getIntent()
                                        .getExtras()
                        ).getSerializable(TravelListSearchInputIntentData.class);
    }

    /**
     * Shows the recent page only for a non-empty list. It also sets the recommendation page's
     * split height to 5 dp when there are no recent items and 2 dp otherwise, converted to pixels
     * for this context.
     */
    @Override
    public void updateRecentKeyword(List items) {
        WidgetUtil.setVisibleOrGone(
                binding.recentKeywordPage,
                !CollectionUtil.isEmpty(items)
        );
        binding.recommendationKeywordPage.setSplitViewHeight(Dp.convertToPixels(
                getContext(),
                CollectionUtil.isEmpty(items) ? 5 : 2
        ));
        binding.recentKeywordPage.setRecentKeywords(items);
    }

    /**
     * Visibility follows the keyword list, but the split height follows the region list: 5 dp when
     * regions are empty, 2 dp otherwise.
     */
    @Override
    public void updateRecommendationKeywordsView(List recommendedKeywords,
                                                 List recommendedRegions) {
        WidgetUtil.setVisibleOrGone(
                binding.recommendationKeywordPage,
                !CollectionUtil.isEmpty(recommendedKeywords)
        );
        binding.recommendationKeywordPage.setSplitViewHeight(Dp.convertToPixels(
                getContext(),
                CollectionUtil.isEmpty(recommendedRegions) ? 5 : 2
        ));
        binding.recommendationKeywordPage.updateKeywords(recommendedKeywords);
    }

    @Override
    public void onPause() {
        // The keyboard is hidden through the presenter before the base class pauses.
        presenter.hideKeyboard();
        super.onPause();
    }

    /**
     * Acts only on an RESULT_OK reply to request 200 from moveToSearchSubInput, and only when a
     * presenter exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (presenter == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode != 200) {
            return;
        }
        // data is read without a null check; both setResult methods here attach an intent to
        // RESULT_OK.
        if (data.getBooleanExtra("FINISH_ACTIVITY", false)) {
            finishActivity();
        } else {
            // Read from the SELECTED_RESULT extra and passed to the presenter as is, even if it is
            // null.
            TravelChannelKeywordCategory selectedItem = (TravelChannelKeywordCategory) data.getSerializableExtra("SELECTED_RESULT");
            presenter.returnResult(selectedItem);
        }
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so no further text events reach the presenter.
        disposeTextSubscription();
        super.onDestroy();
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void disposeTextSubscription() {
        if (textChangeDisposable != null && !textChangeDisposable.isDisposed()) {
            textChangeDisposable.dispose();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The presenter hides the keyboard first; the base class's answer decides whether the back
        // press is consumed.
        presenter.onBackWithKeyboardHide();
        return super.onBackPressed();
    }

    /**
     * Maps the search condition's product type string to the enum. A missing chain or an unknown
     * name is logged and falls back to ACCOMMODATION.
     */
    private TravelProductType getProductType() {
        try {
            return TravelProductType.valueOf(intentData.getSearchCondition().getProductType());
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return TravelProductType.ACCOMMODATION;
        }
    }

    /**
     * Focus is requested at once, and the keyboard is shown 300 ms later from a Runnable posted on
     * the input field.
     */
    public void showSoftKeyboard() {
        binding.inputTextField.requestFocus();
        binding.inputTextField.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardManager.showSoftInput(getActivity(), binding.inputTextField.getEditText());
            }
        }, 300);
    }

    @Override
    public void hideSoftKeyboard() {
        clearViewFocus();
        SoftKeyboardManager.hideSoftInput(getActivity(), binding.inputTextField.getWindowToken());
    }

    private void clearViewFocus() {
        if (getActivity() != null) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }

    @Override
    public void startLoading() {
        // Shows the loading state of the empty-layout view, which finishLoading hides again.
        binding.layoutTravelEmpty.showLoading(null);
    }

    @Override
    public void finishLoading() {
        binding.layoutTravelEmpty.hideLoading(true);
    }
}

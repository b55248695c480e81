/*
 * Runs the travel list search input screen. It reads TravelListSearchInputIntentData from the host
 * activity's extras, builds a TravelListSearchInputPresenter from it and acts as that presenter's
 * view. Typed text reaches the presenter by two paths: an RxTextView subscription asks for
 * autocomplete on each new non-empty keyword, and a TextWatcher reports every change. The
 * presenter pushes result groups back through updateList and navigates through moveToList or
 * moveToSearchSubInput. A sub-input screen is opened for result with request code 200, and its
 * reply comes back through onActivityResult as either a selected category or a finish flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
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
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelListSearchInputBinding;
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
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelListSearchInputFragment extends Hilt_TravelListSearchInputFragment<TravelListSearchInputView, TravelListSearchInputPresenter> implements TravelListSearchInputView {

    /**
     * Request code for the sub-input screen started in moveToSearchSubInput; onActivityResult
     * handles only results carrying it, and only with RESULT_OK.
     */
    private static final int SUB_INPUT_REQUEST_CODE = 200;

    /**
     * Title from the search condition, set in loadIntentData. It stays null if that lookup throws,
     * and then updateHintAndGuide leaves the bottom text unset for non-accommodation types.
     */
    private String title;
    private FragmentTravelListSearchInputBinding binding;
    /**
     * Launch data from the host activity's extras. moveToList fills in a missing search condition
     * or log data on this same object.
     */
    private TravelListSearchInputIntentData intentData;
    private TravelListSearchInputListAdapter listAdapter;
    /**
     * Subscription created in observeTextChanges and disposed in onDestroy.
     */
    private Disposable textChangeDisposable;

    @Inject
    CoupangNetwork coupangNetwork;
    @Inject
    SchemeHandler schemeHandler;
    @Inject
    TravelDataStore dataStore;
    @Inject
    DeviceUser deviceUser;
    @Inject
    ResourceWrapper resourceWrapper;
    @Inject
    TravelFragmentEventManager eventManager;

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * Returns an empty string when detached, or when any step of the intent data chain throws, for
     * example on a null search condition; the exception is logged.
     */
    private String getInitialKeyword() {
        if (getActivity() == null) {
            return "";
        }
        try {
            return intentData.getSearchCondition().getKeywordData().getKeyword();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return "";
        }
    }

    /**
     * The close button is wired to this and forwards to the presenter's onCloseClick.
     */
    private void onSubmitClick(View view) {
        ((TravelListSearchInputPresenter) this.presenter).onCloseClick();
    }

    private void onBackClick(View view) {
        ((TravelListSearchInputPresenter) this.presenter).onBackClick();
    }

    public static TravelListSearchInputFragment newInstance() {
        return new TravelListSearchInputFragment();
    }

    /**
     * Intent data and title are read before super.onCreate, so they are in place before anything
     * the superclass does during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadIntentData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentTravelListSearchInputBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayout root = binding.getRoot();
        // onViewReady runs here, before the root is returned, so listeners and the adapter exist
        // before onViewCreated asks the presenter for its first data.
        onViewReady(root);
        return root;
    }

    /**
     * After setup, the presenter gets the initial keyword and the recent-list title for the
     * product type.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TravelListSearchInputPresenter) this.presenter).onKeywordChangedWithPreset(getInitialKeyword(), getRecentListTitle(getSearchProductType()));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TravelListSearchInputPresenter) this.presenter).logPageView();
    }

    @Override
    public void onPause() {
        ((TravelListSearchInputPresenter) this.presenter).hideKeyboard();
        super.onPause();
    }

    /**
     * The text subscription is disposed before the superclass tears down.
     */
    @Override
    public void onDestroy() {
        disposeTextObserver();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final TravelListSearchInputPresenter inputPresenter = (TravelListSearchInputPresenter) this.presenter;
        // Nothing is done when no presenter exists yet.
        if (inputPresenter == null) {
            return;
        }

        // A true FINISH_ACTIVITY extra closes the host activity; otherwise the SELECTED_RESULT
        // category goes to the presenter. These are the keys that setResultToFinishActivity and
        // setResultToActivity write.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SUB_INPUT_REQUEST_CODE:
                    if (data.getBooleanExtra("FINISH_ACTIVITY", false)) {
                        finishActivity();
                    } else {
                        final TravelChannelKeywordCategory category = (TravelChannelKeywordCategory) data
                                .getSerializableExtra("SELECTED_RESULT");
                        inputPresenter.returnResult(category);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // Without a presenter no view is wired, since every listener casts and calls it.
        if (this.presenter == null) {
            return;
        }
        // The text observer subscribes before setupSearchInput sets the initial keyword, so that
        // keyword also passes through it.
        observeTextChanges();
        setupSearchInput(getInitialKeyword());
        setupResultList();
        updateGuideVisibility();
        updatePlaceholderFromCategory();
        NewGnbUtils.setWhiteStatusBar(getActivity());
        ClickHookDispatcher.setOnClickListener(binding.closeButton, (View.OnClickListener) this::onSubmitClick);
        ClickHookDispatcher.setOnClickListener(binding.backButton, (View.OnClickListener) this::onBackClick);
    }

    /**
     * Autocomplete requests start here. Text change events from the edit text pass through s, with
     * the duration_300_ms resource in milliseconds, and through r0, with the main-thread
     * scheduler, before reaching the consumer.
     */
    private void observeTextChanges() {
        textChangeDisposable = RxTextView.a(binding.inputTextField.getEditText())
                .s(getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms),
                        TimeUnit.MILLISECONDS)
                .r0(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    private boolean wasEmpty = true;
                    // Last keyword seen, so repeated events with the same text trigger no new
                    // request.
                    private String lastKeyword = "";

                    private boolean isKeywordChanged(String keyword) {
                        return !StringUtil.isEqual(lastKeyword, keyword);
                    }

                    // wasEmpty flips to false when an event's a() is above zero, and back to true
                    // when it is zero.
                    private void updateEmptyState(TextViewTextChangeEvent event) {
                        if (wasEmpty && event.a() > 0) {
                            wasEmpty = false;
                        } else if (!wasEmpty && event.a() == 0) {
                            wasEmpty = true;
                        }
                    }

                    @Override
                    public void accept(TextViewTextChangeEvent event) {
                        updateEmptyState(event);
                        // A load is requested only when the text differs from lastKeyword and is
                        // non-empty, yet lastKeyword also takes on an empty text. Example: typing
                        // ab, clearing to empty, then typing ab again sends two loads for ab,
                        // while a repeated ab event sends none.
                        if (isKeywordChanged(event.b().toString())) {
                            lastKeyword = event.b().toString();
                            if ((presenter != null) && StringUtil.isNotEmpty(lastKeyword)) {
                                ((TravelListSearchInputPresenter) presenter)
                                        .loadAutoComplete(lastKeyword);
                            }
                        }
                    }
                });
    }

    /**
     * Skips a null or already disposed subscription, so a second call does nothing.
     */
    private void disposeTextObserver() {
        if (textChangeDisposable != null && !textChangeDisposable.isDisposed()) {
            textChangeDisposable.dispose();
        }
    }

    private void clearCurrentFocus() {
        if (getActivity() != null) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }

    /**
     * Only a GATEWAY_WITHOUT_PRESET launch whose category item carries a placeholder replaces the
     * hints set by updateHintAndGuide. moveToSearchSubInput launches with exactly that reason.
     */
    private void updatePlaceholderFromCategory() {
        if (intentData == null) {
            return;
        }
        if (TravelSearchInputReason.GATEWAY_WITHOUT_PRESET == intentData.getReason() &&
                intentData.getCategoryItem() != null && intentData.getCategoryItem().getPlaceholder() != null) {
            updatePlaceHolder(intentData.getCategoryItem().getPlaceholder());
        }
    }

    /**
     * Needs a context. The no-result view is enabled only for GATEWAY_WITH_PRESET launches, and
     * every group is expanded once the adapter is attached.
     */
    private void setupResultList() {
        if (getContext() == null) {
            return;
        }
        listAdapter = new TravelListSearchInputListAdapter(getContext(), (TravelListSearchInputPresenter) this.presenter);
        listAdapter.setNoResultVisible((this.intentData != null) && (TravelSearchInputReason.GATEWAY_WITH_PRESET == intentData.getReason()));
        binding.expandableListView.setAdapter(listAdapter);
        binding.expandableListView.setOnGroupClickListener(listAdapter.groupClickListener);
        expandAllGroups(listAdapter);
    }

    /**
     * Expands groups 0 through getGroupCount() minus 1; a null adapter does nothing.
     */
    private void expandAllGroups(TravelListSearchInputListAdapter listAdapter) {
        if (listAdapter == null) {
            return;
        }
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            binding.expandableListView.expandGroup(i);
        }
    }

    private void loadIntentData() {
        // When detached, an empty TravelListSearchInputIntentData is used; otherwise the data is
        // read from the activity's extras. A failing title lookup is logged and leaves title as it
        // was.
        intentData = getActivity() == null ? new TravelListSearchInputIntentData() : TravelBundleWrapper.with(getActivity().getIntent().getExtras()).getSerializable(TravelListSearchInputIntentData.class);

        try {
            title = intentData.getSearchCondition().getTitle();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    private void setupSearchInput(String keyword) {
        updateHintAndGuide(getSearchProductType());
        binding.inputTextField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Search, done or the enter key submit the keyword
            private boolean isSearchAction(int actionId, KeyEvent event) {
                return actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }

            // The search flag and the current text go to onSearchSubmit, whose return value tells
            // the framework whether the action was consumed.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return ((TravelListSearchInputPresenter) presenter)
                        .onSearchSubmit(isSearchAction(actionId, event), binding.inputTextField.getText());
            }
        });
        binding.inputTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including the setText below, shows the bottom hint only while
                // the field is empty and reports the text to the presenter, apart from the
                // autocomplete subscription.
                WidgetUtil.setVisibleOrGone(binding.bottomHintText, s.length() == 0);
                ((TravelListSearchInputPresenter) presenter).onQueryTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing through the field's cancel button is reported as a keyword delete.
        binding.inputTextField.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TravelListSearchInputPresenter) presenter).onKeywordDeleteClick();
            }
        });

        // Set after the listeners are attached, so the initial keyword reaches them.
        binding.inputTextField.setText(keyword);

        // The keyboard opens unless the presenter is a gateway-with-preset one and the keyword is
        // empty; with no presenter it also opens. Example: with a preset gateway, keyword abc
        // opens it and an empty keyword does not.
        if ((presenter == null) || !(((TravelListSearchInputPresenter) presenter).isGatewayWithPreset()) ||
                StringUtil.isNotEmpty(keyword)) {
            showSoftKeyboard();
        }
    }

    /**
     * valueOf throws for a null or unknown type name, and any failure reading the condition also
     * lands here; each such case is logged and falls back to ACCOMMODATION.
     */
    private TravelProductType getSearchProductType() {
        try {
            return TravelProductType.valueOf(intentData.getSearchCondition().getProductType());
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return TravelProductType.ACCOMMODATION;
        }
    }

    /**
     * GATEWAY_WITHOUT_PRESET shows the back button and keeps the dummy INVISIBLE, so the dummy
     * still takes layout space; other launches remove both with GONE.
     */
    private void updateGuideVisibility() {
        if (intentData != null &&
                        TravelSearchInputReason.GATEWAY_WITHOUT_PRESET == intentData.getReason()) {
            binding.dummyBackButton.setVisibility(View.INVISIBLE);
            binding.backButton.setVisibility(View.VISIBLE);
        } else {
            binding.dummyBackButton.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateList(String keyword, List groups) {
        // Results for a keyword that no longer matches the input are dropped
        if (StringUtil.isNotEqual(keyword, binding.inputTextField.getText())) {
            return;
        }
        updateDataSetChanged(groups);
    }

    /**
     * Replaces the adapter's groups, refreshes it and expands every group again so new groups also
     * show open. Ignored until setupResultList has created the adapter.
     */
    @Override
    public void updateDataSetChanged(List groups) {
        if (listAdapter == null) {
            return;
        }
        listAdapter.setGroups(groups);
        listAdapter.notifyDataSetChanged();
        expandAllGroups(listAdapter);
    }

    @Override
    public void updateRecentKeyword(List keyword) {
    }

    @Override
    public void updateRecommendationKeywordsView(List keyword, List preset) {
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void finishLoading() {
        binding.layoutTravelEmpty.finishLoading(true);
    }

    @Override
    public void hideSoftKeyboard() {
        clearCurrentFocus();
        SoftKeyboardManager.hideSoftInput(getActivity(), binding.inputTextField.getWindowToken());
    }

    /**
     * Does nothing without intent data. Otherwise it creates a missing search condition or log
     * data, writes the chosen keyword and channel into them, and opens the list page with them and
     * the status data. Because intentData itself changes, later calls start from these values.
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

        intentData.getSearchCondition().setKeywordData(keywordData);
        intentData.getLogDataInfo().setChannel(channel);

        TravelListPageRemoteIntentBuilder.newBuilder()
                .withSearchCondition(intentData.getSearchCondition())
                .withLogDataInfo(intentData.getLogDataInfo())
                .withStatusData(intentData.getStatusData())
                .build()
                .start(getContext());
    }

    /**
     * Starts the sub-input screen for result through the host activity with request code 200;
     * TravelListSearchInputActivity forwards the result back to onActivityResult here. The new
     * condition copies title, link code and product type, takes detail types from the item, and
     * uses the reason GATEWAY_WITHOUT_PRESET.
     */
    @Override
    public void moveToSearchSubInput(TravelAutoCompleteCategoryItemVO item, boolean isGatewayHome) {
        TravelListSearchSubInputRemoteIntentBuilder.createBuilder()
                .withSearchCondition(TravelSearchCondition.create()
                        .setTitle(intentData.getSearchCondition().getTitle())
                        .setLinkCode(this.intentData.getSearchCondition().getLinkCode())
                        .setProductType(this.intentData.getSearchCondition().getProductType())
                        .setProductDetailTypes(item.getProductDetailTypes())
                        .setGatewayHome(isGatewayHome))
                .withReason(TravelSearchInputReason.GATEWAY_WITHOUT_PRESET)
                .withCategoryItem(item)
                .build()
                .startForResult(getActivity(), SUB_INPUT_REQUEST_CODE);
    }

    @Override
    public void notifyDataSetChanged() {
        listAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter is told first through onBackWithKeyboardHide; the base class's result is
     * returned.
     */
    @Override
    public boolean onBackPressed() {
        ((TravelListSearchInputPresenter) presenter).onBackWithKeyboardHide();
        return super.onBackPressed();
    }

    @Override
    public void parseUrl(String url) {
        schemeHandler.handleUrl(getContext(), url);
    }

    /**
     * Leaves the activity result unchanged for a null category or when detached; otherwise sets
     * RESULT_OK with the category under SELECTED_RESULT, the key onActivityResult reads.
     */
    @Override
    public void setResultToActivity(TravelChannelKeywordCategory category) {
        if (category == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        getActivity().setResult(Activity.RESULT_OK, new Intent()
                .putExtra("SELECTED_RESULT", category));
    }

    /**
     * Sets RESULT_OK with FINISH_ACTIVITY true, which makes the caller's onActivityResult finish
     * its own activity as well.
     */
    @Override
    public void setResultToFinishActivity() {
        if (getActivity() == null) {
            return;
        }

        getActivity().setResult(Activity.RESULT_OK, new Intent()
                .putExtra("FINISH_ACTIVITY", true));
    }

    @Override
    public void showInputTextToast() {
        ToastUtil.showResourceToast(getActivity(), com.telvilia.mobile.commonui.R.string.msg_search_text04);
    }

    /**
     * Focus is requested at once, while the keyboard itself is shown 300 ms later through a
     * runnable posted on the field.
     */
    public void showSoftKeyboard() {
        binding.inputTextField.requestFocus();
        binding.inputTextField.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardManager.showSoftInput(getActivity(),
                        binding.inputTextField.getEditText());
            }
        }, 300);
    }

    @Override
    public void startLoading() {
        binding.layoutTravelEmpty.startLoading(null);
    }

    /**
     * A null placeholder is ignored. The input field is hidden when the main text is empty, and
     * the bottom hint when the sub text is empty.
     */
    @Override
    public void updatePlaceHolder(TravelAutoCompletePlaceHolderVO placeHolder) {
        if (placeHolder == null) {
            return;
        }

        binding.inputTextField.setHintText(placeHolder.getMain());
        binding.bottomHintText.setText(placeHolder.getSub());

        WidgetUtil.setVisibleOrGone(binding.inputTextField,
                StringUtil.isNotEmpty(placeHolder.getMain()));
        WidgetUtil.setVisibleOrGone(binding.bottomHintText,
                StringUtil.isNotEmpty(binding.bottomHintText.getText()));
    }

    /**
     * Accommodation gets its own hint and guide. Other types get a generic hint and, only when
     * title is non-empty, a bottom text made of the title, a space and the bottom string. The
     * bottom hint shows only if it ends up with text.
     */
    private void updateHintAndGuide(TravelProductType productType) {
        if (productType == TravelProductType.ACCOMMODATION) {
            binding.inputTextField.setHintText(getString(R.string.travel_accommodation_search_input_hint));
            binding.bottomHintText.setText(R.string.travel_input_guide_text);
        } else {
            binding.inputTextField.setHintText(getString(R.string.travel_not_matched_search_input_hint));
            if (StringUtil.isNotEmpty(title)) {
                binding.bottomHintText.setText(String.format(
                        "%s %s",
                        title,
                        getString(R.string.travel_not_matched_search_input_bottom)));
            }
        }
        WidgetUtil.setVisibleOrGone(binding.bottomHintText,
                StringUtil.isNotEmpty(binding.bottomHintText.getText()));
    }

    /**
     * The accommodation title applies only to accommodation searches not opened from a gateway,
     * where null intent data counts as not a gateway; every other case gets the generic title.
     */
    private String getRecentListTitle(TravelProductType productType) {
        if (productType == TravelProductType.ACCOMMODATION &&
                (intentData == null || !TravelSearchInputReason.isGateway(intentData.getReason()))) {
            return getString(R.string.travel_accommodation_item_recently_list_title);
        }

        return getString(R.string.travel_not_matched_item_recently_list_title);
    }

    /**
     * Builds the presenter from intentData, a recent keyword manager for the product type and data
     * store, preset and keyword autocomplete interactors on the injected network client, and an
     * empty logger.
     */
    @Override
    public TravelListSearchInputPresenter createPresenter() {
        return new TravelListSearchInputPresenter(
                intentData,
                new TravelRecentKeywordManager(getSearchProductType(), dataStore),
                AutoCompletePresetDataLoadInteractor.create(coupangNetwork),
                AutoCompleteDataLoadInteractor.create(coupangNetwork, deviceUser),
                resourceWrapper,
                TravelLogger.empty());
    }
}

/*
 * Screen for sending a question to a seller about one product option. On create it builds a
 * SellerAskDTO through SellerAskHandler, fills it from the intent's preset vendor item and the
 * cached product detail page, and lets saved state replace it. The view shows either fixed option
 * labels when an item is preset, or dropdowns. Picking a first-level option fetches sub-options,
 * and picking a sub-option fetches the product item, which reveals the seller profile. The
 * register button validates the seller and the comment, posts the comment through
 * registrationSteps, and finishes the activity once the success dialog is confirmed.
 */
package com.telvilia.mobile.domain.seller.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.common.dto.product.OptionListEntity;
import com.telvilia.mobile.common.dto.product.ProductOptionVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.step.CommonNetworkRequestSteps;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.architecture.fragment.list.ItemFragment;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dropdown.ItemDropdownView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.OptionDropdownAdapter;
import com.telvilia.mobile.domain.seller.ProductDetailPageHandler;
import com.telvilia.mobile.domain.seller.SellerAskHandler;
import com.telvilia.mobile.domain.seller.SubOptionDropdownAdapter;
import com.telvilia.mobile.domain.seller.dto.JsonMessageResponse;
import com.telvilia.mobile.domain.seller.dto.JsonOptionListEntity;
import com.telvilia.mobile.domain.seller.dto.JsonProductItem;
import com.telvilia.mobile.domain.seller.dto.ProductDetailPageDTO;
import com.telvilia.mobile.domain.seller.dto.SellerAskDTO;
import com.telvilia.mobile.domain.seller.dto.UrlParamsSellerAskDTO;
import com.telvilia.mobile.domain.seller.dto.VendorItemOptionDTO;
import com.telvilia.mobile.domain.seller.fragment.view.ProfileInfoView;
import com.telvilia.mobile.domain.seller.url.SellerAskWriteUrlParamsBuilder;
import com.telvilia.mobile.foundation.cache.CacheDTOManager;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment passes itself as network steps only in onActivityCreated; its own step methods
 * return null or do nothing, and every real request uses one of the anonymous
 * CommonNetworkRequestSteps below.
 */
public class SellerAskFragment extends ItemFragment<ListItemEntity> implements INetworkRequestSteps, MultiFragmentEventListener {

    @BindView(R.id.tvProductTitle)
    TextView tvProductTitle;
    @BindView(R.id.sellerProfileInfoView)
    ProfileInfoView sellerProfileInfoView;

    @BindView(R.id.tvOptionTitle)
    TextView tvOptionTitle;
    @BindView(R.id.optionDropdownView)
    ItemDropdownView optionDropdownView;

    @BindView(R.id.tvSubOptionTitle)
    TextView tvSubOptionTitle;
    @BindView(R.id.subOptionDropdownView)
    ItemDropdownView subOptionDropdownView;

    @BindView(R.id.inputCommentView)
    EditText inputCommentView;

    @BindView(R.id.tvButtonCancel)
    TextView tvButtonCancel;
    @BindView(R.id.tvButtonRegistration)
    TextView tvButtonRegistration;

    @BindView(R.id.vContentBody)
    LinearLayout vContentBody;

    /**
     * Holds the whole ask state: product, option lists, chosen item and vendor. It is the only
     * field written to the saved-instance bundle, under SAVE_INSTANCE_KEY_SELLER_ASK.
     */
    private SellerAskDTO askDto;
    /**
     * True only when the intent carried a VendorItemOptionDTO; then fixed labels replace the
     * dropdowns and the seller profile is shown at once. It is set again from the intent on each
     * onCreate and is not saved.
     */
    private boolean hasPresetItem = false;
    /**
     * Taken from KEY_PRODUCT_ID, then replaced by the preset option's product id when one is
     * present. registrationSteps sends this field, not askDto's product id.
     */
    private String productId;
    private ProductOptionVO selectedOption;
    /**
     * The sub-option whose vendor-item URI was last requested. loadProductItem's success callback
     * reads its label.
     */
    private ProductOptionVO selectedSubOption;
    /**
     * Looked up on each request to supply the device user's request headers.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    public static SellerAskFragment newInstance() { return new SellerAskFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent is applied before restoring, so a saved askDto replaces the freshly built
        // one, while productId and hasPresetItem still come from the intent.
        applyIntent(getActivity().getIntent());
        if (savedInstanceState != null) {
            askDto = (SellerAskDTO) savedInstanceState.getSerializable("SAVE_INSTANCE_KEY_SELLER_ASK");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("SAVE_INSTANCE_KEY_SELLER_ASK", askDto);
    }

    private void applyIntent(Intent intent) {
        // A new DTO from SellerAskHandler is the starting point even when the intent is null.
        askDto = new SellerAskHandler().getAsk();

        if (intent != null) {
            productId = intent.getStringExtra("KEY_PRODUCT_ID");

            VendorItemOptionDTO option = (VendorItemOptionDTO) intent.getSerializableExtra("KEY_ITEM_OPTION");
            // A preset option fills the DTO first; the cached product detail page below then adds
            // the product name and option data on top.
            if (option != null) {
                applyVendorItemOption(option);
            }

            // The detail page is read from the cache by productId, which the preset option may
            // just have replaced. If it isn't cached, the method returns and the DTO keeps only
            // what the preset option set.
            ProductDetailPageDTO pdpDto = new ProductDetailPageHandler().getProductDetailPage(CacheDTOManager.getInstance(), productId);
            if (pdpDto == null) {
                return;
            }

            askDto.setProductId(productId);
            askDto.setProductName(pdpDto.getProductVitaminVO().getName());
            askDto.setOptionList(pdpDto.getProductOptionList());
            askDto.setOptionTotalDepth(pdpDto.getOptionTotalDepth());
            askDto.setPlaceholderList(pdpDto.getPlaceholderList());
        }
    }

    private void applyVendorItemOption(VendorItemOptionDTO optionDTO) {
        askDto.setProductItemVo(optionDTO.getProductItemVO());
        askDto.setOptionValueName(optionDTO.getFirstOptionValue());
        askDto.setSubOptionValueName(optionDTO.getSecondOptionValue());
        askDto.setVendorItemId(optionDTO.getVendorItemId());
        productId = optionDTO.getProductId();
        askDto.setProductId(optionDTO.getProductId());
        hasPresetItem = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs the request steps of this fragment itself, whose createRequest returns null, before
        // calling super.onActivityCreated.
        executeRequest(false, this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the current view in the referrer store every time the fragment
        // resumes.
        referrerStoreLazy.get().setCurrentView("/seller_ask_page");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Returns no view; the layout is inflated into the stub in inflateContentStub instead.
        return null;
    }

    @Override
    protected void inflateContentStub(LayoutInflater inflater, View view) {
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.content_view_multi_fragment);
        // The seller layout comes from the seller module's R, while the stub id comes from the
        // commonui R imported at the top.
        viewStub.setLayoutResource(com.telvilia.mobile.domain.seller.R.layout.fragment_seller_ask);
        viewStub.inflate();
    }

    @Override
    protected void initContentView(LayoutInflater inflater, View view) {
        // Views must be bound before the setup calls below, because each of them dereferences the
        // bound fields.
        ButterKnife.bind(this, view);

        // A single-level option list uses only the sub-option dropdown, filled with the top-level
        // options. Otherwise both dropdowns are used, and the second gets its list after a
        // first-level pick.
        if (askDto.isSingleOptionList()) {
            setupSingleOptionView();
        } else {
            setupOptionViews();
        }

        // With a preset item the profile is shown right away, without any dropdown selection.
        if (hasPresetItem) {
            showSellerProfile(askDto.getVendorImageUrl(), askDto.getVendorName());
        }

        setupInputHint();
        setupProfileListener();
        showProductTitle(askDto.getProductName());
    }

    private void setupOptionViews() {
        if (hasPresetItem) {
            // Preset labels replace both dropdowns, so the option cannot be changed on this
            // screen.
            tvOptionTitle.setText(askDto.getOptionValueName());
            tvSubOptionTitle.setText(askDto.getSubOptionValueName());
            tvOptionTitle.setVisibility(View.VISIBLE);
            tvSubOptionTitle.setVisibility(View.VISIBLE);
            hideDropdowns();
        } else {
            setupOptionDropdown();
            // While askDto's sub-option list is null, the second dropdown's button click shows the
            // select-option-first toast and returns true.
            setupSubOptionDropdown(askDto.getSubOptionList(), askDto.getSubOptionTitle());
            // Marks the first dropdown's button as selected and the second's as not.
            setDropdownSelection(true);
        }
    }

    private void setupSingleOptionView() {
        if (hasPresetItem) {
            tvOptionTitle.setText(askDto.getOptionValueName());
            tvOptionTitle.setVisibility(View.VISIBLE);
            hideDropdowns();
        } else {
            // With one level of options, the top-level list goes into the sub-option dropdown, so
            // a pick there loads the product item directly, and the first dropdown is hidden.
            setupSubOptionDropdown(askDto.getOptionList(), askDto.getOptionTitle());
            subOptionDropdownView.setDropdownButtonSelected(true);
            optionDropdownView.setVisibility(View.GONE);
        }
    }

    private void setupInputHint() {
        TextAttributeVO vo1 = SpannedUtil.createTextAttribute(
                getActivity().getResources().getString(R.string.seller_ask_hint_text1),
                "#333333", true);
        TextAttributeVO vo2 = SpannedUtil.createTextAttribute(
                getActivity().getResources().getString(R.string.seller_ask_hint_text2),
                "#999999", false);
        inputCommentView.setHint(SpannedUtil.buildSpannable(vo1, vo2));
    }

    private void setupOptionDropdown() {
        if (askDto.getOptionList() == null) {
            return;
        }

        optionDropdownView.setminimumDisplayItemCount(4);
        optionDropdownView.setPopupListBackground(R.color.gray_f0f0f0);
        optionDropdownView.setDropdownButtonText(askDto.getOptionTitle());

        optionDropdownView.setOnDropdownListener(new ItemDropdownView.OnDropdownListener() {
            @Override
            public boolean onItemClick(ItemDropdownView view, View convertView, int position, long id) {
                // Picking the row that is already checked returns true early and starts no reload.
                boolean alreadySelected = view.getDropdownCheckedItemIndex() == position;

                if (alreadySelected) {
                    return true;
                }

                // The position indexes getOptionList directly, because OptionDropdownAdapter is
                // built from that same list.
                selectedOption = askDto.getOptionList().get(position);
                String requestUri = selectedOption.getRequestUri();

                // Hides any seller shown before, since a new option drops the chosen sub-option;
                // validateSellerSelection then rejects registration until a sub-option's item
                // loads again.
                sellerProfileInfoView.setVisibility(View.GONE);
                loadSubOptions(requestUri);
                return false;
            }

            @Override
            public boolean onDropdownButtonClick(ItemDropdownView view) {
                hideKeyboard();
                return false;
            }

            @Override
            public void onPopupDismiss(ItemDropdownView view, int dropdownSelectedPosition, int popupListSelectedPosition) {
                // A negative popup position means the popup closed without a pick. Example: at -1,
                // isOptionSelected is false, so setDropdownSelection(true) runs and the button
                // text is left unchanged.
                boolean isOptionSelected = !(popupListSelectedPosition < 0);
                setDropdownSelection(!isOptionSelected);

                if(!isOptionSelected) {
                    return;
                }
                view.setDropdownButtonText(askDto.getOptionList().get(popupListSelectedPosition).getView());
            }
        });

        OptionDropdownAdapter adapter = new OptionDropdownAdapter(getActivity(), askDto.getOptionList(), optionDropdownView);
        optionDropdownView.setDropdownItemAdapter(adapter);
    }

    private void setDropdownSelection(boolean optionSelected) {
        optionDropdownView.setDropdownButtonSelected(optionSelected);
        subOptionDropdownView.setDropdownButtonSelected(!optionSelected);
    }

    private void setupSubOptionDropdown(final List<ProductOptionVO> subOptions, String title) {
        subOptionDropdownView.setminimumDisplayItemCount(4);
        subOptionDropdownView.setPopupListBackground(R.color.gray_f0f0f0);
        subOptionDropdownView.setDropdownButtonText(title);

        subOptionDropdownView.setOnDropdownListener(new ItemDropdownView.OnDropdownListener() {
            @Override
            public boolean onItemClick(ItemDropdownView view, View convertView, int position, long id) {
                boolean alreadySelected = view.getDropdownCheckedItemIndex() == position;

                if (alreadySelected) {
                    return true;
                }

                // For multi-level lists the index is resolved against askDto's current sub-option
                // list, which loadSubOptions also passes in as subOptions when it rebuilds this
                // listener.
                if (askDto.isSingleOptionList()) {
                    selectedSubOption = subOptions.get(position);
                } else {
                    selectedSubOption = askDto.getSubOptionList().get(position);
                }

                String requestVendorItemUri = selectedSubOption.getRequestVendorItemUri();
                // The position is carried into the item request, so the row is checked only after
                // the item has loaded.
                loadProductItem(requestVendorItemUri, position);
                return true;
            }

            @Override
            public boolean onDropdownButtonClick(ItemDropdownView view) {
                hideKeyboard();

                // For multi-level lists, a null captured list means no sub-options have been
                // loaded for a first-level choice yet.
                if (!askDto.isSingleOptionList() && subOptions == null) {
                    // 옵션목록을 가져오지 못한 상황
                    Toast.makeText(getActivity(),
                            R.string.seller_ask_first_time_select_option_message,
                            Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }

            @Override
            public void onPopupDismiss(ItemDropdownView view, int dropdownSelectedPosition, int popupListSelectedPosition) {
                // Re-highlights the sub-option button only when the popup closed without a choice,
                // that is, at a position below zero.
                boolean isOptionSelected = !(popupListSelectedPosition < 0);
                subOptionDropdownView.setDropdownButtonSelected(!isOptionSelected);
            }
        });

        // Only single-level lists get an adapter here; in the multi-level case loadSubOptions
        // attaches one after its response arrives.
        if (askDto.isSingleOptionList()) {
            SubOptionDropdownAdapter adapter = new SubOptionDropdownAdapter(getActivity(),
                    subOptions, subOptionDropdownView);
            subOptionDropdownView.setDropdownItemAdapter(adapter);
        }
    }

    private void setupProfileListener() {
        sellerProfileInfoView.setOnProfileInfoListener(new ProfileInfoView.OnProfileInfoListener() {
            @Override
            public void onInfoClick(View view) {
                hideKeyboard();
            }
        });
    }

    private void loadSubOptions(String requestUri) {
        final String url = requestUri;
        // onResponse stores the parsed sub-option list in askDto, and onSuccess builds the
        // dropdown from that stored list.
        executeRequest(false, new CommonNetworkRequestSteps() {

            @Override
            public HttpRequestVO createRequest() {
                HttpRequestVO vo = NetworkUtil.buildRequest(url, JsonOptionListEntity.class, false, false, null);
                vo.setTag(requestTag);
                return vo;
            }

            @Override
            public RequestFactory createRequestFactory() {
                // Each request carries the device user's headers, fetched when the factory is
                // created.
                return new RequestFactory.Builder().requestHeaders(deviceUserLazy.get().getRequestHeaders()).build();
            }

            @Override
            public void onResponse(Object data, HttpRequestVO req) {
                SellerAskHandler askHandler = new SellerAskHandler();
                askDto.setSubOptionList(askHandler.getOptionList((OptionListEntity)data));
            }

            @Override
            public void onSuccess(HttpRequestVO req) {
                // Rebuilding the listener captures the new list, so the toast check in
                // onDropdownButtonClick sees the loaded sub-options.
                setupSubOptionDropdown(askDto.getSubOptionList(), askDto.getSubOptionTitle());

                // The adapter is attached here because setupSubOptionDropdown attaches one only
                // for single-level lists.
                SubOptionDropdownAdapter adapter = new SubOptionDropdownAdapter(getActivity(),
                        askDto.getSubOptionList(), subOptionDropdownView);
                subOptionDropdownView.setDropdownItemAdapter(adapter);
            }
        });
    }

    private void loadProductItem(String requestUri, final int position) {
        final String url = requestUri;
        executeRequest(false, new CommonNetworkRequestSteps() {
            @Override
            public HttpRequestVO createRequest() {
                HttpRequestVO vo = NetworkUtil.buildRequest(url, JsonProductItem.class, false, false, null);
                vo.setTag(requestTag);
                return vo;
            }

            @Override
            public RequestFactory createRequestFactory() {
                return new RequestFactory.Builder().requestHeaders(deviceUserLazy.get().getRequestHeaders()).build();
            }

            @Override
            public void onResponse(Object data, HttpRequestVO req) {
                SellerAskHandler askHandler = new SellerAskHandler();
                // The parsed product item replaces any item that was loaded or preset before.
                askDto.setProductItemVo(askHandler.getItem((ItemGroupVO) data));
            }

            @Override
            public void onSuccess(HttpRequestVO req) {
                // The button text and the checked row are updated only in this success callback.
                subOptionDropdownView.setDropdownButtonText(selectedSubOption.getView());
                subOptionDropdownView.setDropdownCheckedItemIndex(position);

                // Showing the profile makes the view visible, which is what
                // validateSellerSelection checks.
                showSellerProfile(askDto.getVendorImageUrl(), askDto.getVendorName());
            }
        });
    }

    private void showProductTitle(String title) {
        // A null or empty name leaves the title view's existing text in place.
        if (StringUtil.isNotEmpty(title)) {
            tvProductTitle.setText(title);
        }
    }

    private void showSellerProfile(String vendorImageUrl, String vendorName) {
        sellerProfileInfoView.setProfileInfo(vendorImageUrl, vendorName);
        // The profile arrow is hidden every time the profile is shown on this screen.
        sellerProfileInfoView.setProfileArrowVisibility(View.GONE);
        sellerProfileInfoView.setVisibility(View.VISIBLE);
    }

    private String getCommentText() {
        // Null when the input view isn't bound; validateComment turns null into an empty string
        // through emptyIfNull.
        return inputCommentView != null ? inputCommentView.getText().toString() : null;
    }

    private void focusCommentInput() {
        if (inputCommentView != null) {
            inputCommentView.requestFocus();
        }
    }

    private boolean validateComment() {
        String comment = getCommentText();

        // Example: an empty field gives length 0, so the input gets focus, a toast asks for text
        // and registration stops. Whitespace-only text has a length above zero and passes, because
        // nothing is trimmed.
        if (StringUtil.emptyIfNull(comment).length() == 0) {
            focusCommentInput();
            showToast(R.string.msg_qna_comment_01);
            return false;
        }

        // A missing input view makes validation fail without a toast.
        return inputCommentView != null;
    }

    private boolean validateSellerSelection() {
        // Two checks: askDto must hold a vendor, and the profile view must be visible. Picking a
        // new first-level option hides the profile again until its sub-option's item loads.
        if (askDto.getVendorVo() == null) {
            focusCommentInput();
            showToast(R.string.seller_ask_msg_no_selected);
            return false;
        }

        if (sellerProfileInfoView.getVisibility() == View.GONE) {
            showToast(R.string.seller_ask_msg_no_selected);
            return false;
        }

        return true;
    }

    private void hideKeyboard() {
        // Skipped while the fragment is not added, since getActivity can then return null.
        if (isAdded()) {
            SoftKeyboardManager.hideSoftKeyboard(getActivity(), inputCommentView.getWindowToken());
        }
    }

    private void hideDropdowns() {
        optionDropdownView.setVisibility(View.GONE);
        subOptionDropdownView.setVisibility(View.GONE);
    }

    private void showToast(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    private void showErrorDialog(String msg) {
        // A null error message shows no dialog at all.
        if (msg == null) {
            return;
        }

        String title = getActivity().getResources().getString(R.string.str_notice);
        String btnText = getActivity().getResources().getString(R.string.str_identify);

        CommonDialog.showDialog(getActivity(), title, msg, btnText, null, null,null);
    }

    /**
     * Registration request: a POST to the URL from SellerAskWriteUrlParamsBuilder, built from
     * productId and askDto's vendor item id, with the comment sent as the "content" form field.
     */
    private INetworkRequestSteps registrationSteps = new CommonNetworkRequestSteps() {

        @Override
        public HttpRequestVO createRequest() {
            UrlParamsSellerAskDTO dto = new UrlParamsSellerAskDTO(productId, askDto.getVendorItemId());
            // The builder comes from the factory that SellerModuleExporter registers under this
            // class key.
            SellerAskWriteUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).createBuilder(SellerAskWriteUrlParamsBuilder.class);
            builder.applyDto(dto);

            List<NameValuePair> nameValuePairs = new ArrayList<>();
            // Without a bound input view the post carries no content field.
            if (inputCommentView != null) {
                nameValuePairs.add(new BasicNameValuePair("content", inputCommentView.getText().toString()));
            }

            HttpRequestVO vo = NetworkUtil.buildRequest(builder.buildUrl(), JsonMessageResponse.class, false, false, nameValuePairs);
            vo.setHttpMethod(HttpMethod.POST);

            return vo;
        }

        @Override
        public RequestFactory createRequestFactory() {
            return new RequestFactory.Builder().requestHeaders(deviceUserLazy.get().getRequestHeaders()).build();
        }

        // The response body is not used; only the success callback drives the dialog.
        @Override
        public void onResponse(Object data, HttpRequestVO req) {
        }

        @Override
        public void onSuccess(HttpRequestVO req) {
            showRegistrationSuccess();
        }

        // Errors appear as a notice dialog showing the message that came with the error.
        @Override
        public void onError(Context context, String errorCode, String msg) {
            showErrorDialog(msg);
        }
    };

    private void showRegistrationSuccess() {
        String title = getActivity().getResources().getString(R.string.seller_ask_regist_success);
        String msg = getActivity().getResources().getString(R.string.seller_ask_msg_info);
        String btnText = getActivity().getResources().getString(R.string.str_identify);

        // Confirming the success dialog finishes the activity, which closes the screen.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        };

        CommonDialog.createDialog(getActivity(), title, msg, btnText, null, null, listener).show();
    }

    private void exitScreen() {
        hideKeyboard();
        getActivity().finish();
    }

    /**
     * Tapping the empty content area hides the keyboard.
     */
    @OnClick(R.id.vContentBody)
    void onContentBodyClick(View view) { hideKeyboard(); }

    /**
     * Cancel finishes the activity directly, unlike the back-press path, which hides the keyboard
     * first.
     */
    @OnClick(R.id.tvButtonCancel)
    void onCancelButtonClick(View view) { getActivity().finish(); }

    @OnClick(R.id.tvButtonRegistration)
    void onRegistButtonClick(View view) {
        // Seller selection is checked before the comment, so with neither set the user sees only
        // the no-seller toast. Registration runs with true as its first argument, unlike the other
        // requests in this class.
        if (validateSellerSelection() && validateComment()) {
            executeRequest(true, registrationSteps);
        }
    }

    /**
     * These step callbacks are empty; this fragment is used as steps only for the
     * executeRequest(false, this) call in onActivityCreated.
     */
    @Override
    public void onSuccess(HttpRequestVO req) {
    }

    @Override
    public void onResponse(Object data, HttpRequestVO req) {
    }

    @Override
    public HttpRequestVO createRequest() {
        return null;
    }

    @Override
    public RequestFactory createRequestFactory() {
        return null;
    }

    @Override
    public void onError(Context context, String errorCode, String msg) {
    }

    @Override
    public void onMultiFragmentEvent(MultiFragmentEvent event, Object bundleData) {
        // Only BACK_PRESSED is handled: it hides the keyboard and finishes the activity; any other
        // event is ignored.
        switch(event) {
            case BACK_PRESSED:
                exitScreen();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the sign-up completion screen: a server-driven welcome image, a continue button, an
 * optional close button and an optional consent popup. The host activity must implement
 * JoinUsSuccessCallback, which onAttach casts it to; clicks then end the flow through
 * onJoinUsCompleted or onJoinUsRedirect. During view creation, initViews reads the "callback_url"
 * argument. A valid scheme with an id first runs a token login, and only a successful login loads
 * the welcome data; a valid scheme without an id finishes the activity; any other value loads the
 * welcome data at once. Query values parsed there fill the fraud, language and consent fields,
 * which buildWelcomeUrl and applyButtonTexts later read.
 */
package com.telvilia.mobile.domain.member.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.TextLoggingVO;
import com.telvilia.mobile.common.dto.widget.AgreePopupDTO;
import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.SimpleUrlParamsBuilder;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.member.common.MemberABTest;
import com.telvilia.mobile.domain.member.login.common.LoginHelper;
import com.telvilia.mobile.domain.member.login.dto.JsonLoginV3VO;
import com.telvilia.mobile.domain.member.login.dto.JsonSignUpVO;
import com.telvilia.mobile.domain.member.login.dto.LoginVO;
import com.telvilia.mobile.domain.member.login.schema.MemberSignUpCompleteView;
import com.telvilia.mobile.domain.member.login.schema.SignUpWelcomeContinueShoppingClick;
import com.telvilia.mobile.domain.webview.common.view.JoinUsSuccessCallback;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadFailedListener;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.rds.units.popup.CloseIconType;
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment;
import com.telvilia.mobile.rds.units.popup.RdsPopup;
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement JoinUsSuccessCallback, because onAttach casts to it and throws
 * ClassCastException otherwise.
 */
public class MyJoinUsDoneFragment extends BaseFragment {
    /**
     * The same keys are read from callback_url in initViews and sent again as welcome API
     * parameters; ACCOUNT_TYPE is the exception, since it comes from the fragment arguments.
     */
    public static final String QUERY_LANGUAGE = "language";
    public static final String QUERY_AGREE_COLLECT = "agreeCollect";
    public static final String QUERY_AGREE_MARKETING = "agreeMarketing";
    public static final String QUERY_ID = "id";
    public static final String KOREAN = "ko";
    public static final String ENGLISH = "en";
    public static final String ACCOUNT_TYPE = "accountType";
    public static final String QUERY_FRAUD = "fraud";

    /**
     * Resolved lazily through the module system and used only in onStart.
     */
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    /**
     * Holds the latest token-login request, so sendRequest can skip duplicates and onDestroy can
     * cancel it.
     */
    private IRequest request;

    /**
     * These views come from findViewById and may be null, so the methods that use them check
     * first.
     */
    @Nullable
    private ImageView mainImage;
    @Nullable
    private View failOverLayout;
    @Nullable
    private View progressBar;
    @Nullable
    private TextView welcomeTextView;
    @Nullable
    private Button goMainButton;
    @NonNull
    private Button closeButton;

    /**
     * The defaults stay in place when callback_url is missing, invalid or lacks the parameter, and
     * they are sent as-is to the welcome API.
     */
    private String fraud = "N";
    private String language = KOREAN;
    @NonNull
    private String agreeCollect = "N";
    @NonNull
    private String agreeMarketing = "N";

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached;
     * onBackPressed and onActionSchemeClick check for this.
     */
    private JoinUsSuccessCallback callback;

    /**
     * Used by the go-main button, the close button and the main image when no action scheme is
     * given; it logs the click, then tells the host the flow is done.
     */
    private View.OnClickListener continueShoppingListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SignUpWelcomeContinueShoppingClick click = SignUpWelcomeContinueShoppingClick.newBuilder().build();
            FluentLogger.getInstance().withData(click).send();
            callback.onJoinUsCompleted();
        }
    };

    private HttpResponseCallback<JsonLoginV3VO> loginResponseCallback = new HttpResponseCallback<JsonLoginV3VO>() {
        @Override
        public void onResponse(JsonLoginV3VO entity) {
            // A response that arrives after the fragment has left its activity is dropped, because
            // handleLoginResult needs the activity and its resources.
            if (getActivity() == null) return;
            handleLoginResult(entity.getrCode(), entity.getRData(), entity.getrMessage());
        }
    };

    /**
     * RET0000 saves the login and then loads the welcome data; RET0001 shows the maintenance
     * dialog only if the host implements InspectionContext; any other code shows an alert with the
     * server message, or a generic failure text when that is empty.
     */
    private void handleLoginResult(@Nullable String rCode, @Nullable LoginVO rData, @Nullable String rMessage) {
        if ("RET0000".equals(rCode)) {
            try {
                LoginHelper.saveLoginData(rData);
                loadWelcomeData();
            } catch (Exception e) {
                L.error(getActivity(), e.getMessage(), e);
            }
        } else if ("RET0001".equals(rCode)) {
            if (getActivity() instanceof InspectionContext) {
                ((InspectionContext) getActivity()).showInspectionDialog();
            }
        } else {
            String msg = rMessage;
            if (StringUtil.isEmpty(msg)) {
                msg = getResources().getString(R.string.msg_data_fail);
            }
            CommonDialog.showAlert(getActivity(), null, msg, R.string.str_identify, -1, null);
        }
    }

    private void applyButtonTexts() {
        int str_welcome, str_gomain;
        // Only the exact value "en" picks the English strings; "ko" and any other language value
        // use the default strings.
        if (ENGLISH.equals(language)) {
            str_welcome = com.telvilia.mobile.domain.member.R.string.mycoupang_joinus_text02_en;
            str_gomain = com.telvilia.mobile.domain.member.R.string.mycoupang_joinus_text03_en;
        } else {
            str_welcome = com.telvilia.mobile.domain.member.R.string.mycoupang_joinus_text02;
            str_gomain = com.telvilia.mobile.domain.member.R.string.mycoupang_joinus_text03;
        }
        if (welcomeTextView != null) welcomeTextView.setText(str_welcome);
        if (goMainButton != null) goMainButton.setText(str_gomain);
    }

    private void sendRequest(HttpRequestVO httpRequestVO) {
        // Only start a new request when none is running
        if (request == null || request.isCompleted()) {
            // Each new request carries the device-user headers and is stored before it runs, so a
            // second call made while this one is still running is skipped.
            request = new RequestFactory.Builder()
                    .setHeaders(ModuleManager.get(CommonModule.DEVICE_USER).getRequestHeaders())
                    .build()
                    .createRequest(httpRequestVO, loginResponseCallback);
            request.execute();
        }
    }

    /**
     * Without the main image there is nowhere to show the result, so no welcome request is made.
     */
    private void loadWelcomeData() {
        if (mainImage == null) {
            return;
        }

        ModuleManager.get(CommonModule.NETWORK)
                .requestBuilder(buildWelcomeUrl(), JsonSignUpVO.class)
                .build()
                .execute(new HttpResponseCallback<JsonSignUpVO>() {
            @Override
            public void onError(HttpNetworkError error) {
                showFailOver();
            }

            @Override
            public void onResponse(JsonSignUpVO entity) {
                hideProgress();
                // A null body, missing rdata or any code other than RET0000 shows the fail-over
                // view instead of the image.
                if (entity == null || entity.getRdata() == null || !"RET0000".equals(entity.getrCode())) {
                    showFailOver();
                    return;
                }
                showMainImage(entity.getRdata().getImageUrl(), entity.getRdata().getActionSchemeUrl());
                // The server decides whether the close button is shown.
                closeButton.setVisibility(entity.getRdata().isShowCloseButton() ? View.VISIBLE : View.GONE);
                AgreePopupDTO agreePopupDTO = entity.getRdata().getAgreePopup();
                if (agreePopupDTO != null) {
                    showAgreePopup(agreePopupDTO);
                }
            }
        });
    }

    private void requestAccessToken(String accessToken) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair(QUERY_ID, accessToken));

        // The id taken from callback_url goes out as the "id" parameter; the response comes back
        // through loginResponseCallback into handleLoginResult.
        HttpRequestVO httpRequestVO = NetworkUtil.createHttpRequest("/v3/auth/getAccessToken.pang", params);

        // In the B2B member test variant, stored login data is cleared before the new token is
        // requested.
        if (MemberABTest.isB2bMemberClientTc()) {
            LoginHelper.clearLoginData();
        }
        sendRequest(httpRequestVO);
    }

    /**
     * Progress hides when the download finishes, and a failed download switches to the fail-over
     * view; returning true from the failure listener reports that failure as handled.
     */
    private void showMainImage(@Nullable String imageUrl, @Nullable String actionSchemeUrl) {
        if (mainImage == null) {
            return;
        }

        ImageLoader.with(getActivity())
                .load(imageUrl)
                .noDefaultImage()
                .setFailedListener(new ImageDownLoadFailedListener() {
                    @Override
                    public boolean onDownLoadFailed(Exception e) {
                        showFailOver();
                        return true;
                    }
                })
                .into(mainImage, new ImageDownLoadListener() {
                    @Override
                    public void onDownLoadComplete(String url, boolean success) {
                        hideProgress();
                    }
                });

        // An empty action scheme keeps the default continue behaviour; otherwise a tap forwards
        // the captured URL to the host.
        if (TextUtils.isEmpty(actionSchemeUrl)) {
            mainImage.setOnClickListener(continueShoppingListener);
        } else {
            mainImage.setOnClickListener(view -> onActionSchemeClick(actionSchemeUrl, view));
        }
    }

    private void initViews(View root) {
        // Assumes the fragment was built with arguments, as newInstance does; a missing
        // "callback_url" key yields null, which isValidScheme then judges.
        final String callbackUrl = getArguments().getString("callback_url");
        BaseTitleBar baseTitleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).createTitleBar(getActivity(), TitleBarStyle.TITLE_WITH_CLOSE_BAR_TYPE);
        if (baseTitleBar != null) {
            // Uses the same screen path that onStart reports to the referrer store.
            baseTitleBar.setParentScreen("/sign_up_complete");
            baseTitleBar.setTitle(R.string.title_text_21, Gravity.NO_GRAVITY);
            if (baseTitleBar.getButtonCloseText() != null) {
                baseTitleBar.getButtonCloseText().setVisibility(View.GONE);
            }
        }

        mainImage = root.findViewById(com.telvilia.mobile.domain.member.R.id.main_image);
        failOverLayout = root.findViewById(com.telvilia.mobile.domain.member.R.id.fail_over_layout);
        progressBar = root.findViewById(com.telvilia.mobile.domain.member.R.id.progress_bar);
        welcomeTextView = root.findViewById(com.telvilia.mobile.domain.member.R.id.welcome_text_view);
        goMainButton = root.findViewById(com.telvilia.mobile.domain.member.R.id.go_main_btn);
        closeButton = root.findViewById(com.telvilia.mobile.domain.member.R.id.close_button);
        goMainButton.setOnClickListener(continueShoppingListener);
        closeButton.setOnClickListener(continueShoppingListener);

        if (SchemeUtil.isValidScheme(callbackUrl)) {
            String id = SchemeUtil.getQueryParameter(callbackUrl, QUERY_ID);
            String _fraud = SchemeUtil.getQueryParameter(callbackUrl, QUERY_FRAUD);
            String _language = SchemeUtil.getQueryParameter(callbackUrl, QUERY_LANGUAGE);
            String _agreeCollect = SchemeUtil.getQueryParameter(callbackUrl, QUERY_AGREE_COLLECT);
            String _agreeMarketing = SchemeUtil.getQueryParameter(callbackUrl, QUERY_AGREE_MARKETING);

            // Fraud and language accept any non-empty value, while the consent flags use the
            // stricter blank check; for example, agreeCollect=" " keeps "N", but language=" "
            // replaces "ko".
            if (StringUtil.isNotEmpty(_fraud)) {
                fraud = _fraud;
            }
            if (StringUtil.isNotEmpty(_language)) {
                language = _language;
            }
            if (StringUtil.isNotBlank(_agreeCollect)) {
                agreeCollect = _agreeCollect;
            }
            if (StringUtil.isNotBlank(_agreeMarketing)) {
                agreeMarketing = _agreeMarketing;
            }
            if (StringUtil.isNotEmpty(id)) {
                requestAccessToken(id);
            } else {
                // A valid callback without an id cannot log in, so the whole activity is closed.
                getActivity().finish();
            }
        } else {
            loadWelcomeData();
        }
        // Runs after parsing, so the language taken from callback_url is already set, and it runs
        // before any network response arrives.
        applyButtonTexts();
    }

    /**
     * The popup gets a title only when the DTO's title converts to a spannable, and gets a confirm
     * button only when there is also non-empty confirm text; it is never cancelable, so dismissing
     * it goes through that button.
     */
    private void showAgreePopup(@NonNull AgreePopupDTO agreePopupDTO) {
        RdsPopup.DefaultBuilder defaultBuilder = new RdsPopup.DefaultBuilder("", CloseIconType.NONE, null, false, "", Gravity.START);
        SpannableString title = SpannedUtil.toSpannable(agreePopupDTO.getTitle());
        if (title != null) {
            defaultBuilder.setTitle(title);
            TextLoggingVO confirmButton = agreePopupDTO.getConfirmButton();
            if (confirmButton != null) {
                String text = confirmButton.getText();
                if (StringUtil.isNotEmpty(text)) {
                    defaultBuilder.setConfirmText(text).setOnConfirmClick((View view, RdsPopupFragment rdsPopup) -> {
                        rdsPopup.dismiss();
                        return null;
                    });
                }
            }
        }
        RdsFixDialogFragment rdsFixDialogFragment = defaultBuilder.build();
        rdsFixDialogFragment.setCancelable(false);
        rdsFixDialogFragment.showDialog(getActivity());
    }

    /**
     * Called from the welcome response, the fail-over path and image-load completion, whichever
     * comes first.
     */
    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels whatever request was last stored, whether or not it has already completed.
     */
    private void cancelRequest() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The back press always counts as consumed; the flow is completed only when the host is
        // LoginActivity and a callback is attached.
        if (getActivity() instanceof LoginActivity) {
            if (callback != null) {
                callback.onJoinUsCompleted();
            }
        }
        return true;
    }

    /**
     * Replaces the image with the fail-over layout and stops the spinner; API errors, bad
     * responses and image failures all use it.
     */
    private void showFailOver() {
        if (mainImage != null) {
            mainImage.setVisibility(View.GONE);
        }

        if (failOverLayout != null) {
            failOverLayout.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

    /**
     * Hands the scheme URL to the host, which handles the redirect.
     */
    private void onActionSchemeClick(String actionSchemeUrl, View view) {
        if (callback != null) {
            callback.onJoinUsRedirect(actionSchemeUrl);
        }
    }

    /**
     * The arguments should carry "callback_url", and may carry "accountType" for the welcome URL.
     */
    public static MyJoinUsDoneFragment newInstance(Bundle args) {
        MyJoinUsDoneFragment fragment = new MyJoinUsDoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends the welcome path to the network base URL and adds the five parameters; with defaults
     * and no callback values, it sends fraud=N, language=ko, agreeCollect=N and agreeMarketing=N.
     */
    private String buildWelcomeUrl() {
        SimpleUrlParamsBuilder uriBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(SimpleUrlParamsBuilder.class);
        String accountType = (getArguments() != null) ? getArguments().getString(ACCOUNT_TYPE) : null;
        return uriBuilder.setUrl(ModuleManager.get(CommonModule.NETWORK).getConfig().getBaseUrl() + "/login/m/api/welcome")
                .addParam(QUERY_FRAUD, fraud)
                .addParam(QUERY_LANGUAGE, language)
                .addParam(ACCOUNT_TYPE, accountType)
                .addParam(QUERY_AGREE_COLLECT, agreeCollect)
                .addParam(QUERY_AGREE_MARKETING, agreeMarketing)
                .build();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (JoinUsSuccessCallback) activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and initViews runs before the view is
        // returned, so network work begins while the view is still being created.
        ViewGroup root = (ViewGroup) inflater.inflate(com.telvilia.mobile.domain.member.R.layout.activity_myjoinus_v2, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending maintenance check on the host and cancels the token login.
        if (getActivity() instanceof InspectionContext) {
            ((InspectionContext) getActivity()).cancelInspection();
        }
        cancelRequest();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the screen starts, it records the sign-up-complete path for referrer tracking
        // and logs a view event.
        referrerStore.get().onUrlChanged("/sign_up_complete");
        FluentLogger.getInstance().withData(MemberSignUpCompleteView.newBuilder().build()).send();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Runs the login screen. It inflates the form, sends each text change, click and checkbox change
 * to a LoginPresenter, and implements LoginView so the presenter can drive widget visibility,
 * field text, dialogs and navigation back through this fragment. createPresenter builds the
 * presenter from the host activity's intent extras and from modules fetched through ModuleManager.
 * onCreateView must run before any view callback, because every widget field is assigned there.
 * onResume asks the presenter to refresh its state, then focuses a field and raises the keyboard.
 * Several navigation methods cast the host activity to LoginActivity, so they expect to run inside
 * it.
 */
package com.telvilia.mobile.domain.member.login.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.inspection.InspectionRemoteInteractorForB;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.member.R;
import com.telvilia.mobile.domain.member.common.MemberABTest;
import com.telvilia.mobile.domain.member.login.AutoCompleteEmailAdapter;
import com.telvilia.mobile.domain.member.login.logger.LoginTrackerLogger;
import com.telvilia.mobile.domain.member.login.model.IntentLoginData;
import com.telvilia.mobile.domain.member.login.model.interactor.CorporateSignUpInteractorImp;
import com.telvilia.mobile.domain.member.login.model.interactor.LoginRemoteInteractor;
import com.telvilia.mobile.domain.member.login.model.interactor.SnsNotificationInteractorImpl;
import com.telvilia.mobile.domain.member.login.model.source.CartRemoteCountInteractorImpl;
import com.telvilia.mobile.domain.member.login.model.source.LoginPreferencesDataStore;
import com.telvilia.mobile.domain.member.login.presenter.LoginPresenter;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.security.common.module.SecurityModule;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.ArrayList;
import java.util.Arrays;

public class LoginFragment extends BaseMvpFragment<LoginView, LoginPresenter> implements LoginView {
    /**
     * Shown or hidden only when the presenter calls showAdultTextLayout or hideAdultTextLayout.
     */
    private RelativeLayout adultTextLayout;
    /**
     * Shared target for presenter error text: showErrorMessage reveals and fills it, and
     * hideErrorMessage collapses it.
     */
    private MessageBox signOutMessageBox;
    /**
     * Its contents decide which field gets focus on resume: any text here moves focus to the
     * password field instead.
     */
    private AutoCompleteTextView emailInput;
    private ImageView clearButton;
    private EditText passwordInput;
    private TextView togglePasswordText;
    private CheckBox autoLoginCheckBox;
    /**
     * Always made visible or invisible together with autoLoginCheckBox, so the box and its label
     * never get out of step.
     */
    @NonNull
    private TextView autoLoginText;
    /**
     * Visible only while setSubTitle has received non-null text.
     */
    @NonNull private TextView subTitle;
    /**
     * Toggled between VISIBLE and GONE by showJoinLayout and hideJoinLayout.
     */
    @NonNull private LinearLayout joinLayout;

    /**
     * Takes no arguments; all start-up data comes from the host activity's intent, which is read
     * in createPresenter.
     */
    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so its presenter, across configuration changes; views
        // are still inflated again, so onCreateView reassigns every widget field.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.member_activity_mycoupang_new_ui, container, false);

        adultTextLayout = (RelativeLayout) view.findViewById(R.id.adult_text_layout);
        signOutMessageBox = view.findViewById(R.id.sign_out_rds_messagebox);
        emailInput = (AutoCompleteTextView) view.findViewById(R.id.edit_email);
        // Each change to the email field passes the current text to the presenter's
        // onPasswordTextChanged; only onTextChanged is used.
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPresenter().onPasswordTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clicking this clear icon calls the presenter's onPasswordHintClicked; the presenter
        // decides the effect.
        clearButton = (ImageView) view.findViewById(R.id.edit_box_clear_btn);
        clearButton.setOnClickListener(LoginFragment.this::onClearClick);
        passwordInput = (EditText) view.findViewById(R.id.edit_password);
        // Each change to the password field passes the current text to the presenter's
        // onIdTextChanged.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPresenter().onIdTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        togglePasswordText = (TextView) view.findViewById(R.id.toggle_show_pw_btn);
        // The presenter receives onAutoLoginToggled for this click; the label text itself is
        // updated only by showPassword and hidePassword.
        togglePasswordText.setOnClickListener(this::onTogglePasswordClick);
        autoLoginCheckBox = (CheckBox) view.findViewById(R.id.auto_login_btn);
        autoLoginCheckBox.setOnCheckedChangeListener(this::onAutoLoginCheckedChanged);
        autoLoginText = (TextView) view.findViewById(R.id.auto_login_text);
        view.findViewById(R.id.login_join).setOnClickListener(this::onJoinClick);
        view.findViewById(R.id.login_btn).setOnClickListener(this::onLoginClick);
        // A tap on the surrounding row toggles the checkbox, which fires
        // onAutoLoginCheckedChanged, so the row and the box report through the same path.
        view.findViewById(R.id.auto_login_btn_layout).setOnClickListener(this::onAutoLoginLayoutClick);
        view.findViewById(R.id.find_id_pw_text).setOnClickListener(this::onFindIdPwClick);

        // If the A/B check is false, the whole business sign-up row is removed from layout and its
        // button gets no listener.
        if (MemberABTest.isB2bMallAccountRegistration()) {
            view.findViewById(R.id.biz_account_sign_up).setOnClickListener(this::onBizSignUpClick);
        } else {
            view.findViewById(R.id.biz_account_sign_up_layout).setVisibility(View.GONE);
        }

        // The fixed-size list from Arrays.asList is copied into an ArrayList, so the adapter gets
        // a resizable list of domain suggestions.
        String[] emailArray = getResources().getStringArray(R.array.email_domains);
        AutoCompleteEmailAdapter adapter =
                new AutoCompleteEmailAdapter(getActivity(), R.layout.item_email_domain_auto_complete, new ArrayList<>(Arrays.asList(emailArray)));
        emailInput.setAdapter(adapter);

        subTitle = view.findViewById(R.id.sub_title);
        joinLayout = view.findViewById(R.id.join_layout);
        return view;
    }

    /**
     * Forwards every checked-state change to the presenter, whether it came from the user, the row
     * tap, or checkAutoLogin and uncheckAutoLogin.
     */
    private void onAutoLoginCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        getPresenter().onSaveIdChecked(isChecked);
    }

    private void onAutoLoginLayoutClick(View view) {
        autoLoginCheckBox.toggle();
    }

    private void onBizSignUpClick(View view) {
        getPresenter().requestCorporateSignUp();
    }

    private void onJoinClick(View view) {
        getPresenter().onRegisterClicked();
    }

    private void onLoginClick(View view) {
        getPresenter().attemptLogin();
    }

    private void onClearClick(View view) {
        getPresenter().onPasswordHintClicked();
    }

    private void onTogglePasswordClick(View view) {
        getPresenter().onAutoLoginToggled();
    }

    private void onFindIdPwClick(View view) {
        getPresenter().onFindIdPwClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter refreshes the login state before the keyboard is raised, so any field text
        // it sets can affect which field gets focus below.
        getPresenter().updateLoginState(false);
        focusInputAndShowKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is closed on pause so it does not linger over whatever screen comes next.
        View currentFocus = getActivity().getCurrentFocus();

        // hideKeyboard needs a window token, which only exists when a view has focus; without
        // focus, the manager's toggle call with zero flags is used instead.
        if (currentFocus != null) {
            SoftKeyboardManager.hideKeyboard(getActivity(), currentFocus.getWindowToken());
        } else {
            SoftKeyboardManager.toggleKeyboard(getActivity(), 0, 0);
        }
    }

    private void focusInputAndShowKeyboard() {
        // Example: a remembered email such as one set through setEmailText sends focus to the
        // password field; an empty email field keeps focus on email.
        if (emailInput.getText().length() > 0) {
            passwordInput.requestFocus();
            // The 300 ms delay lets the view finish attaching before the keyboard request.
            passwordInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable can run after the fragment has been detached, when getActivity
                    // would be null, so the keyboard is shown only while the fragment is still
                    // added.
                    if (LoginFragment.this.isAdded()) {
                        SoftKeyboardManager.showKeyboard(getActivity(), passwordInput, InputMethodManager.SHOW_FORCED);
                    }
                }
            }, 300);
        } else {
            emailInput.requestFocus();
            emailInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (LoginFragment.this.isAdded()) {
                        SoftKeyboardManager.showKeyboard(getActivity(), emailInput, InputMethodManager.SHOW_FORCED);
                    }
                }
            }, 300);
        }
    }

    @Override
    public void hideAutoLogin() {
        // INVISIBLE rather than GONE keeps the space these views take, so the rest of the form
        // does not shift.
        autoLoginCheckBox.setVisibility(View.INVISIBLE);
        autoLoginText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void checkAutoLogin() {
        autoLoginCheckBox.setChecked(true);
    }

    @Override
    public void showAutoLogin() {
        autoLoginCheckBox.setVisibility(View.VISIBLE);
        autoLoginText.setVisibility(View.VISIBLE);
    }

    @Override
    public void uncheckAutoLogin() {
        autoLoginCheckBox.setChecked(false);
    }

    @Override
    public void openWebViewWithTitle(@Nullable String url, @NonNull LoginPresenter.MemberTitle memberTitle) {
        // A null URL opens nothing.
        if (url == null) {
            return;
        }

        // Every page opened this way gets the white title bar with a back button, and its title
        // comes from the given MemberTitle's string resource.
        int theme = TitleBarStyle.WHITE_GNB_BACK_TITLE.getStyleId();

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing web view activity forward and removes
        // activities above it, instead of stacking a new one.
        WebViewActivityMVP.builder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(url)
                .title(getResources().getString(memberTitle.getTitleResId()))
                .titleBarStyle(theme)
                .startActivity(getActivity());
    }

    /**
     * Wired to the second button of the wrong-password dialog; it calls the presenter's
     * onFindPwClicked.
     */
    private void onWrongPasswordCancel(DialogInterface dialog, int which) {
        getPresenter().onFindPwClicked();
    }

    /**
     * Wired to the first, primary button of the wrong-password dialog; it calls the presenter's
     * onFindIdClicked.
     */
    private void onWrongPasswordConfirm(DialogInterface dialog, int which) {
        getPresenter().onFindIdClicked();
    }

    @Override
    public void setEmailText(String s) {
        emailInput.setText(s);
    }

    @Override
    public void clearPassword() {
        // A null text leaves the field empty, and the change still fires the password watcher, so
        // the presenter's onIdTextChanged sees the cleared text.
        passwordInput.setText(null);
    }

    @Override
    public void clearEmail() {
        emailInput.setText(null);
    }

    @Override
    public void showErrorMessage(String message) {
        // The message box is made visible before its text is set, and its text color is forced to
        // the design system's black each time.
        signOutMessageBox.setVisibility(View.VISIBLE);
        signOutMessageBox.setText(message);
        signOutMessageBox.setTextColorResource(com.telvilia.mobile.rds.elements.R.color.rds_black);
    }

    @Override
    public void hidePassword() {
        // With no transformation method the password characters show in plain text, and the toggle
        // label switches to the hide string.
        passwordInput.setTransformationMethod(null);
        togglePasswordText.setText(R.string.member_email_hide);
    }

    @Override
    public void showPassword() {
        // Masks the password again, and the toggle label switches back to the show string.
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        togglePasswordText.setText(R.string.member_email_show);
    }

    @Override
    public void hideClearButton() {
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public void showClearButton() {
        clearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorMessage() {
        signOutMessageBox.setVisibility(View.GONE);
    }

    @Override
    public void showAdultTextLayout() {
        adultTextLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAdultTextLayout() {
        adultTextLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmailRequiredDialog() {
        CommonDialog.showDialog(getActivity(),
                -1,
                R.string.mycoupang_login_text06,
                com.telvilia.mobile.commonui.R.string.str_identify,
                -1,
                null);
        // Focus returns to the email field so the user lands on the empty input named in the
        // dialog.
        emailInput.requestFocus();
    }

    @Override
    public void showPasswordRequiredDialog() {
        CommonDialog.showDialog(getActivity(),
                -1,
                R.string.mycoupang_login_text07,
                com.telvilia.mobile.commonui.R.string.str_identify,
                -1,
                null);
        passwordInput.requestFocus();
    }

    @Override
    public void showPasswordErrorDialog(String message) {
        // On the dialog button, focus moves back to email and the password is cleared, so the next
        // attempt starts with a fresh password.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                emailInput.requestFocus();
                passwordInput.setText(null);
            }
        };

        CommonDialog.showMessageDialog(getActivity(),
                null,
                message,
                com.telvilia.mobile.commonui.R.string.str_identify,
                -1,
                listener);
    }

    @Override
    public void showDataFailDialog() {
        CommonDialog.showDialog(getActivity(),
                -1,
                com.telvilia.mobile.commonui.R.string.msg_data_fail,
                com.telvilia.mobile.commonui.R.string.str_identify,
                -1,
                null);
    }

    @Override
    public void showAccountErrorDialog() {
        CommonDialog.showDialog(getActivity(),
                -1,
                R.string.mycoupang_login_text10,
                com.telvilia.mobile.commonui.R.string.str_identify,
                -1,
                null);
        emailInput.requestFocus();
    }

    @Override
    public void showJoinDoneScreen(@Nullable AccountType accountType) {
        // The account type is passed under the key "accountType" as its enum constant name; a null
        // type leaves the bundle empty.
        final Bundle bundle = new Bundle();
        if (accountType != null) {
            bundle.putString("accountType", accountType.name());
        }

        Fragment fragment = MyJoinUsDoneFragment.newInstance(bundle);
        // Replaces the content of login_layout with the completion screen, tagged with that
        // fragment's simple class name.
        FragmentUtil.replace(getActivity(),
                R.id.login_layout,
                fragment,
                MyJoinUsDoneFragment.class.getSimpleName());
    }

    @Override
    public void showSignUpScreen() {
        ((LoginActivity) getActivity()).showJoinPage();
    }

    @Override
    public void showWrongPasswordDialog(@Nullable final String message) {
        // A null context means the fragment is no longer attached, so no dialog is built.
        if (getContext() == null) {
            return;
        }

        // The dialog body is this custom layout; its title, message and close button are wired
        // only after build, because the close handler needs the built dialog.
        WrongPassword10TimesLayout customView = new WrongPassword10TimesLayout(getContext());

        final AlertDialog dialog = Popup.builder(getContext())
                .customView(customView)
                .buttonOrientation(Popup.ButtonOrientation.VERTICAL)
                .firstButton(DialogButtonInfo.create(getString(R.string.member_action_text03), DialogButtonStyle.PRIMARY, (dialog1, which) -> {
                    onWrongPasswordConfirm(dialog1, which);
                }))
                .secondButton(DialogButtonInfo.create(getString(R.string.member_action_text04), DialogButtonStyle.SECONDARY, (dialog12, which) -> {
                    onWrongPasswordCancel(dialog12, which);
                }))
                .build();

        customView.setTitle(getString(R.string.member_title_text02));
        customView.setDialogMessage(message);
        // The close button inside the custom view dismisses the dialog without calling either
        // button handler.
        customView.setCloseButtonClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showIdentifyDialog(String message) {
        // The positive button asks the presenter to show login progress, and the negative button
        // calls onCloseClicked; any other button value does nothing.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    getPresenter().showLoginProgress();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    getPresenter().onCloseClicked();
                }
            }
        };
        CommonDialog.showMessageDialog(getActivity(),
                null,
                message,
                com.telvilia.mobile.commonui.R.string.str_identify,
                com.telvilia.mobile.commonui.R.string.str_cancel,
                listener);
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void showJoinLayout() {
        joinLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetLoginActivity() {
        // Does nothing unless the host is a LoginActivity; in that case it asks the activity to
        // show corporate sign-up.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showCorporateSignUp();
        }
    }

    @Override
    public void hideJoinLayout() {
        joinLayout.setVisibility(View.GONE);
    }

    @Override
    @NonNull
    public LoginPresenter createPresenter() {
        // The intent extras fill IntentLoginData. Auto-login and sign-up UI default to shown and
        // the welcome view defaults to hidden when an extra is missing. A null intent passes null
        // login data to the presenter.
        Intent intent = getActivity().getIntent();
        IntentLoginData intentLoginData = null;
        if (intent != null) {
            intentLoginData = new IntentLoginData(
                    intent.getStringExtra("access_type"),
                    intent.getStringExtra("KEY_USER_ID"),
                    intent.getStringExtra("message"),
                    intent.getStringExtra("extra_sub_title"),
                    intent.getBooleanExtra("is_show_auto_login", true),
                    intent.getBooleanExtra("is_show_sign_up_ui", true),
                    intent.getBooleanExtra("is_show_welcome_view", false),
                    intent.getStringExtra("account_type"),
                    intent.getStringExtra("source_type")
            );
        }

        // The same DeviceUser instance goes to both the login and cart-count interactors.
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        CartHandler cartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartHandler();

        // The host activity must implement InspectionContext, because it is cast directly for the
        // inspection interactor.
        return new LoginPresenter(
                intentLoginData,
                new LoginRemoteInteractor(getActivity(), deviceUser),
                new CorporateSignUpInteractorImp(),
                new LoginTrackerLogger(referrerStore),
                new LoginPreferencesDataStore(),
                new CartRemoteCountInteractorImpl(getActivity(), deviceUser, cartHandler),
                new SnsNotificationInteractorImpl(getActivity()),
                new InspectionRemoteInteractorForB((InspectionContext) getActivity()),
                ModuleManager.get(NotificationModule.NOTIFICATION_MODEL_PROVIDER).getNotificationModel(),
                ModuleManager.get(SecurityModule.SECURITY_TOOL_MANAGER));
    }

    @Override
    public void openUrl(@NonNull String url) {
        // App scheme URLs go to the shared scheme handler; anything else opens in the web view
        // activity with CLEAR_TOP.
        if (SchemeUtil.isSchemeUrl(url)) {
            ModuleManager.get(CommonModule.SCHEME_HANDLER).handle(getActivity(), url);
        } else {
            WebViewActivityMVP.builder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .url(url)
                    .start(getContext());
        }
    }

    @Override
    public void showConfirmDialog(String message, final String id) {
        // The first button ends the host activity through finish(). The second logs a screen view
        // and continues the login for the given id.
        final AlertDialog dialog = Popup.builder(getContext())
                .title(R.string.member_title_text01)
                .message(message)
                .firstButton(DialogButtonInfo.create(getString(R.string.member_action_text01), DialogButtonStyle.BASIC, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }))
                .secondButton(DialogButtonInfo.create(getString(R.string.member_action_text02), DialogButtonStyle.PRIMARY, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().logScreenView();
                        // The second button's own label is passed as the login source key, and
                        // biometrics are not skipped on this path.
                        completeLogin(getString(R.string.member_action_text02), id, false);
                    }
                }))
                .build();

        dialog.show();
    }

    @Override
    public void completeLogin(String loginSrcKey, String loginUserKey, boolean isSkipBiometrics) {
        // Hands off to the activity's two-factor step only when the host is a LoginActivity;
        // otherwise the call does nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showTwoFactorFragment(loginSrcKey, loginUserKey, isSkipBiometrics);
        }
    }

    @Override
    public void setSubTitle(@Nullable String message) {
        // A null message collapses the subtitle with GONE; any other string, even empty, shows it.
        if (message == null) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(message);
        }
    }

    /**
     * Casts the host directly, so it requires a LoginActivity; that activity decides the next step
     * from its access type.
     */
    @Override
    public void finishLoginFlow() {
        ((LoginActivity) getActivity()).handleAccessType();
    }
}

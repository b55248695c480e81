/*
 * Engineering-mode screen for choosing which server preset the app talks to. Checking a radio
 * button fills the text fields with that preset's URLs and disables them; only Custom enables them
 * and shows the live URL object's current values. Pressing apply writes the chosen preset, or the
 * typed custom URLs, through the eng-mode wrapper, then clears the cache, resets eng mode and
 * restarts the splash screen. Views are bound in onCreateView, and onActivityCreated relies on
 * that because it attaches listeners and fills the fields for the button checked in the layout.
 */
package com.telvilia.mobile.domain.eng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.CoupangUrl;
import com.telvilia.mobile.common.network.url.UrlPreset;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.domain.eng.R;
import com.telvilia.mobile.domain.intro.common.deeplink.SplashRemoteIntentBuilder;

public class EngMenuServerUrlFragment extends Fragment {
    RadioGroup serverTypeGroup;
    TextView purchase, login, sslMobileApi, http2MobileApi, mobileWeb, clubAdmin, purchaseDirect, subscriptionPurchase, subscriptionAdmin, mycoupang,
             rocketpayApiSsl, rocketpayWeb, cart;
    /**
     * Set in onCreate and read only by resetAndRestart; the other methods fetch their own local
     * wrapper from ModuleManager, which shadows this field.
     */
    private EngModeWrapper engMode;

    /**
     * One constant per radio button in the server_type group; CUSTOM is the only type whose URL
     * fields are editable and read back on apply.
     */
    private enum ServerType {
        PRODUCTION,
        STAGING,
        DEVELOP,
        MAPLE,
        COUPANG_DEV,
        IT_ZONE,
        DISPLAY_STAGING,
        CUSTOM,
    }

    /**
     * Maps a radio button id to its server type by comparing against each known id in turn.
     */
    private static ServerType toServerType(int id) {
        if(id == R.id.server_production) return ServerType.PRODUCTION;
        if(id == R.id.server_staging) return ServerType.STAGING;
        if(id == R.id.server_develop) return ServerType.DEVELOP;
        if(id == R.id.server_maple) return ServerType.MAPLE;
        if(id == R.id.server_coupangdev) return ServerType.COUPANG_DEV;
        if(id == R.id.server_it_zone) return ServerType.IT_ZONE;
        if(id == R.id.server_display_staging) return ServerType.DISPLAY_STAGING;
        if(id == R.id.server_custom) return ServerType.CUSTOM;

        // Any other id throws, including -1, which RadioGroup returns when nothing is checked, so
        // the layout must start with one button checked or onActivityCreated fails.
        throw new IllegalArgumentException();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Cached once per fragment instance so resetAndRestart can reset eng mode without another
        // lookup.
        engMode = ModuleManager.get(CommonModule.ENG_MODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eng_menu_server_url, container, false);

        serverTypeGroup = (RadioGroup) view.findViewById(R.id.server_type);
        http2MobileApi = (TextView) view.findViewById(R.id.http2_mobile_api);
        sslMobileApi = (TextView) view.findViewById(R.id.ssl_mobile_api);
        mobileWeb = (TextView) view.findViewById(R.id.mobile_web);
        login = (TextView) view.findViewById(R.id.login);
        clubAdmin = (TextView) view.findViewById(R.id.club_admin);
        purchase = (TextView) view.findViewById(R.id.purchase);
        purchaseDirect = (TextView) view.findViewById(R.id.purchase_direct);
        subscriptionPurchase = (TextView) view.findViewById(R.id.subscription_purchase);
        subscriptionAdmin = (TextView) view.findViewById(R.id.subscription_admin);
        mycoupang = (TextView) view.findViewById(R.id.mycoupang);
        rocketpayApiSsl = (TextView) view.findViewById(R.id.rocketpay_api_ssl);
        rocketpayWeb = (TextView) view.findViewById(R.id.rocketpay_web);
        cart = (TextView) view.findViewById(R.id.cart);
        applyButton = view.findViewById(R.id.apply);
        mainView = (ViewGroup) view.findViewById(R.id.main_view);
        // This is the same button as the Custom entry in serverTypeGroup;
        // setupCustomLongClickListener skips its work when the lookup returns null.
        customServerButton = (RadioButton) view.findViewById(R.id.server_custom);

        // Apply is the only path that commits a selection; changing the radio button alone just
        // previews the URLs.
        applyButton.setOnClickListener(this::onApplyClicked);

        return view;
    }

    private void onApplyClicked(View view) {
        applyServerSettings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each selection change re-fills and enables or disables the fields; an unknown id throws
        // from toServerType.
        serverTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                applyServerType(toServerType(checkedId));
            }
        });

        setupCustomLongClickListener();

        // Runs after the listener is set, so the fields show the initially checked type before any
        // user interaction.
        applyServerType(toServerType(serverTypeGroup.getCheckedRadioButtonId()));
    }

    private void setupCustomLongClickListener() {
        if(customServerButton == null) return;

        customServerButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Mutates the live URL object directly rather than a copy, so the Custom fields
                // show the new API URLs at once, before apply.
                final CoupangUrl homeUrl =ModuleManager.get(CommonModule.NETWORK).getCoupangUrl();
                final String customApiUrl = "https://display-stage-mapi.example";

                homeUrl.setSslMobileApiUrl(customApiUrl);
                homeUrl.setHttp2MobileApiUrl(customApiUrl);

                Toast.makeText(getActivity(), "display-stage으로 Custom을 변경합니다.", Toast.LENGTH_SHORT).show();

                // setChecked(true) on an already checked button fires no change event, so the
                // fields are refreshed directly; otherwise setChecked fires the listener, which
                // calls applyServerType(CUSTOM).
                if(customServerButton.isChecked()) {
                    applyServerType(ServerType.CUSTOM);
                } else {
                    customServerButton.setChecked(true);
                }

                // Returning true marks the long press as consumed, so no ordinary click follows
                // it.
                return true;
            }
        });
    }

    public void applyServerSettings() {
        // Extract url from texts.
        final EngModeWrapper engMode = ModuleManager.get(CommonModule.ENG_MODE);
        // The checked button, not the fields, decides what is written; for preset types the field
        // contents are ignored.
        final ServerType serverType = toServerType(serverTypeGroup.getCheckedRadioButtonId());
        if (serverType == ServerType.PRODUCTION) {
            engMode.applyUrlPreset(UrlPreset.PRODUCTION);
            engMode.applyRocketpayPreset(UrlPreset.PRODUCTION);
        } else if (serverType == ServerType.STAGING) {
            engMode.applyUrlPreset(UrlPreset.STAGING);
            engMode.applyRocketpayPreset(UrlPreset.STAGING);
        } else if (serverType == ServerType.DEVELOP) {
            engMode.applyUrlPreset(UrlPreset.DEVELOP);
            engMode.applyRocketpayPreset(UrlPreset.DEVELOP);
        } else if (serverType == ServerType.MAPLE) {
            engMode.applyUrlPreset(UrlPreset.MAPLE);
            // MAPLE pairs its own URL preset with the DEVELOP second preset, matching what
            // applyServerType shows for MAPLE.
            engMode.applyRocketpayPreset(UrlPreset.DEVELOP);
        } else if (serverType == ServerType.COUPANG_DEV) {
            engMode.applyUrlPreset(UrlPreset.COUPANG_DEV);
            engMode.applyRocketpayPreset(UrlPreset.COUPANG_DEV);
        } else if (serverType == ServerType.IT_ZONE) {
            engMode.applyUrlPreset(UrlPreset.IT_ZONE);
            engMode.applyRocketpayPreset(UrlPreset.IT_ZONE);
        } else if (serverType == ServerType.DISPLAY_STAGING) {
            engMode.applyUrlPreset(UrlPreset.DISPLAY_STAGING);
            // DISPLAY_STAGING pairs its own URL preset with the STAGING second preset.
            engMode.applyRocketpayPreset(UrlPreset.STAGING);
        } else if (serverType == ServerType.CUSTOM) {
            // Only in Custom mode are the field texts read, and they are passed on exactly as
            // typed, empty strings included.
            final String mobileWebUrl = mobileWeb.getText().toString();
            final String mapiUrl = http2MobileApi.getText().toString();
            final String mapiSslUrl = sslMobileApi.getText().toString();
            final String loginUrl = login.getText().toString();
            final String clubAdminUrl = clubAdmin.getText().toString();
            final String purchaseUrl = purchase.getText().toString();
            final String purchaseDirectUrl = purchaseDirect.getText().toString();
            final String subscriptionAdminUrl = subscriptionAdmin.getText().toString();
            final String subscriptionPurchaseUrl = subscriptionPurchase.getText().toString();
            final String mycoupangUrl = mycoupang.getText().toString();
            final String cartUrl = cart.getText().toString();

            // Edits go onto a copy of the live URL object, so any URL not shown in a field keeps
            // its current value in the object passed to applyCustomUrl.
            final CoupangUrl homeUrl = CoupangUrl.copyOf(ModuleManager.get(CommonModule.NETWORK).getCoupangUrl());
            homeUrl.setMobileWebUrl(mobileWebUrl);
            homeUrl.setHttp2MobileApiUrl(mapiUrl);
            homeUrl.setSslMobileApiUrl(mapiSslUrl);
            homeUrl.setLoginUrl(loginUrl);
            homeUrl.setClubAdminUrl(clubAdminUrl);
            homeUrl.setPurchaseUrl(purchaseUrl);
            homeUrl.setPurchaseDirectUrl(purchaseDirectUrl);
            homeUrl.setSubscriptionAdminUrl(subscriptionAdminUrl);
            homeUrl.setSubscriptionPurchaseUrl(subscriptionPurchaseUrl);
            homeUrl.setMycoupangUrl(mycoupangUrl);
            homeUrl.setCartUrl(cartUrl);

            engMode.applyCustomUrl(homeUrl);

            final String rocketpayApiSslUrl = rocketpayApiSsl.getText().toString();
            final String rocketpayWebUrl = rocketpayWeb.getText().toString();

            // The last two fields are stored through separate wrapper setters, not inside the URL
            // object.
            engMode.setRocketpayApiSslUrl(rocketpayApiSslUrl);
            engMode.setRocketpayWebUrl(rocketpayWebUrl);
        }

        // Runs for every server type, after the new URLs have been written.
        resetAndRestart();

        Toast.makeText(getActivity(), "apply", Toast.LENGTH_SHORT).show();
    }

    private void resetAndRestart() {
        // The cache is cleared and eng mode reset before the splash screen starts, so the
        // restarted flow runs with the newly applied settings.
        CacheFileManager.getInstance().clearCache();
        engMode.reset();

        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing splash instance in the task,
        // so the app comes back up from the splash screen.
        SplashRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(getActivity());
    }

    /**
     * Copies eleven URLs from the given URL object and two from the wrapper into the text fields;
     * callers must load the wrapper's values first, because they are read here.
     */
    private void showUrls(final CoupangUrl homeUrl, final EngModeWrapper engMode) {
        final String mapiUrl = homeUrl.getHttp2MobileApiUrl();
        final String mapiSslUrl = homeUrl.getSslMobileApiUrl();
        final String mobileWebUrl = homeUrl.getMobileWebUrl();
        final String clubAdminUrl = homeUrl.getClubAdminUrl();

        final String loginUrl = homeUrl.getLoginUrl();
        final String mycoupangUrl = homeUrl.getMycoupangUrl();
        final String purchaseDirectUrl = homeUrl.getPurchaseDirectUrl();
        final String purchaseUrl = homeUrl.getPurchaseUrl();
        final String subscriptionAdminUrl = homeUrl.getSubscriptionAdminUrl();
        final String subscriptionPurchaseUrl = homeUrl.getSubscriptionPurchaseUrl();
        final String cartUrl = homeUrl.getCartUrl();

        mobileWeb.setText(mobileWebUrl);
        http2MobileApi.setText(mapiUrl);
        sslMobileApi.setText(mapiSslUrl);
        login.setText(loginUrl);
        clubAdmin.setText(clubAdminUrl);
        purchase.setText(purchaseUrl);
        purchaseDirect.setText(purchaseDirectUrl);
        subscriptionAdmin.setText(subscriptionAdminUrl);
        subscriptionPurchase.setText(subscriptionPurchaseUrl);
        mycoupang.setText(mycoupangUrl);
        cart.setText(cartUrl);

        final String rocketpayApiSsl = engMode.getRocketpayApiSslUrl();
        final String rocketpayWeb = engMode.getRocketpayWebUrl();
        this.rocketpayApiSsl.setText(rocketpayApiSsl);
        this.rocketpayWeb.setText(rocketpayWeb);
    }

    /**
     * Sets every view in the array to the same enabled state; an empty array does nothing, and a
     * null element throws NullPointerException.
     */
    public static void setViewsEnabled(final View[] views, final boolean flag) {
        for (View view : views) {
            view.setEnabled(flag);
        }
    }

    private void applyServerType(final ServerType serverType) {
        // All thirteen URL fields, including the two backed by the wrapper, so they are enabled or
        // disabled together.
        final View[] views = { sslMobileApi, http2MobileApi, mobileWeb, purchase, login, clubAdmin,
                purchaseDirect, subscriptionPurchase, subscriptionAdmin, mycoupang, rocketpayApiSsl, rocketpayWeb, cart};
        // Stays false for every preset, so only Custom leaves the fields editable.
        boolean enabled = false;

        final EngModeWrapper engMode = ModuleManager.get(CommonModule.ENG_MODE);

        if(serverType == ServerType.PRODUCTION) {
            // Each preset branch loads the wrapper's second preset before showUrls reads it; for
            // example MAPLE shows MAPLE URLs beside DEVELOP values in the last two fields.
            engMode.loadRocketpayPreset(UrlPreset.PRODUCTION);
            showUrls(engMode.getPresetUrl(UrlPreset.PRODUCTION), engMode);
        } else if(serverType == ServerType.STAGING) {
            engMode.loadRocketpayPreset(UrlPreset.STAGING);
            showUrls(engMode.getPresetUrl(UrlPreset.STAGING), engMode);
        } else if(serverType == ServerType.DEVELOP) {
            engMode.loadRocketpayPreset(UrlPreset.DEVELOP);
            showUrls(engMode.getPresetUrl(UrlPreset.DEVELOP), engMode);
        } else if(serverType == ServerType.MAPLE) {
            engMode.loadRocketpayPreset(UrlPreset.DEVELOP);
            showUrls(engMode.getPresetUrl(UrlPreset.MAPLE), engMode);
        } else if(serverType == ServerType.COUPANG_DEV) {
            engMode.loadRocketpayPreset(UrlPreset.COUPANG_DEV);
            showUrls(engMode.getPresetUrl(UrlPreset.COUPANG_DEV), engMode);
        } else if(serverType == ServerType.IT_ZONE) {
            engMode.loadRocketpayPreset(UrlPreset.IT_ZONE);
            showUrls(engMode.getPresetUrl(UrlPreset.IT_ZONE), engMode);
        } else if(serverType == ServerType.DISPLAY_STAGING) {
            engMode.loadRocketpayPreset(UrlPreset.STAGING);
            showUrls(engMode.getPresetUrl(UrlPreset.DISPLAY_STAGING), engMode);
        } else if(serverType == ServerType.CUSTOM) {
            // Custom shows the live URL object and the stored custom values for the last two
            // fields, so the user edits what is currently in use.
            final CoupangUrl homeUrl = ModuleManager.get(CommonModule.NETWORK).getCoupangUrl();
            engMode.loadCustomRocketpayUrls();
            showUrls(homeUrl, engMode);
            enabled = true;
        }

        setViewsEnabled(views, enabled);
    }

    /**
     * Bound in onCreateView; customServerButton is also the Custom member of serverTypeGroup.
     */
    RadioButton customServerButton;

    ViewGroup mainView;
    View applyButton;
}

/*
 * Full-screen dialog that turns an HTTP proxy for network requests on or off and picks its server.
 * A proxy change builds a ProxyProperty from the server URL, stores the URL in EngSharedPref and
 * installs the property on RequestManager, while the on/off flag lives in EngMode.ENABLE_PROXY.
 * The switch row flips the flag and resets the server to the production entry, or to null when
 * turning off. The server row opens a bottom sheet listing every ProxyServer; saving there applies
 * the chosen URL, and closing the sheet makes the fragment re-read the stored state. An optional
 * listener is told when the fragment's own dialog closes.
 */
package com.telvilia.mobile.domain.eng.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.eng.ProxyHelper;
import com.telvilia.mobile.domain.eng.ProxyServer;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.network.core.ProxyProperty;
import com.telvilia.mobile.network.core.RequestManager;

import java.util.HashMap;
import java.util.Map;

public class ProxySettingFragment extends DialogFragment implements View.OnClickListener {
    private SwitchCompat proxySwitch;
    private TextView proxyServerText;
    private ViewGroup proxyServerLayout;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.telvilia.mobile.domain.eng.R.layout.fragment_eng_menu_proxy, container, false);

        // Both rows share this fragment as click listener; onClick tells them apart by view id.
        view.findViewById(com.telvilia.mobile.domain.eng.R.id.layout_proxy_toggle).setOnClickListener(this);
        view.findViewById(com.telvilia.mobile.domain.eng.R.id.layout_proxy_server).setOnClickListener(this);

        proxySwitch = (SwitchCompat) view.findViewById(com.telvilia.mobile.domain.eng.R.id.switch_proxy);
        proxyServerText = (TextView) view.findViewById(com.telvilia.mobile.domain.eng.R.id.text_proxy_server);
        proxyServerLayout = (ViewGroup) view.findViewById(com.telvilia.mobile.domain.eng.R.id.layout_proxy_server);

        setupTitleBar(view.getContext(), view);
        // Runs only after the three views are bound, since it writes to all of them.
        refreshProxyState();

        return view;
    }

    private void setupTitleBar(final Context context, final View rootView) {
        final BaseTitleBar baseTitleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .build(context, TitleBarStyle.WHITE_GNB_BACK_TITLE, rootView);
        NewGnbUtils.applyGnbStyle(getActivity());

        // Some title bar styles may have no back button, so the listener is attached only when one
        // exists.
        if(baseTitleBar.getButtonBack() != null) {
            baseTitleBar.getButtonBack().setOnClickListener(this::onBackClicked);
        }
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == com.telvilia.mobile.domain.eng.R.id.layout_proxy_toggle) {
            toggleProxy();
        } else if (id == com.telvilia.mobile.domain.eng.R.id.layout_proxy_server) {
            showServerSelection();
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarded after the superclass has handled the dismissal; without a listener set,
        // nothing more happens.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setDismissListener(final DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    private void toggleProxy() {
        // The new state is the opposite of what the switch shows, and the switch mirrors the
        // stored flag after each refreshProxyState.
        final boolean enabled = !proxySwitch.isChecked();
        EngMode.ENABLE_PROXY.setEnabled(enabled);

        // Turning on always starts from the production proxy, discarding any previously stored
        // server; turning off stores null.
        final String serverUrl = enabled ? ProxyServer.PRODUCTION.getUrl() : null;
        applyProxy(serverUrl);
        refreshProxyState();
    }

    /**
     * Builds the property before storing the URL and installing it, the same steps
     * ServerSelectionDialog.saveProxy takes for a saved choice.
     */
    private void applyProxy(final String serverUrl) {
        final ProxyProperty property = ProxyHelper.createProxyProperty(getContext(), serverUrl);
        EngSharedPref.setProxyServer(serverUrl);
        RequestManager.getInstance().setProxy(property);
    }

    private void refreshProxyState() {
        final boolean enabled = EngMode.ENABLE_PROXY.isEnabled();
        final String proxyServer = EngSharedPref.getProxyServer();

        proxySwitch.setChecked(enabled);
        // The server row is hidden whenever the proxy is off, so a server can only be picked while
        // it is on.
        proxyServerLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        proxyServerText.setText(proxyServer);
    }

    private void showServerSelection() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        final ServerSelectionDialog dialog = new ServerSelectionDialog(requireActivity());
        dialog.setOnDismissListener(this::onServerDialogDismissed);
        dialog.show();
    }

    private void onServerDialogDismissed(final DialogInterface dialog) {
        // The sheet writes straight to EngSharedPref and RequestManager, so the fragment only
        // needs to re-read the stored values.
        refreshProxyState();
    }

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Bottom sheet with one radio row per ProxyServer value plus a free-text URL used when CUSTOM
     * is chosen.
     */
    private static class ServerSelectionDialog extends BottomSheetDialog
            implements View.OnClickListener {
        /**
         * Starts as PRODUCTION each time the sheet opens, not as the server currently stored.
         */
        private ProxyServer selectedServer;
        private EditText customUrlInput;

        /**
         * Maps each server to its row so selectServer can check exactly one radio button.
         */
        private Map<ProxyServer, View> itemViews = new HashMap<>();

        ServerSelectionDialog(final Context context) {
            super(context);

            // Set in the constructor so the findViewById calls in onCreate find the content views.
            setContentView(com.telvilia.mobile.domain.eng.R.layout.dialog_eng_proxy_server);
        }

        @Override
        protected void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setCancelable(true);
            setCanceledOnTouchOutside(true);

            findViewById(com.telvilia.mobile.domain.eng.R.id.button_save).setOnClickListener(this);
            findViewById(com.telvilia.mobile.domain.eng.R.id.button_cancel).setOnClickListener(this);

            final LayoutInflater inflater = LayoutInflater.from(getContext());
            final ViewGroup layoutItems = (ViewGroup) findViewById(com.telvilia.mobile.domain.eng.R.id.layout_items);

            // Rows are added in enum declaration order, one per constant.
            for (final ProxyServer server : ProxyServer.values()) {
                addServerItem(inflater, layoutItems, server, itemViews);
            }

            customUrlInput = (EditText) findViewById(com.telvilia.mobile.domain.eng.R.id.edit_url);
            // The hint shows the production proxy URL as an example of the expected format.
            customUrlInput.setHint(ProxyServer.PRODUCTION.getUrl());

            selectServer(ProxyServer.PRODUCTION);
        }

        @Override
        public void onClick(final View v) {
            // Server rows carry their ProxyServer as tag, while the save and cancel buttons have
            // none, so a null tag falls through to the id checks.
            final ProxyServer server = (ProxyServer) v.getTag();
            if (server != null) {
                selectServer(server);
                return;
            }

            final int id = v.getId();
            if (id == com.telvilia.mobile.domain.eng.R.id.button_save) {
                // Saving applies the chosen URL but leaves EngMode.ENABLE_PROXY unchanged.
                saveProxy(selectedServer, customUrlInput);
                dismiss();
            } else if (id == com.telvilia.mobile.domain.eng.R.id.button_cancel) {
                dismiss();
            }
        }

        private void addServerItem(final LayoutInflater inflater,
                                   final ViewGroup layoutItems,
                                   final ProxyServer server,
                                   final Map<ProxyServer, View> itemViews) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            final View itemView = inflater.inflate(com.telvilia.mobile.design.R.layout.dc_dialog_single_choice_item, layoutItems, false);
            itemView.findViewById(com.telvilia.mobile.design.R.id.dialog_single_choice_item_icon)
                    .setVisibility(View.GONE);
            itemView.setOnClickListener(this);
            // The tag is what onClick uses to tell a server row from the buttons.
            itemView.setTag(server);

            ((TextView) itemView.findViewById(com.telvilia.mobile.design.R.id.dialog_single_choice_item_text))
                    .setText(server.name());

            itemViews.put(server, itemView);
            layoutItems.addView(itemView, params);
        }

        private void selectServer(final ProxyServer server) {
            // A server missing from the map gives null here, which leaves every radio button
            // unchecked.
            final View selectedItem = itemViews.get(server);

            for (final View itemView : itemViews.values()) {
                ((RadioButton) itemView.findViewById(com.telvilia.mobile.design.R.id.dialog_single_choice_item_radio))
                        .setChecked(itemView == selectedItem);
            }

            selectedServer = server;
        }

        private void saveProxy(final ProxyServer server, final EditText customUrlInput) {
            final String serverUrl;

            // Only CUSTOM reads the text box, taking its text exactly as typed, empty included;
            // every other server uses its own fixed URL.
            if (server == ProxyServer.CUSTOM) {
                serverUrl = customUrlInput.getText().toString();
            } else {
                serverUrl = server.getUrl();
            }

            final ProxyProperty property = ProxyHelper.createProxyProperty(getContext(), serverUrl);
            EngSharedPref.setProxyServer(serverUrl);
            RequestManager.getInstance().setProxy(property);
        }
    }
}

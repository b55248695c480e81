/*
 * Hosts a WebView for payment pages and sits between the page and the host activity. onCreate
 * reads the url, title, title-mode flag, tab-menu flag and action data from saved state or
 * arguments and builds the scheme controller. onCreateView inflates the binding and configures the
 * web view, and onActivityCreated then loads the url with the payment headers. Navigation passes
 * from the web view client to the scheme controller. That controller either closes the activity
 * with a result or starts a screen for result, and the result comes back through onActivityResult
 * to the same controller. JavaScript bridges call the title, tab menu, GNB and progress methods,
 * which mostly forward to the activity when it implements the matching interface.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.domain.rocketpay.data.RocketpayActionExtraData;
import com.telvilia.mobile.domain.rocketpay.databinding.RocketpayFragmentWebviewBinding;
import com.telvilia.mobile.domain.rocketpay.handler.RocketpayIntentHandler;
import com.telvilia.mobile.domain.rocketpay.handler.RocketpaySchemeHandler;
import com.telvilia.mobile.domain.rocketpay.interfaces.RocketpayTitle;
import com.telvilia.mobile.domain.rocketpay.interfaces.WebRocketpayOcrInterfaceImpl;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayTrackingUtil;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;
import com.telvilia.mobile.domain.rocketpay.util.controller.CoupangSchemeController;
import com.telvilia.mobile.domain.rocketpay.util.controller.SchemeControllable;
import com.telvilia.mobile.domain.rocketpay.widget.RocketpayDialog;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor;
import com.telvilia.mobile.domain.security.common.module.SecurityModule;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.module.WebViewModule;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.WebViewGnbInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewProgressBarInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewTabMenuInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewTitleInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppGnbControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppProgressBarControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppSyncTabMenuInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppSyncTitleNameInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class RocketpayWebViewFragment extends BaseRocketpayFragment implements WebViewTitleInterface, WebViewTabMenuInterface, WebViewGnbInterface, WebViewProgressBarInterface {
    /**
     * Argument key for whether the tab menu starts visible; readArguments defaults it to false
     * when the key is absent.
     */
    public static final String EXTRA_TABMENU_SHOW = "enable-tab-menu";

    public static final String KEY_URL = "url";

    /**
     * Request codes used for screens started for result; handleActivityResult branches on these
     * after the wrapped controller declines a result.
     */
    public static final int REQ_CODE_ROCKET_PAY = 100;      // 로켓페이 내 웹뷰 호출
    public static final int REQ_CODE_ROCKET_REGISTER = 101; // 로켓페이 회원가입
    public static final int REQ_CODE_OCR = 102;             // 로켓페이 OCR
    public static final int REQ_WEBVIEW_LOGIN = 103;        // 로켓페이 로그인

    /**
     * Extra key under which the verification token goes back to the calling activity when a
     * token-update URI is intercepted.
     */
    public static final String ACTIVITY_RESULT_NAME_VERIFICATION_TOKEN_UPDATE = "name_verification_token_update";

    public static final String TAG = RocketpayWebViewFragment.class.getSimpleName( );
    /**
     * OCR bridge of the most recently configured web view; each configureWebView call replaces it,
     * so OCR results go to the last web view configured, popup windows included.
     */
    private WebRocketpayOcrInterfaceImpl ocrInterface;

    /**
     * Set in onCreateView and cleared in onDestroyView; methods that dereference it without a
     * check assume the view exists.
     */
    @Nullable
    private RocketpayFragmentWebviewBinding binding;
    /**
     * Pushes lifecycle events to every fingerprint bridge subscribed in configureWebView; onPause
     * is the only emitter, and a PublishSubject delivers only events sent after a subscription.
     */
    private PublishSubject<Lifecycle.Event> lifecycleSubject= PublishSubject.create( );
    /**
     * Built in onCreate, before any page loads, because the client's navigation callbacks and
     * onActivityResult call it.
     */
    private RocketpaySchemeController schemeController;
    /**
     * Holds the fingerprint subscriptions until onDestroy disposes them all at once.
     */
    private CompositeDisposable disposables=new CompositeDisposable( );

    /**
     * Restored from arguments or saved state; the verification-complete branch of
     * shouldOverrideUrl writes its token and extra data in place.
     */
    @Nullable
    private RocketpayActionData actionData;
    private String url;
    private String appTitle;
    /**
     * When true, initViews clears the title and shows the back button; when false, it shows
     * appTitle and hides the back button.
     */
    private boolean useBi;

    private boolean tabMenuShown;

    private final ModuleLazy<WebViewBehavior> webViewBehavior=new ModuleLazy<>( WebViewModule.WEB_VIEW_BEHAVIOR );
    private final ModuleLazy<RocketpayWrapper> rocketpayWrapper=new ModuleLazy<>( RocketpayModule.ROCKETPAY_WRAPPER );

    /**
     * Web view client that sends navigation through the scheme controller and the secure-browsing
     * interceptor, toggles the shared progress bar and turns load errors into a retry-or-close
     * dialog.
     */
    private class RocketpayClient extends WebViewClient {
        @NonNull
        private final ProgressBar  progressBar;
        @NonNull
        private final SecureBrowsingInterceptor secureBrowsingInterceptor=ModuleManager.get( SecurityModule.SECURE_BROWSING_INTERCEPTOR_PROVIDER).newInstance( );

        RocketpayClient (@NonNull ProgressBar progressBar) {
            this.progressBar=progressBar;

            // When the interceptor reports a rooted device, shows a popup that cannot be cancelled
            // and whose only button finishes the activity passed in. Any exception is caught,
            // including the one requireActivity throws once the fragment is detached.
            secureBrowsingInterceptor.setOnRootedDeviceDetectedListener(context -> {
                try {
                    Popup.with( requireActivity( ) )
                            .setMessage(R.string.msg_rooted_device)
                            .setButton( DialogButtonInfo.of( getString( R.string.str_identify ),
                                    (dialog, which) -> ( (Activity) context ).finish( ) ) )
                            .setCancelable( false )
                            .build( )
                            .show( );
                } catch ( Exception e ) {
                    L.error( getClass( ).getSimpleName( ), e );
                }
            } );
        }

        /**
         * String overload; every decision here goes to the scheme controller, and the request
         * overload below reaches it through its super call.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.debug( TAG, "shouldOverrideUrlLoading " + url );
            return schemeController.shouldOverrideUrl( view, url );
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Makes the view visible again because onReceivedError hides it, so a reload from the
            // error dialog shows the page once it starts.
            super.onPageStarted( view, url, favicon );
            showProgressBar( );
            view.setVisibility( View.VISIBLE );
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished( view, url );
            hideProgressBar( );
            if ( binding != null ) {
                // Clears history on the fragment's main web view, not on the view that finished,
                // so pages in popup windows trigger the check for the main view.
                schemeController.clearHistoryIfNeeded( binding.webView );
            }
            webViewBehavior.get( ).onPageLoaded( getContext( ) );
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError( view, errorCode, description, failingUrl );
            if ( NetworkInfoUtil.isConnected(ModuleManager.get( CommonModule.APPLICATION_CONTEXT ) ) ) {
                ErrorCollectorFacade.collectWebViewError( String.valueOf( errorCode ), description, failingUrl );
            }
            hideProgressBar( );
            view.setVisibility( View.INVISIBLE );
            showWebViewErrorDialog( view );
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            L.error( TAG, "onReceivedSslError" );

            // Shows a toast, reports the error and cancels, so the page never proceeds past a
            // certificate error.
            Toast.makeText( getActivity( ), R.string.rocketpay_occur_ssl_error, Toast.LENGTH_SHORT ).show( );

            RocketpayTrackingUtil.reportSslError( getActivity( ), error);
            handler.cancel( );
        }

        private void hideProgressBar( ) {
            progressBar.setVisibility( View.GONE);
        }

        private void showProgressBar( ) {
            progressBar.setVisibility( View.VISIBLE);
        }

        private void showWebViewErrorDialog(WebView view) {
            // The second button finishes the host activity when there is one, and the first
            // reloads the failed view.
            final View.OnClickListener listener2=v -> {
                Activity activity=getActivity( );
                if ( activity != null ) {
                    activity.finish( );
                }
            };
            final View.OnClickListener listener1=v -> view.reload( );

            try {
                final Dialog dialog=RocketpayDialog.createOkCancelButtonDialog( view.getContext( ),
                        view.getResources( ).getString( R.string.rocketpay_occur_webview__error ),
                        listener1, listener2, null );
                // Not cancellable, so the user must pick reload or close; exceptions from creating
                // or showing the dialog are caught and the page stays hidden.
                dialog.setCancelable( false );

                dialog.show( );
            } catch ( Exception e ) {
                L.error( TAG, e );
            }
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Resends form data whenever a page asks, without prompting the user.
            resend.sendToTarget( );
        }

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest( @NonNull WebView view, @NonNull WebResourceRequest request ) {
            // The interceptor answers first; a null response falls back to the default, which
            // loads the resource normally.
            final WebResourceResponse response=secureBrowsingInterceptor.shouldInterceptRequest( view, request );
            return ( response != null ) ? response : super.shouldInterceptRequest( view, request );
        }

        @Override
        public boolean shouldOverrideUrlLoading( @NonNull WebView view, @NonNull WebResourceRequest request ) {
            // If the interceptor does not claim the request, the default implementation passes the
            // URL string to the overload above, which asks the scheme controller.
            return secureBrowsingInterceptor.shouldOverrideUrlLoading( view, request ) || super.shouldOverrideUrlLoading( view, request );
        }
    }

    /**
     * Turns JavaScript alerts and confirms into app dialogs, remembers the last one so
     * cancelDialog can dismiss it, and serves popup windows with newly configured web views.
     */
    public class RocketpayWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
        private Dialog dialog;

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow( window );
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // A JsResult must be confirmed or cancelled or the page stays blocked, so a finishing
            // or missing activity cancels it at once. Returning true stops WebView from showing
            // its own dialog.
            if ( getActivity( ) != null && !getActivity( ).isFinishing( ) ) {
                this.dialog=RocketpayDialog.createOkDialog( getActivity( ), message,
                        v -> result.confirm( ) );

                // Any cancel, including one from cancelDialog, resolves the pending result as
                // cancelled.
                dialog.setOnCancelListener(di -> result.cancel( ));
                dialog.setCancelable( false );
                try {
                    dialog.show( );
                } catch ( WindowManager.BadTokenException e ) {
                    L.error( this.getClass( ).getSimpleName( ), e );
                    result.cancel( );
                }
            } else {
                result.cancel( );
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            final View.OnClickListener listener2=v -> result.cancel( );
            final View.OnClickListener listener1=v -> result.confirm( );
            // OK confirms and the other button cancels. The dialog is shown without first checking
            // the activity, and a BadTokenException from a dead window cancels the result.
            this.dialog=RocketpayDialog.createOkCancelButtonDialog( getActivity( ), message,
                    listener1, listener2, null );
            dialog.setOnCancelListener( di -> result.cancel( ) );
            dialog.setCancelable( false );
            try {
                dialog.show( );
            } catch ( WindowManager.BadTokenException e ) {
                L.error( this.getClass( ).getSimpleName( ), e );
                result.cancel( );
            }
            return true;
        }

        @Override
        public void cancelDialog() {
            if ( dialog != null ) {
                dialog.cancel( );
                dialog=null;
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            // The popup's web view gets the same client, chrome client and bridges as the main
            // view, then goes back through the WebViewTransport. Returning true tells WebView the
            // window was created.
            final CoupangWebView webView=new CoupangWebView( getActivity( ) );

            configureWebView( webView );

            ( (WebView.WebViewTransport) resultMsg.obj ).setWebView( webView );
            resultMsg.sendToTarget( );
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged( view, newProgress );
        }
    }

    /**
     * Shows or hides the tab menu; reached only through setTabMenuVisible, which posts it to the
     * UI thread.
     */
    private void setProgressVisible(boolean show) {
        binding.tabMenu.setVisibility( show ? View.VISIBLE : View.GONE);
    }

    private void hideTabMenu(@NonNull TabMenu tabMenu) {
        tabMenu.setVisibility( View.GONE );
    }

    private void showTabMenu(@NonNull TabMenu tabMenu) {
        tabMenu.setVisibility( View.VISIBLE );
        // After showing the menu, asks TabHelper to select a tab with no explicit target.
        TabHelper.selectTab( tabMenu, null );
    }

    private void applyHintFilter( ) {
        // The hint view is visible only while the EngMode hint filter flag is enabled.
        WidgetUtil.setVisibility( binding.hintView, EngMode.ROCKETPAY_WEB_VIEW_HINT_FILTER.isEnabled( ) );
    }

    /**
     * Rebuilds a fragment from a bundle that uses the same keys putArguments writes, with the
     * action data read through the base class helper.
     */
    public static RocketpayWebViewFragment fromBundle( Bundle bundle ) {
        final RocketpayActionData actionData=getActionDataFromBundle( bundle );
        final String url=bundle.getString( KEY_URL );
        final String title=bundle.getString( "app_title" );
        return newInstance( actionData, url, bundle.getBoolean( "app_use_bi" ), title );
    }

    private void updateTabMenu() {
        if ( tabMenuShown) {
            showTabMenu( binding.tabMenu);
        } else {
            hideTabMenu( binding.tabMenu);
        }
    }

    /**
     * The tab-menu flag is not written here, so tabMenuShown stays false unless a caller adds
     * EXTRA_TABMENU_SHOW to the arguments.
     */
    public static RocketpayWebViewFragment newInstance( final RocketpayActionData actionData, final String url, final boolean useBI, final String title ) {
        final RocketpayWebViewFragment fragment=new RocketpayWebViewFragment( );
        final Bundle args=new Bundle( );
        putArguments( args, actionData, url, useBI, title );
        fragment.setArguments( args );
        return fragment;
    }

    /**
     * Shared by newInstance and onSaveInstanceState so that onCreate can read either bundle with
     * the same readArguments call.
     */
    private static void putArguments( Bundle args, RocketpayActionData actionData, String url, boolean useBI, String title ) {
        putActionData( args, actionData);
        args.putString( KEY_URL, url );
        args.putBoolean( "app_use_bi", useBI);
        args.putString( "app_title", title);
    }

    /**
     * Requires the binding, so it runs from onCreateView after inflation. The title update is
     * posted, so it reaches the activity after the current frame.
     */
    private void initViews() {
        updateTabMenu( );
        configureWebView( binding.webView );
        applyHintFilter( );

        if (useBi) {
            syncTitleName( "" );
            if ( getActivity( ) instanceof RocketpayTitle) {
                ( (RocketpayTitle) getActivity( ) ).setBackButtonVisible( true);
            }
        } else {
            syncTitleName( appTitle);
            if ( getActivity( ) instanceof RocketpayTitle) {
                ( (RocketpayTitle) getActivity( ) ).setBackButtonVisible( false);
            }
        }
    }

    @SuppressLint( "SetJavaScriptEnabled" )
    private void configureWebView( WebView webView ) {
        webView.setWebViewClient( new RocketpayClient( binding.progressbarLayout.progressBar) );
        webView.setWebChromeClient( new RocketpayWebChromeClient( ) );

        webView.getSettings( ).setJavaScriptEnabled( true );
        webView.getSettings( ).setLoadWithOverviewMode( true );
        webView.getSettings( ).setUseWideViewPort( true );
        webView.getSettings( ).setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE );

        webView.addJavascriptInterface( new WebAppTrackingInterface( getActivity( ) ), "CoupangAppTracking" );

        final WebRocketpayFingerprintInterface fingerprintInterface=rocketpayWrapper.get( ).createFingerprintInterface( getContext( ), webView );

        // The subscription lasts until onDestroy, so the fingerprint bridge hears pause events for
        // as long as the fragment lives.
        final Disposable disposable=lifecycleSubject.subscribe( fingerprintInterface.getLifecycleConsumer( ) );
        disposables.add( disposable );

        webView.addJavascriptInterface( fingerprintInterface, "RocketpayFingerprint" );

        this.ocrInterface=new WebRocketpayOcrInterfaceImpl( getContext( ), webView, this );
        webView.addJavascriptInterface( ocrInterface, "rocketPayOcr" );

        webView.addJavascriptInterface( new WebAppUtilInterface( getActivity( ) ), "CoupangAppUtil" );
        webView.addJavascriptInterface( new WebAppSyncTitleNameInterface( this ), "CoupangSyncTitle" );
        webView.addJavascriptInterface( new WebAppSyncTabMenuInterface( this) , "CoupangSyncTabMenu");
        webView.addJavascriptInterface( new WebAppGnbControlInterface( getActivity( ), this), "CoupangGnbControl");
        webView.addJavascriptInterface( new WebEventInterface( new WebEventInterfaceDelegateImpl( ) ), "CoupangWebEvent" );
        webView.addJavascriptInterface( new BiWebInterface( ), "CoupangRocketBi" );
        webView.addJavascriptInterface( new WebAppProgressBarControlInterface( getActivity( ), this), "CoupangProgressBarControl" );

        CookieManager.getInstance( ).setAcceptThirdPartyCookies( webView, true );
    }

    @Override
    public boolean onBackPressed( ) {
        if ( binding.webView.canGoBack( ) ) {
            binding.webView.goBack( );
            return true;
        }
        return false;
    }

    /**
     * Passes each event from the page to the shared WebEventManager.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void onWebEvent( WebEvent event ) {
            WebEventManager.getInstance( ).dispatch( event );
        }
    }

    /**
     * With show true, shows the back button and clears the title; with false, hides the back
     * button and leaves the current title.
     */
    private void setTitleName( boolean show ) {
        if ( getActivity( ) instanceof WebViewTitleInterface) {
            ( (RocketpayTitle) getActivity( ) ).setBackButtonVisible( show);
            if ( show) {
                ( (RocketpayTitle) getActivity( ) ).setTitle( "");
            }
        }
    }

    private void applyTitleName( final String str ) {
        if ( getActivity( ) instanceof WebViewTitleInterface) {
            ( (WebViewTitleInterface) getActivity( ) ).syncTitleName( str );
        }
    }

    /**
     * A null bundle leaves the defaults: null url, title and action data, and false flags.
     */
    private void readArguments( Bundle args ) {
        if ( args == null ) {
            return;
        }

        actionData=(RocketpayActionData) args.getSerializable( "rocket_pay_action_data" );
        url=args.getString( KEY_URL );
        appTitle=args.getString( "app_title" );
        useBi=args.getBoolean( "app_use_bi" );
        tabMenuShown=args.getBoolean( EXTRA_TABMENU_SHOW, false );
    }

    @Override
    public void syncTitleName( String title ) {
        // JavaScript bridge methods run on a background thread, so the activity update is posted
        // to the web view's UI thread.
        binding.webView.post( () -> applyTitleName( title ) );
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        L.debug( TAG, "onActivityCreated savedInstanceState" + savedInstanceState );
        final Map<String, String> header=RocketpayUtil.getRocketpayHeaders( getActivity( ) );
        binding.webView.loadUrl( url, header );
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        schemeController.handleActivityResult( binding.webView, requestCode, resultCode, data );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        L.debug( TAG, "onCreate savedInstanceState" + savedInstanceState );

        // Saved state wins over arguments because onSaveInstanceState wrote the current values
        // under the same keys.
        if ( savedInstanceState != null ) {
            readArguments( savedInstanceState );
        } else {
            readArguments( getArguments() );
        }
        // Built after readArguments and before any view or page exists; its URL callbacks read
        // actionData.
        schemeController=new RocketpaySchemeController( new CoupangSchemeController( getActivity( ), this ) );

        CookieManager.getInstance( ).acceptCookie( );
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Inflated before initViews, which dereferences the binding.
        binding=RocketpayFragmentWebviewBinding.inflate( inflater, container, false);

        L.debug( TAG, "onCreateView actionData" + actionData );
        initViews( );
        return binding.getRoot( );
    }

    @Override
    public void onDestroy( ) {
        super.onDestroy( );
        // Disposed in onDestroy rather than onDestroyView, so bridges from earlier views stay
        // subscribed until the fragment itself is destroyed.
        disposables.dispose( );
        L.debug( TAG, "onDestroy" );
    }

    @Override
    public void onDestroyView( ) {
        super.onDestroyView( );
        binding=null;
    }

    @Override
    public void onPause( ) {
        super.onPause( );
        // The only lifecycle event sent to the fingerprint bridges.
        lifecycleSubject.onNext( Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onSaveInstanceState( @NonNull Bundle outState ) {
        super.onSaveInstanceState( outState );
        // Writes the live field values under the argument keys so onCreate can restore them with
        // readArguments.
        putArguments( outState, actionData, url, useBi, appTitle);
    }

    @Override
    public void onStart( ) {
        super.onStart( );
        L.debug( TAG, "onStart" );
    }

    @Override
    public void onStop( ) {
        super.onStop( );
        L.debug( TAG, "onStop" );
    }

    @Override
    public boolean canSyncTitle( ) {
        if ( getActivity( ) instanceof WebViewTitleInterface) {
            return ( (WebViewTitleInterface) getActivity( ) ).canSyncTitle( );
        }

        return true;
    }

    @Override
    public void setGnbVisible( boolean visible ) {
        // This and the other GNB methods forward to the activity only when it implements
        // WebViewGnbInterface, and do nothing otherwise.
        if ( getActivity( ) instanceof WebViewGnbInterface) {
            ( (WebViewGnbInterface) getActivity( ) ).setGnbVisible( visible );
        }
    }

    @Override
    public void setGnbUsable( boolean usable ) {
        if ( getActivity( ) instanceof WebViewGnbInterface) {
            ( (WebViewGnbInterface) getActivity( ) ).setGnbUsable( usable );
        }
    }

    @Override
    public void setGnbButtonVisible( boolean visible ) {
        if ( getActivity( ) instanceof WebViewGnbInterface) {
            ( (WebViewGnbInterface) getActivity( ) ).setGnbButtonVisible( visible );
        }
    }

    @Override
    public void showLoadingProgress( ) {
        // Uses the same bar the web view client toggles, so the next page start or finish
        // overrides this setting.
        binding.progressbarLayout.progressBar.setVisibility( View.VISIBLE);
    }

    @Override
    public void hideLoadingProgress( ) {
        binding.progressbarLayout.progressBar.setVisibility( View.GONE);
    }

    @Override
    public void setTabMenuVisible( boolean show ) {
        // Posted for the same reason as syncTitleName, since the tab menu bridge calls in from
        // JavaScript.
        binding.webView.post( () -> setProgressVisible( show ) );
    }

    @Override
    public void setGnbClosable( boolean closable ) {
        if ( getActivity( ) instanceof WebViewGnbInterface) {
            ( (WebViewGnbInterface) getActivity( ) ).setGnbClosable( closable );
        }
    }

    @Override
    public void setGnbMenuShown( boolean show ) {
        if ( getActivity( ) instanceof WebViewGnbInterface) {
            ( (WebViewGnbInterface) getActivity( ) ).setGnbMenuShown(show);
        }
    }

    /**
     * Adds payment-scheme handling on top of the wrapped controller. The wrapped controller
     * handles non-payment URLs and gets the first chance at activity results.
     */
    private class RocketpaySchemeController implements SchemeControllable {
        @NonNull
        private final CoupangSchemeController coupangController;

        RocketpaySchemeController( @NonNull final CoupangSchemeController coupangController ) {
            this.coupangController=coupangController;
        }

        public void clearHistoryIfNeeded( WebView view ) {
            coupangController.clearHistoryIfNeeded( view );
        }

        /**
         * Returns true when a branch consumed the result. For example, REQ_CODE_ROCKET_PAY with
         * RESULT_OK and a non-empty url_to_load loads that url with headers. It then passes
         * clear_web_history, default false, to the wrapped controller, whose clearHistoryIfNeeded
         * runs on each onPageFinished.
         */
        public boolean handleActivityResult( @NonNull final WebView webView, int requestCode, int resultCode, @Nullable final Intent data ) {

            if ( coupangController.handleActivityResult( webView, requestCode, resultCode ) ) {
                return true;
            } else if ( requestCode == REQ_CODE_ROCKET_REGISTER) {
                // Any result code consumes the registration request, but only RESULT_OK finishes
                // the host activity.
                if ( resultCode == Activity.RESULT_OK) {
                    final Activity activity=getActivity( );
                    if ( activity != null ) {
                        activity.finish( );
                    }
                }
                return true;
            } else if ( requestCode == REQ_CODE_ROCKET_PAY) {
                if ( resultCode == Activity.RESULT_OK && data != null ) {
                    final String urlToLoad=data.getStringExtra( "url_to_load" );
                    if ( StringUtil.isNotEmpty( urlToLoad ) ) {
                        webView.loadUrl( urlToLoad, RocketpayUtil.getRocketpayHeaders( getActivity( ) ) );
                        final boolean clearWebHistory=data.getBooleanExtra( "clear_web_history", false );
                        coupangController.setNeedsHistoryClear( clearWebHistory );
                    }
                }
                return true;
            } else if ( ( requestCode == REQ_CODE_OCR ) && ( ocrInterface != null ) && ( data != null ) ) {
                final String auth=data.getStringExtra( "param_auth" );
                if ( resultCode == 1) {
                    final String cardNum1=data.getStringExtra( "param_card_num_1" );
                    final String cardNum2=data.getStringExtra( "param_card_num_2" );
                    final String cardNum3=data.getStringExtra( "param_card_num_3" );
                    final String cardNum4=data.getStringExtra( "param_card_num_4" );
                    final String expDate=data.getStringExtra( "param_exp_date" );
                    final String clickedOtherPay=data.getStringExtra( "param_clicked_other_pay" );
                    ocrInterface.sendOcrResult( auth, true, cardNum1, cardNum2, cardNum3, cardNum4, expDate, clickedOtherPay );
                } else {
                    ocrInterface.sendOcrResult( auth, false, null, null, null, null, null, "" );
                }
                return true;
            }

            return false;
        }

        /**
         * Handles payment-scheme URIs here and passes all others to the wrapped controller. For
         * example, a verification-complete URI with a secureToken query stores that token and
         * copies the URI's flowControl into actionData. It then sets RESULT_OK, finishes the
         * activity and starts password setup under REQ_CODE_ROCKET_REGISTER.
         */
        public boolean shouldOverrideUrl( WebView view, String url) {
            final Uri uri=Uri.parse( url );
            if ( RocketpaySchemeHandler.isRocketpayScheme( uri ) ) {
                // The action host first steps back in web history and then continues through the
                // host checks below.
                if ( "rocketpayAction".equals( uri.getHost( ) ) ) {
                    view.goBack( );
                }

                if ( SchemeUtil.isHost( uri, "rocketpayVerificationComplete") ) {
                    // Without action data, the URI is still consumed, so nothing loads and nothing
                    // else happens.
                    if ( actionData == null ) {
                        return true;
                    }

                    actionData.secureToken=uri.getQueryParameter( "secureToken");

                    // Creates extra data only when missing, so only flowControl is overwritten and
                    // any other extra fields are kept.
                    if ( actionData.extraData == null ) {
                        actionData.extraData=new RocketpayActionExtraData( );
                    }
                    final RocketpayActionExtraData extra=RocketpayActionExtraData.fromUri( uri );

                    actionData.extraData.flowControl=extra.flowControl;
                    final Activity activity=getActivity( );
                    if ( activity != null ) {
                        activity.setResult( Activity.RESULT_OK );
                        activity.finish( );
                    }

                    RocketpayIntentHandler.startPasswordSetForResult( RocketpayWebViewFragment.this, actionData, REQ_CODE_ROCKET_REGISTER );
                    return true;
                } else if ( SchemeUtil.isHost( uri, "rocketpayVerificationTokenUpdate" ) ) {
                    // The token is null when the query parameter is absent and is returned as is.
                    final String verificationToken=uri.getQueryParameter( "verificationToken" );

                    Intent intent=new Intent( );
                    intent.putExtra( ACTIVITY_RESULT_NAME_VERIFICATION_TOKEN_UPDATE, verificationToken);

                    final Activity activity=getActivity( );
                    if ( activity != null ) {
                        activity.setResult( Activity.RESULT_OK, intent );
                        activity.finish( );
                    }
                    return true;
                }

                // Other payment URIs go to the scheme handler with REQ_CODE_ROCKET_PAY, whose
                // result returns through the branch in handleActivityResult.
                return RocketpaySchemeHandler.handleSchemeForFragment( RocketpayWebViewFragment.this, view, actionData, uri, REQ_CODE_ROCKET_PAY );
            } else {
                return coupangController.shouldOverrideUrl( view, url );
            }
        }
    }

    /**
     * Posts the title change to the UI thread, since its only caller here is a JavaScript bridge
     * method.
     */
    void postTitleState( final boolean useBi ) {
        binding.webView.post( () -> setTitleName( useBi ) );
    }

    /**
     * Bridge whose single method lets the page switch the title mode through postTitleState.
     */
    private class BiWebInterface {
        @JavascriptInterface
        public void useBI( final boolean show ) {
            postTitleState( show );
        }
    }
}

/*
 * Shows a product's notes as HTML in an embedded web view on the detail screen, with an underlined
 * notice link below it that opens a separate web page. Construction runs init, which inflates the
 * layout, binds the two views, hooks the click and tunes the web view in that order, because each
 * later step needs the views bound first. The host screen later calls onDisplay to supply the
 * notes and serial, and onDestroy to release the activity reference and reset the web view.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.domain.travel.ddp.url.DealOptionNoticeUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

public class DetailTabProductInfoView extends RelativeLayout implements DetailActivityCycleImpl, View.OnClickListener {
    private Context context;
    private CoupangDetailActivity detailActivity;
    private CoupangWebView webView;
    private TextView noticeText;
    private String coupangSrl;

    public DetailTabProductInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailTabProductInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Turns off plugins and both overview-mode and wide-viewport scaling, so the notes lay out at
     * the view's own width, and keeps the web view from taking focus.
     */
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.OFF);
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(false);
        webView.setFocusable(false);
    }

    @Override
    public void init(Context context) {
        // Skips all setup in the layout editor, where no host activity or web content is
        // available.
        if (isInEditMode()) {
            return;
        }

        this.context = context;

        Activity activity = ActivityUtil.findActivity(context);
        // For any other host the detail activity reference stays null, and onClick then opens
        // nothing.
        if (activity instanceof CoupangDetailActivity) {
            detailActivity = (CoupangDetailActivity) ActivityUtil.findActivity(context);
        }

        inflate(getContext(), R.layout.activity_coupang_detail_content_tabview_productinfo, this);
        initLayout();
        initLayoutEvent();
        configureWebView();
    }

    @Override
    public void initLayout() {
        webView = (CoupangWebView) findViewById(R.id.info_value_04);
        noticeText = (TextView) findViewById(R.id.deal_option_notice);
        String message = getResources().getString(com.telvilia.mobile.commonui.R.string.msg_deal_option_notice);
        SpannableString spannableStr = new SpannableString(message);
        // The underline covers the whole message, from index 0 to its length, so the notice reads
        // as a link.
        spannableStr.setSpan(new UnderlineSpan(), 0, message.length(), 0);
        noticeText.setText(spannableStr);
    }

    @Override
    public void initLayoutEvent() {
        ClickHookDispatcher.setOnClickListener(noticeText, this);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.deal_option_notice) {
            CommonModuleEntryPoint moduleEntryPoint = EntryPointAccessors.fromApplication(view.getContext(), CommonModuleEntryPoint.class);
            DealOptionNoticeUrlParamsBuilder builder = moduleEntryPoint.getUrlParamsBuilderProvider().newUrlParamsBuilder(DealOptionNoticeUrlParamsBuilder.class);
            // Uses the serial saved by the latest onDisplay call; before any onDisplay call it is
            // still null.
            builder.setCoupangSrl(coupangSrl);
            if (detailActivity != null) {
                WebViewActivityMVP.intentBuilder().url(builder.getUrl()).title(getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_31)).start(detailActivity);
            }
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Drops the context and activity references so this view does not hold the destroyed
        // screen; the web view field is kept so its page can still be reset below.
        context = null;
        detailActivity = null;
        removeAllViews();
        if (webView != null) {
            webView.resetPage();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void prepareDisplay(String listCacheKey) {
    }

    @Override
    public void onDisplay(CoupangDetailVO vo, String coupangSrl) {
        // The serial is stored before the null check, so it is kept even when no detail data
        // arrives.
        this.coupangSrl = coupangSrl;
        if (vo == null) {
            return;
        }
        // Loads the notes as the HTML body with no base URL; the notice is made visible only after
        // notes have been loaded.
        webView.loadDataWithBaseURL(null, vo.getNotes(), "text/html", "UTF-8", null);
        noticeText.setVisibility(VISIBLE);
    }
}

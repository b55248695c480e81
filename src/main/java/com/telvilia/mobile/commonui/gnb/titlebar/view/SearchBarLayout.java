/*
 * Shows a search bar whose hint rotates through a list of search ads and, when tapped, sends a
 * click log and opens the landing for the ad being shown. setHint(List) stores the list and shows
 * the first entry. For more than one entry it starts a Handler loop that calls showNextHint every
 * 3000 ms. Window visibility changes restart or stop that loop, and a tap stops it. The shared
 * index marks the ad currently shown, so the click lands on exactly that ad. An engineering-mode
 * date string, when set and enabled, replaces the hint and keeps rotation off.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.telvilia.mobile.common.dto.search.SearchAdVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import java.util.List;

public class SearchBarLayout extends RelativeLayout {
    TextView searchText;
    View searchLayout;

    /**
     * Sent as the parent screen in the top search click log.
     */
    protected String parentScreen;

    private GnbBehavior gnbBehavior;
    private ReferrerStore referrerStore;
    private EngModeWrapper engModeWrapper;
    private SchemeHandler schemeHandler;

    private List<SearchAdVO> adList;
    /**
     * Is -1 until setHint(List) resets it to 0; after that it is the position of the ad being
     * shown.
     */
    private int index = -1;

    /**
     * Each message shows the next hint and queues the next one 3000 ms later, so the loop runs
     * until callbacks are removed. The catch keeps a failing hint from ending the loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                showNextHint();
            } catch (Exception e) {
                L.d(e.getMessage());
            }
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    public SearchBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SearchBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void onSearchClick() {
        try {
            // Stops the rotation so the hint and index cannot change while landing. It starts
            // again only through setHint(List) or a later visibility change.
            handler.removeCallbacksAndMessages(null);
            GnbTopSearchClick click = GnbTopSearchClick.builder()
                .withParentScreen(parentScreen)
                .withExtra("currentView", referrerStore.getCurrentUrl())
                .build();
            FluentLogger.getInstance().withData(click)
                .send();

            // handle landing
            if (getContext() instanceof ContributionContext) {
                ((ContributionContext) getContext()).clearContribution();
            }
            // Landing choice: a KEYWORD ad tries the scheme handler and otherwise searches its
            // link content. A URL ad uses the scheme handler and, if that declines, falls through
            // to default. Any other type, a null entry or an empty list opens the plain search
            // screen.
            boolean withLandingUrl = true;
            if (!CollectionUtil.isEmpty(adList)
                    && adList.get(index) != null) {
                SearchAdVO searchAdVO = adList.get(index);
                switch (searchAdVO.getAdType()) {
                    case KEYWORD:
                        if (!schemeHandler.handle(getContext(), searchAdVO.getLinkContent())) {
                            gnbBehavior.searchKeyword(getContext(), searchAdVO.getLinkContent());
                        }
                        break;
                    case URL:
                        if (schemeHandler.handle(getContext(), searchAdVO.getLinkContent())) {
                            break;
                        }
                        // not handled by the scheme: fall back to the search screen
                    default:
                        withLandingUrl = false;
                        break;
                }
            } else {
                withLandingUrl = false;
            }

            if (!withLandingUrl) {
                gnbBehavior.openSearch(getContext(), null);
            }
        } catch (Exception e) {
            // Any exception from logging or landing is only logged at debug level, and the rest of
            // the tap is skipped.
            L.d(e.getMessage());
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.common_view_titlebar_gray_bottom_search, this);

        // The layout editor preview stops after inflating, before any view lookup or ModuleManager
        // call.
        if (isInEditMode()) {
            return;
        }
        searchText = findViewById(R.id.bottom_search_text);
        searchLayout = findViewById(R.id.bottom_search_layout);
        if (searchText != null) {
            searchText.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSearchClick();
                    }
                }
            );
        }

        if (searchLayout != null) {
            searchLayout.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSearchClick();
                    }
                }
            );
        }

        gnbBehavior = ModuleManager.get(CommonUiModule.GNB_BEHAVIOR);
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        engModeWrapper = ModuleManager.get(CommonModule.ENG_MODE);
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    private void showNextHint() {
        // Advances with wrap-around: with three ads, index 2 becomes 3, which is reset to 0.
        index++;
        if (index >= adList.size()) {
            index = 0;
        }

        setHint(adList.get(index).getAdText());
    }

    private void setHint(String adText) {
        // Empty text, including the "" passed for an empty list, falls back to the default search
        // message resource.
        String displayText = StringUtil.isEmpty(adText) ? getResources().getString(R.string.msg_search_text06) : adText;
        searchText.setText(displayText);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Rotation is left alone for lists of at most one ad or while the date override is active.
        // Otherwise pending messages are cleared and the loop restarts only while the window is
        // visible, so hiding the window stops it.
        if (CollectionUtil.isSizeAtMost(adList, 1)
                || (StringUtil.isNotEmpty(engModeWrapper.getDateString()) && engModeWrapper.isEnabled(1))) {
            // no op
        } else {
            handler.removeCallbacksAndMessages(null);
            if (visibility == VISIBLE) {
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }

    public void setParentScreen(String parentScreen) {
        this.parentScreen = parentScreen;
    }

    public void setSideBackgroundColor(@ColorRes int color) {
        searchLayout.setBackgroundResource(color);
    }

    /**
     * Replacing the list resets index and cancels pending rotation before the hint is chosen. The
     * date override comes first, then the default text for an empty list, else the first ad, with
     * rotation only when there are at least two ads.
     */
    public void setHint(List<SearchAdVO> adList) {
        this.adList = adList;
        index = 0;
        handler.removeCallbacksAndMessages(null);
        if (StringUtil.isNotEmpty(engModeWrapper.getDateString())
                && engModeWrapper.isEnabled(1)) {
            setHint(DateUtil.formatDate(engModeWrapper.getDateString()));
        } else if (CollectionUtil.isEmpty(this.adList)) {
            setHint("");
        } else {
            setHint(this.adList.get(index).getAdText());
            if (CollectionUtil.size(this.adList) > 1) {
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }
}

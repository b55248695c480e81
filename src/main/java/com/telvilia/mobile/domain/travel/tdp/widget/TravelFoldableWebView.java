/*
 * Hosts a web view whose content can be cut to a fixed height, with fold and unfold buttons. bind
 * reads the folding settings from a TravelWebViewListItem, then loadUrl loads the page. When the
 * page finishes, applyFold passes the measured height to the inner WebViewFoldManager, which
 * decides whether folding applies and sets the height and button visibility. The manager reads and
 * writes the outer fields foldable, folded and foldedHeight. When refresh from outside is enabled,
 * applyFold only records that a fold pass happened, and the caller must call refreshFoldState
 * itself.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.data.listitem.TravelWebViewListItem;
import com.telvilia.mobile.domain.travel.databinding.TravelFoldableWebviewLayoutBinding;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelFoldableWebView extends RelativeLayout {
    private TravelFoldableWebviewLayoutBinding binding;

    /**
     * Set by the first applyFold; refreshFoldState does nothing and returns false before then.
     */
    private boolean foldInitialized = false;
    private OnFoldUnFoldListener foldListener;

    /**
     * Default folded height, replaced in bind by the item's converted value when folding info is
     * present.
     */
    private int foldedHeight = WidgetUtil.pxToDp(400);
    /**
     * When true, page-finish events no longer update the fold, and refreshFoldState must be called
     * instead.
     */
    private boolean refreshFromExternal = false;

    private WebViewFoldManager foldManager;

    private boolean foldable = false;
    private boolean folded = false;
    /**
     * Used only by reload; loadUrl does not set it.
     */
    public String webViewUrl = null;

    public TravelFoldableWebView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TravelFoldableWebView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private class WebViewFoldManager {

        private boolean isFoldRequired(final int webviewContentHeight) {
            // Folding needs both a foldable item and content at least as tall as foldedHeight. For
            // example, with foldedHeight 400, content of 399 shows no buttons while content of 400
            // folds.
            return foldable && webviewContentHeight >= foldedHeight;
        }

        /**
         * Listeners are set again on each fold update. Each click changes the height and buttons
         * first, then tells the external listener the new state.
         */
        private void bindClickListeners() {
            ClickHookDispatcher.setOnClickListener(binding.layoutUnfoldButton, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    applyFoldState(false);
                    if (foldListener != null) {
                        foldListener.onClickListener(false);
                    }
                }
            });
            ClickHookDispatcher.setOnClickListener(binding.layoutFoldButton, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    applyFoldState(true);
                    if (foldListener != null) {
                        foldListener.onClickListener(true);
                    }
                }
            });
        }

        private void applyFoldState(final boolean isFolded) {
            // Folded pins the content height to foldedHeight, and unfolded returns it to
            // WRAP_CONTENT. Exactly one button is shown: the fold button while open, the unfold
            // button while folded.
            WidgetUtil.setLayoutHeight(binding.layoutFoldableWebContent, isFolded ? foldedHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.layoutFoldButton.setVisibility(isFolded ? GONE : VISIBLE);
            binding.layoutUnfoldButton.setVisibility(!isFolded ? GONE : VISIBLE);
        }

        void updateFold(int webviewContentHeight) {
            // fold 비대상일 때
            if (!isFoldRequired(webviewContentHeight)) {
                binding.layoutFoldButton.setVisibility(GONE);
                binding.layoutUnfoldButton.setVisibility(GONE);
                return;
            }
            // Uses the stored folded flag, which clicks do not change, so every update restores
            // the state that bind set.
            applyFoldState(folded);
            bindClickListeners();
        }
    }

    private void initViews() {
        binding = TravelFoldableWebviewLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        foldManager = new WebViewFoldManager();
    }

    private void applyFold(final int webViewContentHeight) {
        foldInitialized = true;
        if (!refreshFromExternal) {
            foldManager.updateFold(webViewContentHeight);
        }
    }

    public boolean refreshFoldState() {
        if (!foldInitialized) {
            return false;
        }
        // Uses the content view's current laid-out height as the content height.
        foldManager.updateFold(binding.layoutFoldableWebContent.getHeight());
        return true;
    }

    public void bind(final TravelWebViewListItem listItem) {
        if (listItem == null) {
            setVisibility(GONE);
            return;
        }

        // Folding is set up only when the item is foldable and carries folding info; otherwise
        // foldable keeps its previous value.
        if (listItem.isFoldable() && listItem.getFoldingInfo() != null) {
            foldable = true;
            folded = !listItem.getFoldingInfo().isUnfolded();
            foldedHeight = WidgetUtil.pxToDp(listItem.getFoldingInfo().getFoldedHeight());
            if (listItem.getFoldingInfo().getButtonFolded() != null) {
                binding.textFoldButton.setText(listItem.getFoldingInfo().getButtonFolded().getName());
            }
            if (listItem.getFoldingInfo().getButtonUnfolded() != null) {
                binding.textUnfoldButton.setText(listItem.getFoldingInfo().getButtonUnfolded().getName());
            }
            // Passing foldedHeight as the content height makes isFoldRequired true, so the initial
            // fold applies before the page loads.
            applyFold(foldedHeight);
        }
        loadUrl(listItem.getLink());
    }

    public void loadUrl(final String url) {
        // An empty url hides the whole view, including when loadUrl is reached from bind.
        if (StringUtil.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }

        binding.layoutFoldableWebContent.loadUrl(url);
        // A new listener is set on each load. It measures the view's own height rather than using
        // the reported contentHeight.
        binding.layoutFoldableWebContent.setOnPageFinishedListener(new TravelCoupangWebView.OnPageFinishedListener() {
            @Override
            public void onPageFinished(final int contentHeight) {
                applyFold(binding.layoutFoldableWebContent.getHeight());
            }
        });
    }

    public void reload() {
        reloadUrl(webViewUrl);
    }

    public void reloadUrl(String url) {
        // Loads through the authenticated path, unlike loadUrl.
        binding.layoutFoldableWebContent.loadAuthenticatedUrl(url);
    }

    public void setFoldUnFoldListener(final OnFoldUnFoldListener foldListener) {
        this.foldListener = foldListener;
    }

    public void setRefreshFoldUnFoldFromExternal(final boolean refreshFoldUnFoldFromExternal) {
        this.refreshFromExternal = refreshFoldUnFoldFromExternal;
    }

    public void setWebViewUrl(@Nullable final String url) {
        this.webViewUrl = url;
    }

    public interface OnFoldUnFoldListener {
        void onClickListener(boolean isFolded);
    }
}

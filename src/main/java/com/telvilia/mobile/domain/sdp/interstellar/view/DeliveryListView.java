/*
 * A vertical RecyclerView shows delivery rows inside an outer NestedScrollView and forwards every
 * row click and impression to a DeliveryListPresenter. The host hands over the scroll view through
 * onScrollViewReady and then reports each scroll through onScrollChanged2. Both paths run
 * trackImpression, which logs a widget impression once the list is on screen. While the list is
 * still off screen, a global layout listener keeps rechecking until a check succeeds or the view
 * detaches. The presenter pushes data back through the DeliveryListInterface methods, which update
 * the single adapter and refresh it in full.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpLabelType;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.DeliveryListPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.widget.OnAddToSDPScrollView;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.foundation.mvp.MvpRecyclerView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class DeliveryListView extends MvpRecyclerView<DeliveryListInterface, DeliveryListPresenter> implements
        DeliveryListInterface, DeliveryListAdapter.OnDeliveryItemClickedListener,
        DeliveryListAdapter.OnDeliveryItemImpressionListener, OnScrollChangedListener, OnAddToSDPScrollView {
    /**
     * Resolved on first get(); used both for scheme clicks from rows and for openScheme calls from
     * the presenter.
     */
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    @NonNull
    private final DeliveryListAdapter adapter;

    /**
     * Set only while waiting for the list to become visible. It is removed when visibility is
     * detected, when replaced, or on detach.
     */
    @Nullable
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DeliveryListView(@NonNull Context context) {
        super(context);

        adapter = new DeliveryListAdapter();
        setAdapter(adapter);
        setHasFixedSize(true);
        adapter.setClickedListener(this);
        adapter.setImpressionListener(this);
        setLayoutManager(new LinearLayoutManager(context));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Nested scrolling is off, and the height wraps its content, so the outer NestedScrollView
        // does all the scrolling and the list lays out every row at full height.
        ViewCompat.setNestedScrollingEnabled(this, false);
        setFocusable(false);
    }

    /**
     * getLocalVisibleRect overwrites rect with this view's on-screen area and returns true when
     * any part of it is visible. On success, the pending layout listener is dropped so later
     * layouts stop rechecking.
     */
    private boolean isViewportVisible(@NonNull final NestedScrollView scrollView) {
        if (getLayoutManager() == null) {
            return false;
        }

        final boolean result;
        Rect rect = new Rect();
        scrollView.getHitRect(rect);
        if (result = getLocalVisibleRect(rect)) {
            removeLayoutListener();
        }

        return result;
    }

    /**
     * Returns true when no further visibility checks are needed: either the presenter reports a
     * pending state, or the list is visible and the banner flag and impression log have just been
     * sent. The result is false only while the list is still off screen.
     */
    private boolean trackImpression(@NonNull final NestedScrollView scrollView) {
        if (getPresenter().hasPendingState()) {
            return true;
        } else if (isViewportVisible(scrollView)) {
            getPresenter().setBannerVisible(true);
            getPresenter().sendLumberjackLog(LogKey.SDP_PDD_WIDGET_IMPRESSION);
            return true;
        } else {
            return false;
        }
    }

    private void onLayoutChanged(final NestedScrollView scrollView) {
        trackImpression(scrollView);
    }

    private void removeLayoutListener() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @NonNull
    @Override
    public DeliveryListPresenter createPresenter() {
        // The presenter receives the hosting context's hash code, so views sharing a context pass
        // it the same value.
        return new DeliveryListPresenter(getContext().hashCode());
    }

    @Override
    public void onInfoClicked(int position) {
        presenter.onShippingFeeNudgeClick(position);
    }

    @Override
    public void onToggleChanged(int position, boolean checked) {
        presenter.setShippingFeeCollapsed(position, checked);
    }

    @Override
    public void onHeaderClicked(@NonNull HeaderEntryVO headerEntryVO) {
        presenter.onBenefitClick(headerEntryVO);
    }

    @Override
    public void onUrlClicked(String linkUrl) {
        presenter.onCountDownStatusChange(linkUrl);
    }

    @Override
    public void onLinkTextClicked(@NonNull String text) {
        presenter.onLinkTextClick(text);
    }

    @Override
    public void onSchemeClicked(@NonNull String scheme) {
        // The scheme opens directly here without passing through the presenter, the same way
        // openScheme does.
        schemeHandler.get().handle(getContext(), scheme);
    }

    @Override
    public void onLinkWithUrlClicked(@NonNull final String scheme, @NonNull final LinkUrlVO urlVO) {
        presenter.onLinkBannerClick(scheme, urlVO);
    }

    @Override
    public void onDetailClicked(int position) {
        presenter.onDeliveryLinkClick(position);
    }

    @Override
    public void onLinkClicked(@NonNull LinkUrlVO linkUrlVO) {
        presenter.onLinkUrlClick(linkUrlVO);
    }

    @Override
    public void onBadgeClicked(int position) {
        presenter.onPreOrderBadgeClick(position);
    }

    @Override
    public void onLabelClicked(int position, SdpLabelType sdpLabelType) {
        presenter.onLabelClick(position, sdpLabelType);
    }

    @Override
    public void onRefreshClicked(int position) {
        presenter.onRefreshPdd(position);
    }

    @Override
    public void onImpressionStart() {
        presenter.onMultiLinkBannerImpression();
    }

    @Override
    public void onImpressionEnd() {
        presenter.onSamedayCutoffImpression();
    }

    @Override
    public void onScrollChanged2(@NonNull final NestedScrollView scrollView, final int x, final int y, final int oldX, final int oldY, int width) {
        trackImpression(scrollView);
    }

    @Override
    public void onScrollViewReady(NestedScrollView scrollView) {
        // If the first check already succeeds, no listener is installed. Otherwise, any earlier
        // listener is removed so that at most one listener, tied to the latest scroll view, stays
        // registered.
        if (trackImpression(scrollView)) {
            return;
        }

        if (layoutListener != null) {
            removeLayoutListener();
        }

        layoutListener = () -> onLayoutChanged(scrollView);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener here stops the tree observer from calling back into a detached
        // view with a stale scroll view.
        if (layoutListener != null) {
            removeLayoutListener();
        }
    }

    @Override
    public void showAttributePopup(@Nullable List<TextAttributeVO> textAttributeVOList) {
        // A null context or a null or empty list shows nothing.
        if (getContext() == null || CollectionUtil.isEmpty(textAttributeVOList)) {
            return;
        }

        // toString() drops all spans, so the popup shows plain text only. The title is empty, and
        // the popup's only button and the cancel action both just dismiss it.
        String attributeText = SpannedUtil.fromTextAttributes(textAttributeVOList).toString();
        Popup.with(getContext())
                .title("")
                .message(attributeText)
                .button(DialogButtonInfo.create(getContext().getString(R.string.sdp_dialog_positive_btn_text), DialogButtonStyle.TEXT_PRIMARY, (dialog, which) -> dialog.dismiss()))
                .onCancel(DialogInterface::dismiss)
                .cancelable(true)
                .build()
                .show();
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE removes the list's space from the layout, unlike INVISIBLE.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearDeliveryData() {
        // Items, pre-order infos and delivery type are reset, but the wow benefit and the details
        // flag keep their last values.
        adapter.setItems(null);
        adapter.setPreOrderInfos(null);
        adapter.setDeliveryType(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDeliveryData(@Nullable List<SdpDeliveryInfo> items, @Nullable List<SdpPreOrderInfoVO> preOrderInfos, @Nullable SdpWowBenefit wowBenefit, boolean showDetails, @NonNull SdpDeliveryType deliveryType) {
        // Every field is replaced before a single full refresh, so no row binds with a mix of old
        // and new data.
        adapter.setItems(items);
        adapter.setPreOrderInfos(preOrderInfos);
        adapter.setWowBenefit(wowBenefit);
        adapter.setDeliveryType(deliveryType);
        adapter.setShowDetails(showDetails);
        adapter.notifyDataSetChanged();
    }

    /**
     * 배송정보 (타이머)
     *
     * @param command stop : 타이머 멈춤, pause : 멈춤, resume : 멈춤 해제
     */
    @Override
    public void applyItemAction(String command) {
        // findViewByPosition returns null for positions that are not laid out, so only rows
        // currently attached as DeliveryItemView are affected. Rows bound later do not receive the
        // command. A null command throws, because switching on a null String raises
        // NullPointerException.
        for (int index = 0; index < adapter.getItemCount(); index++) {
            final View child = getLayoutManager().findViewByPosition(index);
            if (child instanceof DeliveryItemView) {
                DeliveryItemView deliveryItemView = (DeliveryItemView) child;
                switch (command) {
                    case "stop":
                        deliveryItemView.cancelCountDown();
                        break;

                    case "pause":
                        deliveryItemView.pauseCountDown();
                        break;

                    case "resume":
                        deliveryItemView.resumeCountDown();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void openScheme(@NonNull String scheme) {
        schemeHandler.get().handle(getContext(), scheme);
    }
}

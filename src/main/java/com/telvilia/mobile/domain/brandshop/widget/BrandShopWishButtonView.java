/*
 * Shows a wish toggle for one brand and keeps its icon in step with a shared brand-wish store.
 * setData stores the brand data, creates a wish handler and works out the wished state, either
 * from the data itself or from a server check. Clicks go through setEvent, which adds or removes
 * the wish on the server and, on success, broadcasts the new state through the store. While
 * attached, each button listens to that store, so onWishBrandEvent updates any button showing the
 * same brand. Resume callbacks re-check login and wish state, and the public show and hide methods
 * scale the button in or out.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.commonui.widget.toast.ToastHelper;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopAddWishBrandClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopDeleteWishBrandClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNaviAddWishBrandClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNaviDeleteWishBrandClick;
import com.telvilia.mobile.domain.wish.common.WishEntryPoint;
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.domain.wish.common.module.WishHandler;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

public class BrandShopWishButtonView extends ScaleRippleIconButton {
    /**
     * Holds the wished flag in three states: null means not yet known and leads to a server check,
     * while true or false drive the icon directly. The login flag inside it is rewritten on every
     * refresh.
     */
    private BrandWishVO wishData;
    private OnToolTipListener toolTipListener;
    private String addWishEventCode;
    private String deleteWishEventCode;
    // Set when the wish button was clicked while logged out, so the wish is added once logged in.
    private boolean wishPending;
    private String pageType;
    private Disposer disposer;
    /**
     * Kept so cancelAnimators can stop a running hide before a show starts, and the reverse, on
     * the same target view.
     */
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;
    /**
     * Mirrors whether the button is meant to be shown. setVisibility and setWishVisibility both
     * update it, even while a scale animation is still running.
     */
    private boolean wishVisible = true;
    private String collectionCodeId;

    private final ReferrerStore referrerStore;

    private final DeviceUser deviceUser;

    private final WishModelProvider wishModelProvider;

    /**
     * Stays null until setData receives non-null data, and setEvent and checkWishState do nothing
     * while it is null.
     */
    @Nullable private WishHandler wishHandler;
    /**
     * The last confirmation toast, kept so the next click can cancel it and toasts do not stack
     * up.
     */
    private Toast toast;
    /**
     * Zero counts as no colour, so updateIconAppearance applies no filter for it.
     */
    @ColorInt private int filterColor;
    /**
     * Used only for the unwished icon; a wished icon is always drawn at alpha 1.0.
     */
    private float buttonAlpha = 1.0f;
    /**
     * When true, the first unwished state plays the reset animation and then asks the listener to
     * show the tooltip. It turns false after one use, and setInitAnimation can turn it off in
     * advance.
     */
    private boolean initAnimation = true;

    /**
     * Each resume re-runs refreshWishState, so a login or logout made on another screen shows up
     * when this screen returns.
     */
    private OnResumeObserver resumeObserver = new OnResumeObserver() {
        @Override
        protected void onResumed() {
            refreshWishState();
        }
    };

    public interface OnToolTipListener {
        void visibleToolTip();

        void inVisibleToolTip();
    }

    public BrandShopWishButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandShopWishButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The three dependencies come from Hilt entry points on the application rather than by
        // injection, because this view is built from layout inflation.
        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
        deviceUser = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getDeviceUser();
        wishModelProvider = EntryPointAccessors.fromApplication(context, WishEntryPoint.class).getWishModelProvider();
    }

    /**
     * Asks the server whether the brand is wished and publishes the answer with event=false, so
     * listeners update without the toggle animation. If the click that set wishPending happened
     * while logged out and the user is now logged in with the brand still unwished, the add is
     * replayed through setEvent. wishPending is cleared only on a successful response.
     */
    private void checkWishState(final BrandWishVO brandWish) {
        if (wishHandler == null || brandWish == null) {
            return;
        }
        wishHandler.checkWishBrandItem(brandWish.getBrandName(), new HttpResponseCallback<WishCheckVO>() {
            @Override
            public void onResponse(final WishCheckVO dto) {
                if (dto != null && dto.isSuccess()) {
                    wishModelProvider.getBrandWishStore().sendBrandWishEvent(brandWish.getBrandName(), dto.exist, false);
                    if (checkLoggedIn() && wishPending && brandWish.isWished() != null && !brandWish.isWished()) {
                        setEvent(brandWish);
                    }
                    wishPending = false;
                }
            }
        });
    }

    /**
     * Runs only for a known, unwished state; null or wished states just refresh the icon. The
     * tooltip appears once, at the end of the reset animation, and later calls only update the
     * icon.
     */
    private void showWishTooltip() {
        if (wishData == null || wishData.isWished() == null || wishData.isWished()) {
            updateWishIcon();
            return;
        }

        if (initAnimation) {
            playResetAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    if (toolTipListener != null) {
                        toolTipListener.visibleToolTip();
                    }
                }
            });

            // Cleared here, not in the animation callback, so a second call made while the
            // animation is still running falls through to updateWishIcon.
            initAnimation = false;
        } else {
            updateWishIcon();
        }
    }

    /**
     * Order matters: syncLoginStatus runs first so that isLogin() is non-null, and isWished() is
     * reset, before the branches below read them.
     */
    private void refreshWishState() {
        if (wishData == null) {
            return;
        }

        syncLoginStatus(wishData);

        // Logged in with an unknown state asks the server. Logged out forces the state to false,
        // because a logged-out user has no wishes, and may show the first-time tooltip.
        if (wishData.isLogin()) {
            if (wishData.isWished() == null) {
                checkWishState(wishData);
            } else {
                updateWishIcon();
            }
        } else {
            wishData.setWished(Boolean.FALSE);
            showWishTooltip();
        }
    }

    private boolean checkLoggedIn() {
        return deviceUser.isCoupangLogin();
    }

    /**
     * Picks the log schema by matching the event code against four resource strings. Any other
     * code logs nothing. initLayer sets the add and delete codes, and the setters can replace
     * them, for example with the navigation codes. Only the non-navigation schemas carry
     * collectionCodeId, and only when it is not empty.
     */
    private void sendWishClickLog(final String brandName, final String katalogName) {
        if (getResources().getString(R.string.click_add_wish_brand).equals(katalogName)) {
            BrandShopAddWishBrandClick.Builder builder = BrandShopAddWishBrandClick.newBuilder()
                    .setBrandName(brandName)
                    .setEventGroup(pageType)
                    .putExtra("currentView", referrerStore.getTrackingReferrer());
            if (StringUtil.isNotEmpty(collectionCodeId)) {
                builder.setCodeId(collectionCodeId);
            }
            FluentLogger.createEventBuilder().withSchema(builder.build()).log();
        } else if (getResources().getString(R.string.click_del_wish_brand).equals(katalogName)) {
            BrandShopDeleteWishBrandClick.Builder builder = BrandShopDeleteWishBrandClick.newBuilder()
                    .setBrandName(brandName)
                    .setEventGroup(pageType)
                    .putExtra("currentView", referrerStore.getTrackingReferrer());
            if (StringUtil.isNotEmpty(collectionCodeId)) {
                builder.setCodeId(collectionCodeId);
            }
            FluentLogger.createEventBuilder().withSchema(builder.build()).log();
        } else if (getResources().getString(R.string.click_navi_add_wish_brand).equals(katalogName)) {
            BrandShopNaviAddWishBrandClick click = BrandShopNaviAddWishBrandClick
                    .newBuilder()
                    .setBrandName(brandName)
                    .setEventGroup(pageType)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
            FluentLogger.createEventBuilder().withSchema(click).log();
        } else if (getResources().getString(R.string.click_navi_del_wish_brand).equals(katalogName)) {
            BrandShopNaviDeleteWishBrandClick click = BrandShopNaviDeleteWishBrandClick
                    .newBuilder()
                    .setBrandName(brandName)
                    .setEventGroup(pageType)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
            FluentLogger.createEventBuilder().withSchema(click).log();
        }
    }

    /**
     * Builds the toast content. An empty text view as wide as the screen widens the frame, so the
     * centred message text is placed in the middle of the screen width.
     */
    private View createToolTipView(final int stringId) {
        final ViewGroup parent = new FrameLayout(getContext());
        final CoupangTextView biasLeft = new CoupangTextView(getContext());

        final FrameLayout.LayoutParams leftParam = new FrameLayout.LayoutParams(DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParam.gravity = Gravity.CENTER;
        biasLeft.setLayoutParams(leftParam);

        parent.addView(biasLeft);

        final CoupangTextView textView = new CoupangTextView(getContext());
        textView.setTextSize(14);
        textView.setBackgroundColor(WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.commonui.R.color.black_66000000));
        final int dp16 = Dp.convertToPixels(getContext(), 16);
        textView.setPadding(dp16, dp16, dp16, dp16);
        textView.setTextColor(WidgetUtil.getColorCompat(getResources(), android.R.color.white));
        textView.setText(getResources().getString(stringId));
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);

        parent.addView(textView);

        return parent;
    }

    /**
     * Flags the shared store so the wish list screen reloads. It writes only when the flag is not
     * already set.
     */
    private void markWishListRefresh() {
        if (!wishModelProvider.getBrandWishStore().getBrandWishListReflash()) {
            wishModelProvider.getBrandWishStore().setBrandWishListReflash(true);
        }
    }

    /**
     * Ignores events for other brands. The state it held before the event picks the visual path:
     * null means this is the first answer, which may show the tooltip; a user-triggered event
     * (event=true) on a known state plays the toggle animation; anything else is a plain icon
     * update. Example: false stored, then an add succeeds and sends (brand, true, true), so
     * needAnimation is true and selectIcon runs.
     */
    private void onWishBrandEvent(final String brandName, final boolean wished, final boolean event) {
        if (wishData != null && StringUtil.isEqual(brandName, wishData.getBrandName())) {
            boolean isInitWished = wishData.isWished() == null;
            boolean needAnimation = !isInitWished && event;
            wishData.setWished(wished);
            if (needAnimation) {
                playWishAnimation();
            } else if (isInitWished) {
                showWishTooltip();
            } else {
                updateWishIcon();
            }

            // isWished() cannot be null here because it was just set from a primitive boolean. A
            // wished brand never needs the add-wish tooltip, so the listener is told to hide it.
            if (wishData.isWished() && toolTipListener != null) {
                toolTipListener.inVisibleToolTip();
            }
        }
    }

    /**
     * Runs before the null check on isWished(), so an unknown state is drawn like an unwished one,
     * with the filter and buttonAlpha.
     */
    private void updateIconAppearance() {
        if (wishData == null || iconView == null) {
            return;
        }

        if (wishData.isWished() != null && wishData.isWished()) {
            iconView.clearColorFilter();
            iconView.setAlpha(1.0f);
        } else {
            // A filter set earlier is not removed when the colour goes back to 0; only the wished
            // branch clears it.
            if (filterColor != 0) {
                iconView.setColorFilter(filterColor);
            }
            iconView.setAlpha(buttonAlpha);
        }
    }

    // Resets the wish state when the login status has changed since it was last stored.
    private void syncLoginStatus(BrandWishVO brandWish) {
        // A null stored login flag means the first sync, so the wished state is left as it is and
        // only the flag is recorded. Example: stored false, now logged in, so the flag changed and
        // wished becomes null, which makes the next refresh query the server.
        if (brandWish != null) {
            if (brandWish.isLogin() != null) {
                if (!checkLoggedIn()) {
                    brandWish.setWished(Boolean.FALSE);
                } else if (brandWish.isLogin() != checkLoggedIn()) {
                    brandWish.setWished(null);
                }
            }
            brandWish.setLogin(checkLoggedIn());
        }
    }

    /**
     * Draws the current state through the base class select and deselect calls with false.
     * playWishAnimation is the variant used for user-triggered toggles.
     */
    private void updateWishIcon() {
        if (wishData == null) {
            return;
        }

        updateIconAppearance();
        if (wishData.isWished() == null) {
            return;
        }

        if (wishData.isWished()) {
            selectIconAnimated(false);
        } else {
            deselectIconAnimated(false);
        }
    }

    private void playWishAnimation() {
        if (wishData == null) {
            return;
        }

        updateIconAppearance();
        if (wishData.isWished() == null) {
            return;
        }

        if (wishData.isWished()) {
            selectIcon();
        } else {
            deselectIcon();
        }
    }

    /**
     * Cancels any earlier toast first. With an unknown state it only checks the server, and that
     * check can replay the add if wishPending is set. Otherwise it removes a wished brand or adds
     * an unwished one. On success it marks the list for refresh, broadcasts with event=true so
     * every matching button animates, logs the click and shows a confirmation. Errors show only an
     * error toast and leave the state unchanged.
     */
    private void setEvent(final BrandWishVO brandWish) {
        if (wishHandler == null || brandWish == null) {
            return;
        }

        if (toast != null) {
            toast.cancel();
        }

        if (brandWish.isWished() == null) {
            checkWishState(brandWish);
            return;
        }

        if (brandWish.isWished()) {
            wishHandler.removeWishBrand(brandWish.getBrandName(), new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onResponse(final WishUnitVO dto) {
                    if (dto != null && dto.isSuccess()) {
                        markWishListRefresh();
                        wishModelProvider.getBrandWishStore().sendBrandWishEvent(brandWish.getBrandName(), false, true);
                        sendWishClickLog(brandWish.getBrandName(), deleteWishEventCode);
                        toast = ToastHelper.showToastView(getContext(), createToolTipView(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_wish_cancel));
                    }
                }

                @Override
                public void onError(final HttpNetworkError error) {
                    ToastUtil.showResourceToast(getContext(), com.telvilia.mobile.domain.brandshop.R.string.brand_wish_error_remove);
                }
            });
        } else {
            // The add call also receives the current Activity, which removal does not.
            wishHandler.insertWishBrand(ActivityUtil.findActivity(getContext()), brandWish.getBrandName(), new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onResponse(final WishUnitVO dto) {
                    if (dto != null && dto.isSuccess()) {
                        markWishListRefresh();
                        wishModelProvider.getBrandWishStore().sendBrandWishEvent(brandWish.getBrandName(), true, true);
                        sendWishClickLog(brandWish.getBrandName(), addWishEventCode);
                        toast = ToastHelper.showToastView(getContext(), createToolTipView(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_wished));
                    }
                }

                @Override
                public void onError(final HttpNetworkError error) {
                    ToastUtil.showResourceToast(getContext(), com.telvilia.mobile.domain.brandshop.R.string.brand_wish_error_add);
                }
            });
        }
    }

    public boolean isWishVisible() {
        return wishVisible;
    }

    /**
     * Runs on the next animation frame after cancelling any running animator for this view. It
     * scales from 1 to x; with x=0 the view shrinks to nothing, and the end listener then sets it
     * to GONE.
     */
    public void hideWishButton(final View view, final float x) {
        cancelAnimators(view);

        ViewCompat.postOnAnimation(view, new Runnable() {
            @Override
            public void run() {
                hideAnimator = ObjectAnimator.ofPropertyValuesHolder(view, // target 뷰.
                        PropertyValuesHolder.ofFloat("scaleX", 1f, x), // scaleX 값 적용.
                        PropertyValuesHolder.ofFloat("scaleY", 1f, x)); // scaleY 값 적용.
                hideAnimator.setInterpolator(new FastOutSlowInInterpolator());
                hideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
                hideAnimator.start();
            }
        });
    }

    /**
     * Sets the view to VISIBLE before scaling from x up to 1. The overshoot interpolator briefly
     * goes past full size before settling, so a showing button pops in.
     */
    public void showWishButton(final View view, final float x) {
        cancelAnimators(view);

        ViewCompat.postOnAnimation(view, new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);

                showAnimator = ObjectAnimator.ofPropertyValuesHolder(view, // target 뷰.
                        PropertyValuesHolder.ofFloat("scaleX", x, 1f), // scaleX 값 적용.
                        PropertyValuesHolder.ofFloat("scaleY", x, 1f)); // scaleY 값 적용.
                showAnimator.setInterpolator(new OvershootInterpolator());
                showAnimator.start();
            }
        });
    }

    /**
     * The tracking page type is read only when the hosting Activity is a brand shop product list.
     * The default event codes are set here, and the click handler records whether the user was
     * logged out at click time before starting setEvent.
     */
    @Override
    protected void initLayer() {
        super.initLayer();

        Activity activity = com.telvilia.mobile.foundation.util.view.ActivityUtil.findActivity(getContext());
        if (activity instanceof BrandShopProductListActivityMarker) {
            BrandShopProductListActivityMarker marker = (BrandShopProductListActivityMarker) activity;
            pageType = marker.getBrandShopPageType();
        }
        addWishEventCode = getResources().getString(R.string.click_add_wish_brand);
        deleteWishEventCode = getResources().getString(R.string.click_del_wish_brand);
        setIconClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                wishPending = !checkLoggedIn();
                setEvent(wishData);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new Disposer on each attach, disposed on detach, keeps a detached view from receiving
        // store events or holding the subscription.
        disposer = new Disposer();
        wishModelProvider.getBrandWishStore().registerEventReceiver(disposer, this::onWishBrandEvent);
        resumeObserver.attach(getContext(), false);

        // Reapplies filter and alpha, which may have been set while the view was detached.
        updateIconAppearance();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (disposer != null) {
            disposer.dispose();
            disposer = null;
        }

        resumeObserver.detach(getContext());

        super.onDetachedFromWindow();
    }

    public void setAddWishEventCode(String code) {
        addWishEventCode = code;
    }

    public void setButtonAlpha(float value) {
        buttonAlpha = value;
        updateIconAppearance();
    }

    public void setCollectionCodeId(String codeId) {
        collectionCodeId = codeId;
    }

    /**
     * Null data hides the button. Otherwise a new wish handler is created for each call, and the
     * icon is reset to deselected without animation before refreshWishState works out the real
     * state.
     */
    public void setData(final BrandWishVO data) {
        wishData = data;
        if (wishData != null) {
            setVisibility(View.VISIBLE);
            updateIconAppearance();
            wishHandler = wishModelProvider.newWishHandler();
            deselectIconAnimated(false);
            refreshWishState();
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setDeleteWishEventCode(String code) {
        deleteWishEventCode = code;
    }

    public void setFilterColor(@ColorInt final int value) {
        filterColor = value;
        updateIconAppearance();
    }

    public void setInitAnimation(final boolean value) {
        initAnimation = value;
    }

    public void setOnToolTipListener(OnToolTipListener listener) {
        toolTipListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps wishVisible in step with direct visibility changes, including the GONE set at the
        // end of a hide animation and the VISIBLE set at the start of a show.
        wishVisible = (visibility == VISIBLE);
    }

    /**
     * Any value other than VISIBLE, such as INVISIBLE, is treated as hide, and the view scales to
     * 0 before becoming GONE.
     */
    public void setWishVisibility(final int visibility) {
        if (visibility == View.VISIBLE) {
            wishVisible = true;
            showWishButton(this, 0);
        } else {
            wishVisible = false;
            hideWishButton(this, 0);
        }
    }

    /**
     * Acts only on animators whose target is the given view. The hide animator's listeners are
     * removed before cancel, because cancelling still calls onAnimationEnd, which would otherwise
     * set GONE on a view that is about to be shown.
     */
    public void cancelAnimators(View view) {
        if (showAnimator != null && showAnimator.getTarget() == view) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (hideAnimator != null && hideAnimator.getTarget() == view) {
            hideAnimator.removeAllListeners();
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }
}

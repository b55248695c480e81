/*
 * Fills the top section of a deal detail screen from a detail VO: title, sale and original prices
 * with discount or zero-price info, delivery and benefit texts, a coupon download button, the
 * purchase count, and either a sale-status text or a live countdown. The host drives it through
 * the lifecycle interface: the constructors call init, onDisplay binds the data, onPause and
 * onResume stop and restart the countdown, and onDestroy drops the context. The countdown runs on
 * a Timer thread that posts each tick to a Handler, which recomputes the remaining time. Coupons
 * are fetched after benefit texts are shown, and the download button appears only when a non-empty
 * list arrives.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.dto.product.DeliveryInfo;
import com.telvilia.mobile.common.dto.product.DisplayWowDeliveryDate;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.Interceptor.NetworkErrorLogger;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCouponListDto;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.HtmlUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import dagger.hilt.android.EntryPointAccessors;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the single click listener for the wish, share, resolution and coupon-download views, and
 * routes those clicks to the host detail activity.
 */
public class DetailAboveFoldInfoView extends RelativeLayout implements DetailActivityCycleImpl, View.OnClickListener {
    private TextView discountRate;
    private TextView deliveryAddressText;
    private TextView originalPrice;
    private TextView purchasedCountText;
    private TextView purchasedText;
    private LinearLayout priceInfo;
    private TextView additionalDealInfo;
    private TextView productTitle;
    private TextView percentDivider;
    private TextView percentText;
    private TextView zeroText;
    private TextView salePostfix;
    private TextView salePrice;
    private TextView bundleText;
    private TextView deliveryBenefitsText;
    private TextView dealPriceCriteria;
    private TextView priceDescription;
    private TextView constantDealText;
    private TextView itemDay;
    private TextView dayPostfixText;
    private TextView timeText;
    private TextView conditionTimeText;
    private TextView benefitsInfo;
    private View benefitsDownloadButton;
    private FrameLayout additionalDealLayout;
    private ImageView badgeImage;
    private ImageView wishAddImage;
    private LinearLayout itemTimerDay;

    private View wishButton;
    private View shareBody;
    private View resolutionBody;
    /**
     * handler, timer and timerTask belong to one countdown at a time; startCountdown replaces them
     * and cancelCountdown stops and clears them.
     */
    private Handler handler;
    /**
     * Used for resources and toasts; it is set in init and set to null in onDestroy.
     */
    private Context context;

    /**
     * Non-null only when init resolves the context to the detail activity; onClick and
     * showCouponDialog return early while it is null.
     */
    private CoupangDetailActivity activity;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Kept from the last onDisplay so that onClick can check the share conditions and onResume can
     * restart the countdown.
     */
    private CoupangDetailVO detailVo;

    private String purchasedSuffix;
    private String carefulSelectionText;
    /**
     * Assigned only from a non-empty loadCoupons response, so a null or empty value means the
     * download button was never revealed.
     */
    private List coupons;

    /**
     * Cleared only in setRemainTime's fixed-text branch, which tells onResume not to restart the
     * countdown.
     */
    private boolean shouldRefreshTimer = true;

    /**
     * Held so that a second tap does nothing while the current dialog is still showing.
     */
    private CouponListDialog couponDialog;

    private NetworkUtilProvider networkUtilProvider;

    public DetailAboveFoldInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resolved from the application-level Hilt entry point; loadCoupons builds its request
        // with it, and showCouponDialog passes it to the dialog.
        networkUtilProvider = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                .getNetworkUtilProvider();
        init(context);
    }

    public DetailAboveFoldInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        networkUtilProvider = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                .getNetworkUtilProvider();
        init(context);
    }

    /**
     * Opens a new coupon dialog with the current coupon list. It does nothing when there are no
     * coupons, when there is no host activity, or when a dialog is already showing, so dialogs
     * never stack.
     */
    private void showCouponDialog() {
        if(CollectionUtil.isEmpty(coupons)) {
            return;
        }

        if(activity == null) return;

        if(couponDialog != null && couponDialog.isShowing()) {
            return;
        }

        DeviceUser deviceUser = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getDeviceUser();
        couponDialog = new CouponListDialog(activity, coupons, deviceUser, networkUtilProvider);
        TouchHookDispatcher.showDialog(couponDialog);
    }

    /**
     * Differs from isTodayClosing only in the last argument passed to DdpUtil.isExpired; onClick's
     * share check uses the same call.
     */
    private boolean isSaleEnded(CoupangDetailVO detailVo) {
        return DdpUtil.isExpired(detailVo.getOnsaleEnd(), detailVo.getCloseTime(), 1);
    }

    private boolean isAlmostSoldOut(CoupangDetailVO detailVo) {
        // Remaining stock compared with the hurry threshold, e.g. max 100, sold 95, showHurry 10
        // gives 5 <= 10, which is true.
        return (detailVo.getMaxnumber() - detailVo.getCurnumber()) <= detailVo.getShowHurry();
    }

    private boolean isSoldOut(CoupangDetailVO detailVo) {
        // Sold out once sold count reaches the maximum, e.g. max 100 and cur 100 gives 0 <= 0; a
        // larger cur also counts.
        return (detailVo.getMaxnumber() - detailVo.getCurnumber()) <= 0;
    }

    private boolean isTodayClosing(CoupangDetailVO detailVo) {
        return DdpUtil.isExpired(detailVo.getOnsaleEnd(), detailVo.getCloseTime(), 0);
    }

    /**
     * Requests the deal's coupon list, filling the {coupangSrl} path segment from the argument
     * map. A null response or an empty rdata list leaves the coupons and the button untouched.
     */
    private void loadCoupons(String productId) {
     Map<String, String> arguments = new HashMap<>();
        arguments.put("coupangSrl", productId);

        HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/coupons/deal/{coupangSrl}", arguments, new ArrayList<>());

        new RequestFactory.Builder()
                .addInterceptor(new NetworkErrorLogger(httpRequestVO))
                .build()
                .createRequest(httpRequestVO, new HttpResponseCallback<JsonCouponListDto>() {
                    @Override
                    public void onResponse(JsonCouponListDto response) {
                        if(response == null) {
                            return;
                        }
                        if(CollectionUtil.isEmpty(response.getRdata())) {
                            return;
                        }

                        // The list is stored before the button is shown, so a tap on the newly
                        // visible button always finds coupons.
                        coupons = response.getRdata();
                        benefitsDownloadButton.setVisibility(VISIBLE);
                    }
                })
                .execute();
    }

    /**
     * Recomputes the remaining time once a second until cancelled. The end time is the sale end
     * date, then the close time, then the seconds that complete a yyyyMMddHHmmss value.
     */
    private void startCountdown(final CoupangDetailVO detailVo){
        // sale end date and close time, completed with the last second of that minute
        String onsaleEndDate = detailVo.getOnsaleEnd() + detailVo.getCloseTime() + "59";
        final StringBuilder endTime = new StringBuilder(onsaleEndDate);

        // Stops any earlier timer first, so repeated calls from onDisplay and onResume never leave
        // two timers updating the same views.
        cancelCountdown();
        // The default Handler binds to the calling thread's Looper, so the posted updates run on
        // that thread and not on the Timer thread.
        handler = new Handler();
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // handler is null after cancelCountdown, so a tick that was already queued skips
                // its post instead of updating the views.
                if(handler != null) {
                    try{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateCountdownText(itemDay, timeText, endTime.toString());
                            }
                        });
                    } catch (Exception e) {
                        new InternalLogImpl().log(getClass(), e);
                    }
                }
            }
        };

        // The first tick runs at once, so the texts are filled without waiting one second; later
        // ticks follow every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    private void showSaleEndText() {
        conditionTimeText.setText(String.format("%s %s", context.getResources().getString(R.string.sale_end_prefix), context.getResources().getString(R.string.sale_end_postfix)));
        itemTimerDay.setVisibility(GONE);
    }

    /**
     * Parses the end time with the default locale and time zone, and takes the current time
     * shifted by the stored service-client deviation.
     */
    private void updateCountdownText(TextView itemDay, TextView itemTime, String endTime) {
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date convertedDate = null;
        try {
            convertedDate = format.parse(endTime);
            // Remaining whole seconds; the deviation is added to the device time before
            // subtracting, and integer division drops any fraction.
            long remainSeconds = ((convertedDate.getTime() - (DateUtil.getCurrentTimeMillis() + NetworkSharedPref.getServiceClientTimeDeviation())) / 1000);

            // Worked case: 93784 seconds gives 4 seconds, 1563 minutes giving 3 minutes, 26 hours
            // giving 2 hours, and day 1, so the texts read "01" and "02:03:04".
            if (remainSeconds >= 0) {
                long seconds = remainSeconds % 60;
                long remainMinutes = remainSeconds / 60;
                long minutes = remainMinutes % 60;
                long remainHours = remainMinutes / 60;
                long hours = remainHours % 24;
                long day = remainHours / 24;

                itemDay.setText(String.format(Locale.getDefault(), "%02d", day));
                itemTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
            } else {
                itemDay.setText("00");
                itemTime.setText("00:00:00");
            }
        } catch (ParseException e) {
            L.error(context, e.getMessage(), e);
        }
    }

    private void showSoldOutSoonText() {
        conditionTimeText.setText(String.format("%s %s", context.getResources().getString(R.string.close_to_soldout_prefix), context.getResources().getString(R.string.close_to_soldout_postfix)));
        itemTimerDay.setVisibility(GONE);
    }

    private void showSoldOutText() {
        conditionTimeText.setText(context.getResources().getString(R.string.soldout));
        itemTimerDay.setVisibility(GONE);
    }

    private void showTodayCloseText() {
        conditionTimeText.setText(String.format("%s %s", context.getResources().getString(R.string.today_close_prefix), context.getResources().getString(R.string.today_close_postfix)));
        itemTimerDay.setVisibility(GONE);
    }

    /**
     * Chooses one line under the price: direct-use text first; for delivery deals, free shipping
     * when the delivery price is 0, otherwise the free-shipping threshold text when one is set; in
     * any other case the line is hidden. Pay-on-delivery deals never get either shipping text.
     */
    private void setAdditionalDealInfo(final CoupangDetailVO detailVo) {
        if (detailVo.isDirectlyUse()) {
            additionalDealInfo.setText(R.string.direct_use);
            additionalDealInfo.setVisibility(View.VISIBLE);
        } else if(detailVo.isDeliveryDeal()) {
            if (detailVo.getDeliverPrice() == 0 && !detailVo.isPayOnDelivery()) {
                additionalDealInfo.setText(R.string.free_shopping);
                additionalDealInfo.setVisibility(View.VISIBLE);
            } else if (detailVo.getOverAmountFreeshipping() > 0 && !detailVo.isPayOnDelivery()) {
                // The threshold is cast to int before formatting, so any fractional part is
                // dropped.
                additionalDealInfo.setText(NumberUtil.formatNumber((int) detailVo.getOverAmountFreeshipping()) + getResources().getString(com.telvilia.mobile.commonui.R.string.str_condition_free_shipping));
                additionalDealInfo.setVisibility(View.VISIBLE);
            } else {
                additionalDealInfo.setVisibility(View.GONE);
            }
        } else {
            additionalDealInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without changes when there are no benefit descriptions, so in that case no coupon
     * request is made either.
     */
    private void setBenefitsInfo(final CoupangDetailVO detailVo) {
        if(detailVo == null || !CollectionUtil.isNotEmpty(detailVo.getBenefitDescriptions())) {
            return;
        }

        List<DeliveryInfo> deliveryDescriptions = detailVo.getBenefitDescriptions();

        StringBuilder benefitsSb = new StringBuilder();
        for(DeliveryInfo description : deliveryDescriptions) {
            // Each part is wrapped in its own color and bold markup, with a trailing space, so
            // that consecutive parts don't run together once parsed.
            String html = HtmlUtil.colorText(description.getText() + " ", description.getColor(), description.isBold());
            benefitsSb.append(html);
        }
        benefitsInfo.setText(Html.fromHtml(benefitsSb.toString()), TextView.BufferType.SPANNABLE);
        benefitsInfo.setVisibility(VISIBLE);
        // Coupons are requested only after benefits text is shown, which keeps the download button
        // tied to deals that have benefits.
        loadCoupons(detailVo.getCoupangSrl());
    }

    /**
     * A non-null description list always makes the text visible. The help URL of the last
     * description decides whether a tappable question icon is appended after the list.
     */
    private void setDeliveryBenefits(final CoupangDetailVO detail) {
        if(detail == null || detail.getDeliveryDescriptions() == null) {
            return;
        }
        final List<TextAttributeVO> deliveryDescriptions = detail.getDeliveryDescriptions();
        deliveryBenefitsText.setVisibility(VISIBLE);

        if(deliveryDescriptions.get(deliveryDescriptions.size() - 1).getHelpUrl() == null) {
            deliveryBenefitsText.setText(SpannedUtil.buildSpannableList(getContext(), detail.getDeliveryDescriptions()));
        } else {
            deliveryBenefitsText.setText(SpannedUtil.buildSpannableList(getContext(), deliveryDescriptions));
            deliveryBenefitsText.append("  ");

            // The icon is used as an ImageSpan, so its bounds must be set to its intrinsic size or
            // the span would draw with empty bounds.
            BitmapDrawable questionBtn = (BitmapDrawable) getResources().getDrawable(R.drawable.pdp_question_btn);
            if (questionBtn == null) {
                return;
            }
            questionBtn.setBounds(0, 0, questionBtn.getIntrinsicWidth(), questionBtn.getIntrinsicHeight());

            // The four placeholder characters are covered entirely by the image span, and the
            // clickable span spans the same range, so tapping the icon triggers the click.
            SpannableStringBuilder builder = new SpannableStringBuilder("icon");
            builder.setSpan(new ImageSpan(questionBtn), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // Reads the URL again from the VO at tap time rather than capturing it, and
                    // still requires a non-empty URL and a host activity.
                    if(detail.getDeliveryDescriptions() != null && detail.getDeliveryDescriptions().get(detail.getDeliveryDescriptions().size() - 1).getHelpUrl() != null) {
                        String url = detail.getDeliveryDescriptions().get(detail.getDeliveryDescriptions().size() - 1).getHelpUrl();
                        if(StringUtil.isNotEmpty(url) && activity != null) {
                            // App-scheme URLs go to the app's scheme handler; any other URL opens
                            // in the in-app web page.
                            if(SchemeUtil.isCoupangSchemeUrl(url)) {
                                EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)
                                        .getSchemeHandler().handleUrl(activity, url);
                            } else {
                                WebViewIntentHandler.moveToWebPage2(activity, url);
                            }
                        }
                    }
                }
            }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            deliveryBenefitsText.append(builder);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            deliveryBenefitsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setDeliveryIcon(CoupangDetailVO detailVo) {
        // The badge is only ever made visible here, so a VO without an icon URL leaves whatever
        // visibility the layout gave it.
        if(detailVo.getDeliveryBadge() != null && StringUtil.isNotEmpty(detailVo.getDeliveryBadge().getIconUrl())) {
            badgeImage.setVisibility(VISIBLE);
            new CategoryIconManager().loadIcon(detailVo.getDeliveryBadge().getIconUrl(), badgeImage, 0);
        }
    }

    /**
     * Callers must pass a non-null argument; setDeliveryInfoForLoginStatus checks that and that
     * the expressions are non-empty.
     */
    private void setDeliveryView(DisplayWowDeliveryDate displayWowDeliveryDate) {
        if (displayWowDeliveryDate.getDeliveryExpressions() != null) {
            deliveryAddressText.setText(
                    SpannedUtil.buildSpannableList(getContext(), displayWowDeliveryDate.getDeliveryExpressions()));
        }
    }

    /**
     * A price criteria text takes priority; the bundle text is checked only when the criteria is
     * empty and is otherwise left as it was.
     */
    private void setPriceCriteria(CoupangDetailVO detailVo) {
        if(StringUtil.isNotEmpty(detailVo.getDealPriceCriteria())) {
            dealPriceCriteria.setText(detailVo.getDealPriceCriteria());
            dealPriceCriteria.setVisibility(View.VISIBLE);
        } else {
            dealPriceCriteria.setVisibility(View.GONE);

            if(StringUtil.isNotEmpty(detailVo.getBundleDeal())) {
                bundleText.setText(detailVo.getBundleDeal());
                bundleText.setVisibility(View.VISIBLE);
            } else {
                bundleText.setVisibility(View.GONE);
            }
        }
    }

    private void setPriceDescription(CoupangDetailVO detailVo) {
        if(StringUtil.isNotEmpty(detailVo.getPriceDescription())) {
            priceDescription.setVisibility(View.VISIBLE);
            priceDescription.setText(detailVo.getPriceDescription());
        } else {
            priceDescription.setVisibility(View.GONE);
        }
    }

    /**
     * The server-supplied sales count text wins over the local count. In that case the suffix view
     * becomes INVISIBLE so that its space in the layout is kept.
     */
    private void setPurchasedItemText(CoupangDetailVO detailVo) {
        purchasedCountText.setVisibility(View.VISIBLE);
        purchasedText.setVisibility(View.VISIBLE);

        if(detailVo.getSalesCountText() != null) {
            purchasedCountText.setText(detailVo.getSalesCountText());
            purchasedText.setVisibility(View.INVISIBLE);
        } else {
            // With no purchases the count is blanked and a fixed selection text is shown;
            // otherwise, e.g. cur 1234, the formatted count is followed by the purchased suffix.
            if (detailVo.getCurnumber() == 0) {
                purchasedCountText.setText("");
                purchasedText.setText(carefulSelectionText);
            } else {
                purchasedCountText.setText(NumberUtil.formatNumber(detailVo.getCurnumber()));
                purchasedText.setText(purchasedSuffix);
            }
        }
    }

    /**
     * Without a flagged fast-delivery remaining-time block, the day timer is shown and the deal
     * countdown starts.
     */
    private void setRemainTime(CoupangDetailVO detailVo) {
        if(detailVo.getDisplayWowDeliveryRemainTime() == null || !detailVo.getDisplayWowDeliveryRemainTime().isShowWowDeliveryRemainTime()) {
            itemTimerDay.setVisibility(VISIBLE);
            startCountdown(detailVo);
        } else {
            // A fixed text replaces the countdown, so onResume must not start the timer again.
            shouldRefreshTimer = false;
            if(StringUtil.isEmpty(detailVo.getDisplayWowDeliveryRemainTime().getTextWowDeliveryRemainTime())) {
                // With no text to show, the whole deal info area is hidden.
                additionalDealLayout.setVisibility(GONE);
            } else {
                constantDealText.setVisibility(VISIBLE);
                constantDealText.setText(detailVo.getDisplayWowDeliveryRemainTime().getTextWowDeliveryRemainTime());
            }

            itemDay.setVisibility(GONE);
            dayPostfixText.setVisibility(GONE);
            timeText.setVisibility(GONE);
        }
    }

    /**
     * Both prices are always written first; the branches below only choose which of the discount,
     * zero-price and original-price views are visible.
     */
    private void setSalesPriceAndOriginalPrice(CoupangDetailVO detailVo) {
        originalPrice.setText(NumberUtil.formatNumber(detailVo.getOriginalPrice()));
        salePrice.setText(NumberUtil.formatNumber(detailVo.getSalesPrice()));

        // In the instant-discount branch views are only made visible, apart from the original
        // price and its postfix, which are hidden when the original price is 0. Views not touched
        // here keep their earlier visibility. Example: original 20000, sale 15000, rate 25 shows
        // "25".
        if (detailVo.getTravel().isInstantDiscountApplied()) {
            if (detailVo.getDiscountRate() > 0 && detailVo.getOriginalPrice() > detailVo.getSalesPrice()) {
                percentDivider.setVisibility(View.VISIBLE);
                percentText.setVisibility(View.VISIBLE);
                discountRate.setVisibility(View.VISIBLE);
                discountRate.setText(NumberUtil.formatNumber(detailVo.getDiscountRate()));
            }
            if (detailVo.getOriginalPrice() == 0) {
                originalPrice.setVisibility(View.GONE);
                salePostfix.setVisibility(View.GONE);
            }
            if (StringUtil.isNotEmpty(detailVo.getZeroInfo())) {
                zeroText.setVisibility(View.VISIBLE);
                zeroText.setText(detailVo.getZeroInfo());
            }
        } else {
            // 공짜딜 처리
            if(StringUtil.isNotEmpty(detailVo.getZeroInfo())) {
                percentDivider.setVisibility(View.GONE);
                discountRate.setVisibility(View.GONE);
                percentText.setVisibility(View.GONE);

                zeroText.setVisibility(View.VISIBLE);
                zeroText.setText(detailVo.getZeroInfo());

                // For zero-price deals the special-price flag alone decides whether the
                // struck-through original price is shown.
                if(detailVo.isSpecialPrice()) {
                    originalPrice.setVisibility(View.GONE);
                    salePostfix.setVisibility(View.GONE);
                } else {
                    originalPrice.setVisibility(View.VISIBLE);
                    salePostfix.setVisibility(View.VISIBLE);
                }
            } else {
                // Regular deals set every view explicitly: the discount group appears only for a
                // positive rate, and the original price only when it is above 0.
                if (detailVo.getDiscountRate() > 0) {
                    percentDivider.setVisibility(View.VISIBLE);
                    percentText.setVisibility(View.VISIBLE);
                    discountRate.setVisibility(View.VISIBLE);
                    discountRate.setText(NumberUtil.formatNumber(detailVo.getDiscountRate()));
                } else {
                    percentText.setVisibility(View.GONE);
                    percentDivider.setVisibility(View.GONE);
                    discountRate.setVisibility(View.GONE);
                }
                if (detailVo.getOriginalPrice() > 0) {
                    originalPrice.setVisibility(View.VISIBLE);
                    salePostfix.setVisibility(View.VISIBLE);
                } else {
                    originalPrice.setVisibility(View.GONE);
                    salePostfix.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The status text takes priority over the countdown. A sold-out deal with a non-negative
     * showHurry would also pass isAlmostSoldOut, so the order of checks decides which text
     * appears.
     */
    private void setTimeInfo(CoupangDetailVO detailVo) {
        additionalDealLayout.setVisibility(View.VISIBLE);

        if (isSoldOut(detailVo)) {
            showSoldOutText();
        } else if(isSaleEnded(detailVo)){
            showSaleEndText();
        } else if (isAlmostSoldOut(detailVo)) {
            showSoldOutSoonText();
        } else if(isTodayClosing(detailVo)) {
            showTodayCloseText();
        } else {
            setRemainTime(detailVo);
        }
    }

    /**
     * Safe to call repeatedly, since each step checks for null, and nulling the handler makes any
     * already-queued timer tick skip its post.
     */
    public void cancelCountdown() {
        if(timer != null) timer.cancel();
        if(timerTask != null) timerTask.cancel();

        if(handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
    }

    /**
     * Returns before any setup in the layout editor, so fields stay null there. The detail layout
     * is inflated without a root and then added as this view's only child before the view lookups
     * run.
     */
    @Override
    public void init(Context context) {
        if (isInEditMode()) {
            return;
        }

        this.context = context;

        purchasedSuffix = context.getResources().getString(R.string.coupang_detail_text04);
        carefulSelectionText = context.getResources().getString(R.string.coupang_list_careful_selection_by_coupang);

        // The host activity is kept only when the context resolves to the detail activity; in any
        // other host, clicks and the coupon dialog do nothing.
        if (ActivityUtil.findActivity(context) instanceof CoupangDetailActivity) {
            activity = (CoupangDetailActivity) ActivityUtil.findActivity(context);
        }

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.above_fold_detail_content_infoview, null);

        this.addView(layout);

        initLayout();
        initLayoutEvent();
    }

    /**
     * Looks up every child view from the inflated layout, so it must run after init has added that
     * layout.
     */
    @Override
    public void initLayout() {
        priceInfo = findViewById(R.id.price_info);

        productTitle = findViewById(R.id.product_title_text);
        percentDivider = findViewById(R.id.percent_divider_text);
        discountRate = findViewById(R.id.discountrate_text);
        percentText = findViewById(R.id.percent_text);
        zeroText = findViewById(R.id.zero_text);
        originalPrice = findViewById(R.id.info_sale_original_price);
        salePostfix = findViewById(R.id.info_sale_text01_postfix);
        salePrice = findViewById(R.id.info_sale_price);
        bundleText = findViewById(R.id.info_bundle_text);

        deliveryBenefitsText = findViewById(R.id.delivery_benefits_text);
        additionalDealLayout = findViewById(R.id.additional_deal_layout);
        purchasedCountText = findViewById(R.id.purchased_item_cnt_text);
        purchasedText = findViewById(R.id.purchased_item_text);

        dealPriceCriteria = findViewById(R.id.deal_price_criteria);
        priceDescription = findViewById(R.id.info_price_descrption_text);

        itemTimerDay = findViewById(R.id.item_timer_day);
        itemDay = findViewById(R.id.item_day);
        dayPostfixText = findViewById(R.id.item_day_postfix);
        timeText = findViewById(R.id.item_time);
        constantDealText = findViewById(R.id.item_constant_deal);
        conditionTimeText = findViewById(R.id.condition_time_text);

        wishAddImage = findViewById(R.id.ibt_detail_wishadd);

        wishButton = findViewById(R.id.wish);
        shareBody = findViewById(R.id.share_body);
        benefitsInfo = findViewById(R.id.benefits_info);
        benefitsDownloadButton = findViewById(R.id.benefits_download_button);

        // 배송정보
        deliveryAddressText = findViewById(R.id.delivery_summary_adress_text);
        additionalDealInfo = findViewById(R.id.additional_deal_info);

        badgeImage = findViewById(R.id.badge_img);

        resolutionBody = findViewById(R.id.resolution_body);

        // When the reported screen width is 480 or less, the zero-price and sale-price texts are
        // shrunk to fixed sp sizes.
        if(DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) <= 480) {
            zeroText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            salePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    @Override
    public void initLayoutEvent() {
        // The strike-through flag is ORed in so that the paint flags already set on these views
        // are kept.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        salePostfix.setPaintFlags(salePostfix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Clicks go through ClickHookDispatcher, and onClick tells the four views apart by their
        // ids.
        ClickHookDispatcher.setOnClickListener(wishButton, this);
        ClickHookDispatcher.setOnClickListener(shareBody, this);
        ClickHookDispatcher.setOnClickListener(resolutionBody, this);
        ClickHookDispatcher.setOnClickListener(benefitsDownloadButton, this);
    }

    @Override
    public void onBackPressed() {
        // NOOP
    }

    @Override
    public void onClick(View v) {
        // Every action needs the detail activity, so clicks are ignored in any other host.
        if(activity == null)    return;

        int id = v.getId();

        if(id == R.id.share_body) {
            // Sharing requires a loaded VO with a category id; without one a share-failure toast
            // is shown instead.
            if(detailVo != null && detailVo.getCategory() != null && detailVo.getCategory().getId() != null) {
                // An ended sale shows a centered toast instead of opening the share dialog.
                if(DdpUtil.isExpired(detailVo.getOnsaleEnd(), detailVo.getCloseTime(), 1)) {
                    Toast fail = Toast.makeText(context, R.string.coupang_share_dealend, Toast.LENGTH_SHORT);
                    fail.setGravity(Gravity.CENTER, 0, 0);
                    fail.show();
                } else {
                    activity.showShareDialog();
                }
            } else {
                Toast.makeText(context, com.telvilia.mobile.commonui.R.string.msg_hidden_deal_share_fail, Toast.LENGTH_SHORT).show();
            }
        } else if(id == R.id.wish) {
            activity.toggleWish();
        } else if (id == R.id.benefits_download_button) {
            showCouponDialog();
        } else if (id == R.id.resolution_body) {
            activity.showResolutionDialog();
        }
    }

    /**
     * After this, any method that uses context, such as the status texts, toasts or the countdown
     * error path, no longer has it.
     */
    @Override
    public void onDestroy() {
        context = null;
    }

    /**
     * The order of calls matters: setDeliveryBenefits runs before the visibility check below, and
     * setBenefitsInfo starts the coupon request, whose result may arrive after this method
     * returns.
     */
    @Override
    public void onDisplay(CoupangDetailVO detailVo, String productId) {
        this.detailVo = detailVo;

        priceInfo.setVisibility(VISIBLE);

        productTitle.setText(detailVo.getProductTitle());

        setSalesPriceAndOriginalPrice(detailVo);
        setPriceCriteria(detailVo);
        setPriceDescription(detailVo);

        setDeliveryIcon(detailVo);

        setBenefitsInfo(detailVo);
        setDeliveryBenefits(detailVo);

        // setDeliveryBenefits makes this text visible whenever delivery descriptions exist, so the
        // additional deal line is filled only when they do not.
        if (deliveryBenefitsText.getVisibility() == View.GONE) {
            setAdditionalDealInfo(detailVo);
        }

        setTimeInfo(detailVo);
        setPurchasedItemText(detailVo);

        if (this.detailVo.getContentImageResolution() != null) {
            resolutionBody.setVisibility(VISIBLE);
        }
    }

    /**
     * Stops the timer while the screen is not visible; onResume decides whether to restart it.
     */
    @Override
    public void onPause() {
        cancelCountdown();
    }

    /**
     * Restarts the countdown from the stored VO. The flag is cleared only by setRemainTime's
     * fixed-text branch, so after a status text has been shown a countdown still starts, updating
     * views inside the hidden itemTimerDay.
     */
    @Override
    public void onResume() {
        if(shouldRefreshTimer) {
            if(detailVo != null) {
                startCountdown(detailVo);
            }
        }
    }

    @Override
    public void onStop() {
        // NOOP
    }

    @Override
    public void prepareDisplay(String productId) {
        // NOOP
    }

    /**
     * Shows the delivery address line only for a non-null argument with at least one expression,
     * and hides it otherwise.
     */
    public void setDeliveryInfoForLoginStatus(DisplayWowDeliveryDate displayWowDeliveryDate) {
        if (displayWowDeliveryDate != null && CollectionUtil.isNotEmpty(displayWowDeliveryDate.getDeliveryExpressions())) {
            setDeliveryView(displayWowDeliveryDate);
            deliveryAddressText.setVisibility(VISIBLE);
        } else {
            deliveryAddressText.setVisibility(GONE);
        }
    }

    /**
     * Only changes the wish icon's selected state; onClick hands the toggling itself to the
     * activity.
     */
    public void setWishSelected(boolean selected) {
        wishAddImage.setSelected(selected);
    }
}

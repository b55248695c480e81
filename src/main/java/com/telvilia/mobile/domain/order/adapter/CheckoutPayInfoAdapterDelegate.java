/*
 * Renders the payment-info section of a checkout list. The delegate claims list positions that
 * hold a CheckoutPayInfo. On each bind it empties its LinearLayout and rebuilds one child view per
 * sub-item, choosing a builder by the sub-item's runtime type. Before building, it reads the
 * expendStatus and expendGroup query parameters from each expand button link into expendStateMap,
 * and skips sub-items whose group is marked collapsed. Clicks, point input and expand toggles do
 * not change the views directly. They are posted as events on a LiveDataBus channel keyed by the
 * activity, so the screen changes only when new data is bound. The builders share the inflater,
 * the parent container and the view cache kept in fields, and most of them return null until
 * createViewHolder has stored the container.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutExpendEvent;
import com.telvilia.mobile.domain.order.dto.CheckoutExpendPayInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutMessageBoxInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfoSubGroup;
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfoTagsInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoCommonBtn;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoDiver;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoInputBox;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoSummary;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoTitle;
import com.telvilia.mobile.domain.order.dto.CheckoutSubData;
import com.telvilia.mobile.domain.order.dto.CheckoutYellowTips;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.util.cache.CheckoutCachePool;
import com.telvilia.mobile.domain.order.util.cache.CheckoutViewCache;
import com.telvilia.mobile.domain.order.util.cache.CheckoutViewCacheKt;
import com.telvilia.mobile.domain.order.view.CheckoutPayInfoGroupItemView;
import com.telvilia.mobile.domain.order.view.CheckoutTagsGroupItemView;
import com.telvilia.mobile.domain.order.view.YellowTipsView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-bind state (payInfo, viewHolder, remainPoints) lives in fields, so it always reflects the
 * most recently bound item, not a particular adapter position.
 */
public class CheckoutPayInfoAdapterDelegate extends AdapterDelegate<List<Data>> {

    /**
     * Query parameter names read from an expand button's clickable link. Only the exact string
     * "true" under expendStatusKey counts as expanded; expendGroupKey names the group of sub-items
     * the button controls.
     */
    private static String expendStatusKey = "expendStatus";
    private static String expendGroupKey = "expendGroup";
    /**
     * Set by createInputBoxView from the digits of the remaining-points text. It is not reset
     * between binds, so it keeps the last parsed value when later data has no remaining info.
     */
    double remainPoints = 0;
    /**
     * The parent passed to createViewHolder. It is used as the inflation parent so inflated rows
     * get the right layout params, and the builders return null while it is still null.
     */
    private ViewGroup container;

    private CheckoutPayInfo payInfo;
    private PayInfoTemplateViewHolder viewHolder;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Maps each expand group name to its expanded flag. It is refilled on every bind from the
     * expand buttons; entries are overwritten but never removed, so a group seen in an earlier
     * bind keeps its last value.
     */
    private HashMap<String, Boolean> expendStateMap = new HashMap<>();
    /**
     * Per-activity cache from CheckoutCachePool. Old child views are handed to it on each bind,
     * and the tags and sub-group builders try to take views back from it.
     */
    @Nullable
    private CheckoutViewCache viewCache;

    /**
     * With a null activity no field is set, so the inflater stays null and createViewHolder
     * returns null.
     */
    public CheckoutPayInfoAdapterDelegate(Activity activity) {
        if (activity != null) {
            inflater = activity.getLayoutInflater();
            this.activity = activity;
            viewCache = CheckoutCachePool.INSTANCE.getViewCache(activity);
        }
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Kept so the create methods can inflate rows against the RecyclerView parent long after
        // this call returns.
        this.container = parent;

        // One container layout is inflated per holder; its inner LinearLayout is refilled on every
        // bind instead of being given fixed children.
        if (inflater != null) {
            return new PayInfoTemplateViewHolder(inflater.inflate(R.layout.item_checkout_payinfo_container, parent, false));
        }

        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        // The position is claimed only when the element there is a CheckoutPayInfo; every other
        // Data type is left to other delegates.
        return items != null && items.size() >= position && items.get(position) instanceof CheckoutPayInfo;
    }

    @Override
    protected void bindViewHolder(
            @NonNull List<Data> items,
            int position,
            @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull List<Object> payloads) {
        // Guards the list and the holder type before any cast, so a holder made by another
        // delegate is never touched.
        if (items == null || items.size() < position || !(viewHolder instanceof PayInfoTemplateViewHolder)) {
            return;
        }

        // Stored in a field because createExpendPriceView needs its sectionId and the summary
        // builder needs the list size.
        payInfo = (CheckoutPayInfo) items.get(position);
        // An item with a null or empty sub-item list leaves the holder exactly as it was from its
        // previous bind.
        if (payInfo == null || payInfo.getItemList() == null || payInfo.getItemList().size() < 1) {
            return;
        }

        // Data logs are sent on every bind that gets this far, including rebinds that follow an
        // expand toggle.
        CheckoutLogInteractor.sendDataLogs(payInfo);
        this.viewHolder = (PayInfoTemplateViewHolder) viewHolder;
        if (this.viewHolder.itemContainer == null) {
            return;
        }

        // Existing children are offered to the cache before the container is emptied. This lets
        // createTagsView and createSubGroupView take them back through getCachedView instead of
        // building new views.
        CheckoutViewCacheKt.recycleViews(viewCache, this.viewHolder.itemContainer);
        this.viewHolder.itemContainer.removeAllViews();

        //设置各个展开按钮的状态
        for (int index = 0; index < payInfo.getItemList().size(); index++) {
            // This first pass must complete before rendering. A group's button may sit before or
            // after the items it controls, and the render pass needs every group's state up front.
            if (payInfo.getItemList().get(index) instanceof CheckoutExpendPayInfo) {
                CheckoutExpendPayInfo barginPurchaseInfo = (CheckoutExpendPayInfo) payInfo.getItemList().get(index);
                if (barginPurchaseInfo.getExpendBtn() != null
                        && barginPurchaseInfo.getExpendBtn().getClickableInfo() != null
                        && !TextUtils.isEmpty(barginPurchaseInfo.getExpendBtn().getClickableInfo().link)) {

                    // Example: a link carrying expendStatus=true and expendGroup=g1 stores g1 ->
                    // TRUE. A link with expendStatus=false, or with no expendStatus, stores g1 ->
                    // FALSE.
                    Uri uri = Uri.parse(barginPurchaseInfo.getExpendBtn().getClickableInfo().link);
                    String expendStatus = SchemeUtil.getQueryParameter(uri.toString(), expendStatusKey);
                    String expendGroup = SchemeUtil.getQueryParameter(uri.toString(), expendGroupKey);

                    // Recreates the map if it was ever nulled, so the puts below always have a
                    // target.
                    if (expendStateMap == null) {
                        expendStateMap = new HashMap<>();
                    }

                    // Only the literal "true" expands a group. A missing group parameter is stored
                    // under a null key.
                    if ("true".equals(expendStatus)) {
                        expendStateMap.put(expendGroup, Boolean.TRUE);
                    } else {
                        expendStateMap.put(expendGroup, Boolean.FALSE);
                    }
                }
            }
        }

        // Render pass in list order. The order of children in the container follows the order of
        // getItemList.
        for (int index = 0; index < payInfo.getItemList().size(); index++) {
            CheckoutSubData item = payInfo.getItemList().get(index);
            //折叠区域
            if (!isGroupExpanded(item)) {
                // Items in a collapsed group add no view at all, so they take no space and are not
                // measured.
                continue;
            }

            // Each branch builds a fresh row for its type. Title, button, input, divider and
            // summary rows are added without a null check; the later branches add their view only
            // when one was returned.
            if (item instanceof CheckoutPayinfoTitle) {
                View view = createTitleView((CheckoutPayinfoTitle) item);
                this.viewHolder.itemContainer.addView(view);

            } else if (item instanceof CheckoutPayinfoCommonBtn) {
                View view = createCommonBtnView((CheckoutPayinfoCommonBtn) item);
                this.viewHolder.itemContainer.addView(view);

            } else if (item instanceof CheckoutPayinfoInputBox) {
                View view = createInputBoxView((CheckoutPayinfoInputBox) item);
                this.viewHolder.itemContainer.addView(view);

            } else if (item instanceof CheckoutPayinfoDiver) {
                View view = createDividerView((CheckoutPayinfoDiver) item);
                this.viewHolder.itemContainer.addView(view);

            } else if (item instanceof CheckoutPayinfoSummary) {
                View view;
                // The last-row flag compares the index with the full list size, including items
                // skipped in collapsed groups. A summary at the very end gets 14dp of padding;
                // anywhere else it gets 7dp.
                if (index == payInfo.getItemList().size() - 1) {
                    //判断是最后一行
                    view = createSummaryView((CheckoutPayinfoSummary) item, true);
                } else {
                    view = createSummaryView((CheckoutPayinfoSummary) item, false);
                }

                this.viewHolder.itemContainer.addView(view);

            } else if (item instanceof CheckoutYellowTips) {
                // A new YellowTipsView wrapper is created for each bind; only the view it produces
                // is added.
                YellowTipsView yellowTipsView = new YellowTipsView(activity);
                yellowTipsView.setData((CheckoutYellowTips) item);
                View view = yellowTipsView.getView();
                if (view != null) {
                    this.viewHolder.itemContainer.addView(view);
                }
            } else if (item instanceof CheckoutExpendPayInfo) {
                // The section id is passed through so that the expand event posted on a click can
                // identify which section to update.
                View view = createExpendPriceView((CheckoutExpendPayInfo) item, payInfo.sectionId);
                if (view != null) {
                    this.viewHolder.itemContainer.addView(view);
                }
            } else if (item instanceof CheckoutMessageBoxInfo) {
                // The message box builder returns null only for null info; the tags and sub-group
                // builders return null when no container is stored.
                View view = createMessageBoxView((CheckoutMessageBoxInfo) item);
                if (view != null) {
                    this.viewHolder.itemContainer.addView(view);
                }
            } else if (item instanceof CheckoutPayInfoTagsInfo) {
                View view = createTagsView((CheckoutPayInfoTagsInfo) item);
                if (view != null) {
                    this.viewHolder.itemContainer.addView(view);
                }
            } else if (item instanceof CheckoutPayInfoSubGroup) {
                View view = createSubGroupView((CheckoutPayInfoSubGroup) item);
                if (view != null) {
                    this.viewHolder.itemContainer.addView(view);
                }
            }
        }
    }

    /**
     * Builds the title row from the item's text list and inflates it against the stored container
     * without attaching it.
     */
    private View createTitleView(final CheckoutPayinfoTitle item) {
        if (container == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.checkout_view_item_payinfo_title, container, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.priceinfo_templete_title);
        CheckoutUIUtils.setTextList(tvTitle, item.getTitle());

        return view;
    }

    /**
     * Builds a row with a title, a value, an optional action button, an optional prefix icon and
     * an optional info icon that opens a tooltip. Which optional parts are present decides the
     * title's margins and anchors at the end.
     */
    private View createCommonBtnView(final CheckoutPayinfoCommonBtn commonBtn) {
        if (container == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.item_checkout_payinfo_common_with_btn, container, false);
        RelativeLayout commonContainer = (RelativeLayout) view.findViewById(R.id.coupang_info_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commonContainer.getLayoutParams();

        // Each margin is applied only when the server value is positive, so 0 or a negative value
        // keeps the margin from the layout file.
        if (params != null) {
            if (commonBtn.getTopPadding() > 0) {
                params.topMargin = WidgetUtil.dpToPx(commonBtn.getTopPadding());
            }

            if (commonBtn.getBottomPadding() > 0) {
                params.bottomMargin = WidgetUtil.dpToPx(commonBtn.getBottomPadding());
            }

            if (commonBtn.getLeftPadding() > 0) {
                params.leftMargin = WidgetUtil.dpToPx(commonBtn.getLeftPadding());
            }

            if (commonBtn.getRightPadding() > 0) {
                params.rightMargin = WidgetUtil.dpToPx(commonBtn.getRightPadding());
            }

            commonContainer.setLayoutParams(params);
        }

        final TextView title = (TextView) view.findViewById(R.id.coupang__title);
        TextView value = (TextView) view.findViewById(R.id.coupang_value);
        TextView btn = (TextView) view.findViewById(R.id.coupang_use__btn);
        final ImageView info = (ImageView) view.findViewById(R.id.coupang_icon);
        ImageView preImage = (ImageView) view.findViewById(R.id.pre_icon);

        CheckoutUIUtils.setTextList(title, commonBtn.getTitleName());
        CheckoutUIUtils.setTextList(value, commonBtn.getValue());

        // The button is shown only when it has a title. A click posts the link to tokenEvents and
        // logs the click's logging data.
        if (commonBtn.getCommonBtn() != null && commonBtn.getCommonBtn().getTitle() != null) {
            CheckoutUIUtils.setTextList(btn, commonBtn.getCommonBtn().getTitle());
            btn.setClickable(true);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so a button without clickable info shows its text but
                    // does nothing when tapped.
                    if (commonBtn.getCommonBtn().getClickableInfo() != null) {
                        LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).tokenEvents().postValue(commonBtn.getCommonBtn().getClickableInfo().link);
                        CheckoutUtils.logEvent(commonBtn.getCommonBtn().getClickableInfo().logging);
                    }
                }
            });
        } else {
            btn.setVisibility(View.GONE);
        }

        // Binds the button text a second time; when there is no button object at all, the view is
        // hidden here as well.
        if (commonBtn.getCommonBtn() != null) {
            CheckoutUIUtils.setTextList(btn, commonBtn.getCommonBtn().getTitle());
        } else {
            btn.setVisibility(View.GONE);
        }

        // The prefix icon uses the server's width and height and is hidden when there is no URL.
        if (commonBtn.getPrefixIcon() != null && !TextUtils.isEmpty(commonBtn.getPrefixIcon().url)) {
            CheckoutUIUtils.loadImage(preImage
                    , commonBtn.getPrefixIcon().url
                    , commonBtn.getPrefixIcon().width
                    , commonBtn.getPrefixIcon().height, null);
        } else {
            preImage.setVisibility(View.GONE);
        }

        if (commonBtn.getIcon() != null && !TextUtils.isEmpty(commonBtn.getIcon().url)) {
            // The info icon is always drawn 8dp square, whatever size the server sends.
            CheckoutUIUtils.loadImage(info, commonBtn.getIcon().url, WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(8), null);

            // The tooltip is wired only when the joined tips text is non-empty; otherwise the icon
            // shows but does not respond to taps.
            if (!TextUtils.isEmpty(CheckoutUtils.joinTexts(commonBtn.getTips(), false))) {
                info.setClickable(true);
                info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new popup is built on every tap. Setting a background drawable
                        // together with outside-touchable lets a touch outside the popup close it.
                        PopupWindow popupWindow = new PopupWindow(activity);
                        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        View layout = inflater.inflate(R.layout.checkout_payinfo_popupnew, null);

                        LinearLayout arrowContainer = (LinearLayout) layout.findViewById(R.id.checkout_tips_view_arrow_container);
                        TextView textView = (TextView) layout.findViewById(R.id.checkout_tips_view_title);
                        CheckoutUIUtils.setTextList(textView, commonBtn.getTips());
                        popupWindow.setContentView(layout);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setTouchable(true);
                        popupWindow.setClippingEnabled(true);
                        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.checkout_tooltip_transparent_bg));

                        // Both arrays are then refilled by getLocationOnScreen, so the measured
                        // width added by getOnScreenLocation is overwritten and raw screen
                        // coordinates are used.
                        int[] titleLocation = getOnScreenLocation(title);
                        int[] imageLocation = getOnScreenLocation(info);
                        // 获取在整个屏幕内的绝对坐标
                        title.getLocationOnScreen(titleLocation);
                        info.getLocationOnScreen(imageLocation);

                        // 计算弹窗X坐标
                        int infoX = imageLocation[0] - titleLocation[0] + WidgetUtil.dpToPx(5);
                        // 计算弹窗Y坐标
                        int infoY = imageLocation[1];
                        int titleY = titleLocation[1];

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowContainer.getLayoutParams();
                        // Moves the tooltip arrow under the icon. Example: title at x=40, icon at
                        // x=300, 5dp = 15px at density 3, giving a left margin of 275px. The -2px
                        // bottom margin makes the arrow overlap the bubble slightly.
                        layoutParams.setMargins(infoX, 0, 0, -2);
                        arrowContainer.setLayoutParams(layoutParams);

                        // 使弹窗展示在TextView下方
                        popupWindow.showAsDropDown(title, 0, 0);
                    }
                });
            }

        } else {
            info.setVisibility(View.GONE);
        }

        // Applied only for a positive value, so 0 keeps the layout's own line limit.
        if (commonBtn.getTitleMaxLines() > 0) {
            title.setMaxLines(commonBtn.getTitleMaxLines());
        }

        // When a button or info icon sits to the right of the title, the title's right margin is
        // 8dp. Otherwise it is 20dp, and the title is anchored left of the value and right of the
        // prefix icon (or to the parent's left edge when there is no prefix icon).
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        if ((commonBtn.getCommonBtn() != null && commonBtn.getCommonBtn().getTitle() != null)
                || (commonBtn.getIcon() != null && !TextUtils.isEmpty(commonBtn.getIcon().url))) {
            if (layoutParams != null) {
                layoutParams.rightMargin = WidgetUtil.dpToPx(8);
                title.setLayoutParams(layoutParams);
            }

        } else {
            if (layoutParams != null) {
                layoutParams.rightMargin = WidgetUtil.dpToPx(20);
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.coupang_value);

                if ((commonBtn.getPrefixIcon() != null && !TextUtils.isEmpty(commonBtn.getPrefixIcon().url))) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.pre_icon);
                    layoutParams.rightMargin = WidgetUtil.dpToPx(20);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }

                title.setLayoutParams(layoutParams);
            }
        }
        return view;
    }

    /**
     * Builds the points row: a title, a prefix, a currency unit, the remaining-points text, an
     * editable amount and an optional use-all button. Point changes are sent as update events, not
     * applied locally.
     */
    private View createInputBoxView(final CheckoutPayinfoInputBox item) {
        if (container == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.item_checkout_payinfo_input_box, container, false);
        TextView title = (TextView) view.findViewById(R.id.coupanpay_title);
        TextView type = (TextView) view.findViewById(R.id.type_value);
        final TextView allUse = (TextView) view.findViewById(R.id.alluse_btn);
        TextView currentType = (TextView) view.findViewById(R.id.currenttype_value);
        final EditText input = (EditText) view.findViewById(R.id.coupay_input);
        TextView count = (TextView) view.findViewById(R.id.coupayremain_price);

        CheckoutUIUtils.setTextList(title, item.getTitleName());
        CheckoutUIUtils.setTextList(type, item.getInputBoxPre());
        CheckoutUIUtils.setTextList(currentType, item.getCurrencyUnit());
        CheckoutUIUtils.setTextList(count, item.getRemainInfo());

        if (item.getRemainInfo() != null && item.getRemainInfo().size() > 0) {
            // Every non-digit is removed from the joined text. Example: "Available 1,250 P"
            // becomes "1250", so remainPoints is 1250.
            String remainStr = CheckoutUtils.joinTexts(item.getRemainInfo(), false).replaceAll("[^0-9]", "");
            if (!TextUtils.isEmpty(remainStr)) {
                remainPoints = Long.valueOf(remainStr);
            }
        }

        // The use-all button is shown when it has a title. It is clickable only when enabled, and
        // a disabled button still shows its text.
        if (item.getCommonBtn() != null && item.getCommonBtn().getTitle() != null) {
            CheckoutUIUtils.setTextList(allUse, item.getCommonBtn().getTitle());
            if (item.getCommonBtn().isEnable()) {
                allUse.setClickable(true);
                allUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String inputString = input.getText().toString();
                        // Nothing is posted when the remaining-info text is empty. The event
                        // carries only the type "useAllPoint" and no amount.
                        if (!TextUtils.isEmpty(CheckoutUtils.joinTexts(item.getRemainInfo(), false))) {
                            ChekcoutUpdateParamModel model = new ChekcoutUpdateParamModel();
                            model.setType("useAllPoint");
                            LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).updateParamEvents().postValue(model);
                            if (item.getCommonBtn().getClickableInfo() != null && item.getCommonBtn().getClickableInfo().logging != null) {
                                CheckoutUtils.logEvent(item.getCommonBtn().getClickableInfo().logging);
                            }
                        }
                    }
                });
            } else {
                allUse.setClickable(false);
            }

        } else {
            allUse.setVisibility(View.GONE);
        }

        // Fills the EditText's text and color from the server input-box data before focus handling
        // is attached.
        CheckoutUtils.bindEditTextWithColor(item.getInputBox(), input, false);

        // An enabled input reports its value when focus leaves and removes thousands separators
        // when focus arrives. A disabled input only shows the bound text.
        if (item.isInputBoxEnable()) {
            input.setEnabled(true);
            input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(CheckoutUtils.joinTexts(item.getRemainInfo(), false))) {
                            // An empty field is sent as "0", so clearing the input asks for zero
                            // points to be used.
                            String inputString = input.getText().toString();
                            if (TextUtils.isEmpty(inputString)) {
                                inputString = "0";
                            }

                            if (!TextUtils.isEmpty(inputString)) {
                                HashMap<String, Object> data = new HashMap<>();
                                // The raw text is sent under "usePoints" as a string; it is not
                                // parsed or checked against remainPoints here.
                                data.put("usePoints", inputString);

                                ChekcoutUpdateParamModel model = new ChekcoutUpdateParamModel();
                                model.setType("usePartialPoint");
                                model.setData(data);

                                LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).updateParamEvents().postValue(model);
                            }
                        }

                        // The field shows "0" after losing focus even when no event was posted
                        // because the remaining info was empty.
                        if (TextUtils.isEmpty(input.getText().toString())) {
                            input.setText("0");
                        }
                    } else {
                        String inputString = input.getText().toString();
                        if (inputString != null) {
                            // 移除千位符
                            String result = inputString.replaceAll(",", "");
                            // Example: "1,250" becomes "1250" when the user taps back into the
                            // field, so the user edits a plain number.
                            input.setText(result);
                        }
                    }

                }
            });

        } else {
            input.setEnabled(false);
        }

        return view;
    }

    /**
     * Builds a divider line. The local variable named viewCache is the inflated row and hides the
     * field of the same name.
     */
    private View createDividerView(final CheckoutPayinfoDiver item) {
        if (container == null) {
            return null;
        }

        View viewCache = inflater.inflate(R.layout.checkout_view_payinfo_diver, container, false);
        View dividerTop = viewCache.findViewById(R.id.divider_line);
        LinearLayout linearLayout = (LinearLayout) viewCache.findViewById(R.id.divider_line_container);

        // Falls back to #d7d7d7 when the color is missing or not a hex color.
        if (!TextUtils.isEmpty(item.backgroundColor) && CheckoutUtils.isHexColor(item.backgroundColor)) {
            dividerTop.setBackgroundColor(WidgetUtil.parseColor(item.backgroundColor));
        } else {
            dividerTop.setBackgroundColor(WidgetUtil.parseColor("#d7d7d7"));
        }

        LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) dividerTop.getLayoutParams();
        if (linearParam != null) {
            // Non-negative values are applied, so 0 sets a zero size or margin explicitly; only
            // negative values keep the layout's defaults. The height goes through the float
            // conversion so fractional dp such as 0.5 are kept.
            if (item.height >= 0) {
                linearParam.height = WidgetUtil.floatDpToPx((float) item.height);
            }

            if (item.leftPadding >= 0) {
                linearParam.leftMargin = WidgetUtil.dpToPx(item.leftPadding);
            }

            if (item.rightPadding >= 0) {
                linearParam.rightMargin = WidgetUtil.dpToPx(item.rightPadding);
            }

            if (item.bottomPadding >= 0) {
                linearParam.bottomMargin = WidgetUtil.dpToPx(item.bottomPadding);
            }

            if (item.topPadding >= 0) {
                linearParam.topMargin = WidgetUtil.dpToPx(item.topPadding);
            }

            dividerTop.setLayoutParams(linearParam);
        }

        // When both side paddings are exactly 0, the outer container's side margins are cleared
        // too, so the line reaches both edges.
        if (item.leftPadding == 0 && item.rightPadding == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                linearLayout.setLayoutParams(layoutParams);
            }
        }

        return viewCache;
    }

    /**
     * Builds the total row: a title, the price, cashback, an optional price description, a
     * settlement date and a pay-today block. The pay-today block and isLastRow decide the
     * container padding.
     */
    private View createSummaryView(final CheckoutPayinfoSummary item, boolean isLastRow) {
        if (container == null || item == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.checkout_view_item__payinfo_summary, container, false);
        LinearLayout summaryContainer = (LinearLayout) view.findViewById(R.id.summary_container);
        TextView total = (TextView) view.findViewById(R.id.totalprice_title);
        TextView price = (TextView) view.findViewById(R.id.totalprice_value);
        TextView cashBack = (TextView) view.findViewById(R.id.cashback_value);
        ImageView cashIcon = (ImageView) view.findViewById(R.id.cashicon);
        CheckoutUIUtils.setTextList(total, item.getTitleName());
        CheckoutUIUtils.setTextList(price, item.getValue());
        CheckoutUIUtils.setTextList(cashBack, item.getCashbackValue());

        RelativeLayout cashBackInfoContainer = (RelativeLayout) view.findViewById(R.id.cashback_info_container);
        RelativeLayout priceDesContainer = (RelativeLayout) view.findViewById(R.id.price_des_tv_container);
        TextView priceDesTV = (TextView) view.findViewById(R.id.price_des_tv);
        RelativeLayout settlementDateContainer = (RelativeLayout) view.findViewById(R.id.settlementDate_tv_container);
        TextView settlementDateTV = (TextView) view.findViewById(R.id.settlementDate_tv);
        RelativeLayout paylaterInfoContainer = (RelativeLayout) view.findViewById(R.id.paylater_price_info_container);
        // The pay-today block needs both the title and value lists non-empty. With it, padding is
        // 0; without it, padding is 14dp on the last row and 7dp elsewhere.
        if (CollectionUtil.isNotEmpty(item.getTodayPaymentTitle()) && CollectionUtil.isNotEmpty(item.getTodayPaymentValue())) {
            /*展示"今日支付"信息*/
            paylaterInfoContainer.setVisibility(View.VISIBLE);
            TextView paylaterTitleTV = (TextView) view.findViewById(R.id.paylater_price_title);
            TextView paylaterValueTV = (TextView) view.findViewById(R.id.paylater_price_value);
            ImageView paylaterWowImage = (ImageView) view.findViewById(R.id.paylater_wow_image);
            TextView paylaterLogoText = (TextView) view.findViewById(R.id.paylater_logo_text);
            CheckoutUIUtils.setTextList(paylaterTitleTV, item.getTodayPaymentTitle());
            CheckoutUIUtils.setTextList(paylaterValueTV, item.getTodayPaymentValue());
            CheckoutUIUtils.setTextList(paylaterLogoText, item.getLogoText());
            /*LOGO*/
            if (item.getPreImage() != null) {
                CheckoutUIUtils.loadImage(paylaterWowImage, item.getPreImage().url, item.getPreImage().width,
                        item.getPreImage().height, null);
            }
            /*调整容器padding*/
            WidgetUtil.updatePadding(summaryContainer, Dp.toPx(view.getContext(), 0));
        } else {
            /*隐藏今日支付信息*/
            paylaterInfoContainer.setVisibility(View.GONE);
            /*调整容器padding*/
            if (isLastRow) {
                WidgetUtil.updatePadding(summaryContainer, Dp.toPx(view.getContext(), 14));
            } else {
                WidgetUtil.updatePadding(summaryContainer, Dp.toPx(view.getContext(), 7));
            }
        }

        if (!CollectionUtil.isEmpty(item.getPriceDescription())) {
            /*展示价格描述信息*/
            priceDesContainer.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextList(priceDesTV, item.getPriceDescription());
        } else {
            /*隐藏价格描述信息*/
            priceDesContainer.setVisibility(View.GONE);
        }

        if (!CollectionUtil.isEmpty(item.getSettlementDate())) {
            /*展示结算日期文言*/
            settlementDateContainer.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextList(settlementDateTV, item.getSettlementDate());
        } else {
            /*隐藏结算日期文言*/
            settlementDateContainer.setVisibility(View.GONE);
        }

        // The cash icon's visibility follows getCashbackIcon, but its image comes from the
        // cash-back info's badge URL, drawn at 5dp.
        if (!TextUtils.isEmpty(item.getCashbackIcon())) {
            cashIcon.setVisibility(View.VISIBLE);
        } else {
            cashIcon.setVisibility(View.GONE);
        }

        // When cash-back info is present, its reward text replaces the cashback value bound
        // earlier; without it, the whole cash-back container is hidden.
        if (item.getCashBackInfo() != null) {
            if (!TextUtils.isEmpty(item.getCashBackInfo().getBadgeIconUrl())) {
                CheckoutUIUtils.loadImage(cashIcon, item.getCashBackInfo().getBadgeIconUrl(), WidgetUtil.dpToPx(5),
                        WidgetUtil.dpToPx(5), null);
            }
            CheckoutUIUtils.setTextList(cashBack, item.getCashBackInfo().getCashReward());
            cashBackInfoContainer.setVisibility(View.VISIBLE);
        } else {
            cashBackInfoContainer.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Builds an expand/collapse row with a title, a sub-info line, padding and an optional
     * pre-image. The toggle itself is wired by bindExpendButton.
     */
    private View createExpendPriceView(final CheckoutExpendPayInfo expendPayInfo, final String sectionId) {
        if (container == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.checkout_view_item_expend_price_summary, container, false);
        RelativeLayout expendContainer = (RelativeLayout) view.findViewById(R.id.expend_container);
        TextView tvCheckoutTitle = (TextView) view.findViewById(R.id.tv_checkout_title);
        ImageView preIcon = (ImageView) view.findViewById(R.id.pre_icon);
        LinearLayout expendContainerWapper = (LinearLayout) view.findViewById(R.id.expend_btn_container);
        TextView tvCheckoutBtn = (TextView) view.findViewById(R.id.tv_checkout_btn);
        ImageView arrowIcon = (ImageView) view.findViewById(R.id.arrow_icon);
        TextView tvCheckoutSubTitle = (TextView) view.findViewById(R.id.tv_checkout_btn_template_info);

        CheckoutUIUtils.setTextList(tvCheckoutTitle, expendPayInfo.getTitle());
        CheckoutUIUtils.setTextList(tvCheckoutSubTitle, expendPayInfo.getSubInfo());

        CheckoutUIUtils.setMarginsDp(expendContainer, expendPayInfo.getTopPadding(), expendPayInfo.getBottomPadding(),
                expendPayInfo.getLeftPadding(), expendPayInfo.getRightPadding());

        if (expendPayInfo.getPreImage() != null) {
            CheckoutUIUtils.loadImage(preIcon, expendPayInfo.getPreImage().url,
                    expendPayInfo.getPreImage().width,
                    expendPayInfo.getPreImage().height, null);
            // The pre-image info is passed so the helper can adjust the icon's vertical-centering
            // rule for that image.
            CheckoutUIUtils.removeCenterVerticalRule(preIcon, expendPayInfo.getPreImage());

        } else {
            preIcon.setVisibility(View.GONE);
        }

        // Starts from a hidden, non-clickable button container. bindExpendButton shows it only
        // when the button has a non-empty title.
        expendContainerWapper.setOnClickListener(null);
        expendContainerWapper.setClickable(false);
        expendContainerWapper.setVisibility(View.GONE);
        arrowIcon.setVisibility(View.VISIBLE);
        //设置自身的展开折叠按钮
        bindExpendButton(expendPayInfo, sectionId, view, expendContainerWapper, tvCheckoutBtn, arrowIcon);

        return view;
    }

    @Nullable
    private View createMessageBoxView(@Nullable CheckoutMessageBoxInfo messageBoxInfo) {
        if (messageBoxInfo == null) {
            return null;
        }
        // Inflates a message box row and binds the server message box data into the design-system
        // MessageBox view.
        View view = inflater.inflate(R.layout.checkout_view_messagebox, container, false);
        MessageBoxUtil.bindMessageBox((MessageBox) view.findViewById(R.id.rds_message_box), messageBoxInfo.getMessageBox());
        return view;
    }

    @Nullable
    private View createTagsView(@Nullable CheckoutPayInfoTagsInfo tagsInfo) {
        if (container == null) {
            return null;
        }
        // Reuses a cached view stored under this section type name, or creates a new one, then
        // rebinds it with this item's tags.
        CheckoutTagsGroupItemView view = (CheckoutTagsGroupItemView) CheckoutViewCacheKt
                .getCachedView(viewCache, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_GROUP_TEXT_TAGS.name());
        if (view == null) {
            view = new CheckoutTagsGroupItemView(container.getContext());
        }
        view.bindPayInfo(tagsInfo);
        return view;
    }

    @Nullable
    private View createSubGroupView(@Nullable CheckoutPayInfoSubGroup subGroup) {
        if (container == null) {
            return null;
        }
        // Same reuse path as the tags row, keyed by the sub-group section type; bindData refills
        // the reused view.
        CheckoutPayInfoGroupItemView view = (CheckoutPayInfoGroupItemView) CheckoutViewCacheKt
                .getCachedView(viewCache, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_GROUP_SUB.name());
        if (view == null) {
            view = new CheckoutPayInfoGroupItemView(container.getContext());
        }
        view.bindData(subGroup);
        return view;
    }

    /**
     * Wires one expand button. The arrow reflects the status in the current link, and a click
     * posts an event carrying the link with the flipped status. The link held by the bound data is
     * never changed here.
     */
    private void bindExpendButton(final CheckoutExpendPayInfo expendPayInfo, final String sectionId, final View parentView,
                                  LinearLayout expendBtnContainer, TextView tvBtnTitle, ImageView arrowIcon) {
        if (expendPayInfo.getExpendBtn() != null) {
            // The button is shown only when its joined title text is non-empty; a button without
            // clickable info gets no arrow image and no click handler.
            if (!CollectionUtil.isEmpty(expendPayInfo.getExpendBtn().getTitle())
                    && !TextUtils.isEmpty(CheckoutUtils.joinTexts(expendPayInfo.getExpendBtn().getTitle(), false))) {
                expendBtnContainer.setVisibility(View.VISIBLE);
                arrowIcon.setVisibility(View.VISIBLE);
            }

            CheckoutUIUtils.setTextList(tvBtnTitle, expendPayInfo.getExpendBtn().getTitle());

            if (expendPayInfo.getExpendBtn().getClickableInfo() != null) {
                //根据状态值，设置展开/折叠按钮
                if ("true".equals(SchemeUtil.getQueryParameter(Uri.parse(expendPayInfo.getExpendBtn().getClickableInfo().link).toString(), expendStatusKey))) {
                    CheckoutUIUtils.bindImageInfo(arrowIcon, expendPayInfo.getExpendUpperButtonImage(), R.drawable.checkout_ic_button_upper);
                    CheckoutUIUtils.removeCenterVerticalRule(expendBtnContainer, expendPayInfo.getExpendUpperButtonImage());

                } else {
                    CheckoutUIUtils.bindImageInfo(arrowIcon, expendPayInfo.getExpendDownButtonImage(), R.drawable.checkout_ic_button_down);
                    CheckoutUIUtils.removeCenterVerticalRule(expendBtnContainer, expendPayInfo.getExpendDownButtonImage());
                }

                expendBtnContainer.setClickable(true);
                View.OnClickListener clickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (expendPayInfo.getExpendBtn() == null || expendPayInfo.getExpendBtn().getClickableInfo() == null) {
                            return;
                        }

                        // Read again on each click from the bound data. Repeated taps before a
                        // rebind keep sending the same next status.
                        String selectedStatus = SchemeUtil.getQueryParameter(Uri.parse(expendPayInfo.getExpendBtn().getClickableInfo().link).toString(), expendStatusKey);
                        String nextStatus;
                        String eventName = "";

                        // The fold or expand event name is taken from the button's event info; it
                        // stays an empty string when none is configured.
                        if ("true".equals(selectedStatus)) { // 展开 --> 折叠
                            nextStatus = "false";
                            if (expendPayInfo.getExpendBtn() != null) {//参数check
                                if (expendPayInfo.getExpendBtn().getExpendBtnEventInfo() != null) {
                                    if (!TextUtils.isEmpty(expendPayInfo.getExpendBtn().getExpendBtnEventInfo().foldEvent)) {
                                        eventName = expendPayInfo.getExpendBtn().getExpendBtnEventInfo().foldEvent;
                                    }
                                }
                            }

                        } else { // 折叠 --> 展开
                            nextStatus = "true";
                            if (expendPayInfo.getExpendBtn() != null) {//参数check
                                if (expendPayInfo.getExpendBtn().getExpendBtnEventInfo() != null) {
                                    if (!TextUtils.isEmpty(expendPayInfo.getExpendBtn().getExpendBtnEventInfo().expendEvent)) {
                                        eventName = expendPayInfo.getExpendBtn().getExpendBtnEventInfo().expendEvent;
                                    }
                                }
                            }
                        }

                        // log
                        if (expendPayInfo.getExpendBtn().getClickableInfo().logging != null) {
                            // The event name is written into the logging object's mandatory map,
                            // which is changed in place and set back before logging.
                            Map<String, Object> mandatory = expendPayInfo.getExpendBtn().getClickableInfo().logging.getMandatory();
                            mandatory.put("eventName", eventName);
                            expendPayInfo.getExpendBtn().getClickableInfo().logging.setMandatory(mandatory);
                            CheckoutUtils.logEvent(expendPayInfo.getExpendBtn().getClickableInfo().logging);
                        }

                        // 更改状态
                        String link = CheckoutUtils.replaceQueryParam(expendPayInfo.getExpendBtn().getClickableInfo().link, expendStatusKey, nextStatus);
                        CheckoutExpendEvent event = new CheckoutExpendEvent();
                        event.contentId = expendPayInfo.contentId;
                        event.link = link;
                        event.sectionId = sectionId;

                        // The event goes on the expendEvents channel keyed by this activity, with
                        // contentId and sectionId identifying the row to update.
                        LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).expendEvents().postValue(event);
                    }
                };
                expendBtnContainer.setOnClickListener(clickListener);

                // With the full-area flag, the same listener is also set on the whole row, so a
                // tap anywhere toggles it.
                if (expendPayInfo.isClickEventFullArea()) {
                    parentView.setOnClickListener(clickListener);
                }
            }
        }
    }

    /**
     * Returns screen coordinates with the measured width added to y. Example: a view at (40, 600)
     * with width 200 gives {40, 800}.
     */
    private int[] getOnScreenLocation(View v) {
        // 获取 View 在屏幕中的绝对坐标，纵坐标加上测量宽度
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);
        locations[1] += v.getMeasuredWidth();
        return locations;
    }

    /**
     * 当前组是否展开
     */
    private boolean isGroupExpanded(CheckoutSubData data) {
        // Items with no group are always shown.
        if (data == null || TextUtils.isEmpty(data.expendGroup)) {
            return true;
        }

        if (expendStateMap != null) {
            // A group gets an entry during the first pass of bindViewHolder when a button for it
            // is found: TRUE shows the item and FALSE hides it.
            return expendStateMap.get(data.expendGroup);
        }
        return true;
    }

    /**
     * Holds the LinearLayout that bindViewHolder empties and refills. A null view leaves
     * itemContainer null, and bind then returns before adding anything.
     */
    static class PayInfoTemplateViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemContainer;

        public PayInfoTemplateViewHolder(@NonNull View view) {
            super(view);
            if (view != null) {
                this.itemContainer = (LinearLayout) view.findViewById(R.id.payinfo_container_wrapper);
            }
        }
    }
}

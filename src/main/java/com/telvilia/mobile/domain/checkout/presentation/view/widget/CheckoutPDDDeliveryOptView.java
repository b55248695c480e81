/*
 * Renders a PDDDeliveryOpt as a vertical stack of CheckoutDeliveryItemView rows, spacers and
 * delivery icons, and serves as the callback those rows report to. bindDeliveryOpt clears and
 * rebuilds every child on each call, choosing a divider-separated or a spacer-based layout, and
 * keeps the bound option for later clicks. The callbacks never change the view themselves. They
 * post values on LiveDataBus channels keyed by the hosting activity's hash code, and the
 * activity's observers apply selection changes, navigation and triggered events.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.action.CommonActionHandler;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.util.LegoContainerViewExtensionKt;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.DeliveryIcon;
import com.telvilia.mobile.domain.checkout.dto.DeliveryOptItem;
import com.telvilia.mobile.domain.checkout.dto.PDDDeliveryOpt;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutEventInfo;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutEventTriggerActionVO;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutPopupWebVO;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.callback.CheckoutDeliveryOptCallback;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.HashMap;

public class CheckoutPDDDeliveryOptView extends LinearLayout implements CheckoutDeliveryOptCallback {

    private Context context;
    /**
     * Set by bindDeliveryOpt and read by onOptClick for the option type and box index; while it is
     * null, option clicks are ignored.
     */
    private PDDDeliveryOpt deliveryOpt;

    public CheckoutPDDDeliveryOptView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public CheckoutPDDDeliveryOptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Appends a full-width blank view whose height is the style's bottomSpace in dp; for example,
     * bottomSpace 12 adds a 12 dp gap, while a null style or a value of zero or less adds nothing.
     */
    private void addBottomSpace(StyleVO style) {
        if (style != null && style.getBottomSpace() > 0) {
            View v = new View(context);
            v.setLayoutParams(new LayoutParams(MATCH_PARENT,
                    Dp.toPixels(style.getBottomSpace(), context)));
            addView(v);
        }
    }

    private void initView(@NonNull Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Drawable divider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.divider_delivery_opt, null);
        setDividerDrawable(divider);
    }

    /**
     * Adds one horizontal row holding an ImageView per delivery icon, each loaded at the icon's
     * own width and height; a null icon list adds nothing.
     */
    private void addDeliveryIcons(PDDDeliveryOpt deliveryOpt,  StyleVO style) {
        if (deliveryOpt.getDeliveryIcons() != null) {
            LinearLayout layoutWrapper = new LinearLayout(getContext());
            layoutWrapper.setLayoutParams(new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.checkout_divider_8);
            layoutWrapper.setDividerDrawable(dividerDrawable);
            // 2 is SHOW_DIVIDER_MIDDLE, so the checkout_divider_8 drawable goes only between
            // icons. The left margin defaults to 16 dp and the style overrides it only with a
            // positive leftSpace: 24 gives 24 dp, but 0 keeps 16.
            layoutWrapper.setShowDividers(2);
            int leftSpace = 16;
            if (style != null && style.getLeftSpace() > 0) {
                leftSpace = style.getLeftSpace();
            }
            WidgetUtil.setTopMargin(layoutWrapper, Dp.toPixels(14, getContext()));
            WidgetUtil.setLeftMargin(layoutWrapper, Dp.toPixels(leftSpace, getContext()));
            addView(layoutWrapper);

            for (DeliveryIcon icon: deliveryOpt.getDeliveryIcons()) {
                ImageView iconView = new ImageView(getContext());
                iconView.setLayoutParams(new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                CheckoutUIUtils.loadImage(iconView, icon.url, icon.width, icon.height, null);
                layoutWrapper.addView(iconView);
            }
        }
    }

    /**
     * Divider-separated layout: the container's divider goes between rows and after the last one,
     * and each row gets 16 dp of top and bottom padding. The option style is not passed to the
     * rows here.
     */
    private void addDividedItems(PDDDeliveryOpt deliveryOpt, Theme theme) {
        setShowDividers(SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);

        if (CollectionUtil.isNotEmpty(deliveryOpt.getDeliveryOptData())) {
            for (DeliveryOptItem item: deliveryOpt.getDeliveryOptData()) {
                if (item != null) {
                    // indexOf returns the first position holding an equal item, so when two
                    // entries are equal, both rows select by and report the earlier position.
                    int index = deliveryOpt.getDeliveryOptData().indexOf(item);
                    // The selected flag is written into the item object itself and marks only the
                    // row whose index equals selectIndex; an out-of-range selectIndex leaves every
                    // row unselected.
                    item.setSelect(index == deliveryOpt.getSelectIndex());
                    CheckoutDeliveryItemView itemView = new CheckoutDeliveryItemView(context);
                    int pixel16 =  Dp.toPixels(16, context);
                    itemView.setPadding(0, pixel16, 0, pixel16);
                    itemView.bindData(item, this, index, theme, null);
                    addView(itemView);
                }
            }
        }
    }

    /**
     * Spacer-based layout. For themes other than RLUX it shows only an end divider and adds gaps:
     * one before the first row, one between each pair of rows and, when there is no icon list, 18
     * dp after the last row. For example, three items with no style give 18, row, 14, row, 14,
     * row, 18 dp. Under RLUX no spacers are added, and the divider mode stays as the previous bind
     * left it.
     */
    private void addItems(PDDDeliveryOpt deliveryOpt, Theme theme) {
        StyleVO deliveryOptStyle = deliveryOpt.getDeliveryOptStyle();
        if (theme != Theme.RLUX) {
            setShowDividers(SHOW_DIVIDER_END);
        }
        // The data list is read without a null check, so this path needs a non-null list, even an
        // empty one.
        if (deliveryOpt.getDeliveryOptData().size() > 0) {
            for (int i = 0; i < deliveryOpt.getDeliveryOptData().size(); i++) {
                if (i == 0 && theme != Theme.RLUX) {
                    View space1 = new View(context);
                    int topPx = 18;
                    // Style values override the 18 dp top gap and the 14 dp row gap only when they
                    // are positive.
                    if (deliveryOptStyle != null && deliveryOptStyle.getTopSpace() > 0) {
                        topPx = deliveryOptStyle.getTopSpace();
                    }
                    space1.setLayoutParams(new LayoutParams(MATCH_PARENT,
                            Dp.toPixels(topPx, context)));
                    addView(space1);
                }
                CheckoutDeliveryItemView itemView = new CheckoutDeliveryItemView(context);
                DeliveryOptItem item = deliveryOpt.getDeliveryOptData().get(i);
                // A null entry adds no row, but the spacers around its slot are still added, so
                // two gaps can end up next to each other.
                if (item != null) {
                    item.setSelect(i == deliveryOpt.getSelectIndex());
                    itemView.bindData(item, this, i, theme, deliveryOptStyle);
                    addView(itemView);
                }
                if (i < (deliveryOpt.getDeliveryOptData().size() - 1) && theme != Theme.RLUX) {
                    View space = new View(context);
                    int heightPx = 14;
                    if (deliveryOptStyle != null && deliveryOptStyle.getDividerWidth() > 0) {
                        heightPx = deliveryOptStyle.getDividerWidth();
                    }
                    space.setLayoutParams(new LayoutParams(MATCH_PARENT, Dp.toPixels(heightPx, context)));
                    addView(space);
                } else if (i == (deliveryOpt.getDeliveryOptData().size() - 1) && theme != Theme.RLUX) {
                    // Any non-null icon list, even an empty one, suppresses this gap, while the
                    // section below adds icons and their bottom space only for a non-empty list.
                    if (deliveryOpt.getDeliveryIcons() == null) {
                        View space2 = new View(context);
                        int bottomPx = 18;
                        space2.setLayoutParams(new LayoutParams(MATCH_PARENT, Dp.toPixels(bottomPx, context)));
                        addView(space2);
                    }
                }
            }
        }
        // Server-driven icons take precedence over plain icons and are added under every theme,
        // even when there are no rows. They sit in a wrapper with the same 14 dp top margin and
        // default 16 dp left margin as addDeliveryIcons, followed by the style's bottom space.
        if (deliveryOpt.getSduiDeliveryIcons() != null) {
            LegoContainerView legoView = new LegoContainerView(context);
            legoView.setLayoutParams(new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            LegoContainerViewExtensionKt.bindSduiData(legoView, deliveryOpt.getSduiDeliveryIcons());
            LinearLayout layoutWrapper = new LinearLayout(getContext());
            layoutWrapper.setLayoutParams(new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.checkout_divider_8);
            layoutWrapper.setDividerDrawable(dividerDrawable);
            layoutWrapper.setShowDividers(2);
            int leftSpace = 16;
            if (deliveryOptStyle != null && deliveryOptStyle.getLeftSpace() > 0) {
                leftSpace = deliveryOptStyle.getLeftSpace();
            }
            WidgetUtil.setTopMargin(layoutWrapper, Dp.toPixels(14, getContext()));
            WidgetUtil.setLeftMargin(layoutWrapper, Dp.toPixels(leftSpace, getContext()));
            layoutWrapper.addView(legoView);
            addView(layoutWrapper);
            addBottomSpace(deliveryOptStyle);
        } else if (deliveryOpt.getDeliveryIcons() != null) {
            if (!deliveryOpt.getDeliveryIcons().isEmpty()) {
                addDeliveryIcons(deliveryOpt, deliveryOptStyle);
                addBottomSpace(deliveryOptStyle);
            }
        }
    }

    /**
     * deliveryOpt must be non-null; removeAllViews runs first so that a rebind replaces the rows
     * rather than appending to them.
     */
    public void bindDeliveryOpt(PDDDeliveryOpt deliveryOpt, Theme theme, boolean isLastView) {
        this.deliveryOpt = deliveryOpt;
        removeAllViews();
        if (deliveryOpt.getDividerBetweenItems()) {
            addDividedItems(deliveryOpt, theme);
        } else {
            addItems(deliveryOpt, theme);
        }

        // Runs after the builders because each of them may set a divider mode; clearing it last
        // makes sure the last view shows no divider at all.
        if (isLastView) {
            setShowDividers(SHOW_DIVIDER_NONE);
        }
    }

    /**
     * Forwards a non-empty index string to the activity's selectPPDRocketInstallDate channel; null
     * or empty input is dropped.
     */
    @Override
    public void onDesignatedDeliveryClick(String index) {
        if (!TextUtils.isEmpty(index)) {
            LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context))
                    .selectPPDRocketInstallDate().postValue(index);
        }
    }

    /**
     * Turns a row click into a landing-update request carrying the bound option's type and posts
     * it to the activity's bus, then sends the row's logging if it has any. Clicks with a null
     * item, or before the first bind, are ignored.
     */
    @Override
    public void onOptClick(DeliveryOptItem deliveryOptItem, int i) {
        if (deliveryOptItem != null && deliveryOpt != null) {
            CheckoutUpdateParamVO param = new CheckoutUpdateParamVO();
            param.setType(deliveryOpt.getType());
            HashMap<String, Object> map = new HashMap<>();
            // The literal is on the left, so a null type is simply unequal and takes the
            // selectIndex branch; the match ignores case.
            if ("designatedDeliveryChange".equalsIgnoreCase(deliveryOpt.getType())) {
                map.put("pddItemBoxIndex", deliveryOpt.getPddItemBoxIndex());
                map.put("optOption", deliveryOptItem.getDawnOptType());
                // Only index 0 means off; any other index sends true, so i = 2 gives
                // selectedOption true.
                if (i == 0) { //off
                    map.put("selectedOption", false);
                } else { //on
                    map.put("selectedOption", true);
                }
                map.put("delayPddOption", deliveryOptItem.getDelayPddOption());
            } else {
                map.put("selectIndex", i);
            }
            param.setData(map);

            LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context))
                    .setCheckoutLandingUpdateData().postValue(param);
            if (deliveryOptItem.getLogging() != null) {
                FluentLogger.createEventBuilder()
                        .withLogging(deliveryOptItem.getLogging())
                        .send();
            }
        }
    }

    /**
     * Routes by action type and payload: a trigger action carrying CheckoutEventInfo goes to
     * processTriggeredEvent, and a popup-web action carrying a scheme VO posts its scheme string
     * to handleNavigate. Any other non-null action, including those two types with another
     * payload, goes to the common action handler, and a null action is ignored.
     */
    @Override
    public void processAction(ActionVO action) {
        if (action instanceof CheckoutEventTriggerActionVO && action.getData() instanceof CheckoutEventInfo) {
            LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context))
                    .processTriggeredEvent().postValue((CheckoutEventInfo) action.getData());
        } else if (action instanceof CheckoutPopupWebVO && action.getData() instanceof CoupangSchemeVO) {
            LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context))
                    .handleNavigate().postValue((((CoupangSchemeVO) action.getData()).getScheme()));
        } else if (action != null) {
            CommonActionHandler.Companion.dispatchAction(context, action);
        }
    }
}

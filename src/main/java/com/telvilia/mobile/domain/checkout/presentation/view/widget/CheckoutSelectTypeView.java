/*
 * A vertical list of checkbox rows in checkout. bindType stores the CheckoutSelectType and adds
 * one row per notice, choosing RluxCheckoutSelectTypeItemView or CheckoutSelectTypeItemView by
 * theme, then applies the theme's spacing and background. When a row toggles, onCheck puts the
 * toggled name and state, plus the stored checked state of every other notice, into a map. It
 * posts that map as a DELIVERYCHECKBOXCHANGE update on the checkout event bus found for the host
 * activity. bindType must run before any toggle, because onCheck reads the stored selectType.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectType;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectTypeItem;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectTypeVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.HashMap;

import kotlin.Unit;

public class CheckoutSelectTypeView extends LinearLayout implements SelectTypeCheckChangeListener {
    /**
     * Kept from the constructor to create rows, look up colours and resolve the activity hash for
     * the event bus.
     */
    private Context context;
    /**
     * Set by bindType and read by onCheck to fill in the states of the items that were not
     * toggled.
     */
    private CheckoutSelectType selectType;

    public CheckoutSelectTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView(context);
    }

    public CheckoutSelectTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView(context);
    }

    private void setupView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Default spacing for themes other than RLUX; applyTheme zeroes these margins and the
        // bottom padding under RLUX.
        params.setMargins(Utils.dpToPx(context, 16), WidgetUtil.pxToDp(10), 0, 0);
        setLayoutParams(params);
        setPadding(0, 0, 0, Utils.dpToPx(context, 16));
        setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);
    }

    public void applyTheme(@NonNull final Theme theme) {
        if (theme == Theme.RLUX) {
            setPadding(0, 0, 0, 0);
            WidgetUtil.setMargins(this, 0, 0, 0, 0);
            setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white));
        }
    }

    /**
     * Casts the notice at index to CheckoutSelectTypeItem, so the notices list must hold that
     * type. The RLUX row takes a function returning Unit, hence the lambda wrapper; the default
     * row takes this view as its SelectTypeCheckChangeListener. Both paths end in onCheck.
     */
    private View createItemView(final CheckoutSelectType definition, final Theme theme, final int index) {
        final View item;
        if (theme == Theme.RLUX) {
            final RluxCheckoutSelectTypeItemView itemView = new RluxCheckoutSelectTypeItemView(context);
            itemView.bind((CheckoutSelectTypeItem) definition.getNotices().get(index), vo -> {
                this.onItemChecked(vo);
                return null;
            });
            item = itemView;
        } else {
            final CheckoutSelectTypeItemView itemView = new CheckoutSelectTypeItemView(context);
            itemView.bind((CheckoutSelectTypeItem) definition.getNotices().get(index), this);
            item = itemView;
        }
        return item;
    }

    public void bindType(final CheckoutSelectType selectType, final Theme theme) {
        this.selectType = selectType;
        // Null or empty notices add no rows but still apply the theme. Rows are appended and never
        // removed here, so calling bindType twice adds a second set.
        if (selectType != null &&
                selectType.getNotices() != null && selectType.getNotices().size() > 0) {
            for (int i = 0; i < selectType.getNotices().size(); i++) {
                addView(createItemView(selectType, theme, i));
            }
        }

        applyTheme(theme);
    }

    @Override
    public void onCheck(CheckoutSelectTypeVO typeVO) {
        CheckoutUpdateParamVO updateParamVO = new CheckoutUpdateParamVO();
        updateParamVO.setType("DELIVERYCHECKBOXCHANGE");
        HashMap<String, Object> map = new HashMap<>();
        // The toggled item's state comes from the event rather than the stored notice, which may
        // still hold its earlier checked value.
        map.put(typeVO.name, typeVO.isChecked);
        // For example, with notices A (checked) and B (unchecked), unchecking A posts {A: false,
        // B: false}. With a single notice, the map holds only the toggled entry.
        if (selectType.getNotices().size() > 1) {
            for (int i = 0; i < selectType.getNotices().size(); i++) {
                CheckoutSelectTypeItem notice = (CheckoutSelectTypeItem) selectType.getNotices().get(i);
                if (!notice.getName().equals(typeVO.name)) {
                    map.put(notice.getName(), notice.isChecked());
                }
            }
        }
        updateParamVO.setData(map);

        // The event is looked up by the host activity's hash, so the update goes to the bus for
        // this view's activity.
        CheckoutBizEvent event = (CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context));
        event.setCheckoutLandingUpdateData().postValue(updateParamVO);
    }

    /**
     * Adapts the RLUX row's Unit-returning callback to onCheck.
     */
    private Unit onItemChecked(final CheckoutSelectTypeVO vo) {
        onCheck(vo);
        return null;
    }
}

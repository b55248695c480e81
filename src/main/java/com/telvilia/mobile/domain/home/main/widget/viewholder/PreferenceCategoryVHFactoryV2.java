/*
 * Inflates a preference category header row and fills its HeaderUnit from the entity's header: a
 * title and top subtitle built from attribute lists, plus an outlined category settings button.
 * Tapping the button logs a click when an event sender exists, then dispatches the entity through
 * GlobalDispatcher. Each bind also sends an impression log when a sender exists and records an
 * exposure on AdvertisingABTest. The inflated layout must contain views with the ids headerUnit
 * and title_view.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.units.HeaderUnit;

public class PreferenceCategoryVHFactoryV2 implements CommonViewHolderFactory<LinkGroupEntity> {
    private static class VH extends CommonViewHolder<LinkGroupEntity> {

        /**
         * Both collaborators are fetched from ModuleManager once per holder, when it is
         * constructed.
         */
        private ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        private GlobalDispatcher globalDispatcher = ModuleManager.get(CommonModule.GLOBAL_DISPATCHER);
        @NonNull
        private HeaderUnit headerUnit;

        private void onHeaderClicked(LinkGroupEntity data, View v) {
            // The click log is optional, but dispatch runs on every click. v is unused, and
            // headerUnit is passed as the logged view.
            if (getViewEventSender() != null) {
                ViewEventLogHelper.sendClickLog(getViewEventSender(), headerUnit, data.getHeader().getLoggingVO(), data,
                        TrackingEventHandler.InnerViewType.ITEM);
            }
            globalDispatcher.dispatch(headerUnit.getContext(), data);
        }

        private void bindHeader(@Nullable HeaderVO header) {
            if (header == null) {
                return;
            }

            // Null or empty attribute lists give an empty title instead of keeping the previous
            // text, so a recycled row is reset.
            SpannableString title = new SpannableString("");
            if (header.getNameAttr() != null && header.getNameAttr().size() != 0) {
                title = SpannedUtil.toSpannable(header.getNameAttr());
            }

            SpannableString subTitle = new SpannableString("");
            if (header.getSubNameAttr() != null && header.getSubNameAttr().size() != 0) {
                subTitle = SpannedUtil.toSpannable(header.getSubNameAttr());
            }

            headerUnit.setTitle(title);
            headerUnit.setTopSubtitle(subTitle);

            final ContainerButton button = headerUnit.getActionContainerButton();
            button.setStyle(ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM);
            // The cast requires the button's parent to use FrameLayout params. The 26dp height is
            // converted to pixels for the current density and applied again on every bind.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) button.getLayoutParams();
            lp.height = Dp.toPx(headerUnit.getContext(), 26);
            button.setLayoutParams(lp);
            button.setText(button.getContext().getResources().getString(R.string.category_setting));
            button.setStartIconResource(R.drawable.ic_category_setting);
            button.setStartIconTintColor(ColorStateList.valueOf(WidgetUtil.parseColor("#454f5b")));
            button.setVisibility(View.VISIBLE);

            // Showing the action area and hiding the divider are also repeated on each bind, like
            // the button styling.
            headerUnit.setActionAreaVisible(true);
            headerUnit.setHasDivider(false);
        }

        @Override
        protected void onBind(@Nullable LinkGroupEntity data) {
            // Without an entity or a header, nothing is bound, logged or counted.
            if (data == null || data.getHeader() == null) {
                return;
            }

            bindHeader(data.getHeader());

            // The lambda captures this bind's entity, and setting it replaces the previous
            // listener, so a click dispatches the most recently bound entity.
            View.OnClickListener onClickListener = (v) -> {
                onHeaderClicked(data, v);
            };

            headerUnit.getActionContainerButton().setOnClickListener(onClickListener);

            if (getViewEventSender() != null) {
                ViewEventLogHelper.sendImpressionLog(getViewEventSender(), headerUnit,
                        data.getHeader().getLoggingVO());
            }

            // This runs on every bind that passes the null check, so it runs again whenever the
            // row is rebound.
            AdvertisingABTest.INSTANCE.logExposure();
        }

        /**
         * The title view is found by an id from the rds units resources. Its top margin is set to
         * 4dp once here rather than per bind, and the cast requires ConstraintLayout params.
         */
        private VH(@NonNull View itemView) {
            super(itemView);
            headerUnit = itemView.findViewById(R.id.headerUnit);
            View titleView = itemView.findViewById(com.telvilia.mobile.rds.units.R.id.title_view);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.topMargin = Dp.toPx(headerUnit.getContext(), 4);
            titleView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preference_category_v2, parent, false);
        return new VH(view);
    }
}

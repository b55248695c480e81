/*
 * Binds a CheckoutCEInsuranceSelectInfo item as an agreement row with a title, a description, a
 * checkbox that shows state only, a tooltip view and a message box. bindItem styles the row from
 * the model's checked flag: unchecked rows get a warning border, title and message, and checked
 * rows get a grey border with the warning hidden. Taps on the agreement layout go through
 * onLayoutClick to handleAgreementClick, which posts to LiveDataBus channels keyed by the activity
 * hash code. From a checked state it posts an update that unchecks; from an unchecked state it
 * posts a web page to load. Once the description has been laid out, the checkbox is aligned to it
 * according to its line count.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCEInsuranceSelectInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutToolTipsView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.rds.extension.MessageBoxUtil;
import com.telvilia.mobile.rds.units.MessageBox;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CheckoutDelegate(dataClass = CheckoutCEInsuranceSelectInfo.class, type = "CHECKOUT_CE_INSURANCE_AGREEMENT")
public class CheckoutCEInsuranceSelectDelegate extends BaseCheckoutDelegate {

    /**
     * Keeps the inflated root so bindItem can replace the whole row background.
     */
    static class CheckoutCEInsuranceSelectViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleText;
        public TextView warningMsgText;
        public TextView agreementDescText;
        public CheckBox checkBox;
        public CheckoutToolTipsView toolTipsView;
        public RelativeLayout agreementLayout;
        public MessageBox messageBox;
        public CheckoutCEInsuranceSelectViewHolder(View view) {
            super(view);
            this.rootView = view;
            titleText = (TextView)view.findViewById(R.id.ce_insurance_title);
            warningMsgText = (TextView)view.findViewById(R.id.ce_insurance_warning_msg);
            agreementDescText = (TextView)view.findViewById(R.id.ce_insurance_aggrement_desc);
            checkBox = (CheckBox)view.findViewById(R.id.ce_insurance_checkbox);
            toolTipsView = (CheckoutToolTipsView)view.findViewById(R.id.ce_insurance_tool_tips_view);
            agreementLayout = (RelativeLayout) view.findViewById(R.id.select_aggrement_layout);
            messageBox = (MessageBox) view.findViewById(R.id.tool_tips_message_box);
        }
    }

    /**
     * Claims the position only when the item there is a CheckoutCEInsuranceSelectInfo.
     */
    @Override
    protected boolean isBindable(final List dataList, final int position) {
        if (dataList.size() >= position) {
            if (dataList.get(position) instanceof CheckoutCEInsuranceSelectInfo) {
                return true;
            }
        }
        return false;
    }

    public CheckoutCEInsuranceSelectDelegate(Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(final List dataList, final int position,
                                  final RecyclerView.ViewHolder holder, List payloads) {
        // Casts only when the holder is the matching type; a null item is handled inside bindItem.
        if (dataList.size() >= position) {
            if (holder instanceof CheckoutCEInsuranceSelectViewHolder) {
                final CheckoutCEInsuranceSelectViewHolder viewHolder = (CheckoutCEInsuranceSelectViewHolder) holder;
                final CheckoutCEInsuranceSelectInfo itemInfo = (CheckoutCEInsuranceSelectInfo) dataList.get(position);

                bindItem(viewHolder, itemInfo);
            }
        }
    }

    private void bindItem(final CheckoutCEInsuranceSelectViewHolder viewHolder, final CheckoutCEInsuranceSelectInfo itemInfo) {
        if (itemInfo != null) {
            CheckoutLogInteractor.sendDataLog(itemInfo);

            // 세부 타이틀, 체크박스, 경고문구의 상태를 적용한다
            if (itemInfo.getContentCheck() != null) {
                // The description and the checkbox both come from contentCheck, and the warning
                // styling depends on the model flag, not on the widget. An unchecked item with a
                // non-empty warning color gets a rounded background in that color, built with the
                // same other three arguments as the checked case. With an empty warning color, the
                // background is left as it was.
                CheckoutUIUtils.setTextAttributes(viewHolder.agreementDescText, itemInfo.getContentCheck().getContent());
                viewHolder.checkBox.setChecked(itemInfo.getContentCheck().isChecked());

                if (!itemInfo.getContentCheck().isChecked()) {
                    if (!TextUtils.isEmpty(itemInfo.getWarningBorderColor())) {
                        Drawable drawable = CheckoutUIUtils.createRoundedGradientDrawable(
                            itemInfo.getWarningBorderColor(), "#ffffff", "#f3f3f3", 1f
                        );
                        viewHolder.rootView.setBackgroundDrawable(drawable);
                    }
                    // 타이틀 경고문구 적용
                    CheckoutUIUtils.setTextAttributes(viewHolder.titleText, itemInfo.getTitleWarningMsg());
                    // 경고문구 적용
                    CheckoutUIUtils.setValidationIcon(viewHolder.warningMsgText, itemInfo.getWarningMsg(), null, getContext());
                    CheckoutUIUtils.setTextStripBang(viewHolder.warningMsgText, itemInfo.getWarningMsg());
                } else {
                    Drawable drawable = CheckoutUIUtils.createRoundedGradientDrawable(
                        "#cccccc", "#ffffff", "#f3f3f3", 1f
                    );
                    viewHolder.rootView.setBackgroundDrawable(drawable);
                    viewHolder.warningMsgText.setVisibility(View.GONE);
                }
            }

            // tool tips 가 있는 경우 표시하고 아닌 경우 숨김 처리
            if (itemInfo.getTooltipsMessage() != null) {
                // The tooltip is shown with the colors, radius and message from tooltipsMessage;
                // without a tooltipsMessage it is hidden.
                viewHolder.toolTipsView.setVisibility(View.VISIBLE);
                viewHolder.toolTipsView.setTooltip(itemInfo.getTooltipsMessage().getBackgroundColor(),
                        itemInfo.getTooltipsMessage().getBorderRadius(),
                        itemInfo.getTooltipsMessage().getBorderColor(),
                    itemInfo.getTooltipsMessage().getMessage());
            } else {
                viewHolder.toolTipsView.setVisibility(View.GONE);
            }

            // 제목 바인딩
            CheckoutUIUtils.setTextAttributes(viewHolder.titleText, itemInfo.getTitle());

            // 체크 액션 바인딩
            viewHolder.agreementLayout.setClickable(true);

            // Taps on the whole agreement layout drive the checkbox; the checkbox itself is made
            // non-clickable so that it cannot change state on its own.
            final View.OnClickListener layoutListener = v -> onLayoutClick(viewHolder, itemInfo, v);

            ClickHookDispatcher.setOnClickListener(viewHolder.agreementLayout, layoutListener);

            // CE 보험 선택 checkbox 정렬
            viewHolder.checkBox.setClickable(false);
            // The message box is bound from a separate model field than the tooltip view.
            MessageBoxUtil.bind(viewHolder.messageBox, itemInfo.getTooltipsMessageBox());
            // Posted so that it runs after the description has been laid out; getLineCount then
            // reflects the real wrapping before the checkbox is realigned.
            viewHolder.agreementDescText.post(() -> updateLayoutParams(viewHolder));
        }
    }


    /**
     * Forwards row taps to handleAgreementClick.
     */
    private void onLayoutClick(final CheckoutCEInsuranceSelectViewHolder viewHolder,
                               final CheckoutCEInsuranceSelectInfo itemInfo, final View v) {
        handleAgreementClick(viewHolder, itemInfo);
    }

    /**
     * 보험 동의 서비스 선택 체크박스 클릭 처리
     *
     * - false 로 변경 : 업데이트 api
     * - true 로 변경 : 해당 서비스 동의 페이지 보여주기
     *     - 페이지 url 에 checkbox 의 isChecked 정보를 포함
     *
     */
    private void handleAgreementClick(final CheckoutCEInsuranceSelectViewHolder viewHolder, final CheckoutCEInsuranceSelectInfo itemInfo) {
        // The branch reads the checkbox widget, which bindItem set from the model. From checked,
        // with clickableInfo present, it logs and posts a ceInsurance update with checked set to
        // false. The checkbox is not changed here. From unchecked, it needs both clickableInfo and
        // a non-empty link; it logs and posts the link, with the query parameter added, to
        // CheckoutWebviewEvent.loadWebPage. Missing data in either branch makes the tap do
        // nothing.
        if (viewHolder.checkBox.isChecked()) {
            if (itemInfo.getContentCheck().getClickableInfo() != null) {
                CheckoutUtils.logEventModel(itemInfo.getContentCheck().getClickableInfo().logging);
                CheckoutUpdateParamVO paramVO = new CheckoutUpdateParamVO();
                paramVO.setType("ceInsurance");
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("checked", Boolean.FALSE);
                paramVO.setData(hashMap);
                ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()))).setCheckoutLandingUpdateData()
                        .postValue(paramVO);
            }
        } else {
            if (itemInfo.getContentCheck().getClickableInfo() != null
                    && !TextUtils.isEmpty(itemInfo.getContentCheck().getClickableInfo().link)) {
                // This branch runs only while the box is unchecked, so the parameter is always
                // "isChecked=false".
                String isCheckedParam = "isChecked=" + String.valueOf(viewHolder.checkBox.isChecked());

                ArrayList<String> queryParams = new ArrayList<>();
                queryParams.add(isCheckedParam);
                String pageUrl = CheckoutUtils.appendQueryParams(itemInfo.getContentCheck().getClickableInfo().link, queryParams);

                CheckoutUtils.logEventModel(itemInfo.getContentCheck().getClickableInfo().logging);
                ((CheckoutWebviewEvent) LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(getContext()))).loadWebPage().postValue(pageUrl);
            }
        }
    }


    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new CheckoutCEInsuranceSelectViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_ce_insurance_item, parent, false));
    }

    /**
     * A description of more than one line pins the checkbox to its top; a single line centers the
     * checkbox vertically. Each branch removes the other rule first, so params reused by a
     * recycled holder never keep both rules.
     */
    private static void alignDescription(final CheckoutCEInsuranceSelectViewHolder viewHolder, final RelativeLayout.LayoutParams layoutParams) {
        if (viewHolder.agreementDescText.getLineCount() > 1) {
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, viewHolder.agreementDescText.getId());
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
    }

    /**
     * Hands the checkbox's RelativeLayout params to alignDescription through applyLayoutParams.
     */
    private static void updateLayoutParams(final CheckoutCEInsuranceSelectViewHolder viewHolder) {
        WidgetUtilKt.applyLayoutParams(viewHolder.checkBox, RelativeLayout.LayoutParams.class,
                (Consumer<RelativeLayout.LayoutParams>) params -> alignDescription(viewHolder, params));
    }
}

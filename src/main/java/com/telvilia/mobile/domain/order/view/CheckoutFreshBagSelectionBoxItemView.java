/*
 * Renders one fresh-bag box option in checkout and wires its taps. Construction inflates the
 * layout and caches every child view. bindItem then fills the image, selected state, title,
 * description and an optional tip from a FreshBagBoxSelection and attaches the click handlers.
 * Selection changes go to OnCheckoutFreshBagItemSelectListener. A description tap instead posts a
 * URL on the LiveDataBus webview event scoped to the activity behind the stored context. bindItem
 * depends on the views found in initViews, so it only works after one of the constructors has run.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.FreshBagBoxSelection;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.callback.OnCheckoutFreshBagItemSelectListener;

public class CheckoutFreshBagSelectionBoxItemView extends FrameLayout {
    /**
     * Kept so the description click can resolve the host activity that scopes the LiveDataBus
     * event.
     */
    private Context     context;

    private Button      selectButton;

    private ImageView   itemImage;

    private TextView    titleView;

    private TextView    descriptionView;

    private RelativeLayout tipContainer;

    private TextView    tipTitleView;

    private ImageView   tipCloseButton;
    
    private ImageView   arrowIcon;
    
    private LinearLayout descriptionLayout;

    public CheckoutFreshBagSelectionBoxItemView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public CheckoutFreshBagSelectionBoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public CheckoutFreshBagSelectionBoxItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
    }

    /**
     * Inflating with attachToRoot true makes this FrameLayout the parent, so findViewById on this
     * finds the children. They are looked up once here and reused on every bindItem call.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.checkout_item_fresh_bag_select_box_item, this, true);
        selectButton = (Button) findViewById(R.id.fesh_bag_select_box_item_btn);
        itemImage = (ImageView) findViewById(R.id.select_box_item_image);
        titleView = (TextView) findViewById(R.id.fesh_bag_select_box_item_title);
        descriptionView =(TextView) findViewById(R.id.select_box_desc);
        tipContainer = (RelativeLayout) findViewById(R.id.tip_container);
        tipTitleView = (TextView) findViewById(R.id.checkout_freshbag_tips_view_title);
        tipCloseButton = (ImageView) findViewById(R.id.checkout_freshbag_tips_close);
        arrowIcon = findViewById(R.id.select_box_item_arrow);
        descriptionLayout = (LinearLayout) findViewById(R.id.desc_layout);
    }

    /**
     * With a null item only the content binding is skipped; the click listeners below are still
     * installed. isOnlyOneItem gates the tip, which appears only when the caller says this is the
     * sole option.
     */
    public void bindItem(final FreshBagBoxSelection item, final OnCheckoutFreshBagItemSelectListener listener, boolean isOnlyOneItem) {
        if (item != null) {
            CheckoutUIUtils.loadImage(itemImage, item.getItemUrl(), 0, 0, null);
            selectButton.setSelected(item.isChecked());
            // INVISIBLE rather than GONE keeps the title's space in the layout when the first text
            // is empty, so rows without a title keep the same shape.
            if(!CheckoutUtils.isFirstTextEmpty(item.getTitle())){
                titleView.setVisibility(View.VISIBLE);
                CheckoutUIUtils.setTextList(titleView, item.getTitle());
            }else{
                titleView.setVisibility(View.INVISIBLE);
            }
            // The description needs both a link object and non-empty first text; otherwise the
            // whole description row is hidden but keeps its space.
            if(item.getDescriptionLink() != null && !CheckoutUtils.isFirstTextEmpty(item.getDescriptionLink().getText())){
                descriptionLayout.setVisibility(View.VISIBLE);
                CheckoutUIUtils.setTextList(descriptionView, item.getDescriptionLink().getText());
            }else{
                descriptionLayout.setVisibility(View.INVISIBLE);
            }
            // A missing tip or a multi-item list uses GONE, so the tip takes no room at all,
            // unlike the title and description.
            if (item.getToolTipsMsg() != null && isOnlyOneItem) {
                tipContainer.setVisibility(View.VISIBLE);
                CheckoutUIUtils.setTextList(tipTitleView, item.getToolTipsMsg().getMessage());
                if(item.getToolTipsMsg().isHasCloseBtn()){
                    tipCloseButton.setVisibility(View.VISIBLE);
                    tipCloseButton.setClickable(true);
                    // Closing the tip logs the clickable info's logging data when present, then
                    // reports this item's value as the selected one.
                    tipCloseButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(item.getToolTipsMsg().getClickableInfo() != null && item.getToolTipsMsg().getClickableInfo().logging != null){
                                CheckoutUtils.logEvent(item.getToolTipsMsg().getClickableInfo().logging);
                            }
                            listener.onFreshBagItemSelected(item.getValue());
                        }
                    });
                }else{
                    tipCloseButton.setVisibility(View.INVISIBLE);
                }
            } else {
                tipContainer.setVisibility(View.GONE);
            }
        }

        //전체 게시에 대해서 onClick(Button, ImageView, TextView)으로 처리, 아이템 뷰 선택 했을때도 Button와 연동되어야한다.
        OnClickListener onClickListener = new OnClickListener(){
            @Override
            public void onClick(View view) {
                if(!selectButton.isSelected()){
                    listener.onFreshBagCheckedChanged(false);
                }
            }
        };
        setOnClickListener(onClickListener);
        selectButton.setOnClickListener(onClickListener);

        // The link opens only when the clickable info carries a non-empty link. It is logged
        // first, then the URL is posted to the webview event for the activity found from the
        // context.
        descriptionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getDescriptionLink() != null
                    && item.getDescriptionLink().getClickableInfo() != null
                    && !TextUtils.isEmpty(item.getDescriptionLink().getClickableInfo().link)){
                    CheckoutUtils.logEvent(item.getDescriptionLink().getClickableInfo().logging);
                    LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivity(context)).getUrlLiveData()
                            .postValue(item.getDescriptionLink().getClickableInfo().link);
                }
            }
        });
    }
}

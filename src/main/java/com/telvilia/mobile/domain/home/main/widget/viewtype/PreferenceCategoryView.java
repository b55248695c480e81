/*
 * Shows a header image for a link group and, when the setting button is clicked, sends a tracking
 * event and dispatches the link group through the global dispatcher. Each constructor inflates the
 * fixed layout into this view and fetches the dispatcher and referrer store from ModuleManager.
 * bindData then stores the link group and sender used by later clicks and loads the header image.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class PreferenceCategoryView extends RelativeLayout {
    private LinkGroupEntity linkGroup;
    private @Nullable ViewEventSender viewEventSender;

    private ImageView titleImage;

    private GlobalDispatcher globalDispatcher;
    private ReferrerStore referrerStore;

    public PreferenceCategoryView(final Context context) {
        super(context);
        initView();
    }

    public PreferenceCategoryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PreferenceCategoryView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout with this view as parent, shows the bottom divider and wires the setting
     * button. The findViewById results are used without null checks, so the layout must contain
     * these ids.
     */
    private void initView() {
        int contentLayout = getContentLayoutID();
        View contentView = inflate(getContext(), contentLayout, this);
        final LinearLayout settingButton = (LinearLayout) contentView.findViewById(R.id.setting_button);
        settingButton.setOnClickListener(view -> { onSettingButtonClick(view);});

        View divider = (View) contentView.findViewById(R.id.bottom_divider_view);
        divider.setVisibility(View.VISIBLE);

        titleImage = (ImageView) contentView.findViewById(R.id.category_title_img);
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        globalDispatcher = ModuleManager.get(CommonModule.GLOBAL_DISPATCHER);
    }

    private void onSettingButtonClick(View view) {
        openSettings();
    }

    /**
     * When the load fails, the title shows a bundled fallback drawable instead.
     */
    private boolean onImageLoadFailed(Exception e) {
        titleImage.setImageResource(R.drawable.cate_title_img_hc);
        return false;
    }

    private void openSettings() {
        // Tracking is sent only when a sender is bound. Dispatch runs every time, with the link
        // group stored by the last bindData.
        ViewEventSender sender = viewEventSender;
        if(sender != null) {
            ViewEventLogHelper.sendItemTracking(sender, this, null, linkGroup, TrackingEventHandler.InnerViewType.ITEM);
        }
        globalDispatcher.dispatch(getContext(), linkGroup);
    }

    /**
     * @return 이 view에 붙을 레이아웃 Resource ID
     */
    private int getContentLayoutID() {
        return R.layout.item_preference_category;
    }

    public void bindData(LinkGroupEntity linkGroup, @Nullable ViewEventSender viewEventSender) {
        // The group and sender are stored before the header check, so clicks use them even when
        // there is no header image.
        this.linkGroup = linkGroup;
        this.viewEventSender = viewEventSender;

        if (linkGroup.getHeader() == null || linkGroup.getHeader().getImage() == null) {
            return;
        }

        ImageVO image = linkGroup.getHeader().getImage();

        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        String imageURL = image.getUrl();

        // An empty URL leaves the current image as it is.
        if (StringUtil.isNotEmpty(imageURL)) {
            // Non-positive sizes fall back to 141 x 32 dp; e.g. width 0 and height 40 give 141 x
            // 40 dp before conversion to pixels.
            int iconLayoutWidth = imageWidth > 0 ? imageWidth : 141;
            int iconLayoutHeight = imageHeight > 0 ? imageHeight : 32;
            int imageWidthPixelUnit = Dp.toPx(getContext(), iconLayoutWidth);
            int imageHeightPixelUnit = Dp.toPx(getContext(), iconLayoutHeight);
            // Clears the old image first, since the load runs with no placeholder.
            titleImage.setImageDrawable(null);
            ImageLoader.getInstance().load(imageURL).noPlaceholder().fitCenter().resize(imageWidthPixelUnit, imageHeightPixelUnit)
                    .onError(this::onImageLoadFailed).intoWithCallback(titleImage, (url, isSuccess) -> {});
        }

    }
}

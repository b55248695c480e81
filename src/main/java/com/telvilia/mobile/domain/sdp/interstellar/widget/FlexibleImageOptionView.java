/*
 * Renders one option value as a card whose content comes from the ImageOptionType fixed at
 * construction: an image, a title image, or a name with a description. The constructor sizes the
 * card, and createView inflates the layout and caches its child views. bindVendorItem later binds
 * the optional help icon, then routes the attribute detail to one of three bind methods.
 * setSelected restyles the card as available or dimmed and applies per-type padding. Help icon
 * taps report a URL through the inherited option listener and open nothing here.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class FlexibleImageOptionView extends AbstractFlexibleOptionView<LinearLayout> {

    /**
     * Layout variants chosen per attribute by FlexibleOptionItemListView.resolveImageType. NORMAL
     * and BUNDLE_NORMAL bind through bindTextOption, BUNDLE_IMAGE_SELF_CONTAINED through
     * bindImageOption, and BUNDLE_TITLE_IMAGE through bindTitleImageOption.
     */
    public enum ImageOptionType {
        NORMAL,
        BUNDLE_NORMAL,
        BUNDLE_IMAGE_SELF_CONTAINED,
        BUNDLE_TITLE_IMAGE
    }

    /**
     * Fixed for the life of the view; it decides the minimum height, which bind method
     * bindVendorItem calls, and the padding and typeface applied in setSelected.
     */
    private @NonNull final ImageOptionType    optionType;

    /**
     * Child views cached by createView; each stays null when the inflated layout has no matching
     * id, which is why every use is null-checked.
     */
    private @Nullable TextView   titleView;
    private @Nullable ImageView  imageView;
    private @Nullable ImageView  titleImageView;
    private @Nullable TextView   descriptionView;
    private @Nullable ImageView  helpIconView;
    /**
     * Spacers shown and hidden together with the help icon in bindHelpIcon.
     */
    private @Nullable FrameLayout helpIconLeftDummy;
    private @Nullable FrameLayout helpIconRightDummy;

    FlexibleImageOptionView(@NonNull Context context, @NonNull ViewGroup group, @NonNull ImageOptionType optionType) {
        super(context, group);

        // Half of what remains after 40 dp is taken off the device width, less 1 dp more. For
        // example, with a 1080 px width and Dp.toPixels giving 120 for 40 and 3 for 1, the width
        // is (1080 - 120) / 2 - 3 = 477.
        int optionViewWidth = (DeviceInfoSharedPref.getDeviceWidth() - Dp.toPixels(40, context))/2 - Dp.toPixels(1, context);
        // Reuses existing layout params when the view already has them, otherwise creates new
        // params with the computed width and a wrap_content height.
        if(view.getLayoutParams() != null) {
            view.getLayoutParams().width = optionViewWidth;
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(optionViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        this.optionType = optionType;

        // The two image-only bundle types get a 68 dp minimum height; NORMAL and BUNDLE_NORMAL get
        // 87 dp.
        if(optionType == ImageOptionType.BUNDLE_TITLE_IMAGE || optionType == ImageOptionType.BUNDLE_IMAGE_SELF_CONTAINED) {
            view.setMinimumHeight(Dp.toPixelsOf(group, 68));
        } else {
            view.setMinimumHeight(Dp.toPixelsOf(group, 87));
        }

    }

    /**
     * Shows the icon only when a help resource with a non-empty help URL exists, loading its image
     * from the resource's url, width and height and routing taps to onHelpIconClick. In every
     * other case the icon and both spacers are hidden, so a rebind without help clears an earlier
     * icon.
     */
    private void bindHelpIcon(@Nullable SdpResourceVO helpIcon, @Nullable ImageView helpIconView) {
        if (null == helpIconView) return;

        if(helpIcon != null && StringUtil.isNotEmpty(helpIcon.getHelpUrl())) {
            helpIconView.setVisibility(View.VISIBLE);
            SdpImageUtil.loadImage(helpIconView, helpIcon.getUrl(), helpIcon.getWidth(), helpIcon.getHeight(), false);
            helpIconView.setOnClickListener(view -> onHelpIconClick(helpIcon, view));

            if(helpIconLeftDummy != null) {
                helpIconLeftDummy.setVisibility(View.VISIBLE);
            }
            if(helpIconRightDummy != null) {
                helpIconRightDummy.setVisibility(View.VISIBLE);
            }
        } else {
            helpIconView.setVisibility(View.GONE);
            if(helpIconLeftDummy != null) {
                helpIconLeftDummy.setVisibility(View.GONE);
            }
            if(helpIconRightDummy != null) {
                helpIconRightDummy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For BUNDLE_IMAGE_SELF_CONTAINED: when the detail has an image URL and an image view exists,
     * the image alone stands for the option and the title and description are hidden. Otherwise it
     * falls back to the name plus description text. The title image is hidden in both cases.
     */
    private void bindImageOption(@NonNull SdpAttributeDetailVO attribute) {
        if (titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
        }

        ImageVO image = attribute.getImage();
        if (image != null && StringUtil.isNotEmpty(image.getUrl()) && imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            SdpImageUtil.loadImage(imageView, image.getUrl(), image.getWidth(), image.getHeight(), false);

            if(titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            if(descriptionView != null) {
                descriptionView.setVisibility(View.GONE);
            }
        } else {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }

            if(titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(attribute.getName());
            }

            if (descriptionView != null) {
                CharSequence desc = SpannedUtil.toCharSequence(attribute.getDescription());
                // An empty converted description hides the view instead of leaving a blank text
                // line.
                if (desc.length() == 0) {
                    descriptionView.setVisibility(View.GONE);
                } else {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(desc);
                }
            }
        }
    }

    /**
     * For NORMAL and BUNDLE_NORMAL. A non-empty option image URL is loaded through ImageLoader
     * without touching visibility. The attribute name is written into the title only when the
     * vendor item has a non-empty option name; otherwise the title keeps whatever it already
     * shows.
     */
    private void bindTextOption(@NonNull SdpVendorItemVO vendorItem, @NonNull SdpAttributeDetailVO attribute) {
        if (titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
        }

        if(StringUtil.isNotEmpty(vendorItem.getOptionImageUrl())) {
            if(imageView != null) {
                ImageLoader.getInstance().load(vendorItem.getOptionImageUrl()).into(imageView);
            }
        }

        if(StringUtil.isNotEmpty(vendorItem.getOptionName())) {
            if (titleView != null) {
                titleView.setText(attribute.getName());
            }
        }
    }

    /**
     * For BUNDLE_TITLE_IMAGE: the large image is hidden, the title image is shown only for a
     * non-empty image URL, and the name is shown whenever a title view exists.
     */
    private void bindTitleImageOption(@NonNull SdpAttributeDetailVO attribute) {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }

        ImageVO image = attribute.getImage();
        if (image == null || !StringUtil.isNotEmpty(image.getUrl()) || titleImageView == null) {
            if (titleImageView != null) {
                titleImageView.setVisibility(View.GONE);
            }
        } else {
            titleImageView.setVisibility(View.VISIBLE);
            SdpImageUtil.loadImage(titleImageView, image.getUrl(), image.getWidth(), image.getHeight(), false);
        }

        if(titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(attribute.getName());
        }

        if (descriptionView != null) {
            // The description is checked as a collection here; when it has no items the view is
            // hidden.
            if (CollectionUtil.isNotEmpty(attribute.getDescription())) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(SpannedUtil.toCharSequence(attribute.getDescription()));
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Sends the help URL to the inherited listener, or the resource's link when the help URL is
     * null; an empty help URL is passed on as is. Without a listener the tap does nothing.
     */
    private void onHelpIconClick(SdpResourceVO helpIcon, View view) {
        if (optionSelectedListener != null) {
            String url = helpIcon.getHelpUrl();
            if(url == null) {
                url = helpIcon.getLink();
            }
            optionSelectedListener.onOptionValueSelected(url);
        }
    }



    /**-----------------------------------------------------------------------------------------------
     * 
     * {@link AbstractFlexibleOptionView} 상속 메서드
     *
     */

    @Override
    public void bindVendorItem(@Nullable SdpVendorItemVO vendorItem) {
        // Both the vendor item and the attribute detail held by the base class are needed; with
        // either missing the card keeps its current content.
        if (vendorItem == null || attributeDetail == null) return;

        bindHelpIcon(attributeDetail.getHelpIcon(), helpIconView);

        if (optionType == ImageOptionType.BUNDLE_IMAGE_SELF_CONTAINED) {
            bindImageOption(attributeDetail);
        } else if (optionType == ImageOptionType.BUNDLE_TITLE_IMAGE) {
            bindTitleImageOption(attributeDetail);
        } else {
            bindTextOption(vendorItem, attributeDetail);
        }
    }

    /**
     * Here selected means available: FlexibleOptionItemListView passes true for a vendor item that
     * is neither sold out nor invalid. Available cards get the normal background, the option color
     * state list on the title, #555555 description text and full opacity. Unavailable cards get
     * the dimmed background, #bbbbbb text and 0.41 alpha.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            view.setBackgroundResource(R.drawable.sdp_selector_bundle_product_attribute_bg);

            ColorStateList colorStateList = ResourcesCompat
                    .getColorStateList(context.getResources(), R.color.fashion_text_option, null);

            if (titleView != null) {
                titleView.setTextColor(colorStateList);
            }

            int color = WidgetUtil.parseColor("#555555");
            if (descriptionView != null) {
                descriptionView.setTextColor(color);
            }

            view.setAlpha(1.0F);
        } else {
            view.setBackgroundResource(R.drawable.sdp_selector_bundle_product_attribute_bg_dimmed);

            int color = WidgetUtil.parseColor("#bbbbbb");
            if (titleView != null) {
                titleView.setTextColor(color);
            }

            if (descriptionView != null) {
                descriptionView.setTextColor(color);
            }

            view.setAlpha(0.41F);
        }

        // NORMAL uses 16 dp horizontal and 10 dp vertical padding; the other types use 8 dp on
        // every side and also refresh the title typeface.
        if (optionType == ImageOptionType.NORMAL) {
            view.setPadding(Dp.toPixels(16, context), Dp.toPixels(10, context), Dp.toPixels(16, context), Dp.toPixels(10, context));
        } else {
            view.setPadding(Dp.toPixels(8, context), Dp.toPixels(8, context), Dp.toPixels(8, context), Dp.toPixels(8, context));
            updateTypeface(titleView);
        }
    }

    /**
     * Inflates the option layout without attaching it to the group and caches its child views for
     * the bind methods.
     */
    @NonNull
    @Override
    protected LinearLayout createView(@NonNull Context context, @NonNull ViewGroup group) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sdp_view_flexible_image_option, group, false);

        titleView = layout.findViewById(R.id.title);
        imageView = layout.findViewById(R.id.image);
        titleImageView = layout.findViewById(R.id.title_image);
        descriptionView = layout.findViewById(R.id.description);
        helpIconView = layout.findViewById(R.id.help_icon);
        helpIconLeftDummy = layout.findViewById(R.id.help_icon_left_dummy);
        helpIconRightDummy = layout.findViewById(R.id.help_icon_right_dummy);

        return layout;
    }

}

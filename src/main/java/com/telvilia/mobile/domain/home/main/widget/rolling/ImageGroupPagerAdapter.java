/*
 * Pager adapter that shows one page per LinkVO, each with an image and optional caption text.
 * instantiateItem inflates a layout chosen by contentsMode and fills it through bindImage and
 * bindDescription. It returns the layout itself as the page key, which is why isViewFromObject
 * compares the view with the key directly and destroyItem removes the key as a view. A tap on an
 * image opens the link's request URI and sends its log data, but only for supported schemes.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class ImageGroupPagerAdapter extends PagerAdapter {
    private Context context;
    private List<LinkVO> linkList;

    private ImageGroupPagerContentsMode contentsMode;

    /**
     * Resolved only when an image is clicked, not when pages are built.
     */
    private ModuleLazy<SchemeHandler> schemeHandlerLazy;

    @Override
    public int getCount() {
        return CollectionUtil.getSize(linkList);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ObjectUtils.isEqual(view, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null root ignores the layout root's own layout params. The page is then
        // inserted at index 0 of the container.
        final LinkVO linkVo = linkList.get(position);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(getLayoutResId(), null);

        bindImage(layout, linkVo, position);
        bindDescription(layout, linkVo);

        container.addView(layout, 0);

        return layout;
    }

    private int getLayoutResId() {
        // SIMPLE_DOT_INDICATOR uses the centre-title layout; every other mode uses the shared
        // common layout.
        switch (contentsMode) {
            case SIMPLE_DOT_INDICATOR:
                return R.layout.inc_image_group_center_title;
            default:
                return com.telvilia.mobile.commonui.R.layout.inc_image_group;
        }
    }

    private void bindImage(View layout, final LinkVO linkVo, int position) {
        final ImageVO image = linkVo.getImage();
        ImageView imageView = (ImageView) layout.findViewById(R.id.item_image);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Without image data, width and height stay 0 when passed to getRatioHeight. The width
        // always matches the parent, and only the height comes from the image size.
        int width = 0;
        int height = 0;
        if (linkVo.getImage() != null) {
            width = linkVo.getImage().getWidth();
            height = linkVo.getImage().getHeight();
        }
        layoutParams.height = WidgetUtil.getRatioHeight(context, width, height);
        imageView.setLayoutParams(layoutParams);

        if (image != null && StringUtil.isNotEmpty(image.getUrl())) {
            ImageLoader.getInstance().load(image.getUrl())
                .applyDefaultOptions()
                .applyDisplayOptions()
                .bitmapConfig(DeviceInfoUtil.isLowEndDevice(context) ? Bitmap.Config.RGB_565.ordinal() : Bitmap.Config.ARGB_8888.ordinal())
                .into(imageView, LatencyManager.getInstance().getImageLatencyListener(image.getUrl(), imageView));

            // The click listener is attached only when an image URL exists, so pages without an
            // image cannot be tapped.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // URIs with an unsupported scheme do nothing on tap and send no log.
                    if (SchemeUtil.isSupportedScheme(linkVo.getRequestUri())) {
                        schemeHandlerLazy.get().handle(context, linkVo.getRequestUri());
                        ComponentLogFacade.sendLog(linkVo.getLoggingVO());
                    }
                }
            });
        }
    }

    private void bindDescription(View layout, final LinkVO linkVo) {
        // Without manual text the caption block is hidden. In SIMPLE_DOT_INDICATOR mode, whose
        // layout has the dimmed overlay, that overlay is hidden too.
        if (linkVo.getManual() == null) {
            layout.findViewById(R.id.desc_layout).setVisibility(View.GONE);
            if (contentsMode == ImageGroupPagerContentsMode.SIMPLE_DOT_INDICATOR) {
                layout.findViewById(R.id.dimmed_view).setVisibility(View.GONE);
            }
        } else {
            // Each page is freshly inflated, so the caption block keeps the visibility its layout
            // XML gives it.
            WidgetUtil.setText((TextView) layout.findViewById(R.id.main_title), linkVo.getManual().getMainTitle());
            WidgetUtil.setText((TextView) layout.findViewById(R.id.sub_title), linkVo.getManual().getSubTitle());
            WidgetUtil.setText((TextView) layout.findViewById(R.id.desc_title), linkVo.getManual().getDescription());
        }
    }
}

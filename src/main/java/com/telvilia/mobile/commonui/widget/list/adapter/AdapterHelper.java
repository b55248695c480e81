/*
 * Static helpers for list rows: they load badge images through the shared image loader, pick the
 * title bar drawable by category, and map sale-state badges to drawables. No instance can be
 * created, and the nested classes group helpers by row size.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SaleStateBadgeType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

public class AdapterHelper {
	/**
	 * Returned where no drawable applies, so callers must check for it before using the value as a
	 * resource id.
	 */
	public static final int NONE_RESOURCE = 0;

	private AdapterHelper() {
        throw new IllegalAccessError("AdapterHelper class");
	}

	/**
	 * The context argument is not used; only the URL, the target view and the placeholder reach
	 * the loader.
	 */
	@ServerDrivenApi
    public static void loadBadgeImage(Context context, ImageVO imageVO, ImageView targetView, int placeHolderDrawable) {
        ImageLoader.getInstance().loadImage(imageVO.getUrl(), targetView, placeHolderDrawable);
    }

	@ServerDrivenApi
    public static void loadBadgeImage(Context context, String url, ImageView targetView, int placeHolderDrawable) {
        ImageLoader.getInstance().loadImage(url, targetView, placeHolderDrawable);
    }
    /**
     * Only the promotion category gets its own title bar; every other category type gets the
     * default bar.
     */
    public static int getTitleBarDrawable(final String categoryName) {
        final CategoryType categoryType = CategoryType.fromName(categoryName);
        if (categoryType == CategoryType.PROMOTION) {
            return R.drawable.plandeal_titlebar;
        }
        return R.drawable.title_bar;
    }

    public static class Medium {
        private Medium() {
        }

        public static int getBadgeDrawable(final SaleStateBadgeType badgeType) {
            // Sold-out, sale-ended and temporarily sold-out share one badge, and closing-today and
            // close-to-sold-out share the time badge. Any other type yields NONE_RESOURCE, and a
            // null type throws, as any switch on an enum does.
            switch (badgeType) {
            case SOLD_OUT:
            case SALE_END:
            case TEMPORARILY_SOLD_OUT:
                return R.drawable.badge_plp_soldout;
            case TODAY_CLOSE:
            case CLOSE_TO_SOLD_OUT:
                return R.drawable.badge_plp_time;
            default:
                return NONE_RESOURCE;
            }
        }
    }

    public static class Large {
        private Large() {
        }
    }
}

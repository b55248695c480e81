package com.telvilia.mobile.tti;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.tti.metrics.Profile;

import java.util.ArrayList;
import java.util.List;

public class ListViewSupportUtil {
    /**
     * Tag key under which each scanned ImageView receives the shared list of content types.
     */
    public static final int INDEX_IMAGE_KEYS = 0x2 << 24;

    /**
     * Scan ImageView with tagged image meter.
     *
     * @param logger Timeline logger.
     * @param root   Root ViewGroup.
     */
    public static void scanImageViews(@Nullable TtiLogger logger,
                                      @Nullable ViewGroup root) {
        // Nothing is scanned when either argument is null or the root has no children.
        if (logger == null || root == null || root.getChildCount() < (0x1)) {
            return;
        }
        // One list is shared across the whole scan, so every tagged ImageView ends up holding the
        // same growing list of content types.
        scanGroup(logger, root, new ArrayList<String>());
    }

    private static void scanGroup(@NonNull TtiLogger logger,
                                  @NonNull ViewGroup root,
                                  @NonNull List<String> keys) {
        int depth = root.getChildCount();
        if (depth < 1) {
            return;
        } else if (depth > 1 && root instanceof ViewPager) {
            depth = 1;
        }

        for (int i = 0; i < depth; i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                scanGroup(logger, (ViewGroup) child, keys);
            } else if (child instanceof ImageView) {
                try {
                    collectImage(logger, (ImageView) child, keys);
                } catch (Exception ignored) {
                    // An exception while collecting stops the scan of this group only. Sibling
                    // groups higher up are still scanned.
                    break;
                }
            }
        }
    }

    private static void collectImage(@NonNull TtiLogger logger,
                                     @NonNull ImageView child,
                                     @NonNull List<String> keys) {
        // Only ImageViews tagged by createTaggedImage or getOrCreateImage are collected; all other
        // ImageViews are skipped.
        Object image = child.getTag(0x4 << 24);
        if (image instanceof Profile.Image) {
            Profile.Image taggedImage = (Profile.Image) image;
            logger.addImage(taggedImage);
            keys.add(taggedImage.getContentType());
            child.setTag(INDEX_IMAGE_KEYS, keys);
        }
    }

    /**
     * Create an image meter with URL and content type and relate to ImageView.
     *
     * @param url         URL of image.
     * @param contentType Image content type.
     * @param imageView   The ImageView to relate.
     * @return Instance of image meter.
     */
    public static Profile.Image createTaggedImage(@NonNull String url,
                                                  @Nullable String contentType,
                                                  @NonNull ImageView imageView) {
        Profile.Image image = new Profile.Image();
        image.setUrl(url);
        image.setContentType(contentType);
        imageView.setTag(0x4 << 24, image);
        return image;
    }

    /**
     * Get or create a new image meter related to ImageView.
     *
     * @param url         URL of image.
     * @param contentType Image content type.
     * @param imageView   The ImageView to relate.
     * @return Instance of image meter.
     */
    public static Profile.Image getOrCreateImage(@NonNull String url,
                                                 @Nullable String contentType,
                                                 @NonNull ImageView imageView) {
        // Reuses the image already tagged on the view, overwriting its URL and content type.
        Profile.Image image = (Profile.Image) imageView.getTag(0x4 << 24);
        if (image == null) {
            image = new Profile.Image();
            imageView.setTag(0x4 << 24, image);
        }
        image.setUrl(url);
        image.setContentType(contentType);
        return image;
    }
}

/*
 * Wraps an image URL and description for display, and converts between image VOs and lists of
 * these wrappers. The Converter turns ImageDetailVO items, or ImageGroupVO groups flattened into
 * their details, into ImageViewData. It also pulls lists of URLs and descriptions back out in the
 * same order.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.tdp.vo.ImageDetailVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ImageGroupVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class ImageViewData extends Data {
    /**
     * Both fields start as empty strings, but a converter call may still store a null from the VO
     * getters.
     */
    private String url = "";
    private String description = "";

    private ImageViewData() {

    }

    public static ImageViewData create() {
        return new ImageViewData();
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public ImageViewData setDescription(final String description) {
        this.description = description;
        return this;
    }

    public ImageViewData setUrl(final String url) {
        this.url = url;
        return this;
    }

    /**
     * Builds through the constructor and chains both setters, with the same result as create()
     * followed by the two setters.
     */
    public static ImageViewData create(final String url, final String description) {
        return new ImageViewData().setUrl(url).setDescription(description);
    }

    public static class Converter {
        /**
         * A null VO yields an instance with both fields left as empty strings.
         */
        public static ImageViewData fromImageDetailVo(final ImageDetailVO imageDetailVO) {
            ImageViewData instance = ImageViewData.create();

            if (imageDetailVO != null) {
                instance.setUrl(imageDetailVO.getPath());
                instance.setDescription(imageDetailVO.getDescription());
            }

            return instance;
        }

        /**
         * Output has one entry per input element, in the same order, each passed through
         * StringUtil.nullToEmpty, so it lines up with toUrls for the same input. When
         * CollectionUtil.isNotEmpty rejects the input, a new empty list is returned.
         */
        public static List<String> toDescriptions(final List<ImageViewData> datas) {
            final List<String> instances = ListUtil.newArrayList();

            if (CollectionUtil.isNotEmpty(datas)) {
                for (final ImageViewData data : datas) {
                    instances.add(StringUtil.nullToEmpty(data.getDescription()));
                }
            }

            return instances;
        }

        /**
         * Flattens, then converts. Example: groups with details [a, b], none, and [c] give three
         * items a, b, c in that order.
         */
        public static List<ImageViewData> fromImageGroups(final List<ImageGroupVO> imageGroupVO) {
            return fromImageDetails(collectImageDetails(imageGroupVO));
        }

        public static List<ImageViewData> fromImageDetails(final List<ImageDetailVO> imageDetailVOs) {
            final List<ImageViewData> instances = ListUtil.newArrayList();

            if (CollectionUtil.isNotEmpty(imageDetailVOs)) {
                for (final ImageDetailVO imageDetailVO : imageDetailVOs) {
                    instances.add(fromImageDetailVo(imageDetailVO));
                }
            }

            return instances;
        }

        public static List<String> toUrls(final List<ImageViewData> datas) {
            final List<String> instances = ListUtil.newArrayList();

            if (CollectionUtil.isNotEmpty(datas)) {
                for (final ImageViewData data : datas) {
                    instances.add(StringUtil.nullToEmpty(data.getUrl()));
                }
            }

            return instances;
        }

        private static List<ImageDetailVO> collectImageDetails(final List<ImageGroupVO> list) {
            final List<ImageDetailVO> imageDetailVOS = ListUtil.newArrayList();

            if (CollectionUtil.isNotEmpty(list)) {
                for (final ImageGroupVO e : list) {
                    // A group whose details fail CollectionUtil.isNotEmpty is skipped and adds
                    // nothing.
                    if (CollectionUtil.isNotEmpty(e.getDetails())) {
                        imageDetailVOS.addAll(e.getDetails());
                    }
                }
            }

            return imageDetailVOS;
        }
    }
}

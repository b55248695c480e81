/*
 * Builds a fixed, locally defined header for an immersive bottom sheet, made of a back icon, one
 * bold title text and a close icon. Each part comes from a static creator wrapped in a Kotlin lazy
 * field, so it is built on first use and then cached for the life of this repository.
 * getLocalHeaderVO assembles a new header VO on every call but reuses those cached objects, so a
 * change to one header's icon or title shows up in every later header from the same instance.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.commonbottomsheet;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.bottomsheet.CommonBottomSheetHeaderVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet.ImmersiveBottomSheetHeaderRepository;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class ImmersiveBottomSheetHeaderRepositoryImpl implements ImmersiveBottomSheetHeaderRepository {

    /**
     * The lazy fields are per instance, so two repositories each build their own icons and title
     * list, even though the creators are static.
     */
    private final Lazy<ImageVO> backIconLazy =
            LazyKt.lazy(ImmersiveBottomSheetHeaderRepositoryImpl::createBackIcon);

    private final Lazy<List<TextAttributeVO>> titleAttributesLazy =
            LazyKt.lazy(ImmersiveBottomSheetHeaderRepositoryImpl::createTitleAttributes);

    private final Lazy<ImageVO> closeIconLazy =
            LazyKt.lazy(ImmersiveBottomSheetHeaderRepositoryImpl::createCloseIcon);

    /**
     * The close icon is 14 by 14, smaller than the 30 by 30 back icon.
     */
    private static ImageVO createCloseIcon() {
        final ImageVO iconVO = new ImageVO();
        iconVO.setIconUrl(
                "http://image9.coupangcdn.com/image/coupang/rds/icon/hdpi/ic_close_outline.png");
        iconVO.setWidth(14);
        iconVO.setHeight(14);
        return iconVO;
    }

    private ImageVO getCloseIcon() {
        return closeIconLazy.getValue();
    }

    private ImageVO getBackIcon() {
        return backIconLazy.getValue();
    }

    private List<TextAttributeVO> getTitleAttributes() {
        return titleAttributesLazy.getValue();
    }

    private static ImageVO createBackIcon() {
        final ImageVO iconVO = new ImageVO();
        iconVO.setIconUrl(
                "http://image9.coupangcdn.com/image/coupang/rds/icon/hdpi/ic_arrow_left_outline.png");
        iconVO.setWidth(30);
        iconVO.setHeight(30);
        return iconVO;
    }

    /**
     * The title is one text attribute with color #212B36, bold, size 18.
     */
    private static List<TextAttributeVO> createTitleAttributes() {
        final TextAttributeVO textAttributeVO = new TextAttributeVO();
        textAttributeVO.setText("비슷한 상품 찾기");
        textAttributeVO.setColor("#212B36");
        textAttributeVO.setBold(true);
        textAttributeVO.setSize(18);
        return CollectionsKt.e(textAttributeVO);
    }

    /**
     * The arguments go in back, title, close order. Each getter runs its creator only on the first
     * call and returns the cached value afterwards.
     */
    @Override
    public CommonBottomSheetHeaderVO getLocalHeaderVO() {
        return new CommonBottomSheetHeaderVO(
                getBackIcon(),
                getTitleAttributes(),
                getCloseIcon());
    }
}

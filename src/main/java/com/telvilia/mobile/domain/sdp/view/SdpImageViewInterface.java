/*
 * Calls the presenter makes on the top image view: show or hide the thumbnail, set the image list,
 * open the viewer, adjust the thumbnail layout, and show the winner dialog and badge button.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

public interface SdpImageViewInterface extends PreloadView {
    void showThumbnailUrl(String url);

    void setImageList(List<ImageVO> list);

    void openImageViewer(List<String> zoomedUrls, List<String> thumbUrls, int clickedPos);

    void updateThumbnailLayout(ImageVO thumbnail);

    void showWinnerDialog(List<TextAttributeVO> message);

    void showInfoButton(String topBadgeImageUrl);

    void hideThumbnail();

    void hideWinnerDialog();
}

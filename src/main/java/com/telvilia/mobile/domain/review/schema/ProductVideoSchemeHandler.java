/*
 * Handles a deep link that opens a product video screen. parseUri reads the requestUri and
 * playposition query parameters into fields. execute then fetches the video data from that URI and
 * launches the player through ProductVideoRemoteIntentBuilder if the result arrives in time. While
 * the request runs, a progress dialog is shown; its dismiss listener and the network callbacks
 * share the dialogDismissed flag, so a result that comes after the dialog closed or while the
 * Activity is finishing is dropped. Without a prior parse, requestUri is empty and execute returns
 * early.
 */
package com.telvilia.mobile.domain.review.schema;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.common.deeplink.ProductVideoRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.model.dto.JsonProductVideoInfoDTO;
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoVO;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Objects;

public class ProductVideoSchemeHandler extends SchemeAction {
    public static final String QUERY_REQUEST_URI = "requestUri";
    public static final String QUERY_PLAY_POSITION = "playposition";

    private String requestUri;
    private int playPosition;

    // Set once the progress dialog is dismissed, so a late result is ignored
    private boolean dialogDismissed;

    @Override
    public boolean canHandle(Uri landingUri) {
        return true;
    }

    /**
     * Chooses between two outcomes. A server-reported error is shown as a toast; a payload with
     * content, linkButton, title and media all present opens the video screen at the stored
     * playPosition. A null payload, or one missing any of those parts, does nothing.
     */
    private void openProductVideo(Context context, ProductVideoVO productVideoDTO) {
        if (context != null && productVideoDTO != null && productVideoDTO.errorInfo != null && productVideoDTO.errorInfo.isHasError()) {
            new ToastManager(context).showToast(productVideoDTO.errorInfo.getErrorMessage());
        } else if (productVideoDTO != null && productVideoDTO.content != null && productVideoDTO.linkButton != null
                && productVideoDTO.title != null && productVideoDTO.media != null) {
            ProductVideoRemoteIntentBuilder.newBuilder()
                    .setTitle(productVideoDTO.title)
                    .setVideoUrl(productVideoDTO.media.videoUrl)
                    .setReviewerDisplayName(productVideoDTO.content.reviewerDisplayName)
                    .setReviewerImage(productVideoDTO.content.reviewerImage)
                    .setRatingAverage(productVideoDTO.content.ratingAverage)
                    .setReviewContent(productVideoDTO.content.reviewContent)
                    .setLinkButtonText(productVideoDTO.linkButton.text)
                    .setLinkButtonBold(productVideoDTO.linkButton.bold)
                    .setLinkButtonSize(productVideoDTO.linkButton.size)
                    .setLinkButtonColor(productVideoDTO.linkButton.color)
                    .setLinkButtonBackgroundColor(productVideoDTO.linkButton.backgroundColor)
                    .setLinkButtonUrl(productVideoDTO.linkButton.url)
                    .setReviewerId(productVideoDTO.content.reviewerId)
                    .setPlayPosition(playPosition)
                    .setVideoWidth(productVideoDTO.media.width)
                    .setVideoHeight(productVideoDTO.media.height)
                    .setVideoDuration(productVideoDTO.media.duration)
                    .setVideoThumbnailUrl(productVideoDTO.media.videoThumbnailUrl)
                    .setReviewId(productVideoDTO.content.reviewId)
                    .setLinkButtonLogging(productVideoDTO.linkButton.logging)
                    .setLogging(productVideoDTO.logging)
                    .setMediaType(productVideoDTO.media.type)
                    .startActivity(context);
        }
    }

    private void requestProductVideo(final Context context) {
        // The callbacks below cast context to Activity to check isFinishing, and this guard is
        // what makes those casts valid.
        if (!(context instanceof Activity)) {
            return;
        }
        // An empty or absent requestUri, such as a link without the query parameter, ends here
        // before any dialog is shown.
        if (TextUtils.isEmpty(requestUri)) {
            return;
        }

        final ProgressBarDialog progressDialog = new ProgressBarDialog(context);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogDismissed = true;
            }
        });
        progressDialog.show();

        Network.createRequest(requestUri, JsonProductVideoInfoDTO.class)
                .addRequestConfig(NetworkUtil.getRequestConfig())
                .build().enqueue(new HttpResponseCallback<JsonProductVideoInfoDTO>() {
            @Override
            public void onError(HttpNetworkError httpNetworkError) {
                super.onError(httpNetworkError);
                // On failure, the only action taken here is closing the dialog; if it is already
                // gone or the Activity is finishing, the flag is cleared instead.
                if (((Activity) context).isFinishing() || dialogDismissed) {
                    dialogDismissed = false;
                    return;
                }
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(JsonProductVideoInfoDTO response) {
                if (((Activity) context).isFinishing() || dialogDismissed) {
                    dialogDismissed = false;
                    return;
                }
                // The video screen is started before the dialog is dismissed. Dismissing runs the
                // listener above, which sets dialogDismissed to true after this decision has been
                // made.
                openProductVideo(context, response.getRdata());
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void parseUri(Uri uri) {
        requestUri = uri.getQueryParameter(QUERY_REQUEST_URI);
        try {
            // requireNonNull turns a missing parameter into a NullPointerException, so both the
            // missing and the malformed case land in the catches below. For example,
            // playposition=15000 sets 15000, while playposition=abc leaves playPosition as it was.
            playPosition = Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter(QUERY_PLAY_POSITION)));
        } catch (NumberFormatException e) {
            // missing or malformed position keeps the current value
        } catch(NullPointerException e) {}
    }

    @Override
    protected void execute(Context context) {
        requestProductVideo(context);
    }
}

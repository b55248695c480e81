/*
 * Shows one image in a title-less, cancelable dialog and passes dismissal on to an optional
 * listener. onCreate reads the image source from the fragment arguments, onCreateView picks a
 * source and starts the load, and onDismiss forwards to whatever listener setOnDismissListener
 * stored.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ImageDialogFragment extends DialogFragment {
    private DialogInterface.OnDismissListener dismissListener;
    private String imageUrl;
    private Uri imageUri;

    /**
     * onCreate reads the bundle under the keys "imageUrl" (String) and "imageUri" (Parcelable
     * Uri), and either may be absent.
     */
    public static ImageDialogFragment newInstance(Bundle bundle) {
        ImageDialogFragment dialogFragment = new ImageDialogFragment();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle inState) {
        super.onCreate(inState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUrl = bundle.getString("imageUrl");
            imageUri = bundle.getParcelable("imageUri");
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ReviewFragmentDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_dialog, container);
        v.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        ImageView iv = (ImageView)v.findViewById(R.id.dialog_image);

        // A non-empty imageUrl wins over imageUri. With neither, url stays null and the image view
        // gets no load at all.
        String url = null;
        if (StringUtil.isNotEmpty(imageUrl)) {
            url = imageUrl;
        } else if (imageUri != null) {
            url = imageUri.toString();
        }

        if (StringUtil.isNotEmpty(url)) {
            ImageUtil.loadImage(getContext(), url, iv);
        }

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the framework's own dismiss handling. With no listener set,
        // nothing more happens.
        super.onDismiss(dialog);
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Holds a single listener: a later call replaces it and null turns forwarding off. It lives
     * only in a field, not in the arguments.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
}

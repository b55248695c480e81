/*
 * Shared base for the region makers, which turn element descriptions into views inside a title bar
 * LinearLayout. buildOrInflate is the entry point: it inflates a custom layout if any element has
 * one, and otherwise hands the list to the subclass's buildElements. buildElements uses the create
 * helpers, adds the views next to the stub and sizes them. The provider gives access to the touch
 * delegate composite held by the root builder.
 */
package com.telvilia.mobile.design.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.telvilia.mobile.design.R;

import java.util.List;

abstract class SubViewMaker {
    final TouchDelegateProvider provider;

    SubViewMaker(final TouchDelegateProvider touchDelegateProvider) {
        provider = touchDelegateProvider;
    }

    /**
     * Converts dp to px with the display density and truncates: at density 1.5, 16 dp gives 24 px
     * and 25 dp gives 37 px (from 37.5).
     */
    int dpToPx(Context mContext, int dp) {
        Resources r = mContext.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    private static final Class[] CONTEXT_PARAM_TYPES = {Context.class};

    abstract boolean buildElements(final ViewStub stub, final List<NavigationBarElementData> elements);

    /**
     * composite에 정의된 타입의 View를 생성한 뒤 ViewStub의 parent(LinearLayout)에 추가해준다.<br/>
     * ViewStub의 visibility를 GONE으로 변경하여 불필요한 공간을 차지하지 않도록 하는 역할은
     * 하지 않고, 별개로 처리해 주어야 한다.
     */
    View createView(final ViewStub stub, final NavigationBarElementData composite) {
        final Object[] params = {stub.getContext()};
        final LinearLayout parent = (LinearLayout) stub.getParent();
        try {
            // Reflection needs viewClass to have a public constructor that takes only a Context; a
            // null class or a missing constructor ends up in the catch.
            final View view = (View) composite.viewClass.getConstructor(CONTEXT_PARAM_TYPES).newInstance(params);
            parent.addView(view);

            if (composite.viewId > 0) {
                view.setId(composite.viewId);
            }
            if (composite.backgroundRes > 0) {
                view.setBackgroundResource(composite.backgroundRes);
            }
            return view;
        } catch (Exception ex) {
            final String tag = this.getClass().getSimpleName();
            // Failures are logged at error level under the maker's class name, and null is
            // returned instead of an exception being thrown.
            Log.println(Log.ERROR, tag, Log.getStackTraceString(ex));
        }

        return null;
    }

    @SuppressWarnings("deprecation")
    TextView createTextView(final ViewStub stub, final NavigationBarElementData composite) {
        Context context = stub.getContext();
        final TextView view = new TextView(context);
        // The two-argument setTextAppearance and Resources.getColor are deprecated, hence the
        // suppression; the color is set after the appearance, so it wins.
        view.setTextAppearance(context, R.style.Text_Headline_Regular);

        int textColor = context.getResources().getColor(R.color.primary_black_text_02);
        view.setTextColor(textColor);
        if (!TextUtils.isEmpty(composite.text)) {
            view.setText(composite.text);
        }
        if (composite.viewId > 0) {
            view.setId(composite.viewId);
        }
        if (composite.backgroundRes > 0) {
            view.setBackgroundResource(composite.backgroundRes);
        }
        return view;
    }

    ImageButton createImageButton(final ViewStub stub, final NavigationBarElementData composite) {
        final Context context = stub.getContext();
        final ImageButton button = new ImageButton(context);

        if (composite.backgroundRes > 0) {
            button.setBackgroundResource(composite.backgroundRes);
        }
        if (composite.viewId > 0) {
            button.setId(composite.viewId);
        }
        // The text doubles as the accessibility label; CENTER scale type centers any drawable
        // without scaling it.
        button.setContentDescription(composite.text);
        button.setScaleType(ImageView.ScaleType.CENTER);

        return button;
    }

    Button createTextButton(final ViewStub parent, final NavigationBarElementData composite) {
        // The layout's root must be a Button or the cast fails; 14 sp replaces its text size.
        final Button button = (Button)inflateLayout(parent.getContext(), R.layout.dc_textbtn_titlebar);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP ,14);

        if (!TextUtils.isEmpty(composite.text)) {
            button.setText(composite.text);
        }
        if (composite.viewId > 0) {
            button.setId(composite.viewId);
        }
        if (composite.backgroundRes > 0) {
            button.setBackgroundResource(composite.backgroundRes);
        }

        // Only the horizontal padding becomes 16 dp; the vertical padding from the layout is kept.
        button.setPadding(dpToPx(parent.getContext(), 16), button.getPaddingTop(), dpToPx(parent.getContext(), 16), button.getPaddingBottom());

        return button;
    }

    /**
     * Hook that the left and right makers run after a view is attached; it does nothing here.
     */
    void onViewAdded(final boolean isImageButton, final LinearLayout container, final View view) {
    }

    View inflateLayout(final Context context, final int layout) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // A null root leaves the view without LayoutParams until addView gives it LinearLayout
        // defaults.
        return inflater.inflate(layout, null);
    }

    View inflateStub(final ViewStub viewStub, final @LayoutRes int layoutRes) {
        viewStub.setLayoutResource(layoutRes);
        // ViewStub.inflate replaces the stub in its parent, so a stub can be inflated only once.
        return viewStub.inflate();
    }

    boolean buildOrInflate(ViewStub viewStub, List<NavigationBarElementData> elements) {
        // The first element with a positive layoutRes wins and all others are ignored, e.g. [text,
        // layout L] inflates only L.
        for(NavigationBarElementData composite : elements) {
            if (composite.layoutRes > 0) {
                inflateStub(viewStub, composite.layoutRes);
                return true;
            }
        }
        return buildElements(viewStub, elements);
    }

    void setSquareSize(View view, int sizeInDp) {
        setSize(view, sizeInDp, sizeInDp);
    }

    void setSize(View view, int widthInDp, int heightInDp) {
        // The view must already be added to a parent, because before that getLayoutParams may be
        // null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = dpToPx(view.getContext(),widthInDp);
        params.height = dpToPx(view.getContext(),heightInDp);
    }
}

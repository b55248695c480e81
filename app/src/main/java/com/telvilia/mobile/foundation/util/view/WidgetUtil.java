/*
 * Converts dp to pixels with the context's display metrics, truncating toward zero; if the
 * conversion throws, the dp value is returned unchanged.
 */
package com.telvilia.mobile.foundation.util.view;

import android.content.Context;
import android.util.TypedValue;

/**
 * 위젯 관련 유틸 클래스들
 */
public class WidgetUtil {

    /**
     * Example: 7 dp at density 1.5 gives 10.5, returned as 10.
     */
    public static int dpToPx(Context context, float dp) {

        float ret;

        try{
            ret = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }catch(Exception e){
            return (int) dp;
        }

        return (int) ret;
    }

    public static int dpToPxInt(Context context, int dp) {

        float ret;

        try{
            ret = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
        }catch(Exception e){
            return dp;
        }

        return (int) ret;
    }
}

/*
 * Callback that receives a clicked day cell's view with its year, month and day.
 */
package com.telvilia.mobile.design.calendar;

import android.view.View;

interface OnDayClickListener {
    void onClick(View view, int yy, int mm, int dd);
}

/*
 * Formats overseas hotel values for display: date ranges, hotel names and room summaries. It also
 * parses comma-separated room counts, normalizes link URLs, builds attribute text views and trims
 * Spanned text. PersonList counts the rooms of each size and joins the non-zero counts into one
 * summary, which formatRoomSummary fills with localized strings.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.util;

import android.content.Context;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.TravelOverseasHotelCommonUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TravelOverseasHotelUtil {
    /**
     * Returns "" if either date is empty; a date that is non-empty but unparsable becomes ""
     * inside the range, for example "( ~ )".
     */
    public static String formatDateRange(String from, String to, boolean hasBraket) {
        if(StringUtil.isAnyEmpty(from, to))
            return "";

        return hasBraket ? String.format("(%s ~ %s)", formatCalendarDate(from), formatCalendarDate(to))
                : String.format("%s ~ %s", formatCalendarDate(from), formatCalendarDate(to));
    }

    public static String formatHotelSummary(String localizedName, String displayName) {
        return TravelOverseasHotelCommonUtil.buildDisplayName(localizedName, displayName);
    }

    /**
     * Returns "" without a context; otherwise delegates to PersonList.buildRoomText with localized
     * labels and the count format.
     */
    public static String formatRoomSummary(Context context, List roomCounts) {
        if(context == null)
            return "";

        return PersonList.buildRoomText(
                context.getString(R.string.travel_booking_room_select_format),
                context.getString(R.string.travel_booking_single_room_text),
                context.getString(R.string.travel_booking_double_room_text),
                context.getString(R.string.travel_booking_triple_room_text),
                roomCounts
        );
    }

    /**
     * Splits on commas with no trimming, so "2, 3" fails on " 3" and the whole result is null; an
     * empty string also gives null.
     */
    public static List parseRoomCountList(String roomCountString) {
        if(StringUtil.isEmpty(roomCountString))
            return null;
        String[] roomCounts = roomCountString.split(",");
        List result = new ArrayList();
        for(String roomCount : roomCounts) {
            try {
                int count = Integer.parseInt(roomCount);
                result.add(count);
            } catch (Exception e) {
                new InternalLogImpl().log(TravelOverseasHotelUtil.class, e);
                return null;
            }
        }
        return result;
    }

    /**
     * Leaves values that start with "http" (including https) unchanged and ensures a leading slash
     * on others: "a/b" becomes "/a/b", "/a/b" stays as it is; empty input gives null.
     */
    public static String normalizeUrl(String linkUrl) {
        if(StringUtil.isEmpty(linkUrl))
            return null;

        if(linkUrl.startsWith("http"))
            return linkUrl;

        StringBuilder sb = new StringBuilder();
        if(!linkUrl.startsWith("/"))
            sb.append("/");
        sb.append(linkUrl);
        return sb.toString();
    }

    public static void showAttributeViews(Context context, ViewGroup containerView, List<TextAttributeVO> attributeVOS) {
        // Cleared first, so repeated calls replace the views instead of adding more.
        containerView.removeAllViews();

        if(CollectionUtil.isEmpty(attributeVOS)) {
            WidgetUtil.setVisibleOrGone(containerView, false);
            return;
        }

        for(TextAttributeVO attributeVo : attributeVOS) {
            // One full-width, wrap-height text view per attribute, in list order.
            CoupangTextView textView = new CoupangTextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setText(SpannedUtil.toSpannableFromAttribute(context, attributeVo));
            containerView.addView(textView);
        }

        WidgetUtil.setVisibleOrGone(containerView, true);
    }

    /**
     * 좌우 공백을 제거한다.
     * @param spanned 공백을 제거할 Spanned
     * @return 공백이 제거된 CharSequence, 실패 시 원본
     */
    public static CharSequence trimSpanned(Spanned spanned) {
        try {
            final String builder = spanned.toString();
            final String trim = spanned.toString().trim();

            // Uses the first occurrence of the trimmed text, so the returned subsequence keeps the
            // original spans. For example, "  ab " gives begin 2 and end 4; all-whitespace text
            // trims to "" and yields an empty subsequence. On any exception the error is logged
            // and the input is returned unchanged.
            final int beginIndex = builder.indexOf(trim);
            int endIndex = beginIndex + trim.length();

            return spanned.subSequence(beginIndex, endIndex);
        } catch (Exception e) {
            new InternalLogImpl().log(TravelOverseasHotelUtil.class, e);
        }
        return spanned;
    }

    private static String formatCalendarDate(String date) {
        Date parsedDate = TravelDateUtil.parseDate(date);
        if(parsedDate == null)
            return "";

        Calendar cal = Calendar.getInstance();
        cal.setTime(parsedDate);
        // Fills the app-context calendar format string with the year, a 1-based month and the day.
        return String.format(((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT)).getString(com.telvilia.mobile.commonui.R.string.travel_booking_calendar_format), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    public static class PersonList {

        public static int countSingleRooms(List personList) { return countRoomsOfType(1, personList); }

        public static int countDoubleRooms(List personList) { return countRoomsOfType(2, personList); }

        public static int countTripleRooms(List personList) { return countRoomsOfType(3, personList); }

        /**
         * Counts the entries equal to roomType; an empty or null list gives 0.
         */
        private static int countRoomsOfType(int roomType, List personList) {
            int roomNum = 0;
            if(CollectionUtil.isNotEmpty(personList)) {
                for(Integer room : (List<Integer>) personList) {
                    if(roomType == room)
                        roomNum++;
                }
            }
            return roomNum;
        }

        /**
         * Adds each non-zero size in single, double, triple order, with ", " between parts. For
         * example, [1,2,2] gives the single text plus format(1), then ", ", then the double text
         * plus format(2); an empty list gives "".
         */
        static String buildRoomText(String roomFormat, String singleText, String doubleText, String tripleText, List personList) {
            StringBuilder sb = new StringBuilder();

            int singleNum = countSingleRooms(personList);
            int doubleNum = countDoubleRooms(personList);
            int tripleNum = countTripleRooms(personList);

            if(singleNum > 0) {
                sb.append(singleText);
                sb.append(" ");
                sb.append(String.format(roomFormat, singleNum));
            }

            if(doubleNum > 0) {
                if(StringUtil.isNotEmpty(sb))
                    sb.append(", ");

                sb.append(doubleText);
                sb.append(" ");
                sb.append(String.format(roomFormat, doubleNum));
            }

            if(tripleNum > 0) {
                if(StringUtil.isNotEmpty(sb))
                    sb.append(", ");

                sb.append(tripleText);
                sb.append(" ");
                sb.append(String.format(roomFormat, tripleNum));
            }

            return sb.toString();
        }
    }

}

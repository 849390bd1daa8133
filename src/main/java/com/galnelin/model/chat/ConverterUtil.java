package com.galnelin.model.chat;

import android.graphics.Bitmap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ConverterUtil {
    /**
     * The pattern has no zone field. The trailing "Z" is added and stripped by hand, so the
     * formatter and the parser of that form are set to UTC.
     */
    public static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public static String messageDateToString(Date date) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date) + "Z";
    }

    public static Date stringToMessageDate(String dateString){
        // Assumes the "Z" is the last character and drops it. Returns null if parsing fails.
        if (dateString.contains("Z")) {
            dateString = dateString.substring(0, dateString.length() - 1);
            try {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        } else {

            StringBuilder dateWithTimezoneWithoutDoubledDot = new StringBuilder(dateString);
            dateWithTimezoneWithoutDoubledDot.deleteCharAt(dateWithTimezoneWithoutDoubledDot.lastIndexOf(":"));
            try {
                return new SimpleDateFormat(dateFormat + "Z", Locale.US).parse(dateWithTimezoneWithoutDoubledDot.toString());
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Drops the last character, parses the rest, and shifts it by the default zone's offset at
     * that instant, which includes daylight saving. Returns null on a parse failure.
     */
    public static Date stringDateWithTimeZone(String dateString) {
        int mDataOffset;
        dateString = dateString.substring(0, dateString.length() - 1);
        try {
            Date date = new SimpleDateFormat(dateFormat, Locale.US).parse(dateString);
            mDataOffset = TimeZone.getDefault().getOffset(date.getTime());
            date.setTime(date.getTime() + mDataOffset);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Fits the longer side to maxSize and keeps the aspect ratio; smaller images are scaled up.
     * For example, 1400x700 with maxSize 700 gives 700x350, and a square gives maxSize by maxSize.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float aspectRatio = width / (float) height;
        int scaledWidth = maxSize;
        int scaledHeight = maxSize;
        if (aspectRatio > 1) {
            scaledHeight = (int) (maxSize / aspectRatio);
        } else {
            scaledWidth = (int) (maxSize * aspectRatio);
        }
        return Bitmap.createScaledBitmap(bm, scaledWidth, scaledHeight, true);
    }
}

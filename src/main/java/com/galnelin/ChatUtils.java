/*
 * Static helpers shared across the app. Small values go into the default SharedPreferences, and
 * per-account state goes into the Paper book chosen by AccountManager.getDBname. Local order
 * notifications are scheduled through NotificationHelper on a background thread. Other helpers
 * format and parse dates, build plain-text request bodies, hash strings to hex, and convert
 * between pixel units. Methods that use App.getAppContext work only after App.onCreate has stored
 * the context.
 */
package com.galnelin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonObject;
import com.galnelin.model.Order;
import com.galnelin.notification.NotificationHelper;

import io.paperdb.Paper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

public class ChatUtils {
    public static int SUBSCRIPTION_DAY = 365;
    public static final String TAG = "RegIntentService";

    /**
     * Returns an empty string when no key has been saved.
     */
    public static String getFcmAuthToken() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        return sharedPref.getString("FCM_AUTH_KEY", "");
    }
    public static final String[] DEFAULT_FCM_TOPICS = new String[1];
    public static byte[] data = new byte[0];
    /**
     * Always posts rather than running inline, so even a caller on the main thread gets the
     * runnable later.
     */
    public static void runOnUi(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Null or empty input is rejected before the platform email pattern is applied, and the
     * pattern must match the whole text.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Skipped when no view has focus, because the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if(activity.getCurrentFocus()!=null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
    /**
     * The time part is literal text, since digits are not pattern letters. Every date formatted
     * with this pattern ends in 00:00:00 whatever the clock says.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd 00:00:00";

    /**
     * Reads the timestamp stored under the key sort in the current account's book. When one exists
     * it is sent as the "update" property; when nothing is stored the returned object has no
     * properties.
     */
    public static JsonObject generateDateFilter(String sort){
        JsonObject params = new JsonObject();
        String updatedDate = Paper.book(AccountManager.getDBname()).read(sort, "");
        if(updatedDate.isEmpty()) {
            //first data update
            //two weeks ago
            getCalculatedDate("", DATE_FORMAT, -14);
        }else{
            params.addProperty("update", updatedDate);
        }
        return params;
    }

    /**
     * Stores today's UTC date in DATE_FORMAT under the given key; generateDateFilter reads it back
     * on the next request.
     */
    public static void saveLastDataUpdate(String sort){ Paper.book(AccountManager.getDBname()).write(sort, getUTCdatetimeAsString());}

    /**
     * False when the connectivity service or an active network is missing; otherwise the network
     * must be both available and connected.
     */
    public static boolean isConnected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }

        return (networkInfo != null && networkInfo.isAvailable() &&
                networkInfo.isConnected());
    }
    /**
     * A null value becomes an empty text/plain body instead of failing.
     */
    public static RequestBody toRequestBody (String value) {
        if(value==null){
            return RequestBody.create(MediaType.parse("text/plain"), "");
        }
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
    public static void saveUserShortLink(String link){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("short_link", link);
        editor.apply();
    }
    /**
     * The value passed in, though named link, is stored under "short_name".
     */
    public static void saveUserShortName(String link){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("short_name", link);
        editor.apply();
    }

    /**
     * Empty string when nothing was saved; getShortName and getImagePath behave the same way.
     */
    public static String getShortLink(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        return  sharedPref.getString("short_link", "");
    }

    public static String getShortName(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        return  sharedPref.getString("short_name", "");
    }

    public static void saveImagePath(String imagePath){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("image_path", imagePath);
        editor.apply();
    }

    public static String getImagePath(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        return sharedPref.getString("image_path", "");
    }

    /**
     * The tag gets ": " appended before logging.
     */
    public static void showLog(String tag, String msg){
        Log.i(tag+": ", msg);
    }

    /**
     * Maps 1 to 12 onto localized month string resources; any other number, including 0, gives an
     * empty string.
     */
    public static String getMonthName(int numMonth){
        String month;
        switch(numMonth){
            case 1:
                month = App.getAppContext().getString(R.string.jan);
                break;
            case 2:
                month = App.getAppContext().getString(R.string.feb);
                break;
            case 3:
                month = App.getAppContext().getString(R.string.mar);
                break;
            case 4:
                month = App.getAppContext().getString(R.string.apr);
                break;
            case 5:
                month = App.getAppContext().getString(R.string.may);
                break;
            case 6:
                month = App.getAppContext().getString(R.string.jun);
                break;
            case 7:
                month = App.getAppContext().getString(R.string.jul);
                break;
            case 8:
                month = App.getAppContext().getString(R.string.aug);
                break;
            case 9:
                month = App.getAppContext().getString(R.string.sep);
                break;
            case 10:
                month = App.getAppContext().getString(R.string.oct);
                break;
            case 11:
                month = App.getAppContext().getString(R.string.nov);
                break;
            case 12:
                month = App.getAppContext().getString(R.string.dec);
                break;
            default:
                month = "";
                break;
        }
         return month;
    }

    /**
     * Uses the default locale and time zone. The day-of-week abbreviation follows the locale, and
     * the literal suffix " г." is appended.
     */
    public static String getToday(){
        Date today = new Date();
        SimpleDateFormat formater = new SimpleDateFormat("EEE, dd.MM.yyyy");
        return formater.format(today)+" г.";
    }

    public static String getTodayWithoutFormat(){
        Date today = new Date();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formater.format(today);
    }

    public static String getTodayWithFormat(String format){
        Date today = new Date();
        SimpleDateFormat formater = new SimpleDateFormat(format);
        return formater.format(today);
    }

    /**
     * The string is produced in UTC, but stringDateToDate parses it in the default time zone. The
     * result is midnight in the device zone of the current UTC calendar date, or null if parsing
     * fails.
     */
    public static Date getUTCdatetimeAsDate() {
        // note: doesn't check for null
        return ChatUtils.stringDateToDate(getUTCdatetimeAsString());
    }

    public static String getUTCdatetimeAsString() {
        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String utcTime = sdf.format(new Date());

        return utcTime;
    }

    /**
     * Returns null when the text does not parse; the stack trace is printed instead of thrown.
     */
    public static Date stringDateToDate(String StrDate) {
        Date dateToReturn = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

        try {
            dateToReturn = dateFormat.parse(StrDate);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return dateToReturn;
    }

    /**
     * An empty currentDate, or one that fails to parse, starts from now. Parsing and formatting
     * both use UTC. Calendar.add carries across month and year boundaries, so days -14 with
     * DATE_FORMAT gives the date fourteen days earlier followed by 00:00:00.
     */
    public static String getCalculatedDate(String currentDate, String format, int days) {
            Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(format);
        s.setTimeZone(TimeZone.getTimeZone("UTC"));
        if(!currentDate.isEmpty()) {
            try {
                cal.setTime(s.parse(currentDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        cal.add(Calendar.DAY_OF_YEAR, days);
        return s.format(new java.util.Date(cal.getTimeInMillis()));
    }

    public static String getCurrentTime(){
        Date now = new Date();
        SimpleDateFormat formater = new SimpleDateFormat("HH:mm");
        return formater.format(now);
    }

    /**
     * Both null and the text "null" fall back to today. DateFormat.parse reads from the start of
     * the string and ignores trailing text, so a value with a time part after yyyy-MM-dd still
     * parses.
     */
    public static String getFormattedDate(String creationDate){
        if(creationDate == null || creationDate.equalsIgnoreCase("null")) return getToday();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");

        Date defaultDate = null;
        try {
            defaultDate = formater.parse(creationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(defaultDate == null) return getToday();
        formater = new SimpleDateFormat("EEE, dd.MM.yyyy");
        return formater.format(defaultDate)+" г.";
    }

    /**
     * Same parsing and fallbacks as getFormattedDate, but the output is only dd.MM.yyyy with no
     * suffix.
     */
    public static String getShortDate(String creationDate){
        if(creationDate == null || creationDate.equalsIgnoreCase("null")) return getToday();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");

        Date defaultDate = null;
        try {
            defaultDate = formater.parse(creationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(defaultDate == null) return getToday();
        formater = new SimpleDateFormat("dd.MM.yyyy");
        return formater.format(defaultDate);
    }

    /**
     * Unlike the methods above, the text "null" is not checked directly; like any unparsable date it falls back to today.
     */
    public static String getFormattedDateForFilter(String creationDate){
        if(creationDate == null) return getToday();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");

        Date defaultDate = null;
        try {
            defaultDate = formater.parse(creationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(defaultDate == null) return getToday();
        // MMM gives the month abbreviation in the default locale.
        formater = new SimpleDateFormat("dd MMM yyyy");
        return formater.format(defaultDate);
    }

    /**
     * Month and day are zero-padded to two digits, e.g. month 3 and day 7 give -03-07; the year is
     * not padded.
     */
    public static String convertDate(DateTime calendarDate){
        int month = calendarDate.getMonthOfYear();
        int day = calendarDate.getDayOfMonth();
        String mon = month+"";
        String dayOfMon = day+"";
        if(month < 10) mon = "0"+mon;
        if(day < 10) dayOfMon = "0"+dayOfMon;
        return calendarDate.getYear()+"-"+mon+"-"+dayOfMon;
    }

    /**
     * Pads each part to two digits, e.g. 9 and 5 give "09:05".
     */
    public static String convertMinutesOrHours(int hourOfDay, int minute) {
        String hour = hourOfDay +"";
        String minutes = minute +"";
        if(hourOfDay < 10) hour = "0"+hour;
        if(minute < 10) minutes = "0"+minutes;
        return hour + ":" + minutes;
    }



    /**
     * Reads from the current account's book; an empty list is returned when nothing is stored.
     */
    public static List<Integer> getCreatedOrders(){
        return Paper.book(AccountManager.getDBname()).read("alarm_orders", new ArrayList<>());
    }

    private static void setLocalNotfications(String triggerDate, String orderName, int orderId, String dateOfOrderCreation, int type) {
        NotificationHelper.scheduleRepeatingRTCNotification(App.getAppContext(), triggerDate, orderName, orderId,
                dateOfOrderCreation, type);
    }

    /**
     * myId is read on the calling thread, and the loop runs on the AsyncTask executor. Only orders
     * whose seller id equals myId are scheduled. Type 1 uses the seller notify date and is skipped
     * when that date is null or empty; type 2 always uses the creation date.
     */
    public static void setAlarmNotification(List<Order> allOrders){
        int myId = Paper.book(AccountManager.getDBname()).read("myId");
        AsyncTask.execute(()->{
            for (Order order: allOrders ) {
                if(order.getSellerId()==myId) {
                    // seller order
                    if(order.getDateNotifySeller()!=null && !order.getDateNotifySeller().isEmpty()){
                        //order notification type 1
                        setLocalNotfications(order.getDateNotifySeller(), order.getOrderTitle(), order.getId(),
                                order.getDateCreation(), 1);
                    }
                    //order notification type 2
                    setLocalNotfications(order.getDateCreation(), order.getOrderTitle(), order.getId(), order.getDateCreation(),2);
                }
            }
        });
    }

    /**
     * Schedules the same two notification types as setAlarmNotification, without the seller check.
     */
    public static void setAlarmNotificationForNewOrder(Order order) {
        AsyncTask.execute(()-> {
            if (order.getDateNotifySeller() != null && !order.getDateNotifySeller().isEmpty()) {
                //order notification type 1
                setLocalNotfications(order.getDateNotifySeller(), order.getOrderTitle(), order.getId(),
                        order.getDateCreation(), 1);
            }
            //order notification type 2
            setLocalNotfications(order.getDateCreation(), order.getOrderTitle(), order.getId(), order.getDateCreation(), 2);
        });
    }

    /**
     * Hashes the string's bytes in the platform default charset. Each byte is masked with 0xFF to
     * drop sign extension and padded to two hex digits, e.g. 0x0A becomes "0a" and -1 becomes
     * "ff", giving 32 lowercase characters. Returns an empty string if MD5 is unavailable.
     */
    public static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each channel is drawn from 0 to 255; Color.rgb makes the color fully opaque.
     */
    public static int randomColor() {
        Random rnd = new Random();
        return Color.rgb(rnd.nextInt(256),rnd.nextInt(256), rnd.nextInt(256));
    }

    /**
     * Scales by the physical horizontal dpi, xdpi, against DENSITY_DEFAULT, which is 160. For
     * example, xdpi 320 and 100 px give 100 / 2.0 = 50. The float division is rounded to the
     * nearest int.
     */
    public static int pxToDp (int px, Context context) {
        final float dpi = context.getResources().getDisplayMetrics().xdpi;
        return Math.round(px/(dpi/DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * The inverse of pxToDp without rounding, e.g. 10 dp at xdpi 320 gives 20.0.
     */
    public static float dpToPx(int dp, Context context) {
        final float dpi = context.getResources().getDisplayMetrics().xdpi;
        return (float)dp * (dpi/DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * scaledDensity includes the user's font scale, so the same px gives a smaller sp when larger
     * text is set.
     */
    public static float pxToSp (float px, Context context) {
        return px/context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float spToPx (float sp, Context context) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}

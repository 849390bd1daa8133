/*
 * Static helpers for chat images and notifications. saveImage writes a bitmap as a full-quality
 * JPEG into a subfolder of the public Pictures directory, and uses isInsideDir to refuse names
 * that resolve outside that folder. encodeBitmap resizes a bitmap, compresses it and returns it as
 * a Base64 string. showNotification fills a custom layout with the unread count, text, name and
 * avatar, then posts it with an intent that opens MainActivity on the given chat.
 */
package com.galnelin.messenger.logic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.galnelin.App;
import com.galnelin.R;
import com.galnelin.generalui.MainActivity;
import com.galnelin.model.chat.ConverterUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Utils {


    /**
     * Returns the absolute path of the written file, or null when the folder cannot be created,
     * the name escapes the folder, or writing throws.
     */
    public static String saveImage(Bitmap image, String imageFileName) {
        String savedImagePath = null;

        String imageName = imageFileName + ".jpg";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ProBiznes Images");
        boolean success = true;
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        if (success) {
            File imageFile = new File(storageDir, imageName);
            // Canonical paths resolve ".." segments, so a name like "../x" becomes Pictures/x.jpg,
            // fails the prefix check and yields null.
            if (!isInsideDir(storageDir, imageFile)) {
                return null;
            }
            // The path is taken before writing and reset to null in the catch, so a failed write
            // never returns a path.
            savedImagePath = imageFile.getAbsolutePath();
            try {
                OutputStream fOut = new FileOutputStream(imageFile);
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
                savedImagePath = null;
            }
        }
        return savedImagePath;
    }

    /**
     * packageName must name the package that owns R.layout.notification_message, since RemoteViews
     * inflates that layout from it.
     */
    public static void showNotification(int unreadCount, String userName, String message, Bitmap avatar, String chatId, String packageName, Context context) {
        Log.i("notifications", "sendNotification");
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("openChat");
        intent.putExtra("chatId", chatId);
        int requestCode = 0;
        PendingIntent pendingIntent;

        final int SDK_INT = Build.VERSION.SDK_INT;
        pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationManager mNotifyMgr = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Numeric chat ids map directly, so "42" gives 42, and others fall back to their string
        // hash; a null chatId throws from that hashCode call.
        int uid;
        try {
            uid = Integer.parseInt(chatId);
        }
        catch (Exception ignored) {
            uid = chatId.hashCode();
        }

        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.notification_message);
        // Counts above 99 collapse to the text "99+", so 150 shows "99+" while 7 shows "7".
        if (unreadCount > 99) {
            remoteViews.setTextViewText(R.id.unreadCound, "99+");
        }
        else {
            remoteViews.setTextViewText(R.id.unreadCound, "" + unreadCount);
        }
        remoteViews.setTextViewText(R.id.text, message);
        // A null name or avatar leaves those views as the layout defines them.
        if (userName != null) {
            remoteViews.setTextViewText(R.id.name, userName);
        }
        if (avatar != null) {
            remoteViews.setImageViewBitmap(R.id.avatar, avatar);
        }


        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);




        // Posts on channel id "messenger-channel"; on API 26 and later that channel must already
        // be registered or the notification is not shown.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(App.getAppContext(), "messenger-channel")
                        .setCustomContentView(remoteViews)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSound(notification)
                        .setSmallIcon(R.drawable.ic_push_logo)
                        .setContentIntent(pendingIntent);

        //добавляем корректное перелистывание
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(App.getAppContext());
        //Adds the back stack
        stackBuilder.addNextIntent(intent);

        //Gets a PendingIntent containing the entire back stack
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(uid, PendingIntent.FLAG_IMMUTABLE);
        // Replaces the content intent set on the builder. Using uid as the request code keeps each
        // chat's PendingIntent distinct, so an immutable intent from one chat does not carry
        // another chat's extras.
        mBuilder.setContentIntent(resultPendingIntent);

        // Reusing uid as the id makes a later message for the same chat update this notification
        // instead of adding a new one.
        mNotifyMgr.notify(uid, mBuilder.build());


    }

    /**
     * True only for paths strictly below dir; the trailing separator rejects dir itself and
     * sibling folders sharing its prefix, and any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Resizes through ConverterUtil, compresses at JPEG quality 95, and Base64-encodes with
     * DEFAULT flags, which wrap the output at 76 characters per line.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        Bitmap imageToSend = ConverterUtil.getResizedBitmap(bitmap, 700);
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        imageToSend.compress(Bitmap.CompressFormat.JPEG, 95, blob);
        return Base64.encodeToString(blob.toByteArray(), Base64.DEFAULT);
    }
}

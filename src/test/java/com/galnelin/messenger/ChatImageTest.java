/*
 * Tests image messages in both directions on top of the Chats helper. For sending, Gallery is
 * registered under gallery.test and answers the pick result's URI with a JPEG written to the cache
 * directory. The test then checks the published JSON and the local path stored for the message.
 * For receiving, HttpsURLConnection is made to trust the test server's store. The test waits for
 * the download, then follows a tap on the row into ChatImagePreviewActivity and back.
 */
package com.galnelin.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.messenger.chat.ChatActivity;
import com.galnelin.messenger.chat.ChatImagePreviewActivity;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import stubserver.Centrifugo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Chat images: one picked from the gallery is sent; a received one is downloaded and opens full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatImageTest {

    /** The gallery's side of a pick: the picked image's path (MediaStore's DATA column) and its bytes. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider, not the test; it must be set before any
         * query or openFile, since both read it.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, projection and selection, and always returns one row whose DATA column
         * holds the photo's path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the same file read-only for any URI or mode, so a read through the URI and a
            // read through the DATA path see the same bytes.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Compresses a blank ARGB_8888 bitmap of the given size as JPEG at quality 90; the tests only
     * need a decodable image of that size.
     */
    static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void anImageFromTheGalleryIsSentAndDelivered() throws Exception {
        try (Chats chats = Chats.connect("msg-image-out@test.ru")) {
            chats.say("501", "Егор", "Пришлите фото");
            ChatActivity activity = ChatActivityTest.open("501");
            RecyclerView list = ChatActivityTest.messages(activity);
            TestServer.idleUntil(() -> list.getChildCount() == 1);
            // The file is written before the provider is registered and read again on each
            // provider call.
            Gallery.photo = new File(activity.getCacheDir(), "photo.jpg");
            try (FileOutputStream out = new FileOutputStream(Gallery.photo)) {
                out.write(jpeg(80, 60));
            }
            // Registers Gallery under gallery.test, the authority of the result URI handed back
            // below.
            Robolectric.setupContentProvider(Gallery.class, "gallery.test");

            activity.findViewById(R.id.addAttach).performClick();
            // Tapping attach must start an activity for a result with ACTION_PICK; that same
            // intent is then answered through the shadow as if an image was picked.
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));

            // Same delivery wait as for text: the first publication is the customer's message and
            // the second is the app's.
            TestServer.idleUntil(() -> list.getChildCount() == 2 && chats.published.size() == 2
                    && list.getChildAt(0).findViewById(R.id.status).getVisibility() == View.GONE);
            JsonObject sent = chats.published.get(1);
            assertEquals("2", sent.get("message_type").getAsString());
            assertEquals("Изображение", sent.get("message").getAsString());
            // The published width is 700, although the picked file is 80 × 60.
            assertEquals(700, sent.getAsJsonObject("files").get("image_width").getAsInt());
            // The stored message keeps as its local file the path the provider's DATA column
            // returned.
            assertEquals(Gallery.photo.getPath(), Chats.db(d -> d.getMessage(sent.get("_id").getAsString()).getLocalFile()));
        }
    }

    @Test
    public void aReceivedImageIsDownloadedAndOpensFullScreen() throws Exception {
        // Installs, as the JVM-wide default for HttpsURLConnection, a TLS context whose trust
        // managers come from the test server's trust store; it stays installed after the test.
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(Centrifugo.trustStore());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try (Chats chats = Chats.connect("msg-image-in@test.ru")) {
            // An image message with empty text on social type "2"; message_type becomes "2" and
            // the JPEG bytes go into media_img as Base64.
            JsonObject image = Chats.message("601", "Жанна", "", "2");
            image.addProperty("message_type", "2");
            image.addProperty("media_img", Base64.encodeToString(jpeg(120, 90), Base64.DEFAULT));
            chats.publish(image);
            String id = image.get("_id").getAsString();
            // publish alone does not wait for the app, so this waits until the message is stored.
            Chats.stored(id);

            ChatActivity activity = ChatActivityTest.open("601");
            // The download happens after the chat opens; Room is polled until the message reports
            // its image as loaded.
            TestServer.idleUntil(() -> Chats.db(d -> d.getMessage(id).isImageLoaded()));
            String local = Chats.db(d -> d.getMessage(id).getLocalFile());
            // saved as <file name>.jpg in the app's own folder under the shared Pictures folder
            assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), new File(local).getParentFile().getParentFile());
            assertEquals(Chats.db(d -> d.getMessage(id).getFiles().getFileName()) + ".jpg", new File(local).getName());
            // The saved file must be non-empty.
            assertTrue(new File(local).length() > 0);

            RecyclerView list = ChatActivityTest.messages(activity);
            // Waits until the row's ImageView has a drawable before tapping the row.
            TestServer.idleUntil(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
            // The tap must start ChatImagePreviewActivity, passing the local file path, not a
            // remote address, in the "image_url" extra.
            list.getChildAt(0).performClick();
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChatImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(local, preview.getStringExtra("image_url"));

            // Built from the captured intent, so the preview gets exactly the extras the row sent.
            ChatImagePreviewActivity full = Robolectric.buildActivity(ChatImagePreviewActivity.class, preview).setup().get();
            TestServer.idleUntil(() -> ((ImageView) full.findViewById(R.id.image)).getDrawable() != null);
            full.findViewById(R.id.back).performClick();
            assertTrue(full.isFinishing());
        }
    }
}

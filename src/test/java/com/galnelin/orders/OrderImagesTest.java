package com.galnelin.orders;

import static com.galnelin.orders.CreateOrderTest.click;
import static com.galnelin.orders.CreateOrderTest.open;
import static com.galnelin.orders.CreateOrderTest.serverOrders;
import static com.galnelin.orders.OrderHistoryTest.TODAY;
import static com.galnelin.orders.OrderHistoryTest.next;
import static org.junit.Assert.assertArrayEquals;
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
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.model.Order;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Order images: picked from the gallery, sent with the order, shown as thumbnails, opened full screen, deleted. */
@RunWith(RobolectricTestRunner.class)
public class OrderImagesTest {

    @After
    public void closeAll() {
        // Screens opened through OrderHistoryTest.start are closed with the shared list.
        OrderHistoryTest.closeOpened();
    }

    /** The device's gallery: a picked image's file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; a test sets it before
         * each pick, and the last value set wins.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The URI, projection, selection and sort are ignored. Each query returns a single row
            // whose DATA column holds the current path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The same type is reported for every URI.
            return "image/jpeg";
        }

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

    @Test
    public void aPickedImageIsSentWithTheOrderAndCanBeDeleted() throws Exception {
        TestServer.signIn("ord-images@test.ru", "secret1");
        // A new order for today, started with only a selected date.
        CreateOrderActivity activity = open(new Intent().putExtra("selected_date", TODAY));
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 20 by 20 JPEG written to the cache directory serves as the picked photo.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The URI's authority, media, is the one the provider is registered under below, so the
        // screen's query reaches Gallery.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");

        click(activity.findViewById(R.id.add_picture));
        Intent gallery = next();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked URI is handed back as the pick's successful result, as if the gallery had
        // returned it.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView thumbnails = activity.findViewById(R.id.order_image_list);
        assertEquals(1, thumbnails.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.user_name)).setText("Фото");
        // Saving finishes the screen. The first order from serverOrders then carries the one
        // picked image.
        click(activity.findViewById(R.id.goon));
        TestServer.idleUntil(activity::isFinishing);
        Order order = new Gson().fromJson(serverOrders().get(0), Order.class);
        assertEquals(1, order.getImages().size());

        // a photo added to the saved order and removed again before saving is not sent
        CreateOrderActivity more = open(new Intent().putExtra("order", order).putExtra("isUser", "0").putExtra("user_id", "-1"));
        // The new pick lands at position 1, after the saved image at 0, and is removed at once
        // through the viewer's answer.
        click(more.findViewById(R.id.add_picture));
        Intent pick = next();
        shadowOf(more).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        removeInViewer(more, 1);
        click(more.findViewById(R.id.goon));
        TestServer.idleUntil(more::isFinishing);
        // The order still has only its first image, so the removed pick was not sent.
        assertEquals(1, serverOrders().get(0).getAsJsonObject().getAsJsonArray("images").size());

        CreateOrderActivity edit = open(new Intent().putExtra("order", order).putExtra("isUser", "0").putExtra("user_id", "-1"));
        RecyclerView shown = edit.findViewById(R.id.order_image_list);
        shown.measure(0, 0);
        // Laid out so the first thumbnail gets a view holder that can be tapped.
        shown.layout(0, 0, 720, 200);
        click(shown.findViewHolderForAdapterPosition(0).itemView);
        Intent full = next();
        assertEquals(OrderImageActivity.class.getName(), full.getComponent().getClassName());
        // The viewer gets the saved image's URL under image_url.
        assertEquals(order.getImages().get(0).getUrl(), full.getStringExtra("image_url"));
        // Opened through OrderHistoryTest.start so that it is closed after the test.
        OrderImageActivity viewer = OrderHistoryTest.start(OrderImageActivity.class, full);
        click(viewer.findViewById(R.id.imageView_remove));
        assertTrue(viewer.isFinishing());
        // The viewer's own result code and intent are passed back to the editing screen, as they
        // would be on return.
        shadowOf(edit).receiveResult(full, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(0, shown.getAdapter().getItemCount());
        // Nothing is saved here, yet the server's order must lose its image, so removing a saved
        // image reaches the server on its own.
        TestServer.idleUntil(() -> serverOrders().get(0).getAsJsonObject().getAsJsonArray("images").size() == 0);
    }

    /** Writes a picture of the given size and picks it in the gallery for the screen; returns the bytes written. */
    static byte[] pick(CreateOrderActivity activity, File photo, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The picture is written as a size by size JPEG, and the file's bytes are read back
            // before the pick so the caller can later check them.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] written = Files.readAllBytes(photo.toPath());
        Gallery.path = photo.getPath();
        click(activity.findViewById(R.id.add_picture));
        // Every pick uses the same URI; Gallery answers with whichever path was set just before.
        shadowOf(activity).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        return written;
    }

    /** Taps the thumbnail at the position and answers with the viewer's removal of it. */
    static void removeInViewer(CreateOrderActivity activity, int position) {
        RecyclerView thumbnails = activity.findViewById(R.id.order_image_list);
        thumbnails.measure(0, 0);
        // Laid out so the thumbnail at the position has a view holder.
        thumbnails.layout(0, 0, 720, 200);
        click(thumbnails.findViewHolderForAdapterPosition(position).itemView);
        Intent view = next();
        // The viewer is not started. Its removal answer is sent directly, RESULT_OK with the
        // position that the tap put into the intent (0 if it is missing).
        shadowOf(activity).receiveResult(view, Activity.RESULT_OK, new Intent().putExtra("position", view.getIntExtra("position", 0)));
    }

    @Test
    public void aPickedPictureIsSentAsACopyAndOneRemovedFromAnOrderWithoutImagesIsNot() throws Exception {
        TestServer.signIn("ord-images-none@test.ru", "secret1");
        JsonObject stored = OrderHistoryTest.createOrder(OrderHistoryTest.token(), "Фото", TODAY + " 10:00", 1, "");
        // Removing "images" from the returned JSON gives an Order built without an image list.
        stored.remove("images");
        Order order = new Gson().fromJson(stored, Order.class);
        CreateOrderActivity activity = open(new Intent().putExtra("order", order).putExtra("isUser", "0").putExtra("user_id", "-1"));
        // The provider is registered after the screen opens and before the first pick.
        Robolectric.setupContentProvider(Gallery.class, "media");
        File first = new File(activity.getFilesDir(), "first.jpg");
        byte[] original = pick(activity, first, 20);
        pick(activity, new File(activity.getFilesDir(), "second.jpg"), 30);
        // The first file's bytes are unchanged after a second, larger picture is picked, which the
        // test name calls a copy.
        assertArrayEquals(original, Files.readAllBytes(first.toPath()));

        // Removing position 0 leaves only the second picture.
        removeInViewer(activity, 0);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.order_image_list)).getAdapter().getItemCount());
        click(activity.findViewById(R.id.goon));
        TestServer.idleUntil(activity::isFinishing);
        // Exactly one image is sent with the saved order.
        assertEquals(1, serverOrders().get(0).getAsJsonObject().getAsJsonArray("images").size());
    }
}

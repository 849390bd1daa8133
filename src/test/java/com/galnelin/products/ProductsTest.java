/*
 * Drives the product screens under Robolectric against a test server. Each test starts from reset
 * local storage and a newly signed-in account, and seeds products either on the server through
 * JSON posts or straight into the Paper book. It then opens ProductActivity or AddProductActivity
 * and checks the list, the Paper caches and the server's product list. Two Paper keys matter:
 * "products" holds device-only Product entries that the list screen is expected to upload, and
 * "products_api" holds the ProductPayment cache that the list and the form read and write.
 * Asynchronous work is awaited with idleUntil, while refusals that happen at once are checked
 * after a single main-looper idle.
 */
package com.galnelin.products;

import static com.galnelin.TestServer.idleUntil;
import static com.galnelin.TestServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;
import com.galnelin.model.local.Product;
import com.galnelin.products.add.AddProductActivity;
import com.galnelin.products.add.AddProductHelp;
import com.galnelin.video.VideoPlayerActivty;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.paperdb.Paper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * Auth token of the account that signIn creates; every server helper below sends it as
     * authKey.
     */
    private String key;

    @Before
    public void signIn() {
        FreshState.reset();
        // The nanosecond suffix gives each test its own server account, so products left by
        // another test never show up in serverProducts.
        TestServer.signIn("products" + System.nanoTime() + "@test.example", "secret1");
        // The token is read from the same Paper book the app uses, so the helpers act as the same
        // user as the screens.
        key = Paper.book(AccountManager.getDBname()).read("authToken");
    }

    /**
     * Wraps the payload in the {authKey, data} envelope that the create endpoints take, and
     * returns the server's JSON reply.
     */
    private JsonObject create(String path, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", key);
        body.add("data", data);
        return post(path, body);
    }

    /**
     * Creates a product on the server and returns its server id, which a test can then put into
     * the cached ProductPayment.
     */
    private int product(String name, String price, String volume) {
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("price", price);
        data.addProperty("volume", volume);
        // The per-item price is price divided by volume: "100" and "1000" give 0.1. A non-numeric
        // string throws NumberFormatException, and a volume of "0" gives "Infinity".
        data.addProperty("price_one_item", String.valueOf(Double.parseDouble(price) / Double.parseDouble(volume)));
        return create("payments-products/create", data).get("productId").getAsInt();
    }

    private JsonArray serverProducts() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", key);
        // get-all takes only the authKey and returns the account's products under "data".
        return post("payments-products/get-all", body).getAsJsonArray("data");
    }

    private List<ProductPayment> cached() {
        // Falls back to an empty list when "products_api" was never written, so size checks work
        // before the first load.
        return Paper.book(AccountManager.getDBname()).read("products_api", new ArrayList<>());
    }

    @Test
    public void listsServerProductsAndFiltersBySearch() {
        product("Мука", "100", "1000");
        product("Яйца", "120", "10");
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_products);
        // The adapter may still be null until loading completes, so it is checked before its item
        // count is read.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Loading also fills the "products_api" cache with both server products.
        assertEquals(2, cached().size());

        ((EditText) activity.findViewById(R.id.search)).setText("яйц");
        // The lower-case query matches the capitalised name, so the filter is expected to ignore
        // case and to apply as the text changes, with no looper idle.
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates its child rows only after measure and layout; without them
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Яйца", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void uploadsProductsKeptOnTheDeviceBeforeListing() {
        List<Product> legacy = new ArrayList<>(Collections.singletonList(
                new Gson().fromJson("{\"name\":\"Сахар\",\"price\":\"60\",\"volume\":\"1000\"}", Product.class)));
        // Written under the device-only "products" key, not the "products_api" cache, so the
        // screen has to upload it.
        Paper.book(AccountManager.getDBname()).write("products", legacy);
        ActivityController<ProductActivity> screen = Robolectric.buildActivity(ProductActivity.class).setup();
        ProductActivity activity = screen.get();
        // The cache starts empty after the reset, so one entry in it means the upload and reload
        // are done.
        idleUntil(() -> cached().size() == 1);
        List<Product> kept = Paper.book(AccountManager.getDBname()).read("products");
        // After the upload, the device entry carries a non-zero id, the one the server assigned.
        assertTrue(kept.get(0).getId() != 0);
        assertEquals("Сахар", serverProducts().get(0).getAsJsonObject().get("name").getAsString());
        // The per-item price reaches the server as price over volume: 60 / 1000 = 0.06.
        assertEquals(0.06, serverProducts().get(0).getAsJsonObject().get("price_one_item").getAsDouble(), 1e-9);
        // Waits for loading to end before the cache is edited, so the count checked after resume
        // comes from the edited cache.
        idleUntil(() -> activity.findViewById(R.id.progressView).getVisibility() != android.view.View.VISIBLE);
        // back from another screen, the list shows the cache again
        List<ProductPayment> products = cached();
        // A second cached product that is not on the server, at 30 / 1000 = 0.03 per item; the
        // list can only show it by reading the cache.
        products.add(new ProductPayment(0, "Соль", "1000", 30, 0.03));
        Paper.book(AccountManager.getDBname()).write("products_api", products);
        // Resume alone must rebuild the adapter; the expected 2 rows are the uploaded product plus
        // the one added by hand.
        screen.pause().resume();
        RecyclerView list = activity.findViewById(R.id.list_products);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void createsProductWithAllFieldsRequired() {
        // An empty cache list, unlike the next test, where the key is absent altogether.
        Paper.book(AccountManager.getDBname()).write("products_api", new ArrayList<ProductPayment>());
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtName)).setText("Молоко");
        ((EditText) activity.findViewById(R.id.edtPrice)).setText("90");
        // Volume is left blank, so the form must refuse: after the idle the activity is still open
        // and nothing was posted.
        activity.findViewById(R.id.addProduct).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, serverProducts().size());

        ((EditText) activity.findViewById(R.id.edtVolume)).setText("1000");
        activity.findViewById(R.id.addProduct).performClick();
        // With all three fields set, the save goes to the server and the form finishes once the
        // server answers.
        idleUntil(activity::isFinishing);
        assertEquals("Молоко", cached().get(0).getName());
        // 90 / 1000 = 0.09 per item is stored in the cache.
        assertEquals(0.09, cached().get(0).getPriceOneItem(), 1e-9);
        // The cached entry carries the id the server assigned, not a local one.
        assertEquals(cached().get(0).getId(), serverProducts().get(0).getAsJsonObject().get("id").getAsInt());

        activity.findViewById(R.id.add_product_help).performClick();
        // Robolectric does not launch started activities, so only the intent is checked, and the
        // help screen is then built from it by hand.
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddProductHelp.class.getName(), help.getComponent().getClassName());
        AddProductHelp helpScreen = Robolectric.buildActivity(AddProductHelp.class, help).setup().get();
        assertFalse(((TextView) helpScreen.findViewById(R.id.txt_nine)).getText().toString().isEmpty());
    }

    @Test
    public void addsAProductBeforeAnyProductIsCached() {
        // No "products_api" key exists after the reset, so saving must cope with an absent cache,
        // not just an empty list.
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtName)).setText("Соль");
        ((EditText) activity.findViewById(R.id.edtPrice)).setText("30");
        ((EditText) activity.findViewById(R.id.edtVolume)).setText(".");
        // A lone "." is not a number, so this volume must be refused just as a blank one is.
        activity.findViewById(R.id.addProduct).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.edtVolume)).setText("1000");
        activity.findViewById(R.id.addProduct).performClick();
        idleUntil(activity::isFinishing);
        assertEquals("Соль", cached().get(0).getName());
    }

    @Test
    public void editRewritesCalculationsUsingTheProductThenDeleteRemovesIt() {
        int id = product("Мука", "100", "1000");
        // Cache entry matching the server product: volume "1000", price 100, 0.1 per item.
        List<ProductPayment> products = new ArrayList<>(Collections.singletonList(new ProductPayment(id, "Мука", "1000", 100, 0.1)));
        Paper.book(AccountManager.getDBname()).write("products_api", products);
        JsonObject data = new JsonObject();
        JsonObject payment = new JsonObject();
        payment.addProperty("name", "Пирог");
        data.add("payment", payment);
        JsonObject line = new JsonObject();
        // The recipe line names the product in lower case, and the local line below has id 0; the
        // edit must still update it.
        line.addProperty("name", "мука");
        line.addProperty("price", "100");
        line.addProperty("volume", "300");
        line.addProperty("priceOneItem", "0.1");
        JsonArray lines = new JsonArray();
        lines.add(line);
        data.add("products", lines);
        // Creates a payment on the server with one product line that uses 300 of the product's
        // 1000 volume.
        int paymentId = create("payments/create", data).get("paymentId").getAsInt();
        List<ProductPayment> paymentLines = new ArrayList<>(Collections.singletonList(new ProductPayment(0, "мука", "300", 100, 0.1)));
        // Local "payments_api" copy of the same payment, which the edit is expected to rewrite.
        Paper.book(AccountManager.getDBname()).write("payments_api", new ArrayList<>(Collections.singletonList(new PaymentApi(paymentId, "Пирог", paymentLines))));

        ActivityController<ProductActivity> screen = Robolectric.buildActivity(ProductActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.list_products);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Tapping a row starts AddProductActivity for a result; its intent is reused below for the
        // edit form and again for delete.
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        AddProductActivity edit = Robolectric.buildActivity(AddProductActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.edtPrice)).setText("");
        // A blank price is refused and the form stays open; "." is refused the same way next.
        edit.findViewById(R.id.addProduct).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.edtPrice)).setText(".");
        edit.findViewById(R.id.addProduct).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.edtPrice)).setText("200");
        // 200 is valid, so the product is saved and the form finishes.
        edit.findViewById(R.id.addProduct).performClick();
        idleUntil(edit::isFinishing);
        assertEquals(200, cached().get(0).getPrice(), 1e-9);
        // The payment line moves to the new per-item price: 200 / 1000 = 0.2.
        idleUntil(() -> ((List<PaymentApi>) Paper.book(AccountManager.getDBname()).read("payments_api")).get(0).getProducts().get(0).getPriceOneItem() == 0.2);
        JsonObject get = new JsonObject();
        get.addProperty("authKey", key);
        JsonObject serverLine = post("payments/get-all", get).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals(0.2, serverLine.get("priceOneItem").getAsDouble(), 1e-9);
        // Only the per-item price changes on the server's line; the line's own volume of 300 is
        // kept.
        assertEquals("300", serverLine.get("volume").getAsString());

        // A new form built from the same intent, because the edit form has already finished.
        AddProductActivity delete = Robolectric.buildActivity(AddProductActivity.class, intent).setup().get();
        delete.findViewById(R.id.removeProduct).performClick();
        idleUntil(delete::isFinishing);
        assertTrue(cached().isEmpty());
        assertEquals(0, serverProducts().size());
        // back on the list, the deleted product's row is gone
        screen.pause().resume();
        // With the cache now empty, the resumed list shows the no-data layout and hides the
        // RecyclerView.
        idleUntil(() -> screen.get().findViewById(R.id.linearLayout_no_data).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, rows.getVisibility());
    }

    @Test
    public void exportWritesTheDeviceProductsToDownloadsAndImportSendsThemToTheServer() throws Exception {
        Product kept = new Product("Сахар", "60", "1000");
        kept.setId(1);
        Paper.book(AccountManager.getDBname()).write("products", new ArrayList<>(Collections.singletonList(kept)));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The public Downloads folder may not exist in Robolectric's file system, so it is created
        // before export writes into it.
        downloads.mkdirs();
        ActivityController<ProductActivity> screen = Robolectric.buildActivity(ProductActivity.class).setup();
        // The storage permission is granted up front so that export does not stop at a permission
        // request.
        shadowOf(screen.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.get().findViewById(R.id.export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.export_data).performClick();
        // The file is read right after the click with no looper idle, so export must write at
        // once: one line of name;price;volume, encoded as windows-1251.
        assertEquals(Collections.singletonList("Сахар;60;1000"), Files.readAllLines(new File(downloads, "products.csv").toPath(), Charset.forName("windows-1251")));

        screen.get().findViewById(R.id.export).performClick();
        // The same dialog's import option leads to the product reaching the server, after which
        // the cache and the list each hold one product.
        ShadowDialog.getLatestDialog().findViewById(R.id.import_data).performClick();
        idleUntil(() -> cached().size() == 1);
        assertEquals("Сахар", serverProducts().get(0).getAsJsonObject().get("name").getAsString());
        RecyclerView list = screen.get().findViewById(R.id.list_products);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theVideoFromTheProductsScreenPlaysTheHowToClip() {
        ProductActivity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
        products.findViewById(R.id.cardView_video).performClick();
        VideoPlayerActivty video = Robolectric.buildActivity(VideoPlayerActivty.class, shadowOf(products).getNextStartedActivity()).setup().get();
        com.google.android.exoplayer2.Player player = ((PlayerView) video.findViewById(R.id.exoPlayerView)).getPlayer();
        // The clip is the bundled raw resource how_to, and playback is set to start without a tap.
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.how_to), player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());
    }
}

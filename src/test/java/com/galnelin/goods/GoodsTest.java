/*
 * Robolectric tests cover the goods list screen: ordering by name, search with a three-letter
 * minimum and a close button, opening the form for a row or a new item, and using the same screen
 * as a picker for an order. Goods are seeded on the server with ClientsTest.seed before a screen
 * opens, and row texts are read back with ClientsTest.rows. In picking mode the test hands the
 * screen's result to CreateOrderActivity itself through receiveResult, then checks the order's
 * price, cost price and goods rows.
 */
package com.galnelin.goods;

import static com.galnelin.client.ClientsTest.rows;
import static com.galnelin.client.ClientsTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.goods.add.AddGoodsActivity;
import com.galnelin.model.Goods;
import com.galnelin.orders.CreateOrderActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The goods list from the drawer, its search, and picking goods for an order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Before
    public void fresh() {
        FreshState.reset();
    }

    /**
     * Seeds three goods, then opens the list with isFromOrder false, the mode used from the
     * drawer.
     */
    private static GoodsActivity open() {
        seedGoods();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("isFromOrder", false);
        return Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
    }

    /**
     * After the endpoint path, seed takes field names and values in pairs. Only the apples have a
     * cost price and only the apricots an article code; the picking test and the search test
     * depend on these.
     */
    private static void seedGoods() {
        seed("items/create", "name", "яблоки", "price", "120", "volume", "1", "costprice", "80");
        seed("items/create", "name", "Груши", "price", "90.5", "volume", "1");
        seed("items/create", "name", "Абрикосы", "price", "300", "volume", "1", "articul1", "A-17");
    }

    @Test
    public void theDrawersGoodsScreenListsTheGoodsByName() {
        TestServer.signIn("goods@test.ru", "secret1");
        GoodsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.list_goods);
        TestServer.idleUntil(() -> rows(list, R.id.name).size() == 3);
        // The list order differs from the seeding order, so the screen sorts by name, and the
        // lower-case "яблоки" comes last.
        assertEquals(List.of("Абрикосы", "Груши", "яблоки"), rows(list, R.id.name));
        // Prices appear as stored: "90.5" keeps its fraction and whole numbers show no ".0".
        assertEquals(List.of("300", "90.5", "120"), rows(list, R.id.price));
        // The fetched goods are also cached under "goods" in the account's book.
        assertEquals(3, Paper.book(AccountManager.getDBname()).read("goods", new ArrayList<Goods>()).size());

        // After sorting, row 1 is "Груши"; clicking it starts the form for a result with the item
        // passed as "good".
        list.getChildAt(1).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddGoodsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Груши", ((Goods) edit.getSerializableExtra("good")).getName());
        // The add card starts the form with a plain start, not for a result.
        activity.findViewById(R.id.cardView_add).performClick();
        assertEquals(AddGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersFromThreeLettersAndCloseClears() {
        TestServer.signIn("goods-search@test.ru", "secret1");
        GoodsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.list_goods);
        TestServer.idleUntil(() -> rows(list, R.id.name).size() == 3);
        EditText search = activity.findViewById(R.id.search);
        // Two letters do not filter yet, so all three rows remain.
        search.setText("гр");
        assertEquals(3, rows(list, R.id.name).size());
        // "ГРУ" matches "Груши" with case ignored.
        search.setText("ГРУ");
        assertEquals(List.of("Груши"), rows(list, R.id.name));
        // The search also matches the article code "A-17", again ignoring case.
        search.setText("a-1");
        assertEquals(List.of("Абрикосы"), rows(list, R.id.name));
        // Close empties the field and restores the full list.
        activity.findViewById(R.id.close).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(3, rows(list, R.id.name).size());
    }

    @Test
    public void anOrderPicksOneItemWithItsQuantityOrSeveralAtOnce() {
        TestServer.signIn("goods-pick@test.ru", "secret1");
        seedGoods();
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        // Adding goods to an order starts GoodsActivity for a result, and the test builds that
        // activity from the captured intent.
        order.findViewById(R.id.txt_add_goods).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        GoodsActivity one = Robolectric.buildActivity(GoodsActivity.class, pick.intent).setup().get();
        RecyclerView list = one.findViewById(R.id.list_goods);
        TestServer.idleUntil(() -> rows(list, R.id.name).size() == 3);
        // In picking mode the add card stays hidden until something is checked.
        assertEquals(View.GONE, one.findViewById(R.id.cardView_add).getVisibility());
        // Row 2 is "яблоки" (price 120, cost price 80); clicking it opens a quantity dialog.
        list.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty quantity, and then a lone ".", are both refused and the screen stays open.
        dialog.findViewById(R.id.cardView_add).performClick();
        assertFalse(one.isFinishing());
        ((EditText) dialog.findViewById(R.id.edtName)).setText(".");
        dialog.findViewById(R.id.cardView_add).performClick();
        assertFalse(one.isFinishing());
        ((EditText) dialog.findViewById(R.id.edtName)).setText("2.5");
        dialog.findViewById(R.id.cardView_add).performClick();
        assertTrue(one.isFinishing());
        // Hands the picker's result code and intent back to the order form, as the system would
        // after the picker finishes.
        shadowOf(order).receiveResult(pick.intent, shadowOf(one).getResultCode(), shadowOf(one).getResultIntent());
        // 120 × 2.5 = 300.0 and the cost price 80 × 2.5 = 200.0, both shown with one decimal.
        assertEquals("300.0", ((EditText) order.findViewById(R.id.order_price)).getText().toString());
        assertEquals("200.0", ((EditText) order.findViewById(R.id.order_costprice)).getText().toString());

        order.findViewById(R.id.txt_add_goods).performClick();
        pick = shadowOf(order).getNextStartedActivityForResult();
        GoodsActivity several = Robolectric.buildActivity(GoodsActivity.class, pick.intent).setup().get();
        RecyclerView list2 = several.findViewById(R.id.list_goods);
        TestServer.idleUntil(() -> rows(list2, R.id.name).size() == 3);
        // Checking rows 0 and 1 (Абрикосы at 300 and Груши at 90.5) makes the add card visible.
        list2.getChildAt(0).findViewById(R.id.check).performClick();
        list2.getChildAt(1).findViewById(R.id.check).performClick();
        assertEquals(View.VISIBLE, several.findViewById(R.id.cardView_add).getVisibility());
        several.findViewById(R.id.cardView_add).performClick();
        assertTrue(several.isFinishing());
        // The result reports the two checked items under "size".
        assertEquals(2, shadowOf(several).getResultIntent().getIntExtra("size", 0));
        shadowOf(order).receiveResult(pick.intent, shadowOf(several).getResultCode(), shadowOf(several).getResultIntent());
        // Three goods rows now appear: the apples from the first pick plus the two just added.
        assertEquals(3, ((ViewGroup) order.findViewById(R.id.lyt_goods)).getChildCount());
        // 300.0 + 300 + 90.5 = 690.5: each checked item's price is added to the order total once.
        assertEquals("690.5", ((EditText) order.findViewById(R.id.order_price)).getText().toString());
    }
}

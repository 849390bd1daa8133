/*
 * Robolectric tests cover the goods form. One test creates, edits and deletes an item through the
 * UI and compares the Paper cache with the server after each step; the other checks that name and
 * price are required and that a lone decimal point is refused. Each test resets storage and signs
 * in a new account, and onServer lists that account's goods using ClientsTest.token.
 */
package com.galnelin.goods.add;

import static com.galnelin.client.ClientsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.model.Goods;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods form: create, edit and delete, and its required fields. */
@RunWith(RobolectricTestRunner.class)
public class AddGoodsActivityTest {

    @Before
    public void fresh() {
        FreshState.reset();
    }

    /**
     * Returns the cached goods from the account's book, or an empty list if none are stored.
     */
    private static List<Goods> cached() {
        return Paper.book(AccountManager.getDBname()).read("goods", new ArrayList<>());
    }

    /**
     * Returns the same account's goods as the server lists them through items/get-all.
     */
    private static JsonArray onServer() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", token());
        return TestServer.post("items/get-all", body).getAsJsonArray("data");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void createsEditsAndDeletesGoods() {
        TestServer.signIn("add-goods@test.ru", "secret1");
        AddGoodsActivity create = Robolectric.buildActivity(AddGoodsActivity.class).setup().get();
        // Opened without an edit intent, the form hides the remove button.
        assertEquals(View.GONE, create.findViewById(R.id.removeProduct).getVisibility());
        type(create, R.id.edtName, "Торт");
        type(create, R.id.edtPrice, "1500");
        type(create, R.id.edtCostPrice, "900");
        // The quantity typed as "4" is stored as the integer quantity 4.
        type(create, R.id.editQuantity, "4");
        create.findViewById(R.id.imageView_done).performClick();
        TestServer.idleUntil(create::isFinishing);
        Goods cake = cached().get(0);
        JsonObject server = onServer().get(0).getAsJsonObject();
        // The cached id matches the server's id, and the cost price reached the server as 900.
        assertEquals(server.get("id").getAsInt(), cake.getId());
        assertEquals(900.0, server.get("costprice").getAsDouble(), 0);
        assertEquals(4, cake.getQuantity());

        // The edit intent carries is_edit, list position 0 and the cached item as "good".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class)
                .putExtra("is_edit", true).putExtra("position", 0).putExtra("good", cake);
        AddGoodsActivity edit = Robolectric.buildActivity(AddGoodsActivity.class, intent).setup().get();
        // The stored cost price comes back into the field as "900.0", the number written with one
        // decimal.
        assertEquals("900.0", ((EditText) edit.findViewById(R.id.edtCostPrice)).getText().toString());
        type(edit, R.id.edtPrice, "1700");
        edit.findViewById(R.id.imageView_done).performClick();
        TestServer.idleUntil(edit::isFinishing);
        // The new price replaces the old one both in the cache and on the server.
        assertEquals(1700.0, cached().get(0).getPrice(), 0);
        assertEquals(1700.0, onServer().get(0).getAsJsonObject().get("price").getAsDouble(), 0);

        // A new form built from the same edit intent is used to delete the item.
        AddGoodsActivity delete = Robolectric.buildActivity(AddGoodsActivity.class, intent).setup().get();
        delete.findViewById(R.id.removeProduct).performClick();
        TestServer.idleUntil(delete::isFinishing);
        assertEquals(0, cached().size());
        assertEquals(0, onServer().size());
    }

    @Test
    public void nameAndPriceAreRequired() {
        TestServer.signIn("required-goods@test.ru", "secret1");
        AddGoodsActivity activity = Robolectric.buildActivity(AddGoodsActivity.class).setup().get();
        activity.findViewById(R.id.imageView_done).performClick();
        String required = activity.getString(R.string.this_field_must_be_filled);
        // With the form empty, both layouts show the "must be filled" message.
        assertEquals(required, ((TextInputLayout) activity.findViewById(R.id.textLayout_name)).getError().toString());
        assertEquals(required, ((TextInputLayout) activity.findViewById(R.id.textLayout_price)).getError().toString());
        type(activity, R.id.edtName, "Торт");
        // Typing a name clears its error at once, before any further save.
        assertNull(((TextInputLayout) activity.findViewById(R.id.textLayout_name)).getError());
        activity.findViewById(R.id.imageView_done).performClick();
        // With a name but no price, the form still stays open.
        assertFalse(activity.isFinishing());
        // a price or cost price that is only a point is refused too (idle: the button ignores a quick second tap)
        type(activity, R.id.edtPrice, ".");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imageView_done).performClick();
        // Now the price is valid, and a cost price of only "." must be refused as well.
        type(activity, R.id.edtPrice, "100");
        type(activity, R.id.edtCostPrice, ".");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imageView_done).performClick();
        assertFalse(activity.isFinishing());
        // None of the refused saves created anything on the server.
        assertEquals(0, onServer().size());
    }
}

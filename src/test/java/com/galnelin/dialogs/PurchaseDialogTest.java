/*
 * Drives the shopping-list activity through Robolectric and checks both its screen and the list it
 * persists in Paper under the "purchases" key. Each action goes through the views (typing,
 * clicks), then idles the main looper so posted work finishes before the asserts read storage or
 * rows. Every step of the test builds on the state the earlier ones left, so the steps must run in
 * order.
 */
package com.galnelin.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.model.local.Purchase;

import io.paperdb.Paper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shopping list: add, tick (moves to the end, struck through), remove, share. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {

    @Before
    public void setUp() {
        // Starts from reset state so the size checks count only the purchases this test adds.
        FreshState.reset();
    }

    private static List<Purchase> stored() {
        // Reads the list straight from the current account's Paper book, so the asserts check what
        // was persisted and not only what the adapter shows.
        return Paper.book(AccountManager.getDBname()).read("purchases");
    }

    private static void add(PurchaseDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.edt_purchase)).setText(name);
        dialog.findViewById(R.id.add_purchase).performClick();
        // Idling the main looper lets any work the click posted run before the caller looks at
        // storage or rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and the caller fails on itemView.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addTickRemoveAndShare() {
        PurchaseDialog dialog = Robolectric.buildActivity(PurchaseDialog.class).setup().get();
        RecyclerView list = dialog.findViewById(R.id.purchase_list);

        add(dialog, "молоко");
        add(dialog, "хлеб");
        // An empty name is expected to be ignored: three additions leave two stored items, and the
        // field is cleared after each one.
        add(dialog, "");
        assertEquals(2, stored().size());
        assertEquals("", ((EditText) dialog.findViewById(R.id.edt_purchase)).getText().toString());

        // Ticking the first row moves it to the end and strikes it through.
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ticking reorders the stored list from [молоко, хлеб] to [хлеб, молоко], and the moved
        // item is flagged selected.
        assertEquals("хлеб", stored().get(0).getName());
        assertEquals("молоко", stored().get(1).getName());
        assertTrue(stored().get(1).isSelected());
        TextView ticked = row(list, 1).findViewById(R.id.purchase_title);
        assertTrue((ticked.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Only the ticked row shows its remove button; the unticked row's button is GONE.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.purchase_remove).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.purchase_remove).getVisibility());

        dialog.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Share is expected to start a chooser; the SEND intent sits inside it under EXTRA_INTENT,
        // and its text lists the names in stored order, each followed by a newline.
        Intent chooser = shadowOf(dialog).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("хлеб\nмолоко\n", send.getStringExtra(Intent.EXTRA_TEXT));

        // Removing the ticked row at position 1 leaves one item in both storage and adapter, and
        // the survivor is the unticked one.
        row(list, 1).findViewById(R.id.purchase_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored().size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(stored().get(0).isSelected());
    }
}

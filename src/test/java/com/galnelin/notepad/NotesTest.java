/*
 * Robolectric test of the notepad. Each run signs in a fresh account and keeps its auth token,
 * then drives NotePadActivity and CreateNoteActivity through edit. edit captures the intent the
 * list starts, builds the editor from it, lets the test act and feeds the editor's result back
 * into the list. After each step the test checks that the grid's adapter, the "notes_api" list
 * cached in the Paper book and the server's notes/all reply agree.
 */
package com.galnelin.notepad;

import static com.galnelin.TestServer.idleUntil;
import static com.galnelin.TestServer.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.model.local.Notepad;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Auth token of the signed-in account, sent by serverNotes as authKey.
     */
    private String key;

    @Before
    public void signIn() {
        FreshState.reset();
        // System.nanoTime in the address gives every run its own account, so notes left by earlier
        // runs cannot change the counts.
        TestServer.signIn("notes" + System.nanoTime() + "@test.example", "secret1");
        key = Paper.book(AccountManager.getDBname()).read("authToken");
    }

    private JsonArray serverNotes() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", key);
        return post("notes/all", body).getAsJsonArray("data");
    }

    private List<Notepad> cached() {
        // With an empty list as the default, cached() returns an empty list rather than null
        // before anything is stored.
        return Paper.book(AccountManager.getDBname()).read("notes_api", new ArrayList<>());
    }

    /** Opens the editor from the list (a note, or the add button), lets the user act, and hands the result back. */
    private void edit(NotePadActivity list, Runnable open, java.util.function.Consumer<CreateNoteActivity> act) {
        // The main looper is idled first so that pending list updates finish before the click.
        shadowOf(Looper.getMainLooper()).idle();
        open.run();
        Intent intent = shadowOf(list).getNextStartedActivity();
        CreateNoteActivity editor = Robolectric.buildActivity(CreateNoteActivity.class, intent).setup().get();
        act.accept(editor);
        // receiveResult delivers the editor's result code and intent to the list, as
        // onActivityResult would, because the two activities are built separately.
        shadowOf(list).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void writesChangesSearchesSharesAndRemovesNotes() {
        NotePadActivity list = Robolectric.buildActivity(NotePadActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.note_list);
        idleUntil(() -> grid.getAdapter() != null);
        // The notes grid is laid out in two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        edit(list, () -> list.findViewById(R.id.add_note).performClick(), editor -> {
            ((EditText) editor.findViewById(R.id.edt_title)).setText("Покупки");
            ((EditText) editor.findViewById(R.id.edt_content)).setText("молоко, яйца");
            editor.findViewById(R.id.back).performClick();
        });
        // The second note gets only a title and is removed before leaving, so afterwards one note
        // exists locally and on the server.
        edit(list, () -> list.findViewById(R.id.add_note).performClick(), editor -> {
            ((EditText) editor.findViewById(R.id.edt_title)).setText("Идеи");
            editor.findViewById(R.id.remove).performClick();
        });
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(1, serverNotes().size());

        // Measuring and laying out the grid creates its child views; without this, getChildAt(0)
        // would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        edit(list, () -> grid.getChildAt(0).performClick(), editor -> {
            ((EditText) editor.findViewById(R.id.edt_content)).setText("молоко, сыр");
            editor.findViewById(R.id.share).performClick();
            Intent chooser = shadowOf(editor).getNextStartedActivity();
            // Sharing starts a chooser, so the shared text is read from the intent in its
            // EXTRA_INTENT and must match the edited content.
            assertEquals("молоко, сыр", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
            // Leaving with the system back press must also save the change, as the cache and
            // server checks below require.
            editor.onBackPressed();
        });
        idleUntil(() -> "молоко, сыр".equals(cached().get(0).getText()));
        assertEquals("молоко, сыр", serverNotes().get(0).getAsJsonObject().get("text").getAsString());

        ((EditText) list.findViewById(R.id.edt_search)).setText("сыр");
        // Searching "сыр" keeps the note whose content holds it, and "хлеб" matches nothing, so
        // the filter looks at the note text.
        assertEquals(1, grid.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.edt_search)).setText("хлеб");
        assertEquals(0, grid.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.edt_search)).setText("");

        // After the search is cleared, the full list is laid out again so the remaining note's row
        // exists.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals("Покупки", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        edit(list, () -> grid.getChildAt(0).performClick(), editor -> editor.findViewById(R.id.remove).performClick());
        // Removing the last note must empty both the local cache and the server list.
        idleUntil(() -> cached().isEmpty());
        assertEquals(0, serverNotes().size());
    }
}

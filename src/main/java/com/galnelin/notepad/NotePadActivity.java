/*
 * Lists the user's notes in a searchable two-column grid and hands every edit to the presenter.
 * Notes are cached with Paper under "notes_api" in the current account's book. On create, a cached
 * list is shown at once; if nothing is cached, the presenter fetches from the server and then
 * calls showNotes. Adding or tapping a note opens CreateNoteActivity with request code 123.
 * onActivityResult turns that activity's result into an add, update or remove call on the
 * presenter, which rewrites the cache and calls showNotes again.
 */
package com.galnelin.notepad;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.help.NoteClickListener;
import com.galnelin.model.local.Notepad;

import io.paperdb.Paper;

import java.util.ArrayList;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class NotePadActivity extends MvpAppCompatActivity implements NotePadActivityView {

    /**
     * Filled by Moxy through the presenters binder, using provideNotepadPresenter; it must not be
     * assigned by hand.
     */
    @InjectPresenter
    NotePadActivityPresenter presenter;

    @BindView(R.id.note_list)
    RecyclerView noteList;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.edt_search)
    EditText search;

    private NotepadAdapter adapter;
    private ArrayList<Notepad> notes;

    @ProvidePresenter
    NotePadActivityPresenter provideNotepadPresenter() {
        return new NotePadActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notepad);
        ButterKnife.bind(this);

        // The assignment sits inside the test. A null read means nothing is cached yet, so the
        // server is asked instead of showing an empty list.
        if ((notes = Paper.book(AccountManager.getDBname()).read("notes_api")) == null) {
            presenter.getNotes();
        } else {
            showNotes(notes);
        }

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // adapter stays null until the first showNotes, so typing before notes load
                // filters nothing.
                if (adapter != null) {
                    // Any non-empty text is used as the filter, and empty text passes "" to clear
                    // it.
                    if (charSequence.length() >= 1) {
                        adapter.filter(charSequence.toString());
                    } else {
                        adapter.filter("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setText fires onTextChanged, so returning to this screen also resets the adapter filter
        // to "".
        search.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showNotes(ArrayList<Notepad> notes) {
        // The list shown is read from the cache, not taken from the argument. Every presenter path
        // writes the cache just before calling showNotes, so the two hold the same notes.
        ArrayList<Notepad> cashedNotes = Paper.book(AccountManager.getDBname()).read("notes_api", new ArrayList<Notepad>());
        // A new adapter and layout manager are built on each call, replacing the previous grid and
        // any active filter.
        adapter = new NotepadAdapter(onNoteClickListener(), cashedNotes);
        noteList.setLayoutManager(new GridLayoutManager(this, 2));
        noteList.setAdapter(adapter);
        noteList.setNestedScrollingEnabled(false);
    }

    private NoteClickListener onNoteClickListener() {
        return this::onNoteClicked;
    }

    private void onNoteClicked(Notepad note) {
        Intent intent = new Intent(this, CreateNoteActivity.class);
        intent.putExtra("note", note);
        // 123 is the only request code onActivityResult acts on; addNote uses it too.
        startActivityForResult(intent, 123);
    }

    @Override
    public void showError(String error) {
        Snackbar.make(rootView, error, Snackbar.LENGTH_SHORT).show();
    }

    @OnClick(R.id.add_note)
    public void addNote() {
        Intent intent = new Intent(this, CreateNoteActivity.class);
        startActivityForResult(intent, 123);
    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK results with another request code are ignored. Results that are not RESULT_OK,
        // such as a note left empty, go to the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                // This refreshes notes from the cache, but each presenter method reads the cache
                // again when its reply arrives.
                notes = Paper.book(AccountManager.getDBname()).read("notes_api", new ArrayList<Notepad>());
                int id = data.getIntExtra("id", -1);
                // id -1 means a new note (a removed new note is dropped). Any other id updates or
                // removes an existing note, depending on the "remove" flag.
                if (id != -1) {
                    // Example: editing note 7 and pressing back arrives as id 7 with no remove
                    // flag, so updateNote(7, title, content) runs.
                    if (data.getBooleanExtra("remove", false))
                        presenter.removeNote(id);
                    else
                        presenter.updateNote(id,
                                data.getStringExtra("title"),
                                data.getStringExtra("content"));
                } else if (!data.getBooleanExtra("remove", false))
                    presenter.addNote(data.getStringExtra("title"),
                            data.getStringExtra("content"));
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Edits one note and reports the outcome through the activity result instead of saving anything
 * itself. An optional Notepad passed as the "note" extra fills both fields and supplies its id;
 * without that extra the id stays -1, marking a new note. Leaving returns the title, content and
 * id unless both fields are empty. Remove returns the id with a "remove" flag. Share hands only
 * the content text to a system chooser.
 */
package com.galnelin.notepad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.model.local.Notepad;

import moxy.MvpAppCompatActivity;

public class CreateNoteActivity extends MvpAppCompatActivity {

    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * -1 means the note has no id yet; NotePadActivity treats it as a note to create.
     */
    private int id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_note);
        ButterKnife.bind(this);

        if (getIntent().getSerializableExtra("note") != null) {
            // The cast assumes the extra is a Notepad; the extra is read once to test for null and
            // again to use it.
            Notepad note = (Notepad) getIntent().getSerializableExtra("note");
            id = note.getId();
            edtTitle.setText(note.getTitle());
            edtContent.setText(note.getText());
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden on both paths, before the activity finishes.
        ChatUtils.hideSoftKeyboard(CreateNoteActivity.this);

        // With both fields empty, no result is set, so the caller receives RESULT_CANCELED and
        // changes nothing. Otherwise RESULT_OK is sent even when nothing was edited. For example,
        // reopening note 7 and pressing back sends id 7 with the unchanged text, which becomes an
        // update.
        if (edtTitle.getText().toString().isEmpty() && edtContent.getText().toString().isEmpty())
            super.onBackPressed();
        else {
            Intent intent = new Intent();
            intent.putExtra("title", edtTitle.getText().toString());
            intent.putExtra("content", edtContent.getText().toString());
            intent.putExtra("id", id);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.remove)
    public void remove() {
        // Only the id and the flag are sent. For a new note (id -1), the caller ignores the
        // removal.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("remove", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.share)
    public void onShareClicked() {
        shareNote();
    }

    private void shareNote() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Only the content goes into EXTRA_TEXT; the title is not shared.
        shareIntent.putExtra(Intent.EXTRA_TEXT, edtContent.getText().toString());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_note)));
    }
}

/*
 * Screen for creating or editing one client record. onStart picks the mode from the launching
 * intent, fills the form in edit mode and wires the buttons. saveClient checks that name and phone
 * are filled, copies the fields into the held Client and hands it to the presenter. The presenter
 * answers through AddClientView: clientSaved or clientDeleted set a result code and close the
 * screen, while showError shows a toast and hides the progress bar. In new mode, name and phone
 * can also be filled from a contact phone entry picked through ACTION_PICK.
 */
package com.galnelin.client.add;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.model.client.Client;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class AddClientActivity extends MvpAppCompatActivity implements AddClientView {

    /**
     * Assigned by Moxy through AddClientActivity$$PresentersBinder, which writes this field
     * directly, so it cannot be private.
     */
    @InjectPresenter
    AddClientPresenter presenter;

    /**
     * The record being created or edited. It stays null until the first onStart, and onStart uses
     * that null to tell whether it has already run.
     */
    Client client;
    static final int REQUEST_SELECT_CONTACT = 101;

    /**
     * True when the screen was launched without a "client" extra. It selects createClient or
     * updateClient in saveClient and the result code in clientSaved.
     */
    boolean isNew = true;

    /**
     * Keeps onResume from asking again after the permission dialog closes, since showing the
     * dialog pauses and resumes this screen.
     */
    boolean contactsPermissionRequested = false;

    @BindView(R.id.progressBarSave) ProgressBar progressBar;
    @BindView(R.id.textViewTitle) TextView title;
    @BindView(R.id.imageDone) ImageView done;
    @BindView(R.id.imageViewBack) ImageView back;
    @BindView(R.id.textAddFromContacts) TextView addFromContacts;
    @BindView(R.id.editTextName) TextInputEditText textName;
    @BindView(R.id.editTextDescription) TextInputEditText textDescription;
    @BindView(R.id.editTextPhone) TextInputEditText textPhone;
    @BindView(R.id.editTextAddress) TextInputEditText textAddress;
    @BindView(R.id.editTextBirthday) TextInputEditText textBirthday;
    @BindView(R.id.editTextWa) TextInputEditText textWa;
    @BindView(R.id.editTextInsta) TextInputEditText textInsta;
    @BindView(R.id.editTextVk) TextInputEditText textVk;
    @BindView(R.id.editTextTelegram) TextInputEditText textTelegram;
    @BindView(R.id.editTextViber) TextInputEditText textViber;
    @BindView(R.id.textLayoutName) TextInputLayout textLayoutName;
    @BindView(R.id.textLayoutPhone) TextInputLayout textLayoutPhone;
    @BindView(R.id.buttonDelete) Button delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client);
        // Must follow setContentView, because the lookups search the layout just set. The
        // listeners below use the fields it fills.
        ButterKnife.bind(this);

        // Typing in name or phone removes the error that saveClient put on that field, so the
        // message disappears once the user edits it.
        textName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //clear error
                textLayoutName.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        textPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //clear error
                textLayoutPhone.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs again when returning from the contact picker. Without this guard, edit mode
        // would reload the form from client and drop the user's edits, and the listeners would be
        // set again.
        if (client != null) {
            return;
        }
        client = (Client) getIntent().getSerializableExtra("client");
        // No extra means a new client. Any Client passed in switches the screen to edit mode. The
        // extra is read on the first start only.
        isNew = client == null;
        if(isNew) {
            Log.i("debug", "new client");
            client = new Client();

            title.setText(R.string.new_client);
            addFromContacts.setVisibility(View.VISIBLE);
            addFromContacts.setOnClickListener(v -> selectContact());
            delete.setVisibility(View.GONE);

        } else {
            Log.i("debug", "edit client");

            addFromContacts.setVisibility(View.GONE);
            title.setText(R.string.edit_client);
            textName.setText(client.getName());
            textDescription.setText(client.getDescription());
            textPhone.setText(client.getPhone());
            textAddress.setText(client.getAddress());
            textBirthday.setText(client.getBirthday());
            textWa.setText(client.getWa());
            textInsta.setText(client.getInstagram());
            textVk.setText(client.getVk());
            textTelegram.setText(client.getTelegram());
            textViber.setText(client.getViber());

            // Only edit mode wires delete. The progress bar stays up until clientDeleted or
            // showError hides it.
            delete.setOnClickListener(v -> {
                progressBar.setVisibility(View.VISIBLE);
                presenter.deleteClient(client);
            });
        }

        back.setOnClickListener(v -> {
            onBackPressed();
        });
        done.setOnClickListener(v -> {
            saveClient();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked once per screen instance while READ_CONTACTS is not granted.
        boolean readContactsPermitted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if (!readContactsPermitted && !contactsPermissionRequested) {
            // Permission is not granted
            contactsPermissionRequested = true;
            Log.i("debug", "request permission");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }

    }

    public void selectContact() {
        // Asks for a phone entry rather than a whole contact, so the returned URI points at one
        // number row. If no installed app handles the pick, nothing happens.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_SELECT_CONTACT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code and a cancelled pick are ignored, and the form stays as it was.
        if (requestCode == REQUEST_SELECT_CONTACT && resultCode == RESULT_OK) {
            Uri contactUri = data.getData();
            Log.i("debug", contactUri.toString());
            // Phone number and display name of the picked contact
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

            // Reads only the two columns in projection. Only the first row of the result is used.
            Cursor cursor = getContentResolver()
                    .query(contactUri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                // Retrieve the phone number from the NUMBER column
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = cursor.getString(column);

                column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                String name = cursor.getString(column);
                // Overwrites name and phone, which also clears their error marks through the
                // watchers set in onCreate.
                contactPicked(name, number);
            }

            cursor.close();


        }
    }


    private void contactPicked(String name, String number){
        textName.setText(name);
        textPhone.setText(number);
    }

    /**
     * Both checks run before deciding, so an empty name and an empty phone are flagged together.
     * For example, name "" with phone "12345" marks only the name field and sends nothing.
     */
    private void saveClient() {
        boolean canSave = true;

        if (textPhone.getText().toString().isEmpty()) {
            textLayoutPhone.setError(getText(R.string.this_field_must_be_filled));
            canSave = false;
        }
        if (textName.getText().toString().isEmpty()) {
            textLayoutName.setError(getText(R.string.this_field_must_be_filled));
            canSave = false;
        }

        if(canSave) {
            // All ten fields are copied into the same Client object, so in edit mode it keeps the
            // id that updateClient sends as clientId.
            client.setName(textName.getText().toString());
            client.setDescription(textDescription.getText().toString());
            client.setPhone(textPhone.getText().toString());
            client.setAddress(textAddress.getText().toString());
            client.setBirthday(textBirthday.getText().toString());
            client.setWa(textWa.getText().toString());
            client.setInstagram(textInsta.getText().toString());
            client.setVk(textVk.getText().toString());
            client.setTelegram(textTelegram.getText().toString());
            client.setViber(textViber.getText().toString());

            if(isNew) {
                presenter.createClient(client);
            } else {
                presenter.updateClient(client);
            }
            // Shown after the request is handed off. Only showError, clientSaved or clientDeleted
            // hide it again.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void clientSaved(Client cl) {
        ChatUtils.hideSoftKeyboard(this);
        progressBar.setVisibility(View.GONE);
        // The caller gets result code 0 for a new client and 1 plus the saved Client under
        // "client" for an edit. clientDeleted uses 2, so the three outcomes can be told apart.
        if(isNew) {
            setResult(0);
        } else {
            Intent data = new Intent();
            data.putExtra( "client", cl);
            setResult(1, data);
        }
        finish();
    }

    @Override
    public void clientDeleted() {
        progressBar.setVisibility(View.GONE);
        setResult(2);
        finish();
    }
}

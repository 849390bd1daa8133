/*
 * Shows the client list, lets the user search it and export it to a CSV file, and hands a picked
 * client either back to a calling activity or to a preview screen. onViewCreated binds listeners
 * and builds the adapter. onResume asks ClientsPresenter for clients, which later arrive through
 * showClients and fill clientList and the adapter. Export reads clientList, so it only has data
 * once showClients has run. The isFromActivity argument decides both the back button's role and
 * what a tap on a client does.
 */
package com.galnelin.client;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galnelin.R;
import com.galnelin.client.add.AddClientActivity;
import com.galnelin.client.preview.PreviewClientActivity;
import com.galnelin.generalui.MainActivity;
import com.galnelin.help.CSVUtils;
import com.galnelin.model.client.Client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

public class ClientsFragment extends MvpAppCompatFragment implements ClientView {
    @BindView(R.id.textEmpty)
    TextView noData;

    @BindView(R.id.list_clients)
    RecyclerView clientListView;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.search)
    EditText searchEditText;

    @BindView(R.id.rootView)
    ConstraintLayout rootView;

    @BindView(R.id.buttonAddClient)
    FloatingActionButton addButton;

    @InjectPresenter
    ClientsPresenter presenter;

    private ClientAdapter adapter;

    private List<Client> clientList;
    /**
     * Read from the fragment arguments in onViewCreated; true means the fragment was opened to
     * pick a client for another activity.
     */
    private boolean isFromActivity = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clients, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        isFromActivity = getArguments().getBoolean("isFromActivity", false);
        if(isFromActivity) {
            back.setOnClickListener(v -> getActivity().onBackPressed());
        } else {
            // When used on its own, the back icon becomes a menu icon that opens the drawer, which
            // needs the host to be MainActivity or the cast fails.
            back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_humburger));
            back.setOnClickListener(v -> ((MainActivity) getActivity()).openDrawer());
        }

        addButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddClientActivity.class)));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Filtering starts at three characters, and shorter text resets the filter.
                    // For example, "ab" shows every client, while "abc" filters by "abc".
                    if (s.length() > 2) {
                        adapter.filter(s.toString());
                    } else {
                        adapter.filter("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Enter applies the current text as a filter whatever its length, so a one-letter search
        // is possible this way.
        searchEditText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                adapter.filter(searchEditText.getText().toString());
                return true;
            }
            return false;
        });

        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing in onResume reloads the list after the user returns from the add or preview
        // screens.
        presenter.getAllClients();
    }

    @OnClick(R.id.export)
    public void saveClientsInFile() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            saveClientsToDb();
        } else {
            // Request code 0 is matched in onRequestPermissionsResult to resume the export.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            saveClientsToDb();
        }
    }

    private void saveClientsToDb() {
        // Writes clients.csv into the public Downloads directory, replacing any earlier file of
        // that name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/clients.csv");

        try (FileOutputStream out = new FileOutputStream(file);
             Writer writer = new OutputStreamWriter(out, "windows-1251")) {

            List<String> entries = new ArrayList<>();
            for (Client client : clientList) {
                // Clients missing a name or phone are left out; each one kept becomes a single
                // "name;phone" string.
                if (client.getName() != null && client.getPhone() != null) {
                    entries.add(client.getName() + ";" + client.getPhone());
                }
            }
            // All entries go to CSVUtils.writeLine in one call, with '|' passed as the separator
            // argument.
            CSVUtils.writeLine(writer, entries, '|');

            writer.flush();
            // The Snackbar is shown for 3000 ms once the data is flushed.
            Snackbar.make(rootView, R.string.clients_db_was_saved_to_file, 3000).show();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IO failure, including a failed open, reaches the user as a toast with the
            // exception text.
            showError(e.toString());
        }
    }

    private void onClientSelected(Client client) {
        // In picker mode the fragment returns name, phone, address and client_id to the caller
        // with RESULT_OK and closes the host activity.
        if (isFromActivity) {
            Intent intent = new Intent();
            intent.putExtra("name", client.getName());
            intent.putExtra("phone", client.getPhone());
            intent.putExtra("address", client.getAddress());
            intent.putExtra("client_id", client.getId());

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Log.i("debug", "client: " + client.getId());
            Intent intent = new Intent(getActivity(), PreviewClientActivity.class);
            // The whole Client is passed as an extra, so Client has to be Serializable or
            // Parcelable.
            intent.putExtra("client", client);
            startActivity(intent);
        }
    }

    private void initAdapter() {
        clientListView.setVisibility(View.VISIBLE);
        // Row taps reach onClientSelected through this callback.
        adapter = new ClientAdapter(this::onClientSelected);
        clientListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        clientListView.setAdapter(adapter);
        clientListView.setNestedScrollingEnabled(false);
    }

    @Override
    public void showError(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void showClients(List<Client> list) {
        clientList = list;
        // Set up even when empty, so the last deleted client's row goes away.
        adapter.setup(list);
        // noData is shown only for an empty list; the adapter was already emptied above.
        if (list.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int resourseID) {
        Toast toast = Toast.makeText(getContext(), resourseID, Toast.LENGTH_LONG);
        toast.show();
    }
}

/*
 * Connects ClientsFragment's view fields to the inflated layout and routes clicks on the export
 * view to saveClientsInFile; unbind reverses this. Each lookup is required, so a layout lacking
 * one of these ids makes binding fail at once rather than leave a null field.
 */
package com.galnelin.client;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnelin.R;

public class ClientsFragment_ViewBinding implements Unbinder {
    private ClientsFragment target;

    /**
     * Kept so that unbind can detach the click listener from the export view.
     */
    private View view7f09019e;

    @UiThread
    public ClientsFragment_ViewBinding(final ClientsFragment target, View source) {
        this.target = target;

        target.noData = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'noData'", TextView.class);
        target.clientListView = Utils.findRequiredViewAsType(source, R.id.list_clients, "field 'clientListView'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        target.addButton = Utils.findRequiredViewAsType(source, R.id.buttonAddClient, "field 'addButton'", FloatingActionButton.class);
        view7f09019e = Utils.findRequiredView(source, R.id.export, "method 'saveClientsInFile'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps starts a
        // single export.
        view7f09019e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveClientsInFile();
            }
        });
    }

    @Override
    public void unbind() {
        ClientsFragment target = this.target;
        // A second unbind throws, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noData = null;
        target.clientListView = null;
        target.back = null;
        target.searchEditText = null;
        target.rootView = null;
        target.addButton = null;

        // Removing the listener drops its reference to the fragment, along with the field itself.
        view7f09019e.setOnClickListener(null);
        view7f09019e = null;
    }
}

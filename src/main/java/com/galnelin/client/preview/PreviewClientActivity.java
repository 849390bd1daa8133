/*
 * onCreate draws the client passed as the "client" extra. Every onResume asks
 * PreviewClientPresenter for that client's orders, which return through showClientOrders and fill
 * the OrderAdapter and the total. The status sheet sends the order back to the presenter with a
 * new status, and orderStatusUpdated then changes that one row. Editing goes through
 * AddClientActivity for a result that either redraws the client or closes the card.
 */
package com.galnelin.client.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnelin.R;
import com.galnelin.client.add.AddClientActivity;
import com.galnelin.model.Order;
import com.galnelin.model.client.Client;
import com.galnelin.orders.CreateOrderActivity;
import com.galnelin.orders.OrderAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

/**
 * The client card: the client's contact fields, the total of their orders and the orders
 * themselves. An order's status can be changed here; tapping an order opens it in
 * CreateOrderActivity, and the edit icon opens AddClientActivity for this client.
 */
public class PreviewClientActivity extends MvpAppCompatActivity implements PreviewClientView, OrderAdapter.CallBack, OrderAdapter.StatusCallBack {

    /**
     * Request code for AddClientActivity; onActivityResult acts only on this code.
     */
    static final int REQUEST_EDIT_CLIENT = 1;

    @InjectPresenter
    PreviewClientPresenter presenter;

    private Client client;
    private OrderAdapter adapter;
    /**
     * Holds the last list given to showClientOrders, which onStatusItemClicked searches by order
     * id.
     */
    private List<Order> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_client);
        client = (Client) getIntent().getSerializableExtra("client");
        if (client == null) {
            // CreateOrderActivity passes null when the order's client is no longer known.
            Toast.makeText(this, R.string.client_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.edit).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddClientActivity.class);
            intent.putExtra("client", client);
            startActivityForResult(intent, REQUEST_EDIT_CLIENT);
        });
        RecyclerView list = findViewById(R.id.order_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(false, this, this);
        list.setAdapter(adapter);
        showClient();
        // Shows an empty list and a total of 0 until the presenter's first answer arrives.
        showClientOrders(orders, 0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (client != null) {
            // Removes - + . ^ : , ( ) and spaces, so "+1 (555) 010-20" is sent as "155501020". A
            // client without a phone sends an empty string.
            String phone = client.getPhone() != null ? client.getPhone().replaceAll("[-+.^:,() ]", "") : "";
            // Runs on every return to this screen, so the orders are fetched again after, for
            // example, an order opened from the list is closed.
            presenter.getUpdatedClientOrder(client.getId(), phone);
        }
    }

    private void showClient() {
        ((TextView) findViewById(R.id.name)).setText(client.getName());
        StringBuilder details = new StringBuilder();
        addLine(details, R.string.client_phone, client.getPhone());
        addLine(details, R.string.client_address, client.getAddress());
        addLine(details, R.string.client_birthday, client.getBirthday());
        addLine(details, R.string.client_wa, client.getWa());
        addLine(details, R.string.client_instagram, client.getInstagram());
        addLine(details, R.string.client_vk, client.getVk());
        addLine(details, R.string.client_telegram, client.getTelegram());
        addLine(details, R.string.client_viber, client.getViber());
        addLine(details, R.string.client_description, client.getDescription());
        ((TextView) findViewById(R.id.details)).setText(details.toString().trim());
    }

    private void addLine(StringBuilder details, int label, String value) {
        if (value != null && !value.isEmpty()) {
            // Each filled field adds one "Label: value" line; the trim in showClient drops the
            // final newline.
            details.append(getString(label)).append(": ").append(value).append('\n');
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddClientActivity answers 1 with the edited client, or 2 when it was deleted.
        if (requestCode == REQUEST_EDIT_CLIENT && resultCode == 1 && data != null) {
            // onActivityResult runs before onResume, so the orders are then fetched again with the
            // edited client's id and phone.
            client = (Client) data.getSerializableExtra("client");
            showClient();
        } else if (requestCode == REQUEST_EDIT_CLIENT && resultCode == 2) {
            finish();
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showClientOrders(List<Order> clientOrderList, double totalPrice, boolean showOnlyNewOrders) {
        orders = clientOrderList;
        // The total below keeps at most two decimals and drops them when whole, in the locale's
        // number format: 1250.5 stays 1250.5, 3.0 shows as 3, and 99.999 rounds to 100.
        adapter.setOrders(clientOrderList);
        ((TextView) findViewById(R.id.total)).setText(getString(R.string.client_orders_total, new DecimalFormat("#.##").format(totalPrice)));
    }

    @Override
    public void orderStatusUpdated(int position, int status) {
        // position is the row position passed to updateOrder from the status sheet.
        adapter.updateOrderStatus(position, status);
    }

    @Override
    public void onItemClicked(int position, Order order, boolean isOpenOrder) {
        // Only clicks the adapter marks as opening an order start CreateOrderActivity; other
        // clicks do nothing here.
        if (isOpenOrder) {
            Intent intent = new Intent(this, CreateOrderActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("isUser", "0");
            intent.putExtra("isFromCard", true);
            startActivity(intent);
        }
    }

    /**
     * The adapter passes the order id first and the row position second. StatusDialog only
     * answers MainActivity or ContactOrdersActivity, so this card shows its rows itself.
     */
    @Override
    public void onStatusItemClicked(int orderId, int position) {
        Order order = null;
        // The loop has no break, so if two orders share an id the last one wins. An id not in the
        // list opens no sheet.
        for (Order o : orders) {
            if (o.getId() == orderId) {
                order = o;
            }
        }
        if (order == null) {
            return;
        }
        // order is reassigned in the loop, so it cannot be captured by the lambdas below; this
        // never-reassigned copy can.
        Order selected = order;
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.TransparentBottomSheetTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_order_status, null);
        // rows and statuses pair by index: the first row sends status 1, the second 6, and so on.
        // Both arrays must keep the same length and order.
        int[] rows = {R.id.contraint_new_order, R.id.contsraint_order_ready, R.id.constraint_order_send,
                R.id.constraint_order_payed, R.id.constraint_order_complete};
        int[] statuses = {1, 6, 7, 10, 8};
        for (int i = 0; i < rows.length; i++) {
            // A fresh local on each pass gives each listener its own status.
            int status = statuses[i];
            view.findViewById(rows[i]).setOnClickListener(v -> {
                // The sheet closes before the request is made; the row itself changes later
                // through orderStatusUpdated.
                sheet.dismiss();
                // Sends every field of the order back unchanged except three: the new status, an
                // empty string in the slot after the end date, and the cost price as text. The row
                // position is the last argument.
                presenter.updateOrder(selected.getId(), selected.getAddress(), selected.getClientId(), selected.getClientNickname(),
                        selected.getDateCreation(), selected.getOrderTitle(), selected.getOrderDescription(), selected.getPrice(),
                        selected.getDateNotifySeller(), selected.getDateNotifyClient(), selected.getPhone(), selected.getPrePay(),
                        selected.getDateEnd(), "", status, selected.getSource(), String.valueOf(selected.getCostPriceDouble()), position);
            });
        }
        view.findViewById(R.id.constraint_cancel).setOnClickListener(v -> sheet.dismiss());
        sheet.setContentView(view);
        sheet.show();
    }
}

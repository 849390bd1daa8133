/*
 * A screen for creating a new order or editing an existing one. It collects client details, dates
 * and times, price, cost, prepayment, goods, payment type, source and images, and hands them to
 * CreateOrderActivityPresenter on save. onCreate reads account state from Paper and the launching
 * intent, then either asks the presenter for the order by id or calls initViews directly.
 * initViews and initCurrentDate fill the fields and the date strings that are sent. Child screens
 * started for a result feed back through onActivityResult into the fields, goodsList and
 * finalFiles. The CreateOrderView callbacks addImages, success and showError then upload the
 * queued images, close the screen or re-enable saving.
 */
package com.galnelin.orders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nmaltais.calcdialog.CalcDialog;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.client.ClientActivity;
import com.galnelin.client.preview.PreviewClientActivity;
import com.galnelin.dialogs.PurchaseDialog;
import com.galnelin.events.UpdateAllOrders;
import com.galnelin.generalui.MainActivity;
import com.galnelin.goods.GoodsActivity;
import com.galnelin.help.KeyboardUtil;
import com.galnelin.model.Goods;
import com.galnelin.model.Order;
import com.galnelin.model.OrderImage;
import com.galnelin.model.UserData;
import com.galnelin.model.client.Client;
import com.galnelin.notepad.NotePadActivity;
import com.galnelin.orders.adapter.HorizontalImagesAdapter;
import com.galnelin.payment.AddPaymentToOrder;
import com.galnelin.subscription.SubscriptionActivity;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CreateOrderActivity extends MvpAppCompatActivity implements CreateOrderView {

    @Nullable
    @BindView(R.id.progressBarClient)
    ProgressBar clientLading;

    @Nullable
    @BindView(R.id.order_price)
    EditText orderPrice;

    @Nullable
    @BindView(R.id.order_costprice)
    EditText costPrice;

    @Nullable
    @BindView(R.id.order_prepaid)
    EditText orderPrepaid;

    @Nullable
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Nullable
    @BindView(R.id.date)
    TextView date;

    @Nullable
    @BindView(R.id.time)
    TextView time;

    @Nullable
    @BindView(R.id.date_end)
    TextView dateEnd;
    @Nullable
    @BindView(R.id.date_end_order_title)
    TextView dateEndOrderTitle;

    @Nullable
    @BindView(R.id.time_end)
    TextView timeEnd;

    @Nullable
    @BindView(R.id.notification_date)
    TextView notificationDate;

    @Nullable
    @BindView(R.id.notification_time)
    TextView notificationTime;

    @Nullable
    @BindView(R.id.order_name)
    EditText orderName;

    @Nullable
    @BindView(R.id.order_description)
    EditText orderDescription;

    @Nullable
    @BindView(R.id.user_name)
    EditText userName;

    @Nullable
    @BindView(R.id.user_address)
    EditText userAddress;

    @Nullable
    @BindView(R.id.select_employeer)
    EditText selectEmployeer;

    @Nullable
    @BindView(R.id.source)
    EditText source;

    @Nullable
    @BindView(R.id.user_phone)
    EditText userPhone;

    @Nullable
    @BindView(R.id.lyt_order_description)
    View lytOrderDescription;

    @Nullable
    @BindView(R.id.relativeEmployeer)
    View lytEmployer;

    @Nullable
    @BindView(R.id.lyt_all_notification)
    FrameLayout lytAllNotification;

    @BindView(R.id.order_image_list)
    RecyclerView imageList;

    @Nullable
    @BindView(R.id.lyt_goods)
    LinearLayout lytGoods;

    @Nullable
    @BindView(R.id.remove)
    TextView remove;

    @Nullable
    @BindView(R.id.textClientCard)
    TextView clientCard;

    @Nullable
    @BindView(R.id.goon)
    ImageView goon;

    @Nullable
    @BindView(R.id.imageView_add_client)
    TextView addClient;

    @Nullable
    @BindView(R.id.order_pay_type)
    TextView paymentTypeView;

    @Nullable
    @BindView(R.id.limit_field)
    LinearLayout limitFieldView;

    /**
     * The order being edited, or null for a new order. onViewClicked tests this null to choose
     * createOrder over updateOrder.
     */
    private Order order;
    private UserData localUser;
    private UserData opponentData;
    private String opponentId = "";

    private boolean isFromCard;
    private boolean isFromPush = false;
    private boolean isNewReg = false;
    /**
     * Starts true and is set to false in onCreate unless the stored active-subscription value is 1
     * or 2. A result under request 777 sets it again. Together with isNewReg it gates the payment,
     * add-client and add-goods buttons.
     */
    private boolean isSubscribed = true;
    private boolean isUser;
    /**
     * Overwritten in onCreate from the stored isEmployee flag, which defaults to false when the
     * key is absent.
     */
    private boolean isEmployee = true;

    /**
     * Set through setEmployer and sent with both create and update. sellerId stays -1 until an
     * employer other than 999 is set.
     */
    private String employeerName = "";
    private int sellerId = -1;
    /**
     * Zero means no client is linked: the client card click does nothing and the card is not
     * shown. The value is filled from the order or from the client picker result under request 33.
     */
    private int clientId = 0;
    /**
     * Local image files picked or photographed on this screen and not yet uploaded. addImages
     * uploads them once the order is saved, and case 99 maps adapter positions onto this list.
     */
    private ArrayList<OrderImage> finalFiles = new ArrayList<>();
    /**
     * Goods attached to the order. updatePrice and updateCostPrice sum over it, it is sent
     * unchanged on save, and every entry added here also gets a card in lytGoods.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();

    private HorizontalImagesAdapter adapter;

    /**
     * These hold date parts only, the text before the last space of a stored date-time or a
     * yyyy-MM-dd string from the picker. When saving, onViewClicked appends a space and the
     * matching time field's text.
     */
    private String dateOrderToSend;
    private String dateEndOrderToSend;
    private String notificClientToSend;
    private String notificationSellerToSend;
    /**
     * The selected_date extra. It is the creation date of a new order when non-empty and is also
     * passed to the presenter on save.
     */
    private String selectedDate;
    /**
     * Stays 0 until the order or the payment type dialog sets it to 1 or 2.
     */
    private int paymentType = 0;

    @InjectPresenter
    CreateOrderActivityPresenter presenter;
    /**
     * Request codes for the camera and gallery results in onActivityResult. The other codes there
     * are literals that match their startActivityForResult calls.
     */
    private static final int CAMERA_REQUEST = 0;
    private static final int IMAGES_REQUEST = 1;
    /**
     * Read from storage in onCreate, and only for employees. Role 4 keeps the save and delete
     * controls, any other employee role loses them, and role 5 also hides limitFieldView.
     */
    private int role = 0;

    @ProvidePresenter
    CreateOrderActivityPresenter provideDetailsPresenter() {
        return new CreateOrderActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        // Binding has to come before any view field is used below, because every @BindView field
        // is null until then.
        ButterKnife.bind(this);


        // Asks for write access to external storage when it has not been granted, using request
        // code 1.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        // Paper's read with a default returns a new empty UserData when the key is missing, so
        // opponentData is not null afterwards.
        opponentData = Paper.book(AccountManager.getDBname()).read(opponentId, new UserData());
        // local_user is read without a default, so the lines after it expect a stored account.
        localUser = Paper.book(AccountManager.getDBname()).read("local_user");

        // Any active-subscription value other than 1 or 2 counts as unsubscribed.
        if (localUser.getUserSubscribe().getActiveSubscribe() != 1 && localUser.getUserSubscribe().getActiveSubscribe() != 2) {
            isSubscribed = false;
            isNewReg = Paper.book(AccountManager.getDBname()).read("new_reg", false);
        }

        isNewReg = Paper.book(AccountManager.getDBname()).read("new_reg", false);
        isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);

        // For employees the stored role decides the save button: any role other than 4 makes it
        // invisible.
        if (isEmployee) {
            role = Paper.book(AccountManager.getDBname()).read("employeeRole", 0);
            if (role != 4) {
                goon.setVisibility(View.INVISIBLE);
            }
        }
        // When opened from a client card, the client card link and the add-client button are
        // hidden, and initViews will not show the card again.
        isFromCard = getIntent().getBooleanExtra("isFromCard", false);

        if (isFromCard) {
            clientCard.setVisibility(View.GONE);
            addClient.setVisibility(View.GONE);
        }

        List<UserData> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());


        // The employer selector becomes visible for subscription value 2 or for employee role 4 in
        // the stored user data. Otherwise it keeps the visibility it has in the layout.
        if (localUser.getUserSubscribe().getActiveSubscribe() == 2 || localUser.getEmployeeUserData().getRole() == 4) {
            lytEmployer.setVisibility(View.VISIBLE);
        }

        // There are three ways in. With order_id the presenter loads the order by id and initViews
        // is not called here. With a serialized order it is edited directly. Otherwise a new order
        // is set up, dated from selected_date when given or linked to the user_id extra.
        if (getIntent().getStringExtra("order_id") != null) {
            presenter.getOrderById(getIntent().getStringExtra("order_id"));
        } else {
            if (getIntent().getSerializableExtra("order") != null) {
                order = (Order) getIntent().getSerializableExtra("order");
                // isUser is true when the extra equals "1", ignoring case. It later makes most
                // fields read-only and hides notifications and the add-picture button.
                isUser = getIntent().getStringExtra("isUser").equalsIgnoreCase("1");
                isFromPush = getIntent().getBooleanExtra("isFromPush", false);
            } else if (getIntent().getStringExtra("selected_date") != null) {
                selectedDate = getIntent().getStringExtra("selected_date");
            } else opponentId = getIntent().getStringExtra("user_id");
            // On the selected_date and user_id paths order is still null, which makes initViews
            // prepare a new order.
            initViews(order);
        }
    }

    /**
     * Opens PaymentTypeDialog and stores whatever code it returns. The label only changes for 1
     * (R.string.caahless) and 2 (R.string.cash), so any other code is stored while the previous
     * label stays on screen.
     */
    public void showPaymentTypeDialog() {
        PaymentTypeDialog.newInstance(paymentType -> {
            this.paymentType = paymentType;

            if (paymentType == 1) {
                paymentTypeView.setText(R.string.caahless);
                this.paymentType = 1;
            } else if (paymentType == 2) {
                paymentTypeView.setText(R.string.cash);
                this.paymentType = 2;
            }
        }).show(getSupportFragmentManager(), "");
    }

    @Override
    public void initViews(Order order) {
        this.order = order;
        // Role 5 hides the limit field, whether or not the user is an employee.
        if (role == 5) {
            limitFieldView.setVisibility(View.GONE);
        }

        paymentTypeView.setOnClickListener(v -> showPaymentTypeDialog());

        if (order != null) {
            // Only the part before the last space of each stored date-time is kept, so that the
            // time fields can be appended on save. For the client notification, a value with no
            // space becomes an empty string instead of being cut.
            dateOrderToSend = order.getDateCreation().substring(0, order.getDateCreation().lastIndexOf(" "));
            if (order.getDateEnd() != null && !order.getDateEnd().isEmpty()) {
                dateEndOrderToSend = order.getDateEnd().substring(0, order.getDateEnd().lastIndexOf(" "));
            }
            if (order.getDateNotifyClient() != null && !order.getDateNotifyClient().isEmpty()) {
                notificClientToSend = "";
                if (order.getDateNotifyClient().lastIndexOf(" ") != -1)
                    notificClientToSend = order.getDateNotifyClient().substring(0, order.getDateNotifyClient().lastIndexOf(" "));
            }
            if (order.getDateNotifySeller() != null && !order.getDateNotifySeller().isEmpty())
                notificationSellerToSend = order.getDateNotifySeller().substring(0, order.getDateNotifySeller().lastIndexOf(" "));

            // Mirrors the order's payment type into the label and into paymentType. Values other
            // than 1 and 2 leave paymentType at 0.
            if (order.getPaymentType() == 1) {
                paymentTypeView.setText(R.string.caahless);
                paymentType = 1;
            } else if (order.getPaymentType() == 2) {
                paymentTypeView.setText(R.string.cash);
                paymentType = 2;
            }

            // For isUser the client, price, prepayment, address, cost and source fields are
            // locked, and the description block is hidden.
            if (isUser) {
                userName.setEnabled(false);
                userPhone.setEnabled(false);
                orderName.setEnabled(false);
                orderPrice.setEnabled(false);
                orderPrepaid.setEnabled(false);
                userAddress.setEnabled(false);
                costPrice.setEnabled(false);
                source.setEnabled(false);
                lytOrderDescription.setVisibility(View.GONE);
            }
            if (isUser) {
                addImage.setVisibility(View.GONE);
                // For isUser the name field first gets the seller's full name. The existing-order
                // branch further down then sets it to the client nickname.
                userName.setText(order.getSeller().getFullName() != null ? order.getSeller().getFullName() : "");
            } else {
                userName.setText(order.getClientNickname() != null ? order.getClientNickname() : "");
            }
            userPhone.setText(order.getPhone() != null ? order.getPhone() : "");
            orderName.setText(order.getOrderTitle() != null ? order.getOrderTitle() : "");
            orderDescription.setText(order.getOrderDescription() != null ? order.getOrderDescription() : "");
            orderPrice.setText(order.getPrice() != null ? order.getPrice() : "");
            orderPrepaid.setText(order.getPrePay() != null ? order.getPrePay() : "");
            userAddress.setText(order.getAddress() != null ? order.getAddress() : "");
            Log.i("debug", "cost price: "+order.getCostPriceDouble());
            // The cost is shown as the text of a double, for example "1200.0".
            costPrice.setText(String.valueOf(order.getCostPriceDouble()));
            source.setText(order.getSource() != null ? order.getSource() : "");
            // When the signed-in user is the order's own client, notifications are hidden, the
            // main fields are locked, and both save and delete are removed.
            if (localUser.getId() == order.getClientId()) {
                lytAllNotification.setVisibility(View.GONE);
                userName.setEnabled(false);
                userPhone.setEnabled(false);
                orderName.setEnabled(false);
                orderPrice.setEnabled(false);
                orderPrepaid.setEnabled(false);
                userAddress.setEnabled(false);
                goon.setVisibility(View.INVISIBLE);
                remove.setVisibility(View.GONE);
            } else {
                // For anyone else the notification title is shown. Non-employees get save and
                // delete, employees with role 4 get delete, and other employee roles lose delete.
                sellerRemindTitle.setVisibility(View.VISIBLE);
                if (!isEmployee) {
                    goon.setVisibility(View.VISIBLE);
                    remove.setVisibility(View.VISIBLE);
                } else if (role != 4) {
                    remove.setVisibility(View.GONE);
                } else {
                    remove.setVisibility(View.VISIBLE);
                }
            }

            // A non-zero client id links the client card. The card is not shown when the screen
            // was opened from a client card.
            if (order.getClientId() != 0) {
                clientId = order.getClientId();
                if (!isFromCard) {
                    clientCard.setVisibility(View.VISIBLE);
                }
            }

        }

        // The click only does something when a client is linked. The spinner it shows is hidden
        // again by goToClientCard or showError.
        clientCard.setOnClickListener(v -> {
            Log.i("debug", "client clicked: " + clientId);
            if (clientId != 0) {
                presenter.getClient(clientId);
                clientLading.setVisibility(View.VISIBLE);
            }
        });

        // For a new order the creation date is selected_date when it is non-empty, otherwise now
        // in the default time zone. The end date and both notification dates start at now. The
        // name and phone are copied from the stored opponent when it has a full name.
        if (order == null) {
            if (selectedDate != null && !selectedDate.isEmpty()) {
                dateOrderToSend = selectedDate;
            } else {
                dateOrderToSend = ChatUtils.convertDate(new DateTime(DateTimeZone.forTimeZone(TimeZone.getDefault())));
            }

            dateEndOrderToSend = ChatUtils.convertDate(new DateTime(DateTimeZone.forTimeZone(TimeZone.getDefault())));
            notificClientToSend = ChatUtils.convertDate(new DateTime(DateTimeZone.forTimeZone(TimeZone.getDefault())));
            notificationSellerToSend = ChatUtils.convertDate(new DateTime(DateTimeZone.forTimeZone(TimeZone.getDefault())));
            if (opponentData.getFullName() != null) {
                userName.setText(opponentData.getFullName() != null ? opponentData.getFullName() : "");
                userPhone.setText(opponentData.getmPhone() != null ? opponentData.getmPhone() : "");
            }
        } else {
            // A non-empty employee name on the order is shown and passed through setEmployer, so
            // it is sent again on save.
            if (order.getEmployeeName() != null && !order.getEmployeeName().isEmpty()) {
                selectEmployeer.setText(order.getEmployeeName());
                setEmployer(order.getEmployeeName(), order.getSellerId());
            }
            // For any existing order the name field ends up holding the client nickname, or empty
            // text, replacing whatever was set above.
            if (order.getClientNickname() != null) {
                userName.setText(order.getClientNickname());
            } else {
                userName.setText("");
            }
        }

        if (order != null) {
            // The order's goods are copied into goodsList and get fresh cards, after clearing any
            // cards already in lytGoods.
            if (order.getGoods() != null && !order.getGoods().isEmpty()) {
                lytGoods.removeAllViews();
                for (Goods goods : order.getGoods()) {
                    goodsList.add(goods);
                    lytGoods.addView(addGoodsToOrder(goods));
                }
                // The goods total replaces the price only when the order has no price of its own.
                if (order.getPrice() == null || order.getPrice().isEmpty()) {
                    updatePrice();
                }
            }
        }
        initCurrentDate(order);
        initOrderImageAdapter();
    }

    @Override
    public void goToClientCard(Client client) {
        clientLading.setVisibility(View.GONE);
        Intent intent = new Intent(this, PreviewClientActivity.class);
        intent.putExtra("client", client);
        startActivity(intent);
    }

    private void initOrderImageAdapter() {
        // With stored images the adapter starts from the order's image list. Otherwise it starts
        // empty and only holds images added on this screen.
        if (order != null && order.getImages() != null) {
            adapter = new HorizontalImagesAdapter(this, order.getImages());
        } else {
            adapter = new HorizontalImagesAdapter(this);
        }
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.setNestedScrollingEnabled(false);
        imageList.setAdapter(adapter);


    }

    /**
     * Sums price times volume over goodsList and shows it with String.valueOf. For example, a
     * price of 250 at volume 2 plus a price of 100 at volume 0.5 gives 500 + 50, shown as "550.0".
     */
    private void updatePrice() {
        double price = 0;
        for (Goods goods : goodsList) {
            price += (goods.getPrice() * goods.getVolume());
        }
        orderPrice.setText(String.valueOf(price));
    }
    /**
     * Works like updatePrice but uses each item's cost price. The result goes into the cost field
     * and replaces any typed value.
     */
    private void updateCostPrice() {
        double costPrice = 0;
        for (Goods goods : goodsList) {
            Log.i("debug", "update cost price "+goods.getName()+" "+goods.getCostprice());
            costPrice += (goods.getCostprice() * goods.getVolume());
        }
        this.costPrice.setText(String.valueOf(costPrice));
    }


    /**
     * Shows the creation, end and seller-notification dates and times. A time is the five
     * characters after the last space, so text ending in " 09:15:00" shows "09:15". A missing end
     * date or notification falls back to today and the current time.
     */
    private void initCurrentDate(Order order) {


        if (isUser) {
            lytAllNotification.setVisibility(View.GONE);
        }
        // For a new order the creation date shown comes from selectedDate. For an existing order
        // it comes from the date part of its creation value.
        date.setText(ChatUtils.getFormattedDate(order == null ? selectedDate : order.getDateCreation().substring(0, order.getDateCreation().lastIndexOf(" "))));
        dateEnd.setText(order == null || order.getDateEnd() == null || order.getDateEnd().isEmpty() ? ChatUtils.getToday() : ChatUtils.getFormattedDate(order.getDateEnd().substring(0, order.getDateEnd().lastIndexOf(" "))));

        if (order == null) {
            notificationDate.setText(ChatUtils.getToday());
        } else {
            if (order.getDateNotifySeller() != null && !order.getDateNotifySeller().isEmpty()) {
                notificationDate.setText(ChatUtils.getFormattedDate(order.getDateNotifySeller().substring(0, order.getDateNotifySeller().lastIndexOf(" "))));
            } else {
                notificationDate.setText(ChatUtils.getToday());
            }
        }

        time.setText(order == null ? ChatUtils.getCurrentTime() : order.getDateCreation().substring(order.getDateCreation().lastIndexOf(" ") + 1, order.getDateCreation().lastIndexOf(" ") + 6));
        timeEnd.setText(order == null || order.getDateEnd() == null || order.getDateEnd().isEmpty() ? ChatUtils.getCurrentTime() : order.getDateEnd().substring(order.getDateEnd().lastIndexOf(" ") + 1, order.getDateEnd().lastIndexOf(" ") + 6));

        if (order == null) {
            notificationTime.setText(ChatUtils.getCurrentTime());
        } else {
            if (order.getDateNotifySeller() != null && !order.getDateNotifySeller().isEmpty()) {
                notificationTime.setText(order.getDateNotifySeller().substring(order.getDateNotifySeller().lastIndexOf(" ") + 1, order.getDateNotifySeller().lastIndexOf(" ") + 6));
            } else {
                notificationTime.setText(ChatUtils.getCurrentTime());
            }

        }
    }

    @OnClick(R.id.remove)
    public void removeOrder() {
        Log.i("debug", "remove");
        presenter.deleteOrder(order.getId(), this.order.getDateCreation().substring(0, this.order.getDateCreation().lastIndexOf(" ")));
    }


    /**
     * Hidden for isUser in initViews.
     */
    @Nullable
    @BindView(R.id.add_picture)
    FloatingActionButton addImage;

    @OnClick(R.id.add_picture)
    public void addImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(photoPickerIntent, IMAGES_REQUEST);
    }

    /**
     * Recompresses the picture as JPEG at quality 70 into a copy in the cache folder, leaving the
     * source file as it was. If decoding fails, the source file is added unchanged.
     */
    private void addPhoto(String path) {
        Bitmap bitmap = null;
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            byte[] bitmapData = bos.toByteArray();
            FileOutputStream fos = null;

            try {
                // The copy's name is prefixed with the current time in milliseconds, so repeated
                // picks of the same file get different names.
                File copy = new File(getCacheDir(), System.currentTimeMillis() + "_" + file.getName());
                fos = new FileOutputStream(copy);
                // file is switched to the copy only after its stream has opened. If opening fails,
                // the original path is added below.
                file = copy;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (fos != null) {
                try {
                    fos.write(bitmapData);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The adapter gets one OrderImage for display and finalFiles gets a separate one for
        // upload.
        adapter.addImages(new OrderImage(file));
        finalFiles.add(new OrderImage(file));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED)
            return;

        switch (requestCode) {
            // Result of AddPaymentToOrder. A comma is turned into a dot before parsing, so "12,5"
            // becomes 12.5 and is shown in the cost field as "12.5".
            case 222: {
                if (data.getStringExtra("price") != null && !data.getStringExtra("price").isEmpty()) {
                    double dSumm = Double.parseDouble(data.getStringExtra("price").replace(",", "."));
                    this.costPrice.setText(String.valueOf(dSumm));
                }
                break;
            }
            // Result of ClientActivity. Each non-empty extra overwrites its field, and a non-zero
            // client_id links the client and shows the card.
            case 33: {
                if (data.getStringExtra("name") != null && !data.getStringExtra("name").isEmpty())
                    userName.setText(data.getStringExtra("name"));

                if (data.getStringExtra("phone") != null && !data.getStringExtra("phone").isEmpty())
                    userPhone.setText(data.getStringExtra("phone"));

                if (data.getStringExtra("address") != null && !data.getStringExtra("address").isEmpty())
                    userAddress.setText(data.getStringExtra("address"));

                int client_id = data.getIntExtra("client_id", 0);
                Log.i("client_debug", "client_id = " + client_id);
                if (client_id != 0) {
                    clientId = client_id;
                    clientCard.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Result of GoodsActivity. A positive size means the extras goods0 up to goods(size -
            // 1) are read; otherwise a single item is read from the good extra.
            case 8888: {

                int goodsSize = data.getIntExtra("size", 0);

                if (goodsSize > 0) {
                    for (int i = 0; i < goodsSize; i++) {
                        Goods goods = (Goods) data.getSerializableExtra("goods" + i);
                        goodsList.add(goods);
                        lytGoods.addView(addGoodsToOrder(goods));
                    }
                } else {
                    Goods goods = (Goods) data.getSerializableExtra("good");
                    goodsList.add(goods);
                    lytGoods.addView(addGoodsToOrder(goods));
                }

                // Both totals are recomputed from the whole list, replacing whatever was typed in
                // the price and cost fields.
                updatePrice();
                updateCostPrice();

                break;
            }

            case CAMERA_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    List<String> photos = (List<String>) data.getSerializableExtra("PHOTOS");

                    // "PHOTOS" holds file paths. Each is recompressed in place, the same way as
                    // addPhoto recompresses its copy.
                    for (String path : photos) {

                        Bitmap bitmap = null;
                        File file = new File(path);
                        Uri uri = Uri.fromFile(file);
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (bitmap != null) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                            byte[] bitmapData = bos.toByteArray();


                            FileOutputStream fos = null;

                            try {
                                // Opening the stream on the same path truncates the original, so
                                // the compressed bytes replace it.
                                fos = new FileOutputStream(file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                            if (fos != null) {
                                try {
                                    fos.write(bitmapData);
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // As in addPhoto, display and upload each get their own OrderImage.
                        adapter.addImages(new OrderImage(file));
                        finalFiles.add(new OrderImage(file));
                    }
                    break;
                }
                // any other result code is handled like a gallery pick
            }
            case IMAGES_REQUEST: {

                ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                // Several selected images arrive as ClipData, and a single one arrives through
                // getData.
                ClipData mClipData = data.getClipData();
                if (mClipData != null) {
                    for (int i = 0; i < mClipData.getItemCount(); i++) {

                        Uri uri = mClipData.getItemAt(i).getUri();
                        // Each content URI is turned into a file path through the image DATA
                        // column before addPhoto reads it.
                        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                        cursor.moveToFirst();
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        cursor.close();
                        addPhoto(path);

                    }
                } else {

                    Uri uri = data.getData();
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    cursor.moveToFirst();
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    cursor.close();
                    addPhoto(path);
                }
                break;
            }
            // Result of SubscriptionActivity. A missing extra counts as not subscribed.
            case 777: {
                isSubscribed = data.getBooleanExtra("isSubscribed", false);
                break;
            }

            // Removes the image at an adapter position. A stored image, which has no local file,
            // is deleted through the presenter, while a new one is dropped from finalFiles.
            case 99: {
                if (resultCode == Activity.RESULT_OK) {
                    int position = data.getIntExtra("position", 0);
                    if (order != null) {
                        // For new images the finalFiles index is found by subtraction. With 5
                        // entries in getImages() and 2 in finalFiles, position 4 gives 4 - (5 - 2)
                        // = 1.
                        if (order.getImages() != null) {
                            OrderImage image = order.getImages().get(position);
                            if (image.getFile() == null) {
                                presenter.deleteImage(order.getId(), image.getId());
                            } else {
                                // New images follow the uploaded ones, in finalFiles' order.
                                finalFiles.remove(position - (order.getImages().size() - finalFiles.size()));
                            }
                        } else {
                            // Without stored images, the adapter holds only the new ones.
                            finalFiles.remove(position);
                        }
                        adapter.removeImage(position);
                        // Once the adapter is empty, finalFiles is cleared too.
                        if (adapter.getItemCount() == 0) {
                            finalFiles.clear();
                        }
                    } else {
                        // With no order, the adapter and finalFiles hold the same images in the
                        // same order, so one position serves both.
                        adapter.removeImage(position);
                        finalFiles.remove(position);
                    }

                }
                break;
            }

        }
    }

    /**
     * Builds a card for one goods item. A whole volume is shown without decimals, so 3.0 reads "3
     * x name" and 1.5 reads "1.5 x name", with the line total volume times price. A volume of 0
     * shows just the name and the unit price.
     */
    private CardView addGoodsToOrder(Goods goods) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("ViewHolder") CardView view = (CardView) inflater.inflate(R.layout.item_goods_in_order, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (goods.getVolume() != 0) {
            if (goods.getVolume() % 1 == 0) {
                int volume = (int) goods.getVolume();
                ((TextView) view.findViewById(R.id.name)).setText(volume + " x " + goods.getName());
            } else {
                ((TextView) view.findViewById(R.id.name)).setText(goods.getVolume() + " x " + goods.getName());
            }
            ((TextView) view.findViewById(R.id.price)).setText(String.valueOf(goods.getVolume() * goods.getPrice()));

        } else {

            ((TextView) view.findViewById(R.id.name)).setText(goods.getName());
            ((TextView) view.findViewById(R.id.price)).setText(String.valueOf(goods.getPrice()));
        }
        // Tapping the card opens the quantity editor for this item and this card.
        view.setOnClickListener(v -> showEditPopup(goods, view));
        return view;
    }

    /**
     * Quantity editor for one goods card. An empty input closes the dialog with nothing changed.
     */
    private void showEditPopup(Goods goods, CardView current) {
        Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.setContentView(R.layout.dialog_edit_product);
        EditText editText = dialog.findViewById(R.id.edtName);
        ((TextView) dialog.findViewById(R.id.title)).setText(R.string.quantity);
        editText.requestFocus();
        dialog.findViewById(R.id.cardView_add).setOnClickListener(view -> {

            if (editText.getText().toString().isEmpty()) {
                dialog.dismiss();
            } else {
                // The edited object and every goodsList entry with the same id get the new volume.
                goods.setVolume(Double.parseDouble(editText.getText().toString()));
                for (Goods item : goodsList) {
                    if (goods.getId() == item.getId()) {
                        item.setVolume(Double.parseDouble(editText.getText().toString()));
                    }
                }
                // The card is rebuilt and added again, so it moves to the end of lytGoods before
                // the totals are recomputed.
                lytGoods.removeView(current);
                lytGoods.addView(addGoodsToOrder(goods));
                updatePrice();
                updateCostPrice();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cardView_remove).setOnClickListener(view -> {
            // Removes this item from the list and its card from the layout, then recomputes both
            // totals.
            goodsList.remove(goods);
            lytGoods.removeView(current);
            updatePrice();
            updateCostPrice();
            dialog.dismiss();
        });
        dialog.show();
        // Forces the soft keyboard open so the quantity can be typed straight away.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @OnClick({R.id.goon, R.id.imageView_add_client, R.id.source, R.id.txt_add_goods, R.id.select_employeer, R.id.date, R.id.go_back, R.id.time, R.id.notification_time, R.id.date_end, R.id.time_end, R.id.notification_date, R.id.add_payment})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.add_payment: {

                // New registrations without a subscription are sent to SubscriptionActivity
                // instead. The same check guards adding a client and adding goods.
                if (isNewReg && !isSubscribed) {
                    showSubscription();
                } else {
                    startActivityForResult(new Intent(this, AddPaymentToOrder.class), 222);
                }

                break;
            }

            case R.id.date: {
                // The creation date and time cannot be edited for isUser. The end and notification
                // pickers are not gated this way.
                if (isUser) return;
                // R.id.lyt_date, not R.id.date, is the key openDatePicker uses for the creation
                // date.
                openDatePicker(R.id.lyt_date);
                break;
            }
            case R.id.date_end: {
                openDatePicker(R.id.date_end);
                break;
            }
            case R.id.source: {
                showSourceDialog();
                break;
            }
            case R.id.notification_date: {
                openDatePicker(R.id.notification_date);
                break;
            }
            case R.id.go_back: {
                ChatUtils.hideSoftKeyboard(this);
                onBackPressed();
                break;
            }
            case R.id.imageView_add_client: {

                if (isNewReg && !isSubscribed) {
                    showSubscription();
                } else {
                    startActivityForResult(new Intent(this, ClientActivity.class), 33);
                }
                break;
            }
            case R.id.time: {
                if (isUser) return;
                openTimePicker(R.id.time);
                break;
            }

            case R.id.time_end: {
                openTimePicker(R.id.time_end);
                break;
            }

            case R.id.notification_time: {
                openTimePicker(R.id.notification_time);
                break;
            }

            case R.id.goon: {
                // Disabled so a second tap cannot send the request again. showError makes it
                // clickable again.
                goon.setClickable(false);

                if (order == null) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The client name is the stored opponent's full name when non-empty, otherwise
                    // the typed name. Date-times are joined as date part, space, time text, while
                    // the client notification gets only a trailing space and no time.
                    presenter.createOrder(userAddress.getText().toString(),
                            clientId,
                            opponentData.getFullName().isEmpty() ? userName.getText().toString() : opponentData.getFullName(),
                            dateOrderToSend + " " + time.getText().toString(),
                            orderName.getText().toString(), orderDescription.getText().toString(),
                            orderPrice.getText().toString(), notificationSellerToSend + " " + notificationTime.getText().toString(),
                            notificClientToSend + " ", userPhone.getText().toString(),
                            orderPrepaid.getText().toString(), dateEndOrderToSend + " " + timeEnd.getText().toString(), selectedDate,
                            source.getText().toString(),
                            costPrice.getText().toString(),
                            finalFiles.size() > 0,
                            finalFiles,
                            goodsList,
                            employeerName,
                            sellerId,
                            paymentType
                    );
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    // Sends the same values as createOrder plus the order id and its current
                    // status, without the has-images flag.
                    presenter.updateOrder(order.getId(),
                            userAddress.getText().toString(),
                            clientId,
                            opponentData.getFullName().isEmpty() ? userName.getText().toString() : opponentData.getFullName(),
                            dateOrderToSend + " " + time.getText().toString(),
                            orderName.getText().toString(), orderDescription.getText().toString(),
                            orderPrice.getText().toString(), notificationSellerToSend + " " + notificationTime.getText().toString(),
                            notificClientToSend + " ", userPhone.getText().toString(),
                            orderPrepaid.getText().toString(), dateEndOrderToSend + " " + timeEnd.getText().toString(), selectedDate,
                            order.getStatus(),
                            source.getText().toString(),
                            costPrice.getText().toString(),
                            finalFiles,
                            goodsList,
                            employeerName,
                            sellerId,
                            paymentType
                    );
                }
                break;
            }
            case R.id.txt_add_goods: {

                if (isNewReg && !isSubscribed) {
                    showSubscription();
                } else {
                    Intent intent = new Intent(this, GoodsActivity.class);
                    intent.putExtra("is_from_order", true);
                    // is_from_order is set for the goods screen, and its result comes back under
                    // request 8888.
                    startActivityForResult(intent, 8888);
                }

                break;
            }
            case R.id.select_employeer: {
                showEmpoyeersDialog();
                break;
            }
        }
    }

    private void showEmpoyeersDialog() {
        // Shows EmployeerDialog with no arguments.
        EmployeerDialog.newInstance().show(getSupportFragmentManager(), "");
    }

    /**
     * sellerId 999 clears the shown and sent employer name and leaves this.sellerId as it was. Any
     * other value stores both the name and the id.
     */
    public void setEmployer(String fullName, int sellerId) {
        if (sellerId == 999) {
            selectEmployeer.setText("");
            employeerName = "";
        } else {
            employeerName = fullName;
            this.sellerId = sellerId;
            selectEmployeer.setText(fullName);
        }
    }

    private void showSubscription() {
        // The subscription state comes back under request 777.
        startActivityForResult(new Intent(this, SubscriptionActivity.class), 777);
    }

    @Override
    public void success(String selectedDate, List<Order> orders) {
        KeyboardUtil.hideKeyboard(this);

        progressBar.setVisibility(View.GONE);
        EventBus.getDefault().postSticky(new UpdateAllOrders(selectedDate, orders));

        this.finish();
    }

    @Override
    public void addImages(int id, String s) {
        if (finalFiles.size() > 0) {
            new Handler().postDelayed(() -> {
                for (OrderImage file : finalFiles) {
                    presenter.uploadImage(id == 0 ? order.getId() : id, file.getFile(), s, finalFiles.size());
                }
            }, 400);
        } else {

            progressBar.setVisibility(View.GONE);
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }


    @Override
    public void showError(String e) {
        clientLading.setVisibility(View.GONE);
        goon.setClickable(true);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens at today's date whatever the field shows. The choice is stored as yyyy-MM-dd in the
     * string for that field and shown as the weekday and dd.MM.yyyy with a " г." suffix. Ids other
     * than R.id.lyt_date, R.id.date_end and R.id.notification_date change nothing.
     */
    public void openDatePicker(int field) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {

                    int getYear = year;
                    int getMonth = monthOfYear;
                    int getDay = dayOfMonth;

                    Calendar calendar = Calendar.getInstance();
                    // The picker's month is zero-based like Calendar's, so it is passed through as
                    // is.
                    calendar.set(getYear, getMonth, getDay);
                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd.MM.yyyy");
                    SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");


                    switch (field) {
                        case R.id.lyt_date: {
                            this.dateOrderToSend = newFormat.format(calendar.getTime());
                            date.setText(format.format(calendar.getTime()) + " г.");
                            break;
                        }
                        case R.id.date_end: {
                            this.dateEndOrderToSend = newFormat.format(calendar.getTime());
                            dateEnd.setText(format.format(calendar.getTime()) + " г.");
                            break;
                        }

                        case R.id.notification_date: {
                            this.notificationSellerToSend = newFormat.format(calendar.getTime());
                            notificationDate.setText(format.format(calendar.getTime()) + " г.");
                            break;
                        }
                    }

                }, mYear, mMonth, mDay);

        String myDateString = date.getText().toString();
        Date currentDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        try {
            currentDate = format.parse(myDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        datePickerDialog.show();
    }

    /**
     * A 24-hour picker that starts at the current time. Only the chosen text field is updated, and
     * saving reads the time back from that text.
     */
    private void openTimePicker(int field) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (timePicker, hourOfDay, minuteOfHour) -> {
            switch (field) {
                case R.id.time: {
                    time.setText(ChatUtils.convertMinutesOrHours(hourOfDay, minuteOfHour));
                    break;
                }
                case R.id.time_end: {
                    timeEnd.setText(ChatUtils.convertMinutesOrHours(hourOfDay, minuteOfHour));
                    break;
                }
                case R.id.notification_time: {
                    notificationTime.setText(ChatUtils.convertMinutesOrHours(hourOfDay, minuteOfHour));
                    break;
                }
            }

        }, hour, minute, true);
        timePickerDialog.setTitle(R.string.select_time);
        timePickerDialog.show();
    }

    @Nullable
    @BindView(R.id.notification_title)
    TextView sellerRemindTitle;


    /**
     * Edits the order source in a top-aligned dialog, prefilled with the current source.
     */
    private void showSourceDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.setContentView(R.layout.dialog_source);

        EditText editText = dialog.findViewById(R.id.edtName);
        TextView hint = dialog.findViewById(R.id.text_hint);

        showLeyBoard();

        if (!this.source.getText().toString().isEmpty()) {
            editText.setText(this.source.getText().toString());
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("before", "changed");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("text", "changed");
                // Any typing hides the hint shown by the phone-based link buttons.
                hint.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("after", "changed");
            }
        });

        // Starts the text with this messenger's link prefix followed by the phone as typed, or the
        // bare prefix when there is no phone. It then puts the cursor at the end and shows the
        // hint.
        dialog.findViewById(R.id.imageView_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                editText.setHint("");
                if (userPhone.getText().toString().isEmpty())
                    editText.setText("https://wa.me/");
                else
                    editText.setText("https://wa.me/" + userPhone.getText().toString());

                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
                hint.setVisibility(View.VISIBLE);
            }
        });

        // This button and the next clear the text and ask for a link instead of building one from
        // the phone.
        dialog.findViewById(R.id.imageView_insta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                editText.setHint(R.string.enter_the_link);
                hint.setVisibility(View.GONE);
            }
        });


        dialog.findViewById(R.id.user_attention_imageView_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.imageView_vk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                editText.setHint(R.string.enter_the_link);
                hint.setVisibility(View.GONE);
            }
        });


        // Works like the first messenger button, with its own prefix.
        dialog.findViewById(R.id.imageView_telegram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                editText.setHint("");
                if (userPhone.getText().toString().isEmpty())
                    editText.setText("https://t.me/");
                else
                    editText.setText("https://t.me/" + userPhone.getText().toString());

                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
                hint.setVisibility(View.VISIBLE);
            }
        });

        // Works like the first messenger button, with its own prefix.
        dialog.findViewById(R.id.imageView_viber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                editText.setHint("");
                if (userPhone.getText().toString().isEmpty()) {
                    editText.setText("https://viber.me/");
                } else {
                    editText.setText("https://viber.me/" + userPhone.getText().toString());
                }
                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
                hint.setVisibility(View.VISIBLE);
            }
        });

        dialog.findViewById(R.id.cardView_add).setOnClickListener(view -> {
            // Only this button copies the dialog text into the source field; the close button
            // leaves the field unchanged.
            source.setText(editText.getText().toString());
            ChatUtils.hideSoftKeyboard(this);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showLeyBoard() {
        // Forces the soft keyboard open while the source dialog appears.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onBackPressed() {
        if (isFromPush || getIntent().getStringExtra("order_id") != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.purchase)
    public void purchaseClicked() {
        showPurchaseDialog();
    }

    @OnClick(R.id.notepad)
    public void notePadClicked() {
        startActivity(new Intent(this, NotePadActivity.class));
    }

    @OnClick(R.id.calculator)
    public void calculatorClicked() {
        // Opens the calculator dialog under the tag calc_dialog. No result from it is read here.
        CalcDialog calc = new CalcDialog();
        calc.show(getSupportFragmentManager(), "calc_dialog");

    }

    public void showPurchaseDialog() {
        // PurchaseDialog is started as an activity, not shown as a fragment dialog.
        startActivity(new Intent(this, PurchaseDialog.class));
    }
}

/*
 * Shows a list of orders for one day under a horizontal, expandable calendar. onViewCreated reads
 * the stored user record and flags from Paper to set up the toolbar and the subscription label,
 * then calls getAllOrders, which asks the presenter to load. The presenter answers through
 * showOrders, which keeps the full list, builds the calendar and adapter, and lets
 * filterOrdersByDate narrow it to the selected day and status filter, sorted by creation time.
 * Reloads come from the "broadcastUpdateUi" local broadcast, a sticky UpdateAllOrders event, or
 * stored flags checked in onResume. A status change needs two calls in order: onStatusItemClicked
 * records selectedOrder, and then updateOrderStatus sends it.
 */
package com.galnelin.orders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.calendar.HorizontalExpCalendar;
import com.galnelin.calendar.common.Config;
import com.galnelin.customview.CustomRecyclerView;
import com.galnelin.dialogs.PurchaseDialog;
import com.galnelin.events.DayUpdateEvent;
import com.galnelin.events.UpdateAllOrders;
import com.galnelin.feedback.FeedBackActivity;
import com.galnelin.generalui.MainActivity;
import com.galnelin.help.views.ProgressHUD;
import com.galnelin.model.Order;
import com.galnelin.model.UserData;
import com.galnelin.notepad.NotePadActivity;
import com.galnelin.subscription.SubscriptionActivity;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Acts as the presenter's view, the adapter's item and status callbacks, and the cancel listener
 * of its own progress dialog.
 */
public class OrderHistoryFragment extends MvpAppCompatFragment implements OrderHistoryView, OrderAdapter.CallBack, OrderAdapter.StatusCallBack, DialogInterface.OnCancelListener {
    /**
     * Filled by the binder with the instance that provideDetailsPresenter returns.
     */
    @InjectPresenter
    OrderHistoryFragmentPresenter presenter;
    @BindView(R.id.calendar_view)
    HorizontalExpCalendar calendarView;
    @BindView(R.id.list)
    CustomRecyclerView rvToDoList;
    @BindView(R.id.lyt_month)
    RelativeLayout lytMonth;
    @BindView(R.id.show_month_view)
    TextView tvMonth;
    @BindView(R.id.no_items_place_holder)
    TextView noOrders;
    @BindView(R.id.lyt_order_content)
    LinearLayout lytOrderContent;
    @BindView(R.id.main_expandIV)
    ImageView expandIV;
    @BindView(R.id.create_order)
    ImageView createOrder;
    @BindView(R.id.info)
    ImageView info;
    @BindView(R.id.toolbar_name)
    TextView name;
    @BindView(R.id.navigation_menu)
    ImageView navigationMenu;
    @BindView(R.id.subscribePeriod)
    TextView subscribePeriod;
    @BindView(R.id.update_list_progress)
    LinearLayout loadingListProgress;

    /**
     * Called through the binder's providePresenter whenever Moxy needs a new presenter for this
     * fragment.
     */
    @ProvidePresenter
    OrderHistoryFragmentPresenter provideDetailsPresenter(){
        return new OrderHistoryFragmentPresenter();
    }
    /**
     * Holds the full, unfiltered result of the last showOrders. filterOrdersByDate only reads it,
     * and onStatusItemClicked searches it by order id.
     */
    private List<Order> orderList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    private ProgressHUD progressDialog;

    /**
     * Holds a day string that is compared with the date part of each order's creation time. When
     * it is empty, initAdapter uses today instead.
     */
    private String selectedDate = "";
    /**
     * Stays null until onStatusItemClicked finds a matching order. updateOrderStatus reads it.
     */
    private Order selectedOrder = null;

    private UserData localUserData;

    /**
     * When true, showOrders throws away the loaded orders and shows an empty list. The value is
     * also passed to the adapter and to CreateOrderActivity.
     */
    private boolean isUser=false;
    /**
     * For non-employees, this decides whether create-order opens CreateOrderActivity or the
     * subscription screen.
     */
    private boolean isSubscribed=false;
    private boolean isNewReg = false;
    private boolean isEmployee = false;
    /**
     * Set by showEndSubscribtion. While true, employees are sent to the no-subscription screen
     * instead of order creation.
     */
    private boolean isEmployeeSubscribeEnd = false;

    /**
     * The row that filterOrdersByDate scrolls to after each refilter. It is reset to 0 on a date
     * pick or a new order, and updated by scrolling and by status clicks.
     */
    private int lastVisiblePosition = 0;
    private int firstElementPosition = 0;
    private boolean isNeedToUpdateOrders = false;
    /**
     * 0 means every status passes. Any other value keeps only orders whose getStatus equals it.
     */
    private int statusFilter = 0;
    /**
     * True from onViewCreated until the end of the first onResume. During that time updateOrders
     * skips the inline loading bar, because getAllOrders already shows the progress dialog.
     */
    private boolean fragmentCreateFlag = false;
    @BindView(R.id.statusFilter)
    TextView statusFilterText;
    @BindView(R.id.cardView_status_hint)
    CardView statusHint;
    @BindView(R.id.close_hint)
    ImageView closeHint;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout params are not resolved against the container, and
        // the view is not attached here. The fragment attaches it.
        View view = inflater.inflate(R.layout.activity_order_history, null);
        // Fills the @BindView fields and wires the @OnClick methods. Every use of those views must
        // come after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The non-employee branches below call getUserSubscribe on this record, and getAllOrders
        // reads it, so a "local_user" entry must already be stored.
        localUserData = Paper.book(AccountManager.getDBname()).read("local_user");
        isNewReg = Paper.book(AccountManager.getDBname()).read("new_reg",false);
        isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee",false);
        // Written by the close button below, so a dismissed hint stays hidden on later visits.
        boolean hideHint = Paper.book(AccountManager.getDBname()).read("hide_hint",false);
        if (hideHint){
            statusHint.setVisibility(View.GONE);
        }
        // The cast requires the host activity to implement OrderStatusHost.
        statusFilterText.setOnClickListener(v -> {
            ((OrderStatusHost)getActivity()).showStatusFilterDialog();
        });
        closeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusHint.setVisibility(View.GONE);
                Paper.book(AccountManager.getDBname()).write("hide_hint",true);
            }
        });
        // A stored non-zero employeeId switches the toolbar to the stored name and a back arrow.
        // The arrow restarts MainActivity and finishes the current activity. Otherwise the menu
        // button opens the drawer, which requires the host to be MainActivity.
        if (Paper.book(AccountManager.getDBname()).read("employeeId",0)!=0){
            info.setVisibility(View.GONE);
            subscribePeriod.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            name.setText(Paper.book(AccountManager.getDBname()).read("name",""));
            navigationMenu.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.ic_back_black));

            navigationMenu.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                getActivity().startActivity(intent);
                getActivity().finish();
            });
        }else {
            navigationMenu.setOnClickListener(v -> {
                ((MainActivity) getActivity()).openDrawer();
            });
        }

        // For employees, only role 4 sees the create button. isSubscribed is left unchanged,
        // because startCreateOrder checks isEmployeeSubscribeEnd for them instead.
        if (isEmployee){
            int role = Paper.book(AccountManager.getDBname()).read("employeeRole",0);
            createOrder.setVisibility(role == 4 ? View.VISIBLE : View.GONE);
            subscribePeriod.setVisibility(View.GONE);
        }else {
            // For a new registration, a hidden subscription counts as subscribed. Otherwise the
            // user counts as subscribed when activeSubscribe is 1 or 2, and the label shows either
            // the subscribe text or the trial day count.
            if (isNewReg) {
                if (localUserData.getUserSubscribe().getHiddenSubscribe() == 1) {
                    subscribePeriod.setVisibility(View.GONE);
                    isSubscribed = true;
                } else {
                    isSubscribed =localUserData.getUserSubscribe().getActiveSubscribe() == 1 || localUserData.getUserSubscribe().getActiveSubscribe() == 2;
                    if (localUserData.getUserSubscribe().getTrialDays() == 0){
                        subscribePeriod.setText(R.string.subscribe);
                    }else {
                        // With 5 trial days left, "5" is formatted into the trial_period string.
                        subscribePeriod.setText(String.format(getString(R.string.trial_period), String.valueOf(localUserData.getUserSubscribe().getTrialDays())));
                    }
                }
            } else {
                // For existing owners the first matching case wins: hidden means subscribed;
                // blocked trial with no active subscription means buy; active 1 or 2 with blocked
                // trial means subscribed; zero trial days means buy; otherwise still in trial. For
                // example, blockTrial 0 with 3 trial days reaches the last branch: subscribed, and
                // the label shows 3.
                if (localUserData.getUserSubscribe().getHiddenSubscribe() == 1) {
                    subscribePeriod.setVisibility(View.GONE);
                    isSubscribed = true;
                } else if (localUserData.getUserSubscribe().getBlockTrial() == 1 && localUserData.getUserSubscribe().getActiveSubscribe() == 0) {
                    subscribePeriod.setText(R.string.buy_subscribtion);
                    Log.i("subscribe", "buy_sub");
                    isSubscribed = false;
                } else if (((localUserData.getUserSubscribe().getActiveSubscribe() == 1 || (localUserData.getUserSubscribe().getActiveSubscribe() == 2))
                        && localUserData.getUserSubscribe().getBlockTrial() == 1)) {
                    isSubscribed = true;
                    Log.i("subscribe", "sub");
                    subscribePeriod.setText(R.string.subscribe);
                }else if (localUserData.getUserSubscribe().getTrialDays() == 0) {
                    isSubscribed = false;
                    subscribePeriod.setText(R.string.buy_subscribtion);
                }else {
                    subscribePeriod.setText(String.format(getString(R.string.trial_period), String.valueOf(localUserData.getUserSubscribe().getTrialDays())));
                    isSubscribed = true;
                }
            }
        }
        Paper.book(AccountManager.getDBname()).write("update",false);
        // Set before the first load, so an updateOrders call from the first onResume does not also
        // show the loading bar.
        fragmentCreateFlag = true;
        getAllOrders(true);
        subscribePeriod.setOnClickListener(v -> {
           showSubscription();
        });
    }

    /**
     * The presenter call is posted 100 ms later on this thread's Looper, but selectedDate is set
     * right away, before the load runs. The date comes from the string form of
     * Config.selectionDate, cut at its last "T".
     */
    private void getAllOrders(Boolean update) {
        new Handler().postDelayed(() -> {
            // Sends the employee data's count, or 0 when no employee data is stored.
            int employeeId = localUserData.getEmployeeUserData() != null ? localUserData.getEmployeeUserData().getCount(): 0;
            showProgressDialog();
            presenter.getAllOrders(update, employeeId);
        }, 100);

        selectedDate = Config.selectionDate.toString().substring(0,Config.selectionDate.toString().lastIndexOf("T"));
    }
    private void showProgressDialog(){
        // Checked because the delayed load in getAllOrders can run after the fragment has left its
        // activity.
        if (getActivity() != null) {
            progressDialog = ProgressHUD.show(getActivity(), getString(R.string.updating_data), true, false, OrderHistoryFragment.this);
        }
    }

    /**
     * Passes the current subscription state. Request code 777 is matched again in
     * onActivityResult.
     */
    private void showSubscription() {
        Intent intentSubscribtion = new Intent(getActivity(), SubscriptionActivity.class);
        intentSubscribtion.putExtra("isSubscribed",isSubscribed);
        intentSubscribtion.putExtra("end_date",localUserData.getUserSubscribe().getSubscribedEnd());
        intentSubscribtion.putExtra("block_trial",localUserData.getUserSubscribe().getBlockTrial() == 1);
        intentSubscribtion.putExtra("trial_days",localUserData.getUserSubscribe().getTrialDays());
        startActivityForResult(intentSubscribtion,777);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, and onPause unregisters each time, so registration is
        // checked before it is repeated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads when either stored flag is set, but not on first launch. A missing "firstLaunch"
        // key reads as true, so no reload happens. Both flags are cleared first, so one request
        // causes one reload.
        if ((Paper.book(AccountManager.getDBname()).read("needUpdateOrders", false) || Paper.book(AccountManager.getDBname()).read("updateBack", false)) && !Paper.book(AccountManager.getDBname()).read("firstLaunch",true)) {
            Paper.book(AccountManager.getDBname()).write("needUpdateOrders", false);
            Paper.book(AccountManager.getDBname()).write("updateBack",false);
            updateOrders();
        }
        // From here on, updateOrders shows the inline loading bar.
        fragmentCreateFlag = false;
    }

    /**
     * Unlike getAllOrders, this loads at once, shows no progress dialog and leaves selectedDate
     * unchanged.
     */
    public void updateOrders(){
        int employeeId = localUserData.getEmployeeUserData() != null ? localUserData.getEmployeeUserData().getCount(): 0;
        if (!fragmentCreateFlag) {
            loadingListProgress.setVisibility(View.VISIBLE);
        }
        presenter.getAllOrders(true, employeeId);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

        // Saved only. Nothing in this class changes the value from 0.
        Paper.book(AccountManager.getDBname()).write("firstElementPosition", firstElementPosition);

        SharedPreferences prefs = getActivity().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        LinearLayoutManager manager = (LinearLayoutManager) rvToDoList.getLayoutManager();
        if (manager != null) {
            // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible. updateDay later
            // resets the stored "lastPos" to 0.
            int v = manager.findLastCompletelyVisibleItemPosition();
            prefs.edit().putInt("lastPos", v).apply();
        }
    }

    /**
     * Only collapses the calendar when scrolling down. initAdapter sets this listener and then, a
     * few lines later, sets a second one that also tracks position.
     */
    private CustomRecyclerView.OnScrollListener mScrollListener = new CustomRecyclerView.OnScrollListener() {
        @Override
        protected void onGoDown() {
            calendarView.collapse();
        }

        @Override
        protected void onGoUp() {
        }
    };
    @Override
    public void onStart() {
        // Registered in onStart and removed in onStop, so broadcasts trigger reloads only while
        // the fragment is started.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("broadcastUpdateUi"));
        super.onStart();
    }
    @Override
    public void onStop() {
        // Dismissed here so the dialog is not left showing over a stopped fragment.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onStop();
    }
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A null action, or any failure inside updateOrders, is caught and only printed.
                if (intent.getAction().equals("broadcastUpdateUi")) {
                    updateOrders();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Clears the saved "lastPos" and sets the header text to the day followed by the month name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDay(DayUpdateEvent item) {
        getActivity().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putInt("lastPos", 0).apply();
        tvMonth.setText(item.getDay() + " " + ChatUtils.getMonthName(item.getMonth()));
    }


    /**
     * Because the event is sticky, it is delivered on register even if it was posted while the
     * fragment was paused.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateOrders(UpdateAllOrders item) {
        // removeStickyEvent returns non-null only while the event is still stored, so each posted
        // event is handled once even if it is delivered again. An empty date loads with update
        // true; any other date loads with update false.
        if (EventBus.getDefault().removeStickyEvent(UpdateAllOrders.class) != null) {
            ChatUtils.hideSoftKeyboard(getActivity());
            selectedDate = item.getSelectedDate();
            isNeedToUpdateOrders = true;
            if (selectedDate.isEmpty()) {
                getAllOrders(true);
            } else {
                getAllOrders(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK.
        if (requestCode == 777 && resultCode == -1 && data != null) {
            isSubscribed = data.getBooleanExtra("isSubscribed",false);
        }
    }

    /**
     * The presenter's success callback. It hides both loading indicators and rebuilds the calendar
     * listeners and the adapter on every load.
     */
    @Override
    public void showOrders(List<Order> orders) {
        loadingListProgress.setVisibility(View.GONE);
        Log.i("debug", "show orders");
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        initCalendar();
        if (isUser) {
            // Replaces the loaded orders with an empty list.
            orders = new ArrayList<>();
            orderList = orders;
            calendarView.renderCustomMarks(true);
            initAdapter(orders);
        } else {
            orderList = orders;
            calendarView.renderCustomMarks(true);
            initAdapter(orderList);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Remembers the result for startCreateOrder. A true value opens the no-subscription screen at
     * once.
     */
    @Override
    public void showEndSubscribtion(boolean isEndSubscribe) {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        isEmployeeSubscribeEnd = isEndSubscribe;
        if (isEndSubscribe){
            Intent intent = new Intent(getActivity(), NoActiveSubscribeEmplyeer.class);
            startActivity(intent);
        }
    }

    @Override
    public void showDate(String date) {
        Toast.makeText(getActivity(),date,Toast.LENGTH_LONG).show();
    }

    /**
     * Marks the owner as not subscribed, so the create-order button opens the subscription screen.
     */
    @Override
    public void showOwnerSubsctiption() {
        isSubscribed = false;
        subscribePeriod.setText("Купить подписку");
    }

    @Override
    public void showHistoryByDate() {

    }

    /**
     * Can run on every load. Each call sets the click listener and the calendar listener again and
     * collapses the calendar.
     */
    private void initCalendar() {
        lytMonth.setOnClickListener(view -> {

            // animate reads isExpanded before the toggle below, so the arrow rotates in the
            // direction of the coming change.
            expandIV.startAnimation(animate());
            if (calendarView.isExpanded())
                calendarView.collapse();
            else
                calendarView.expand();
        });

        calendarView.setVisible();
        calendarView.collapse();
        calendarView.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onCalendarScroll(DateTime dateTime) {
                Log.i("", "onCalendarScroll: " + dateTime.toString());
            }

            @Override
            public void onDateSelected(DateTime dateTime) {


                // A new day starts at the top of the list and clears the pending-update mark.
                lastVisiblePosition = 0;
                isNeedToUpdateOrders = false;
                // A null date falls back to today.
                if(dateTime!=null)
                    selectedDate = ChatUtils.convertDate(dateTime);
                else
                    selectedDate = ChatUtils.convertDate(DateTime.now());
                filterOrdersByDate(selectedDate);
            }

            @Override
            public void onChangeViewPager(Config.ViewPagerType viewPagerType) {
                Log.i("", "onChangeViewPager: " + viewPagerType.name());
            }
        });
        if (progressDialog!=null)
        progressDialog.dismiss();

    }

    /**
     * The parameter hides the field of the same name. The background colour uses the parameter,
     * while filterOrdersByDate reads the field. showOrders passes the same list for both.
     */
    private void initAdapter(List<Order> orderList) {
        rvToDoList.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvToDoList.setLayoutManager(layoutManager);

        rvToDoList.setOnRvScrollListener(mScrollListener);

        // A new adapter is created on each load, so every later filterOrdersByDate call fills this
        // one.
        orderAdapter = new OrderAdapter(isUser,this, this);

        rvToDoList.setAdapter(orderAdapter);
        // Filters the new adapter at once, using today when no day has been chosen yet.
        filterOrdersByDate(selectedDate.isEmpty() ? ChatUtils.convertDate(new DateTime()) : selectedDate);

        if (orderList.isEmpty()) {
            rvToDoList.setBackgroundColor(Color.WHITE);
        } else {
            rvToDoList.setBackgroundColor(Color.parseColor("#FDFDFD"));
        }

        // Tracks the scroll position that filterOrdersByDate restores. Scrolling up records the
        // first visible row, scrolling down the last and collapses the calendar.
        rvToDoList.setOnRvScrollListener(new CustomRecyclerView.OnScrollListener() {
            @Override
            protected void onGoUp() {
                LinearLayoutManager manager = (LinearLayoutManager) rvToDoList.getLayoutManager();
                if (manager != null) {
                    lastVisiblePosition = manager.findFirstVisibleItemPosition();

                }
            }

            @Override
            protected void onGoDown() {
                calendarView.collapse();
                LinearLayoutManager manager = (LinearLayoutManager) rvToDoList.getLayoutManager();
                if (manager != null) {
                    lastVisiblePosition = manager.findLastVisibleItemPosition();
                }
            }
        });
    }


    /**
     * Rebuilds the adapter's contents from orderList. Under the "yyyy-MM-dd HH:mm" format that
     * sortList parses, everything before the last space of the creation text must equal the date,
     * ignoring case. The status filter applies only when it is non-zero.
     */
    public void filterOrdersByDate(String date) {
        List<Order> filteredList = new ArrayList<>();
        statusFilterText.setVisibility(View.VISIBLE);
        if(orderList!=null) {
            for (Order order : orderList) {
                // Creation text with no space gives lastIndexOf -1, and substring then throws.
                if (date.equalsIgnoreCase(order.getDateCreation().substring(0, order.getDateCreation().lastIndexOf(" ")))) {
                    if (statusFilter != 0){
                        if (order.getStatus() == statusFilter) {
                            filteredList.add(order);
                        }
                    }else {
                        filteredList.add(order);
                    }
                }
            }


            // An empty result swaps the list for the placeholder text and whitens the whole view.
            // None of this runs when orderList is null.
            if (filteredList.size() == 0) {
                rvToDoList.setVisibility(View.GONE);
                noOrders.setVisibility(View.VISIBLE);
                getView().setBackgroundColor(Color.WHITE);
            } else {
                rvToDoList.setVisibility(View.VISIBLE);
                noOrders.setVisibility(View.GONE);
                getView().setBackgroundColor(Color.parseColor("#FDFDFD"));
            }
        }
        sortList(filteredList);
        // Requires initAdapter to have run already. Before that, orderAdapter is null.
        orderAdapter.setOrders(filteredList);
        // Restores the remembered row even after the list has changed.
        rvToDoList.scrollToPosition(lastVisiblePosition);
    }

    /**
     * Refilters the current day with the new status. Passing 0 shows every status again.
     */
    public void setStatusFilter(int statusFilter){
        this.statusFilter = statusFilter;
        filterOrdersByDate(selectedDate);
    }

    @OnClick(R.id.create_order)
    public void startCreateOrder() {
        // Employees are gated by isEmployeeSubscribeEnd and owners by isSubscribed. Both paths
        // pass the current selectedDate to the new order.
        if (isEmployee){
            if(!isEmployeeSubscribeEnd) {
            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
            intent.putExtra("selected_date", selectedDate);
            startActivity(intent);
            }else {
                showEndSubscribtion(true);
        }
        } else {
            if (isSubscribed) {
                lastVisiblePosition = 0;
                Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                intent.putExtra("selected_date", selectedDate);
                startActivity(intent);
            } else {
                showSubscription();
            }
        }
    }

    @OnClick(R.id.info)
    public void infoClicked(){
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.purchase)
    public void purchaseClicked(){
        startActivity(new Intent(getActivity(), PurchaseDialog.class));
    }
    @OnClick(R.id.notepad)
    public void notePadClicked(){
        Intent intent = new Intent(getActivity(), NotePadActivity.class);
        startActivity(intent);
    }

    private Animation animate() {
        // The rotate_up animation plays when the calendar is expanded, and rotate_down when it is
        // collapsed.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), calendarView.isExpanded() ? R.anim.rotate_up : R.anim.rotate_down);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * Sorts in place, oldest first, by parsing "yyyy-MM-dd HH:mm". For example, an order created
     * at 09:59 comes before one created at 10:05 on the same day. Text that does not parse becomes
     * an IllegalArgumentException thrown out of Collections.sort.
     */
    private void sortList(List<Order> orders){
        Collections.sort(orders, new Comparator<Order>() {
            // One parser per sort call. The comparator is not shared between threads.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            public int compare(Order o1, Order o2) {
                try {
                    Date date = f.parse(o1.getDateCreation());
                    Date date1 = f.parse(o2.getDateCreation());
                    return Long.compare(date.getTime(), date1.getTime());
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
    }

    @Override
    public void onItemClicked(int position, Order order, boolean click) {
        // Only a click flag of true opens the order. isUser is sent as "1" or "0", and user_id as
        // "-1".
        if (click){
            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("isUser", isUser ? "1" : "0");
            intent.putExtra("user_id", "-1");
            startActivity(intent);
        }
    }

    @Override
    public void onStatusItemClicked(int orderId, int itemPosition) {
        LinearLayoutManager manager = (LinearLayoutManager) rvToDoList.getLayoutManager();
        if (manager!=null){
            // The tapped row becomes the scroll target, so the list comes back to it after the
            // status update reloads.
            lastVisiblePosition = itemPosition;
        }
        // The last order with a matching id wins. If none matches, selectedOrder keeps its
        // previous value.
        for (Order order : orderList){
            if (order.getId() == orderId){
                selectedOrder = order;
            }
        }
        ((OrderStatusHost)getActivity()).showOrderStatusDialog(itemPosition);
    }

    /**
     * Must follow onStatusItemClicked, because it reads selectedOrder's fields. It resends every
     * field unchanged apart from the new status code, an empty string in one slot, and the cost
     * price converted to text.
     */
    public void updateOrderStatus(int statusCode) {
        showProgressDialog();
        presenter.updateOrder(selectedOrder.getId(),selectedOrder.getAddress(),selectedOrder.getClientId(),selectedOrder.getClientNickname(),selectedOrder.getDateCreation(),
                selectedOrder.getOrderTitle(), selectedOrder.getOrderDescription(), selectedOrder.getPrice(), selectedOrder.getDateNotifySeller(),
                selectedOrder.getDateNotifyClient(), selectedOrder.getPhone(), selectedOrder.getPrePay(), selectedOrder.getDateEnd(), "", statusCode,
                selectedOrder.getSource(), String.valueOf(selectedOrder.getCostPriceDouble()));
    }

    /**
     * Cancelling the progress dialog does nothing more, so a running load still calls back.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}

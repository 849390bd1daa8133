/*
 * Hosts the app's main screen. It reads the stored user, account type and employee role from the
 * current account's Paper book, builds the drawer and bottom menus from them, and swaps fragments
 * into frameLayout as items are picked. MainPresenter drives it through the MainView callbacks:
 * showOrderFragment, reached after getUserData, decides from the subscription fields whether
 * bottom items other than main are unlocked. For non-employees a BillingProcessor is set up, and
 * checkGoogle sends owned Play subscription tokens to the presenter. Local broadcasts received
 * between onStart and onStop restart the screen or update the unread-chat badge.
 */
package com.galnelin.generalui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.client.ClientsFragment;
import com.galnelin.costprice.CostPriceActivity;
import com.galnelin.dialogs.PurchaseDialog;
import com.galnelin.direct.DirectFragment;
import com.galnelin.expense.ExpenseActivity;
import com.galnelin.generalui.accounts.AccountAdapter;
import com.galnelin.generalui.accounts.AddAccountDialog;
import com.galnelin.goods.GoodsActivity;
import com.galnelin.goods.GoodsFragment;
import com.galnelin.help.OnEmployerClickListener;
import com.galnelin.messenger.chat.ChatActivity;
import com.galnelin.model.UserData;
import com.galnelin.orders.EmployeesOrderAcrivity;
import com.galnelin.orders.NoActiveSubscribeEmplyeer;
import com.galnelin.orders.OrderHistoryFragment;
import com.galnelin.orders.OrderStatusHost;
import com.galnelin.orders.StatusDialog;
import com.galnelin.products.ProductActivity;
import com.galnelin.settings.SettingsActivity;
import com.galnelin.settings.employer.EmployerActivity;
import com.galnelin.stats.StatisticFragment;
import com.galnelin.subscription.SubscriptionActivity;
import com.galnelin.tutorial.SubscriptionDetails;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class MainActivity extends MvpAppCompatActivity implements MainView, BillingProcessor.IBillingHandler, NavigationView.OnNavigationItemSelectedListener, OrderStatusHost {

    /**
     * Request code handed to startUpdateFlowForResult in checkAppUpdate.
     */
    private static int MY_REQUEST_CODE = 123;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx bottomNavigationView;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.view_employees)
    LinearLayout employeeView;

    @BindView(R.id.employee_list)
    RecyclerView employeeList;

    @BindView(R.id.account_list)
    RecyclerView accountList;

    /**
     * Read from storage in onCreate. When true, no billing processor is created and the menus are
     * trimmed for employees.
     */
    private boolean isEmployee = false;

    @InjectPresenter
    MainPresenter presenter;

    private UserData localUserData;

    /**
     * isFromOrder is set in onCreate when a non-employee arrives with the from_order extra; while
     * it is true, showOrderFragment and updateSubscrition leave state alone. isSubscribePayed
     * gates the bottom items. isSeller reaches each fragment as its isUser argument.
     */
    private boolean isFromOrder, isSubscribePayed, isSeller;

    /**
     * Becomes true once owned purchases have loaded from Google Play; checkGoogle reads
     * subscription info only after that.
     */
    private boolean purchaseResult;

    /**
     * A new registration whose activeSubscribe is 0 is sent to the subscription screen for every
     * bottom item except main.
     */
    private boolean isNewReg = false;

    /**
     * Stays 0 for non-employees. Role 4 lets a user use the bottom items without a paid
     * subscription.
     */
    private int employeeRole;

    /**
     * Empty unless the activity was opened with action openChat; a non-empty id makes
     * showOrderFragment open that chat.
     */
    private String enteredChatId = "";

    private BillingProcessor bp;

    private App app;

    /**
     * Replaced each time showEmployerList shows the list.
     */
    private EmployerMenuAdapter adapter;

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts reach the activity only
     * while it is started. update_user restarts the screen, and update_message carries
     * unread_count (0 if absent) for the direct badge. Any exception, including one from a null
     * action, is printed and dropped.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("update_user")) {
                    restart();
                    Log.i("websocket messanger", "onReceive: ");
                }
                if (intent.getAction().equals("update_message")) {
                    int unreadCount = intent.getIntExtra("unread_count", 0);
                    updateMessageCount(unreadCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Set by checkGoogle when purchases have not loaded yet, so onBillingInitialized repeats the
     * check once they do.
     */
    boolean checkGoogleOnInit = false;

    /**
     * Views must be bound before the header and menus are touched. presenter.getUserData runs last
     * so that showOrderFragment finds the menus, bottom-bar listener and billing processor already
     * in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
        ButterKnife.bind(this);
        // Writes isSubscribe true for the current account on every creation of this screen.
        Paper.book(AccountManager.getDBname()).write("isSubscribe", true);
        // local_user is dereferenced below for the header texts, so it must be stored before this
        // screen opens.
        localUserData = Paper.book(AccountManager.getDBname()).read("local_user");
        isNewReg = Paper.book(AccountManager.getDBname()).read("new_reg", false);
        isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        // Only employees take their role from the stored user; everyone else keeps role 0.
        if (isEmployee) {
            employeeRole = localUserData.getEmployeeUserData().getRole();
        }
        Log.i("debug", "role: " + employeeRole);
        View navigationHeader = navigationView.getHeaderView(0);
        TextView headerTitle = (TextView) navigationHeader.findViewById(R.id.name);
        TextView headerSubtitle = (TextView) navigationHeader.findViewById(R.id.email);
        // Raises the drawer to the top of its parent's drawing order.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        headerTitle.setText(localUserData.getFullName());
        headerSubtitle.setText(localUserData.getEmail());
        // A chat launch carries action openChat and a chatId extra; the id is held until
        // showOrderFragment opens that chat.
        if (getIntent().getAction() != null && getIntent().getAction().equals("openChat")) {
            enteredChatId = getIntent().getStringExtra("chatId");
        }
        app = (App) getApplication();
        app.checkChatInit();
        checkAppUpdate();
        if (!isEmployee) {
            // Setting isFromOrder here stops showOrderFragment and updateSubscrition from changing
            // subscription state or showing a fragment.
            if (getIntent().getBooleanExtra("from_order", false)) {
                Intent intent = new Intent(this, CostPriceActivity.class);
                isFromOrder = true;
                intent.putExtra("from_order", true);
            }
            // Only non-employees get a billing processor. Its IBillingHandler callbacks come back
            // to this activity, starting with onBillingInitialized.
            bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
            bp.initialize();
        }
        // Built from the stored role; showOrderFragment rebuilds the menus if the server reports a
        // different role.
        setupMenus(isEmployee, employeeRole);
        bottomNavigationView.enableAnimation(false);
        bottomNavigationView.enableShiftingMode(false);
        bottomNavigationView.enableItemShiftingMode(false);
        bottomNavigationView.setIconSize(20, 20);
        bottomNavigationView.setIconsMarginTop(BottomNavigationViewEx.dp2px(this, 12));
        bottomNavigationView.setTextSize(10);
        // Every selection returns true, so the tapped item shows as selected even when
        // bottomItemClicked sends the user to the subscription screen instead.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            bottomItemClicked(item);
            return true;
        });
        // Attached explicitly here and detached in onDestroy; the user data comes back through
        // showOrderFragment.
        presenter.attachView(this);
        presenter.getUserData();
    }

    /**
     * Clears and reinflates both menus before removing items, so a second call with a new role
     * starts from the full menus rather than from an already trimmed set. Example: an employee
     * with role 4 keeps the bottom bar minus statistics and loses nav_items. Any other employee
     * role hides the bottom bar and loses expenses. Every employee loses the add-employer,
     * products and cost-price entries. Non-employees lose only nav_items.
     */
    private void setupMenus(boolean isEmployee, int employeeRole) {
        bottomNavigationView.getMenu().clear();
        navigationView.getMenu().clear();
        bottomNavigationView.inflateMenu(R.menu.bottom_navigation_main);
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        if (isEmployee) {
            bottomNavigationView.getMenu().removeItem(R.id.action_statistic);
            if (employeeRole == 4) {
                navigationView.getMenu().removeItem(R.id.nav_items);
                bottomNavigationView.getMenu().removeItem(R.id.action_statistic);
            } else {
                bottomNavigationView.setVisibility(View.GONE);
                navigationView.getMenu().removeItem(R.id.nav_expenses);
            }
            navigationView.getMenu().removeItem(R.id.nav_add_employer);
            navigationView.getMenu().removeItem(R.id.nav_products);
            navigationView.getMenu().removeItem(R.id.nav_costprice_calc);
        } else {
            navigationView.getMenu().removeItem(R.id.nav_items);
        }
    }

    /**
     * Called by the presenter with the fetched user. It rebuilds the account switcher and then,
     * unless isFromOrder is set, works out isSubscribePayed, trims the subscription entry, marks
     * sellers, and shows either the pending chat or the order history as the root fragment.
     */
    @Override
    public void showOrderFragment(UserData userData, boolean isError) {
        localUserData = userData;
        Log.i("OkHttp", "showFragment");
        accountList.setLayoutManager(new LinearLayoutManager(this));
        // accountId -1 is the add-account row labelled with add_account and opens
        // AddAccountDialog. Picking the account that is already current does nothing.
        AccountAdapter adapter = new AccountAdapter(accountId -> {
            if (accountId == -1) {
                AddAccountDialog addAccountDialog = AddAccountDialog.newInstance();
                addAccountDialog.show(getSupportFragmentManager(), "");
            } else {
                if (accountId != AccountManager.getInstance().getCurrentAccountId()) {
                    AccountManager.getInstance().switchAccount(accountId, this);
                }
            }
        }, getString(R.string.add_account));
        accountList.setAdapter(adapter);
        adapter.setAccounts(AccountManager.getInstance().connectedAccounts());
        if (!isFromOrder) {
            // A hiddenSubscribe of 1 unlocks navigation at once and skips the checks below,
            // including the role comparison.
            if (userData != null && userData.getUserSubscribe().getHiddenSubscribe() == 1) {
                isSubscribePayed = true;
            } else {
                // Example: activeSubscribe 0, trialDays 0 and no error run checkGoogle and leave
                // the flag unchanged. activeSubscribe 0, trialDays 5 and blockTrial 0 skip
                // checkGoogle and unlock through the second branch.
                if (userData.getUserSubscribe().getActiveSubscribe() == 0 && userData.getUserSubscribe().getTrialDays() == 0 && !isError) {
                    checkGoogle();
                } else if (userData.getUserSubscribe().getBlockTrial() == 0 || userData.getUserSubscribe().getActiveSubscribe() == 1 || userData.getUserSubscribe().getActiveSubscribe() == 2) {
                    isSubscribePayed = true;
                }
                // Compares the server role with the one read at start and rebuilds the menus only
                // when they differ.
                if (userData.getEmployeeUserData().getRole() != employeeRole) {
                    setupMenus(isEmployee, userData.getEmployeeRole());
                }
            }

            // The subscription drawer entry stays only for non-employees whose activeSubscribe is
            // non-zero.
            if (userData.getUserSubscribe().getActiveSubscribe() == 0 || isEmployee) {
                navigationView.getMenu().removeItem(R.id.nav_subscribe);
            }
            Log.i("debug", "role: " + userData.getEmployeeRole());
            // A non-empty phone marks the user as a seller, which showFragment passes to fragments
            // as isUser.
            if (userData != null && userData.getmPhone() != null && !userData.getmPhone().isEmpty()) {
                isSeller = true;
            }
            // With a pending chat id, the direct tab is pushed on the back stack and the chat
            // activity is started above it.
            if (!enteredChatId.isEmpty()) {
                bottomNavigationView.setSelectedItemId(R.id.action_direct);
                showFragment(new DirectFragment(), false);
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("chatId", enteredChatId);
                startActivity(intent);
            } else {
                showFragment(new OrderHistoryFragment(), true);
            }
        }
    }

    /**
     * Two gates run before the switch. Without a paid subscription, any item but main opens the
     * subscription screen unless the role is 4. A new registration with activeSubscribe 0 is sent
     * there for any item but main, whatever the role. Main is shown as the root fragment; the
     * other items are pushed onto the back stack.
     */
    private void bottomItemClicked(MenuItem item) {
        if (!isSubscribePayed && R.id.action_main != item.getItemId() && employeeRole != 4) {
            showSubscription();
            return;
        }
        if (isNewReg && localUserData.getUserSubscribe().getActiveSubscribe() == 0 && !(item.getItemId() == R.id.action_main)) {
            showSubscription();
            return;
        }

        switch (item.getItemId()) {
            case R.id.action_clients:
                showFragment(new ClientsFragment(), false);
                return;
            case R.id.action_direct:
                showFragment(new DirectFragment(), false);
                return;
            case R.id.action_items:
                showFragment(new GoodsFragment(), false);
                return;
            case R.id.action_main:
                showFragment(new OrderHistoryFragment(), true);
                return;
            case R.id.action_statistic:
                showFragment(new StatisticFragment(), false);
                return;
            default:
                return;
        }
    }

    /**
     * The add-employer entry opens EmployerActivity only when activeSubscribe is 2; any other
     * value shows subscription details. Every choice, unknown ids included, closes the drawer and
     * reports the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_add_employer:
                if (localUserData.getUserSubscribe().getActiveSubscribe() == 2) {
                    startActivity(new Intent(this, EmployerActivity.class));
                    break;
                } else {
                    navigateToDetails(false);
                    break;
                }
            case R.id.nav_costprice_calc:
                startActivity(new Intent(this, CostPriceActivity.class));
                break;
            case R.id.nav_expenses:
                startActivity(new Intent(this, ExpenseActivity.class));
                break;
            case R.id.nav_items:
                // GoodsActivity gets isFromOrder false, so it opens in its standalone mode.
                Intent goodsIntent = new Intent(this, GoodsActivity.class);
                goodsIntent.putExtra("isFromOrder", false);
                startActivity(goodsIntent);
                break;
            case R.id.nav_products:
                startActivity(new Intent(this, ProductActivity.class));
                break;
            case R.id.nav_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.nav_subscribe:
                showSubscription();
                break;
            default:
                break;
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Asks Google Play for update info and starts the full-screen update flow only when an update
     * is available and the immediate type is allowed. Only a success listener is attached, so a
     * failed lookup leaves the screen as it is; an intent that cannot be sent is printed.
     */
    private void checkAppUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows the last stored employers (an empty list if none are stored) each time the drawer is
     * opened through this method.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
        showEmployerList(Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<UserData>()));
    }

    /**
     * Started for result with request code 777, so onActivityResult rereads the stored user when
     * the subscription screen returns OK.
     */
    private void showSubscription() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        intent.putExtra("buy_subscr", true);
        startActivityForResult(intent, 777);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with an empty or denied result shows the storage warning; other
        // codes are ignored.
        if (requestCode == 1 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears any employee chosen through onEmployerSelected, refreshes the employer list, and
     * passes the stored auth token to the presenter's API queue when one exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Paper.book(AccountManager.getDBname()).delete("employeeId");
        presenter.getEmployers();
        if (Paper.book(AccountManager.getDBname()).read("authToken") != null) {
            String authToken = Paper.book(AccountManager.getDBname()).read("authToken");
            presenter.updateApiQueue(authToken);
        }
    }

    private void updateMessageCount(int unreadCount) {
        Log.i("bottom_bar", "updateMessageCount: " + unreadCount);
        // A count above zero shows a numbered badge on the direct item; zero or a negative count
        // hides the badge but keeps it for later.
        if (unreadCount > 0) {
            bottomNavigationView.getOrCreateBadge(R.id.action_direct).setVisible(true);
            bottomNavigationView.getOrCreateBadge(R.id.action_direct).setNumber(unreadCount);
            bottomNavigationView.getOrCreateBadge(R.id.action_direct).setBackgroundColor(Color.parseColor("#FD4E4E"));
        } else {
            bottomNavigationView.getOrCreateBadge(R.id.action_direct).setVisible(false);
        }
    }

    /**
     * Finishes and relaunches with the same intent. The zero transition overrides before and after
     * make the reload happen without animation.
     */
    private void restart() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * Mirrors onStart: it unregisters the receiver and sets the presenter's update cancel flag,
     * which onStart clears again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        presenter.setUpdateCancelFlag(true);
    }


    /**
     * restart only schedules the finish, so the lines after it still run in this instance. The
     * receiver is registered first, so broadcasts sent while unread counts refresh are already
     * received.
     */
    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_user");
        filter.addAction("update_message");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        if (app.getMessenger().isUpdateUserProfileFlag())
            restart();
        app.getMessenger().updateUnreadCount();
        presenter.setUpdateCancelFlag(false);
    }

    /**
     * Every fragment gets an isUser argument from isSeller and is tagged with its simple class
     * name, which is the tag selectOrderStatusResult and setStatusFilter look up. Root fragments
     * (toMain) replace without a back-stack entry; the others are added so Back returns.
     * commitAllowingStateLoss lets the commit go through even after the activity's state has been
     * saved.
     */
    private void showFragment(Fragment displayedInFragment, boolean toMain) {
        Bundle bundle = new Bundle();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        bundle.putBoolean("isUser", isSeller);
        displayedInFragment.setArguments(bundle);
        ft.replace(R.id.frameLayout, displayedInFragment, displayedInFragment.getClass().getSimpleName());
        if (!toMain) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Checks run in order. An open drawer closes first. Otherwise one back-stack entry is popped
     * and main is reselected, which fires the bottom listener and shows the order history again.
     * With nothing left to pop, the task moves to the background instead of finishing.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            bottomNavigationView.setSelectedItemId(R.id.action_main);
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the subscription screen reloads local_user;
        // isSubscribePayed is left as it was.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            localUserData = Paper.book(AccountManager.getDBname()).read("local_user");
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rereads the stored user and unlocks navigation for activeSubscribe 1 or 2. It never locks it
     * again, and it does nothing when the screen was opened from an order.
     */
    @Override
    public void updateSubscrition() {
        if (!isFromOrder) {
            localUserData = Paper.book(AccountManager.getDBname()).read("local_user");
            if (localUserData.getUserSubscribe().getActiveSubscribe() == 1 || localUserData.getUserSubscribe().getActiveSubscribe() == 2) {
                isSubscribePayed = true;
            }
        }
    }

    @Override
    public void connectChat(String token) {
    }

    @Override
    public void showEmployerList(List<UserData> employers) {
        // Since && binds tighter than ||, the list shows either when employers exist and
        // activeSubscribe is 2, or whenever trialDays is above 0. Example: an empty list with 3
        // trial days still makes the view visible.
        if (!employers.isEmpty() && localUserData.getUserSubscribe().getActiveSubscribe() == 2 || localUserData.getUserSubscribe().getTrialDays() > 0) {
            employeeView.setVisibility(View.VISIBLE);
            // Each employee row click is routed to onEmployerSelected.
            adapter = new EmployerMenuAdapter(onEmployerClickListener(), employers);
            employeeList.setLayoutManager(new LinearLayoutManager(this));
            employeeList.setAdapter(adapter);
            employeeList.setNestedScrollingEnabled(false);
        } else {
            employeeView.setVisibility(View.GONE);
        }
    }

    /**
     * With true, the flag is stored and this screen is replaced by NoActiveSubscribeEmplyeer in a
     * cleared task. With false, only isSubscribePayed becomes false.
     */
    @Override
    public void showEndSubscribtion(boolean isEnd) {
        isSubscribePayed = isEnd;
        if (isEnd) {
            Intent intent = new Intent(this, NoActiveSubscribeEmplyeer.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private OnEmployerClickListener onEmployerClickListener() {
        return (email, name, id, role) -> onEmployerSelected(email, name, id, role);
    }

    /**
     * Stores the chosen employee's id and name for EmployeesOrderAcrivity, then closes this
     * screen. onResume deletes employeeId again when the main screen comes back.
     */
    private void onEmployerSelected(String email, String name, int id, int role) {
        Paper.book(AccountManager.getDBname()).write("employeeId", id);
        Paper.book(AccountManager.getDBname()).write("name", name);
        startActivity(new Intent(this, EmployeesOrderAcrivity.class));
        finish();
    }

    /**
     * Loads owned purchases asynchronously. Success sets purchaseResult and reruns checkGoogle if
     * an earlier call was deferred; an error keeps purchaseResult false, so later checks keep
     * deferring.
     */
    @Override
    public void onBillingInitialized() {
        bp.loadOwnedPurchasesFromGoogleAsync(new BillingProcessor.IPurchasesResponseListener() {
            @Override
            public void onPurchasesSuccess() {
                purchaseResult = true;
                if (checkGoogleOnInit) checkGoogle();
                Log.i("billing", "onBillingInitialized: true");
            }

            @Override
            public void onPurchasesError() {
                Log.i("billing", "onBillingInitialized: false");
                purchaseResult = false;
            }
        });
    }

    /**
     * Passes isConditer and isFromApp as extras; the only caller here passes false.
     */
    private void navigateToDetails(boolean isConditer) {
        Intent intent = new Intent(MainActivity.this, SubscriptionDetails.class);
        intent.putExtra("isConditer", isConditer);
        intent.putExtra("isFromApp", true);
        startActivity(intent);
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    /**
     * Does nothing while offline, and before purchases load it only defers to
     * onBillingInitialized. After that, each of the two subscription ids that has purchase info
     * stores its token and id under purchaseData and productId, and sends them to the presenter if
     * the user is not an employee or has stored employers. When both ids are owned, the second
     * overwrites the stored pair and both are sent.
     */
    @Override
    public void checkGoogle() {
        Log.i("billing", "check google ");
        List<UserData> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<UserData>());
        if (ChatUtils.isConnected()) {
            if (purchaseResult) {
                PurchaseInfo conditer = bp.getSubscriptionPurchaseInfo("protort_30");
                PurchaseInfo kondi = bp.getSubscriptionPurchaseInfo("protort_kondi");
                Log.i("billing", "null " + (kondi == null));
                Log.i("billing", "null " + (conditer == null));
                if (conditer != null) {
                    Paper.book(AccountManager.getDBname()).write("purchaseData", conditer.purchaseData.purchaseToken);
                    Paper.book(AccountManager.getDBname()).write("productId", "protort_30");
                    Log.i("detailConditer", conditer.toString());
                    if (!isEmployee || employers.size() > 0) {
                        Log.i("check", "1111");
                        presenter.subscribeOnline(conditer.purchaseData.purchaseToken, "protort_30");
                    }
                }
                if (kondi != null) {
                    Log.i("billing", "all != null");
                    Log.i("detailAll", kondi.toString());
                    Paper.book(AccountManager.getDBname()).write("purchaseData", kondi.purchaseData.purchaseToken);
                    Paper.book(AccountManager.getDBname()).write("productId", "protort_kondi");
                    if (!isEmployee || employers.size() > 0) {
                        Log.i("check", "2222");
                        presenter.subscribeOnline(kondi.purchaseData.purchaseToken, "protort_kondi");
                    }
                }
            } else {
                // purchases are not loaded yet; check again once billing is initialized
                checkGoogleOnInit = true;
            }
        }
    }

    /**
     * Opens the status dialog with false; orderId is not passed to it.
     */
    public void showOrderStatusDialog(int orderId) {
        StatusDialog statusDialog = StatusDialog.newInstance(false);
        statusDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the same status dialog with true, the mode this screen uses for picking a filter.
     */
    public void showStatusFilterDialog() {
        StatusDialog statusDialog = StatusDialog.newInstance(true);
        statusDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * PurchaseDialog is started as an activity rather than shown as a fragment dialog.
     */
    public void showPurchaseDialog() {
        Intent intent = new Intent(this, PurchaseDialog.class);
        startActivity(intent);
    }

    public void showAttentionDialog() {
        AttentionDialog attentionDialog = AttentionDialog.newInstance();
        attentionDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Finds the order history by the simple-name tag that showFragment gives it and passes the
     * chosen status to it.
     */
    public void selectOrderStatusResult(int orderStatus) {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        ((OrderHistoryFragment) fragmentByTag).updateOrderStatus(orderStatus);
    }

    /**
     * Uses the same tag lookup as selectOrderStatusResult and hands the filter to the order
     * history.
     */
    public void setStatusFilter(int orderStatus) {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        ((OrderHistoryFragment) fragmentByTag).setStatusFilter(orderStatus);
    }

    /**
     * The billing processor exists only for non-employees, hence the null check. The presenter
     * attached in onCreate is detached before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        presenter.detachView(this);
        Log.i("lifecycle", "onDestroy: main activity");
        super.onDestroy();
    }
}

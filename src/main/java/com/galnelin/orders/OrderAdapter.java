/*
 * Shows a list of orders in a RecyclerView, one order_item row per entry. Each row's look depends
 * on the order's status and on an employee role read from Paper storage. setOrders replaces the
 * adapter's own copy of the list and redraws it, while updateOrderStatus changes one stored order
 * and redraws only that row. onBindViewHolder uses the pre-order layout for status 5 and the
 * normal order layout for any other status. The ViewHolder turns taps into callback calls, plus
 * dial or view intents for the call and chat controls, using the context taken in
 * onCreateViewHolder.
 */
package com.galnelin.orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.model.Order;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bind data to RecyclerView
 *
 */

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Each constructor supplies only one of the two status callbacks and sets the other to a no-op
     * lambda, so onClick can call both without null checks.
     */
    private StatusCallBack statusCallBack;
    private StatusOrderCallback statusOrderCallback;
    /**
     * The adapter owns this list. setOrders copies into it instead of keeping the caller's list,
     * so later changes to the caller's list show only after setOrders is called again.
     */
    private List<Order> orders = new ArrayList<>();
    private CallBack callBack;
    /**
     * Set from the parent in onCreateViewHolder. Binding and click handling read it for strings,
     * drawables, Glide and starting activities, so they depend on a holder having been created
     * first.
     */
    private Context context;
    /**
     * When true, the call and WhatsApp actions use the seller's phone from the order; otherwise
     * they use the order's own phone.
     */
    private boolean isUser;

    public OrderAdapter(boolean isUser, CallBack callBack, StatusCallBack statusCallBack) {
        this.isUser = isUser;
        this.callBack = callBack;
        this.statusCallBack = statusCallBack;
        this.statusOrderCallback = (order, position) -> {
        };
    }

    /**
     * This overload takes a StatusOrderCallback, which receives the whole Order. Both interfaces
     * have one two-parameter method, so an implicitly typed lambda matches both constructors and
     * the call is ambiguous; a typed variable or a cast picks one.
     */
    public OrderAdapter(boolean isUser, CallBack callBack, StatusOrderCallback statusCallBack) {
        this.isUser = isUser;
        this.callBack = callBack;
        this.statusCallBack = (id, position) -> {
        };
        this.statusOrderCallback = statusCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored and every row inflates order_item.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false));
    }

    /**
     * position must lie within the current list, or List.get throws IndexOutOfBoundsException.
     * Only this row is rebound, and the switch in onBindViewHolder picks up the new status.
     */
    public void updateOrderStatus(int position, int status) {
        orders.get(position).setStatus(status);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Order order = orders.get(position);
        // Role 5 hides contact, address, price and chat controls
        int role = Paper.book(AccountManager.getDBname()).read("employeeRole", 0);
        // Any status without its own case falls to the default look, including 1 and also 5.
        // Status 5 then gets the pre-order layout below.
        switch (order.getStatus()) {
            case 1:
            default:
                holder.orderStatus.setCardBackgroundColor(Color.parseColor("#DA71FF"));
                holder.statusText.setText(R.string.newe);
                break;
            case 6:
                holder.orderStatus.setCardBackgroundColor(Color.parseColor("#007DD8"));
                holder.statusText.setText(R.string.done);
                break;
            case 10:
                holder.orderStatus.setCardBackgroundColor(Color.parseColor("#E05A5D"));
                holder.statusText.setText(R.string.paid);
                break;
            case 7:
                holder.orderStatus.setCardBackgroundColor(Color.parseColor("#FF9386"));
                holder.statusText.setText(R.string.delivery);
                break;
            case 8:
                holder.orderStatus.setCardBackgroundColor(Color.parseColor("#00AE5B"));
                holder.statusText.setText(R.string.executed);
                break;
        }
        // The employee badge shows only for a non-null, non-empty name. Otherwise it is hidden,
        // which also clears a badge left on a recycled row.
        if (order.getEmployeeName() != null && !order.getEmployeeName().isEmpty()) {
            holder.cardViewEmployee.setVisibility(View.VISIBLE);
            holder.employeeName.setText(order.getEmployeeName());
        } else {
            holder.cardViewEmployee.setVisibility(View.GONE);
        }
        // Both branches set orderView, preOrderView, acceptOrder and chatPreorder, because a
        // recycled holder keeps the visibility from the last order it showed.
        if (order.getStatus() == 5) {
            holder.orderView.setVisibility(View.GONE);
            holder.lytCall.setVisibility(View.GONE);
            holder.preOrderView.setVisibility(View.VISIBLE);
            holder.acceptOrder.setVisibility(View.VISIBLE);
            // Like the order's chat, the pre-order's chat opens the source, so it needs one.
            holder.chatPreorder.setVisibility((order.getSource() == null || order.getSource().isEmpty()) ? View.GONE : View.VISIBLE);
            holder.orderName.setVisibility(View.VISIBLE);
            holder.orderName.setText(order.getOrderTitle() != null ? order.getOrderTitle() : "");
            holder.clientName.setText(order.getClientNickname());
            if (order.getDateCreation() != null) {
                SimpleDateFormat formatOriginal = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    // dateCreation is split at its last space, as in a value shaped like
                    // yyyy-MM-dd HH:mm:ss. The part before the space is parsed and shown as "dd,
                    // MMM", and the time label takes the five characters after the space, HH:mm.
                    // So the value needs a space with at least five characters after it, or
                    // substring throws.
                    date = formatOriginal.parse(order.getDateCreation().substring(0, order.getDateCreation().lastIndexOf(" ")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat format = new SimpleDateFormat("dd, MMM");
                holder.date.setText(format.format(date));
                holder.time.setText(order.getDateCreation().substring(order.getDateCreation().lastIndexOf(" ") + 1, order.getDateCreation().lastIndexOf(" ") + 6));
            }
            // The notify date falls back to today when dateNotifyClient is null or empty, and the
            // time falls back to ChatUtils.getCurrentTime(). The date, formatted as "dd MMM",
            // fills client_order_date, and the time is appended after a space.
            SimpleDateFormat formatOriginal = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            try {
                if (order.getDateNotifyClient() != null && !order.getDateNotifyClient().isEmpty())
                    date = formatOriginal.parse(order.getDateNotifyClient().substring(0, order.getDateNotifyClient().lastIndexOf(" ")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat format = new SimpleDateFormat("dd MMM");
            String time = ChatUtils.getCurrentTime();
            if (order.getDateNotifyClient() != null && !order.getDateNotifyClient().isEmpty())
                time = order.getDateNotifyClient().substring(order.getDateNotifyClient().lastIndexOf(" ") + 1, order.getDateNotifyClient().lastIndexOf(" ") + 6);
            holder.clientDate.setText(context.getString(R.string.client_order_date, format.format(date)) + " " + time);
        } else {
            if (role == 5) {
                holder.viewNavigate.setVisibility(View.GONE);
                holder.lytCall.setVisibility(View.GONE);
                holder.navigateToWhatsApp.setVisibility(View.GONE);
            } else {
                holder.viewNavigate.setVisibility(View.VISIBLE);
                holder.lytCall.setVisibility(View.VISIBLE);
                holder.navigateToWhatsApp.setVisibility(View.VISIBLE);
            }
            holder.orderView.setVisibility(View.VISIBLE);
            holder.preOrderView.setVisibility(View.GONE);
            holder.acceptOrder.setVisibility(View.GONE);
            holder.chatPreorder.setVisibility(View.GONE);
            holder.clientName.setText(order.getClientNickname() != null ? order.getClientNickname() : "");
            // Unlike the pre-order branch, which always shows the title line, this one collapses
            // it when there is no title.
            holder.orderName.setVisibility((order.getOrderTitle() != null && order.getOrderTitle().length() > 0) ? View.VISIBLE : View.GONE);
            holder.orderName.setText(order.getOrderTitle() != null ? order.getOrderTitle() : "");
            if (role == 5) {
                holder.address.setVisibility(View.GONE);
            } else {
                holder.address.setVisibility((order.getAddress() != null && order.getAddress().length() > 0) ? View.VISIBLE : View.GONE);
            }
            // The text is set even when the view is hidden, so the row never shows an address left
            // over from another order.
            holder.address.setText(order.getAddress() != null ? order.getAddress() : "");
            if (role == 5) {
                holder.orderPrice.setVisibility(View.GONE);
            } else {
                holder.orderPrice.setVisibility(View.VISIBLE);
                holder.orderPrice.setText(order.getPrice() != null ? String.format(context.getString(R.string.order_price), order.getPrice()) : "");
            }

            // The prepayment and remaining-amount lines need both price and prePay to be
            // non-empty. The remainder is price minus prePay as doubles, so "1500" and "500" give
            // 1000.0, printed by String.valueOf with its ".0". Non-numeric strings make
            // Double.parseDouble throw NumberFormatException.
            if (order.getPrice() != null && !order.getPrice().isEmpty() && order.getPrePay() != null && !order.getPrePay().isEmpty()) {
                if (role == 5) {
                    holder.orderPrePrice.setVisibility(View.GONE);
                    holder.orderEndPrice.setVisibility(View.GONE);
                } else {
                    holder.orderPrePrice.setVisibility(View.VISIBLE);
                    holder.orderEndPrice.setVisibility(View.VISIBLE);
                }
                holder.orderPrePrice.setText(String.format(context.getString(R.string.order_pre_price), order.getPrePay()));
                double price = Double.parseDouble(order.getPrice()) - Double.parseDouble(order.getPrePay());
                holder.orderEndPrice.setText(String.format(context.getString(R.string.order_end_price), String.valueOf(price)));
            } else {
                holder.orderPrePrice.setVisibility(View.GONE);
                holder.orderEndPrice.setVisibility(View.GONE);
            }

            // Only the first image's URL is loaded. With no images a fixed drawable is set, which
            // also replaces an image left on a recycled row.
            if (order.getImages() != null && order.getImages().size() > 0) {
                Glide.with(context).load(order.getImages().get(0).getUrl()).into(holder.image);
            } else {
                holder.image.setImageDrawable(context.getDrawable(R.drawable.ic_probiz));
            }
            if (role == 5) {
                holder.lytChat.setVisibility(View.GONE);
            } else {
                // As in the pre-order branch, chat is offered only when there is a source for
                // onClick to open.
                holder.lytChat.setVisibility((order.getSource() == null || order.getSource().isEmpty()) ? View.GONE : View.VISIBLE);
            }
            // Same split of dateCreation as in the pre-order branch.
            if (order.getDateCreation() != null) {
                SimpleDateFormat formatOriginal = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = formatOriginal.parse(order.getDateCreation().substring(0, order.getDateCreation().lastIndexOf(" ")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat format = new SimpleDateFormat("dd, MMM");
                holder.date.setText(format.format(date));
                holder.time.setText(order.getDateCreation().substring(order.getDateCreation().lastIndexOf(" ") + 1, order.getDateCreation().lastIndexOf(" ") + 6));
            }
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * The list is cleared before adding, so the adapter keeps its own copy. A null argument makes
     * addAll throw after the list has already been emptied.
     */
    public void setOrders(List<Order> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * onClick passes the order id as the first argument and the adapter position as the second,
     * whatever the parameter names say.
     */
    public interface StatusCallBack {
        void onStatusItemClicked(int position, int badgeType);
    }

    public interface StatusOrderCallback {
        void onStatusItemClicked(Order order, int badgeType);
    }

    /**
     * isOpenOrder is true only for a tap on the row body. The call and chat taps pass false.
     */
    public interface CallBack {
        void onItemClicked(int position, Order order, boolean isOpenOrder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.order_name)
        TextView orderName;
        @BindView(R.id.client_name)
        TextView clientName;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.order_pre_price)
        TextView orderPrePrice;
        @BindView(R.id.order_end_price)
        TextView orderEndPrice;
        @BindView(R.id.client_order_date)
        TextView clientDate;
        @BindView(R.id.lyt_call)
        LinearLayout lytCall;
        @BindView(R.id.lyt_chat)
        LinearLayout lytChat;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.relative_order)
        RelativeLayout orderViewContent;
        @BindView(R.id.cardView_status)
        public CardView orderStatus;
        @BindView(R.id.cardView_employer)
        CardView cardViewEmployee;
        @BindView(R.id.status_text)
        TextView statusText;
        @BindView(R.id.employee_name)
        TextView employeeName;
        @BindView(R.id.relative_preOrder)
        RelativeLayout preOrderView;
        @BindView(R.id.order_content_layout)
        LinearLayout orderView;
        @BindView(R.id.linear_accept_preorder)
        LinearLayout acceptOrder;
        @BindView(R.id.navigate_whatsapp)
        ConstraintLayout navigateToWhatsApp;
        @BindView(R.id.lyt_chat_preorder)
        LinearLayout chatPreorder;
        @BindView(R.id.view_navigate)
        RelativeLayout viewNavigate;

        /**
         * Binds the views with ButterKnife, then routes taps on seven views to this holder's
         * onClick; no other view here gets a listener.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            lytCall.setOnClickListener(this);
            lytChat.setOnClickListener(this);
            acceptOrder.setOnClickListener(this);
            orderViewContent.setOnClickListener(this);
            chatPreorder.setOnClickListener(this);
            navigateToWhatsApp.setOnClickListener(this);
            orderStatus.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() is read again in each call. It is RecyclerView.NO_POSITION (-1)
            // while the holder is detached from the data, and orders.get would then throw.
            switch (v.getId()) {
                // Accepting a pre-order is choosing its status.
                case R.id.linear_accept_preorder:
                case R.id.cardView_status:
                    // Both status callbacks fire on each tap, and one of them is a no-op:
                    // statusCallBack gets the order id and the position, statusOrderCallback gets
                    // the Order and the position.
                    statusCallBack.onStatusItemClicked(orders.get(getAdapterPosition()).getId(), getAdapterPosition());
                    statusOrderCallback.onStatusItemClicked(orders.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.lyt_call:
                    // callBack is told first, then the dialer opens with the chosen number.
                    // ACTION_DIAL only fills in the number and does not place the call.
                    callBack.onItemClicked(getAdapterPosition(), orders.get(getAdapterPosition()), false);
                    String number = isUser ? orders.get(getAdapterPosition()).getSeller().getmPhone() : orders.get(getAdapterPosition()).getPhone();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    context.startActivity(intent);
                    break;
                case R.id.lyt_chat_preorder:
                case R.id.lyt_chat:
                    callBack.onItemClicked(getAdapterPosition(), orders.get(getAdapterPosition()), false);
                    // The order's source string is opened as a URI. Both chat controls are shown
                    // only when source is non-empty, so a visible control always has something to
                    // open.
                    Intent intentWhatsApp = new Intent(Intent.ACTION_VIEW, Uri.parse(orders.get(getAdapterPosition()).getSource()));
                    context.startActivity(intentWhatsApp);
                    break;
                case R.id.navigate_whatsapp:
                    Uri uri = Uri.parse("");
                    callBack.onItemClicked(getAdapterPosition(), orders.get(getAdapterPosition()), false);
                    String phone = isUser ? orders.get(getAdapterPosition()).getSeller().getmPhone() : orders.get(getAdapterPosition()).getPhone();
                    String cleanedPhone = "";
                    if (phone != null && !phone.isEmpty()) {
                        // Only the first character is swapped, so the number keeps its length
                        // before the separators are stripped.
                        if (phone.startsWith("8")) {
                            char[] chars = phone.toCharArray();
                            chars[0] = '7';
                            phone = String.valueOf(chars);
                        }
                        // Removes - + . ^ : , ( ) and spaces. For example,
                        // "8(000)000-00-00" becomes "70000000000".
                        cleanedPhone = phone.replaceAll("[-+.^:,() ]", "");
                        uri = Uri.parse("smsto:" + cleanedPhone);
                    }
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    it.setPackage("com.whatsapp");
                    // Opens the WhatsApp send link with the cleaned phone and empty text. When
                    // phone is null or empty, cleanedPhone stays "" and the link carries no
                    // number.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", cleanedPhone, ""))));
                    break;
                case R.id.relative_order:
                    // The tap on the row body is the only one that asks the callback to open the
                    // order.
                    callBack.onItemClicked(getAdapterPosition(), orders.get(getAdapterPosition()), true);
                    break;
            }
        }
    }
}

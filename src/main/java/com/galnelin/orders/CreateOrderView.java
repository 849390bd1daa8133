/*
 * Lists the calls a presenter can make on the create-order screen; @Skip puts every method under
 * the skip strategy, so none is replayed later.
 */
package com.galnelin.orders;

import com.galnelin.model.Order;
import com.galnelin.model.client.Client;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface CreateOrderView extends MvpView {
  void success(String selectedDate, List<Order> orders);

  void addImages(int orderId, String selectedDate);

  void initViews(Order order);

  void showError(String error);

  void goToClientCard(Client client);
}

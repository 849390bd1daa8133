/*
 * Callbacks the add-payment presenter uses for success, a fetched payment or an error; @Skip makes
 * each one skip strategy.
 */
package com.galnelin.costprice.add;

import com.galnelin.model.PaymentApi;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
interface AddPaymentView extends MvpView {

    void addedPayment();

    void showPayment(PaymentApi payment);

    void showError(String message);

}

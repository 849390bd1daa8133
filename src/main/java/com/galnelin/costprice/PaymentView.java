/*
 * Declares the three calls a payment screen receives; @Skip makes Moxy drop any of them that
 * arrive while no view is attached.
 */
package com.galnelin.costprice;

import com.galnelin.model.PaymentApi;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface PaymentView extends MvpView  {
    void showPayments(List<PaymentApi> payments);
    void showError(String message);
    void updateProgressCount(int progressCount);
}

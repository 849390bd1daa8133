/*
 * Acts as the view for the presenter: each call becomes a command object and is forwarded to every
 * attached view. Each method passes its command to beforeApply, returns early when no view is
 * attached, otherwise calls each view and then afterApply. Every command uses SkipStrategy, which
 * keeps nothing for replay, so a call made while no view is attached is dropped.
 */
package com.galnelin.costprice.add;

import com.galnelin.model.PaymentApi;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class AddPaymentView$$State extends MvpViewState<AddPaymentView> implements AddPaymentView {

	@Override
	public void addedPayment() {
		AddedPaymentCommand addedPaymentCommand = new AddedPaymentCommand();
		viewCommands.beforeApply(addedPaymentCommand);

		// Under SkipStrategy, returning here loses this call for good; a view attached later does
		// not receive it.
		if (hasNotView()) {
			return;
		}

		for (AddPaymentView view : views) {
			view.addedPayment();
		}

		viewCommands.afterApply(addedPaymentCommand);
	}

	public class AddedPaymentCommand extends ViewCommand<AddPaymentView> {
		AddedPaymentCommand() {
			super("addedPayment", SkipStrategy.class);
		}

		@Override
		public void apply(AddPaymentView mvpView) {
			mvpView.addedPayment();
		}
	}

	@Override
	public void showError(String message) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
		viewCommands.beforeApply(showErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (AddPaymentView view : views) {
			view.showError(message);
		}

		viewCommands.afterApply(showErrorCommand);
	}

	public class ShowErrorCommand extends ViewCommand<AddPaymentView> {
		/**
		 * Kept so apply can pass the same text to a view.
		 */
		public final String message;

		ShowErrorCommand(String message) {
			super("showError", SkipStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(AddPaymentView mvpView) {
			mvpView.showError(message);
		}
	}

	@Override
	public void showPayment(PaymentApi payment) {
		ShowPaymentCommand showPaymentCommand = new ShowPaymentCommand(payment);
		viewCommands.beforeApply(showPaymentCommand);

		if (hasNotView()) {
			return;
		}

		for (AddPaymentView view : views) {
			view.showPayment(payment);
		}

		viewCommands.afterApply(showPaymentCommand);
	}

	public class ShowPaymentCommand extends ViewCommand<AddPaymentView> {
		/**
		 * Kept so apply can pass the same payment object to a view.
		 */
		public final PaymentApi payment;

		ShowPaymentCommand(PaymentApi payment) {
			super("showPayment", SkipStrategy.class);
			this.payment = payment;
		}

		@Override
		public void apply(AddPaymentView mvpView) {
			mvpView.showPayment(payment);
		}
	}
}

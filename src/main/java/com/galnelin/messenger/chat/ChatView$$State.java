/*
 * Implements ChatView by fanning calls out. Each call is wrapped in a command that holds its
 * arguments, handed to the view-state command queue, then forwarded to every view attached at that
 * moment. Every command here is built with SkipStrategy, under which the queue keeps nothing. A
 * call made while no view is attached is therefore dropped, not replayed when a view attaches
 * later. The nested command classes let the queue re-run a call on one view through apply.
 */
package com.galnelin.messenger.chat;

import com.galnelin.model.chat.ChatMessage;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ChatView$$State extends MvpViewState<ChatView> implements ChatView {

    @Override
    public void setupMessages(List<ChatMessage> messages) {
        // The command is built first because the queue works on command objects, not on raw method
        // calls; every method below follows this same sequence.
        SetupMessagesCommand setupMessagesCommand = new SetupMessagesCommand(messages);
        // beforeApply lets the command's strategy decide whether to store it, and SkipStrategy
        // stores nothing.
        this.viewCommands.beforeApply(setupMessagesCommand);

        // With no view attached, the method returns before afterApply and the arguments go
        // nowhere; for example, messages pushed while the screen is detached are not shown when it
        // reattaches.
        if (this.hasNotView()) {
            return;
        }

        // Each attached view receives the same list reference, so with two views attached, both
        // get the identical list.
        for (ChatView view : this.views) {
            view.setupMessages(messages);
        }

        // afterApply runs only after all views were called, letting the strategy prune the queue;
        // SkipStrategy does nothing at this point.
        this.viewCommands.afterApply(setupMessagesCommand);
    }


    @Override
    public void setupDialog(String userAvatar, String userName, String accountName) {
        // The command stores userAvatar through a constructor parameter named icon; the value and
        // argument order are unchanged.
        SetupDialogCommand setupDialogCommand = new SetupDialogCommand(userAvatar, userName, accountName);
        this.viewCommands.beforeApply(setupDialogCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ChatView view : this.views) {
            view.setupDialog(userAvatar, userName, accountName);
        }

        this.viewCommands.afterApply(setupDialogCommand);
    }

    @Override
    public void onNewMessage(ChatMessage message, boolean isNew) {
        OnNewMessageCommand onNewMessageCommand = new OnNewMessageCommand(message, isNew);
        this.viewCommands.beforeApply(onNewMessageCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ChatView view : this.views) {
            view.onNewMessage(message, isNew);
        }

        this.viewCommands.afterApply(onNewMessageCommand);
    }

    @Override
    public void errorDeliveringMessage(ChatMessage message) {
        ErrorDeliveringMessageCommand errorDeliveringMessageCommand = new ErrorDeliveringMessageCommand(message);
        this.viewCommands.beforeApply(errorDeliveringMessageCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ChatView view : this.views) {
            view.errorDeliveringMessage(message);
        }

        this.viewCommands.afterApply(errorDeliveringMessageCommand);
    }

    @Override
    public void onError(String message, int code) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(message, code);
        this.viewCommands.beforeApply(onErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ChatView view : this.views) {
            view.onError(message, code);
        }

        this.viewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onReconnect() {
        // There are no arguments to capture, so the command carries only its tag and strategy.
        OnReconnectCommand onReconnectCommand = new OnReconnectCommand();
        this.viewCommands.beforeApply(onReconnectCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ChatView view : this.views) {
            view.onReconnect();
        }

        this.viewCommands.afterApply(onReconnectCommand);
    }

    @Override
    public void onDisconnect() {
        OnDisconnectCommand onDisconnectCommand = new OnDisconnectCommand();
        this.viewCommands.beforeApply(onDisconnectCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ChatView view : this.views) {
            view.onDisconnect();
        }

        this.viewCommands.afterApply(onDisconnectCommand);
    }

    /**
     * Keeps the caller's list reference itself, not a copy, so changes made to that list after the
     * call are visible if apply runs later.
     */
    public class SetupMessagesCommand extends ViewCommand<ChatView> {
        public final List<ChatMessage> messages;

        SetupMessagesCommand(List<ChatMessage> messages) {
            // The tag is the method name, and the strategy class tells the view state how to treat
            // this command in its queue.
            super("setupMessages", SkipStrategy.class);
            this.messages = messages;
        }

        /**
         * apply re-issues the original call on a single view with the captured arguments.
         */
        public void apply(ChatView mvpView) {
            mvpView.setupMessages(this.messages);
        }
    }

    public class SetupDialogCommand extends ViewCommand<ChatView> {
        public final String userAvatar;
        public final String userName;
        public final String accountName;

        SetupDialogCommand(String icon, String userName, String accountName) {
            super("setupDialog", SkipStrategy.class);
            this.userAvatar = icon;
            this.userName = userName;
            this.accountName = accountName;
        }

        public void apply(ChatView mvpView) {
            mvpView.setupDialog(this.userAvatar, this.userName, this.accountName);
        }
    }

    public class OnNewMessageCommand extends ViewCommand<ChatView> {
        public final ChatMessage message;
        public final boolean isNew;

        OnNewMessageCommand(ChatMessage message, boolean isNew) {
            super("onNewMessage", SkipStrategy.class);
            this.message = message;
            this.isNew = isNew;
        }

        public void apply(ChatView mvpView) {
            mvpView.onNewMessage(this.message, this.isNew);
        }
    }

    public class ErrorDeliveringMessageCommand extends ViewCommand<ChatView> {
        public final ChatMessage message;

        ErrorDeliveringMessageCommand(ChatMessage message) {
            super("errorDeliveringMessage", SkipStrategy.class);
            this.message = message;
        }

        public void apply(ChatView mvpView) {
            mvpView.errorDeliveringMessage(this.message);
        }
    }

    public class OnErrorCommand extends ViewCommand<ChatView> {
        public final String message;
        public final int code;

        OnErrorCommand(String message, int code) {
            super("onError", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        public void apply(ChatView mvpView) {
            mvpView.onError(this.message, this.code);
        }
    }

    public class OnReconnectCommand extends ViewCommand<ChatView> {
        OnReconnectCommand() {
            super("onReconnect", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.onReconnect();
        }
    }

    public class OnDisconnectCommand extends ViewCommand<ChatView> {
        OnDisconnectCommand() {
            super("onDisconnect", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.onDisconnect();
        }
    }
}

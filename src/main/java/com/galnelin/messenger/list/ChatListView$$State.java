/*
 * Stands in for the chat list view: each ChatListView call is wrapped in a command object, passed
 * through the command queue's beforeApply and afterApply hooks, and applied at once to every
 * attached view. Every command uses SkipStrategy, so none is kept in the queue. A call made while
 * no view is attached returns right after beforeApply and is lost, and a view attached later does
 * not receive it.
 */
package com.galnelin.messenger.list;

import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatMessage;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ChatListView$$State extends MvpViewState<ChatListView> implements ChatListView {

    @Override
    public void onNewMessage(ChatMessage message) {
        // beforeApply runs before the view check, so the strategy sees the command even when no
        // view is attached; afterApply runs only when views were present and have been called.
        OnNewMessageCommand command = new ChatListView$$State.OnNewMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChatListView view : views) {
            view.onNewMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupDialogs(List<ChatDialog> dialogs) {
        SetupDialogsCommand command = new ChatListView$$State.SetupDialogsCommand(dialogs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChatListView view : views) {
            view.setupDialogs(dialogs);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onError(String error, int code) {
        OnErrorCommand command = new ChatListView$$State.OnErrorCommand(error,code);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChatListView view : views) {
            view.onError(error, code);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onReconnect() {
        OnReconnectCommand command = new ChatListView$$State.OnReconnectCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChatListView view : views) {
            view.onReconnect();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onDisconnect() {
        OnDisconnectCommand command = new ChatListView$$State.OnDisconnectCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChatListView view : views) {
            view.onDisconnect();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command keeps the call's arguments so apply can repeat that call on a given view; the
     * first constructor argument is the command's tag and the second its strategy.
     */
    public class OnNewMessageCommand extends ViewCommand<ChatListView> {

        public final ChatMessage chatMessage;

        OnNewMessageCommand(ChatMessage chatMessage) {
            super("onNewMessage", SkipStrategy.class);
            this.chatMessage = chatMessage;
        }

        @Override
        public void apply(ChatListView mvpView) {
            mvpView.onNewMessage(chatMessage);
        }
    }

    /**
     * Keeps the list reference rather than a copy, so applying the command shows the list as it is
     * at that moment.
     */
    public class SetupDialogsCommand extends ViewCommand<ChatListView> {

        public final List<ChatDialog> dialogs;

        SetupDialogsCommand(List<ChatDialog> dialogs) {
            super("setupDialogs", SkipStrategy.class);
            this.dialogs = dialogs;
        }

        @Override
        public void apply(ChatListView mvpView) {
            mvpView.setupDialogs(dialogs);
        }
    }

    /**
     * Carries both the error text, stored as message, and the numeric code through to onError.
     */
    public class OnErrorCommand extends ViewCommand<ChatListView> {

        public final String message;
        public final int code;

        OnErrorCommand(String message, int code) {
            super("onError", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(ChatListView mvpView) {
            mvpView.onError(message, code);
        }
    }

    /**
     * Carries no data; applying it only calls onReconnect, and OnDisconnectCommand below works the
     * same way.
     */
    public class OnReconnectCommand extends ViewCommand<ChatListView> {

        OnReconnectCommand() {
            super("onReconnect", SkipStrategy.class);
        }

        @Override
        public void apply(ChatListView mvpView) {
            mvpView.onReconnect();
        }
    }

    public class OnDisconnectCommand extends ViewCommand<ChatListView> {

        OnDisconnectCommand() {
            super("onDisconnect", SkipStrategy.class);
        }

        @Override
        public void apply(ChatListView mvpView) {
            mvpView.onDisconnect();
        }
    }
}

package com.galnelin.messenger.list;

import android.content.Context;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.databinding.ItemChatBinding;
import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dialog list. receiveMessage moves the dialog with the newest message to index 0.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatViewHolder> {

    private List<ChatDialog> chats = new ArrayList<>();

    private DialogsListAdapter.OnDialogClickListener<ChatDialog> onDialogClickListener;
    private DialogsListAdapter.OnDialogLongClickListener<ChatDialog> onLongItemClickListener;
    private final ImageLoader imageLoader;

    public ChatListAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setup(List<ChatDialog> chats) {
        Log.i("febug", chats.size()+"");
        // The old list is snapshotted before replacement so the diff compares the two states.
        List<ChatDialog> oldChats = new ArrayList<>(this.chats);
        // Copy the input so later changes to the caller's list do not alter the adapter's data
        // without a notify.
        this.chats = new ArrayList<>(chats);

        ChatDiffCallback diffCallback = new ChatDiffCallback(oldChats, chats);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // Dispatch only after this.chats holds the new list, so rebinds read the updated items.
        diffResult.dispatchUpdatesTo(this);

    }

    public void receiveMessage(ChatMessage message) {
        boolean chatContains = false;
        int needle =  -1;

        // The loop never breaks. With duplicate ids the last match wins.
        for(int i = 0; i < chats.size(); i++) {
            ChatDialog tempDialog = chats.get(i);
            Log.i("debug", "i id: " + tempDialog.getId() + "; messege chat id: " +message.getChatId());
            // Matching uses message.getChat().getId(). getChatId is only logged.
            if(tempDialog.getId().equals(message.getChat().getId())) {
                chatContains = true;
                needle = i;
            }
        }

        Log.i("debug", "contains: " + chatContains);

        if(chatContains) {
            // Remove, then insert at 0. Example: needle 3 moves to 0 and old items 0–2 shift to
            // 1–3.
            chats.remove(needle);
            chats.add(0, message.getChat());
            notifyItemMoved(needle, 0);
            // The move alone does not rebind, so row 0 is marked changed to show the new dialog
            // object.
            notifyItemChanged(0);
        } else {
            // A dialog not yet in the list is inserted at the top.
            chats.add(0, message.getChat());
            notifyItemInserted(0);

        }
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setOnDialogClickListener(DialogsListAdapter.OnDialogClickListener<ChatDialog> onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        holder.bind(chats.get(position));
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    public void setOnLongItemClickListener(DialogsListAdapter.OnDialogLongClickListener<ChatDialog> listener) {
        this.onLongItemClickListener = listener;
    }

    /**
     * Today gives the time; yesterday gives the resource string. This year gives "dd.MM" (5 March
     * is 05.03); older years give "dd.MM.yy" (05.03.21).
     */
    String formatDate(Context context, Date date) {
        String result;
        if (DateFormatter.isToday(date)) {
            result = DateFormatter.format(date, DateFormatter.Template.TIME);
        } else if (DateFormatter.isYesterday(date)) {
            result = context.getString(R.string.date_header_yesterday);
        } else if (DateFormatter.isCurrentYear(date)) {
            result = DateFormatter.format(date, "dd.MM");
        } else {
            result = DateFormatter.format(date, "dd.MM.yy");
        }

        return result;
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {

        private ChatDialog chat;
        private ItemChatBinding binding;

        public void bind(ChatDialog chat) {
            this.chat = chat;
            Context context = binding.getRoot().getContext();

            // The bubble shows only for a positive count; zero or negative hides it.
            if (this.chat.getUnreadCount() > 0) {
                binding.dialogUnreadBubble.setVisibility(View.VISIBLE);
                binding.dialogUnreadBubble.setText(String.valueOf(this.chat.getUnreadCount()));
            } else {
                binding.dialogUnreadBubble.setVisibility(View.GONE);
            }

            // This runs after the exact count is set, so counts above 99 show "99+". For example,
            // 150 displays "99+".
            if (this.chat.getUnreadCount() > 99) {
                binding.dialogUnreadBubble.setText("99+");
            }

            String socialType = this.chat.getSocialType();
            // Social codes are compared as strings, so a null type matches no branch.
            if ("1".equals(socialType)) {
                binding.socialBadge.setImageDrawable(context.getDrawable(R.drawable.wa_badge));
            } else if ("2".equals(socialType)) {
                binding.socialBadge.setImageDrawable(context.getDrawable(R.drawable.insta_badge));
            } else if ("3".equals(socialType)) {
                binding.socialBadge.setImageDrawable(context.getDrawable(R.drawable.vk_badge_light));
            }

            // A dialog without a last message gets an empty placeholder stored on it, so the text
            // and date calls below have a message to read.
            if(chat.getLastMessage() == null) {
                chat.setLastMessage(new ChatMessage("", true, true, "", "", chat));
            }

            binding.dialogLastMessage.setText(chat.getLastMessage().getMessage());
            binding.dialogName.setText(this.chat.getSenderName());
            // A blank or whitespace-only account name leaves this field as it was. getAccountName
            // must not be null here.
            if(!this.chat.getAccountName().trim().isEmpty()) {
                binding.accountName.setText(this.chat.getAccountName());
            }
            // No payload is passed to the image loader for avatars.
            imageLoader.loadImage(binding.dialogAvatar, chat.getAvatar(), null);
            binding.dialogDate.setText(formatDate(context, chat.getLastMessage().getCreatedAt()));

            TextPaint paint = new TextPaint();
            // 14 sp is converted to pixels with the context's metrics before measuring.
            paint.setTextSize(ChatUtils.spToPx(14.0F, context));

            float widthOfText = paint.measureText("  ("+chat.getAccountName()+")");

            Log.i("view_tag", "width: " + widthOfText);

        }

        public ChatViewHolder(ItemChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener reads this.chat at click time, so it always uses the dialog bound last.
            // A click before setOnDialogClickListener has no listener to call.
            binding.getRoot().setOnClickListener(v -> {
                onDialogClickListener.onDialogClick(this.chat);
            });

        }
    }

    /**
     * Identity is by dialog id. Contents count as equal when unread count, sender name and last
     * message id all match, so changes to other fields cause no rebind.
     */
    private class ChatDiffCallback extends DiffUtil.Callback {
        private List<ChatDialog> oldChat;
        private List<ChatDialog> newChat;

        public ChatDiffCallback(List<ChatDialog> oldChat, List<ChatDialog> newChat) {
            this.oldChat = oldChat;
            this.newChat = newChat;
        }

        @Override
        public int getOldListSize() {
            return oldChat.size();
        }

        @Override
        public int getNewListSize() {
            return newChat.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Ids must be non-null, or equals throws.
            return oldChat.get(oldItemPosition).getId().equals(newChat.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ChatDialog oldChat1 = oldChat.get(oldItemPosition);
            ChatDialog newChat1 = newChat.get(newItemPosition);

            boolean isSameSender = oldChat1.getSenderName().equals(newChat1.getSenderName());

            // getLastMessageId must be non-null on the old item.
            boolean isSameLastMessage = oldChat1.getLastMessageId().equals(newChat1.getLastMessageId());

            return oldChat1.getUnreadCount() == newChat1.getUnreadCount() && isSameSender && isSameLastMessage;
        }
    }
}

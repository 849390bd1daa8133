package com.galnelin.messenger.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.dialogs.DialogsListAdapter;
import com.galnelin.R;
import com.galnelin.model.chat.ChatDialog;

/**
 * Row for a ChatDialog in the chatkit dialogs list. It adds the unread count, the social badge and
 * the account name to the base binding.
 */
public class CustomDialogViewHolder extends DialogsListAdapter.DialogViewHolder<ChatDialog> {
    private TextView unreadBadge;
    private ImageView socialBadge;
    private TextView name;
    private TextView accountName;

    public CustomDialogViewHolder(View itemView) {
        super(itemView);

        unreadBadge = itemView.findViewById(R.id.dialogUnreadBubble);
        socialBadge = itemView.findViewById(R.id.socialBadge);
        name = itemView.findViewById(R.id.dialogName);
        accountName = itemView.findViewById(R.id.accountName);
    }

    @Override
    public void onBind(ChatDialog dialog) {
        // The base bind runs first, so the values set below win over anything it wrote to the same
        // views.
        super.onBind(dialog);
        Context context = container.getContext();

        // unread count
        if (dialog.getUnreadCount() > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText(String.valueOf(dialog.getUnreadCount()));
        } else {
            unreadBadge.setVisibility(View.GONE);
        }

        // Counts above 99 overwrite the number set above; for example, 150 shows "99+".
        if (dialog.getUnreadCount() > 99)
            unreadBadge.setText("99+");


        // social
        String socialName = dialog.getSocialType();

        // Only "1", "2" and "3" set a badge. Any other value leaves the image view as it was.
        if ("1".equals(socialName)) {
            socialBadge.setImageDrawable(context.getDrawable(R.drawable.wa_badge));
        } else if ("2".equals(socialName)) {
            socialBadge.setImageDrawable(context.getDrawable(R.drawable.insta_badge));
        } else if ("3".equals(socialName)) {
            socialBadge.setImageDrawable(context.getDrawable(R.drawable.vk_badge));
        }

        // name
        name.setText(dialog.getSenderName());
        name.setTypeface(null, Typeface.BOLD);

        // A blank account name leaves the text view as it was. Otherwise the name is shown in
        // parentheses.
        if (!dialog.getAccountName().trim().isEmpty())
            accountName.setText("(" + dialog.getAccountName() + ")");

    }
}

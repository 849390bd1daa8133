// Stand-in for ChatKit (not served): only the listener and holder types the app's chat list uses.
package com.stfalcon.chatkit.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelin.R;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IDialog;

public class DialogsListAdapter {

    public interface OnDialogClickListener<DIALOG extends IDialog> {
        void onDialogClick(DIALOG dialog);
    }

    public interface OnDialogLongClickListener<DIALOG extends IDialog> {
        void onDialogLongClick(DIALOG dialog);
    }

    /** Binds a dialog row: its name and the text of its last message. */
    public static class DialogViewHolder<DIALOG extends IDialog> extends ViewHolder<DIALOG> {
        protected ViewGroup container;
        protected TextView tvName;
        protected TextView tvLastMessage;

        public DialogViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dialogContainer);
            tvName = itemView.findViewById(R.id.dialogName);
            tvLastMessage = itemView.findViewById(R.id.dialogLastMessage);
        }

        @Override
        public void onBind(DIALOG dialog) {
            if (tvName != null) tvName.setText(dialog.getDialogName());
            if (tvLastMessage != null && dialog.getLastMessage() != null)
                tvLastMessage.setText(dialog.getLastMessage().getText());
        }
    }
}

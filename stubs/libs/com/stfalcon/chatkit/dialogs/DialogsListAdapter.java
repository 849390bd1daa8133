// Stand-in for ChatKit (not served): only the listener and holder types the app's chat list uses.
package com.stfalcon.chatkit.dialogs;

import android.view.View;
import android.view.ViewGroup;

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

    /** A dialog row; the app's holder binds its views. */
    public static class DialogViewHolder<DIALOG extends IDialog> extends ViewHolder<DIALOG> {
        protected ViewGroup container;

        public DialogViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dialogContainer);
        }

        @Override
        public void onBind(DIALOG dialog) {
        }
    }
}

/*
 * Shows a dialog holding one notice, and its OK control closes it.
 */
package com.galnelin.generalui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galnelin.databinding.DialogAttentionBinding;

/**
 * A notice on the main screen; "OK" closes it.
 */
public class AttentionDialog extends DialogFragment {

    /**
     * Takes no arguments, so the dialog carries no state to restore.
     */
    public static AttentionDialog newInstance() {
        return new AttentionDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the dialog's fragment adds the returned root
        // itself.
        DialogAttentionBinding binding = DialogAttentionBinding.inflate(inflater, container, false);
        binding.constraintOk.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}

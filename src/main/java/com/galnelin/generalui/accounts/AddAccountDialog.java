/*
 * Bottom sheet with three choices. Cancel closes it, while login and register each start their own
 * activity and then dismiss the sheet.
 */
package com.galnelin.generalui.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnelin.databinding.DialogAddAccountBinding;

public class AddAccountDialog extends BottomSheetDialogFragment {
    private DialogAddAccountBinding binding;

    public static AddAccountDialog newInstance(){
        return new AddAccountDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAddAccountBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cancel.setOnClickListener(v -> dismiss());

        // startActivity runs before dismiss, while the fragment is still attached and getContext
        // still returns its host.
        binding.login.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), LoginNewAccountActivity.class));
            dismiss();
        });

        binding.register.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), RegNewAccountActivity.class));
            dismiss();
        });
    }
}

/*
 * Next hands the e-mail, name and password to RegPresenter, which answers with showToast or
 * successRegistration. The link back to login pops this form off the back stack, where
 * AuthFragment put it.
 */
package com.galnelin.auth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnelin.R;
import com.galnelin.auth.presenter.RegPresenter;
import com.galnelin.auth.view.RegView;
import com.galnelin.databinding.Reg2FragmentBinding;
import com.galnelin.tutorial.TutorialActivity;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

/**
 * Registration form: name, e-mail (editText) and password (editText2). A new account starts with
 * the tutorial.
 */
public class RegFragment extends MvpAppCompatFragment implements RegView {

    Reg2FragmentBinding binding;

    @InjectPresenter
    RegPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = Reg2FragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText name = view.findViewById(R.id.name);
        // The arguments go in the order e-mail, name, password. E-mail and name are trimmed, and
        // the password is kept as typed.
        binding.nextButton.setOnClickListener(v -> presenter.registerGuest(binding.editText.getText().toString().trim(),
                name.getText().toString().trim(), binding.editText2.getText().toString()));
        // Back to the login form.
        binding.enter.setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successRegistration() {
        // Finishing the host activity after starting the tutorial means Back cannot return to the
        // registration form.
        startActivity(new Intent(getActivity(), TutorialActivity.class));
        getActivity().finish();
    }
}

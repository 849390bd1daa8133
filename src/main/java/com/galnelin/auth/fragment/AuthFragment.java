/*
 * Clicks on this form become calls on AuthFPresenter, and the presenter answers through the
 * AuthFView methods below. Moxy puts the presenter into its field in onCreate, before
 * onCreateView, so the click handlers set up in onViewCreated can use it directly. The two links
 * swap in RegFragment or RecoverFragment, which pop themselves off the back stack to come back
 * here.
 */
package com.galnelin.auth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnelin.R;
import com.galnelin.auth.presenter.AuthFPresenter;
import com.galnelin.auth.view.AuthFView;
import com.galnelin.databinding.AuthFragmentBinding;
import com.galnelin.generalui.MainActivity;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

/**
 * Login form of the start screen. It also leads to registration and password recovery.
 */
public class AuthFragment extends MvpAppCompatFragment implements AuthFView {

    AuthFragmentBinding binding;

    @InjectPresenter
    AuthFPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AuthFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login is trimmed of surrounding spaces, but the password is sent exactly as typed,
        // so spaces in or around it count.
        binding.nextButton.setOnClickListener(v -> presenter.auth(binding.login.getText().toString().trim(),
                binding.password.getText().toString()));
        binding.regButton.setOnClickListener(v -> open(new RegFragment()));
        binding.txtRecover.setOnClickListener(v -> open(new RecoverFragment()));
    }

    /** Replaces the login form in the start screen's container; Back returns to it. */
    private void open(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.auth_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showError(int id) {
        // id is a string resource id; the String overload below shows text exactly as the
        // presenter passes it.
        Toast.makeText(getContext(), id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void acceptEnter() {
        // Finishing the host activity after starting MainActivity means Back from the main screen
        // does not lead back to this form.
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }
}

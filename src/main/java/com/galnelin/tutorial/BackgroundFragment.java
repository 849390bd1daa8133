/*
 * A tutorial page that shows one fixed image, chosen by the position that newInstance stores in
 * its arguments.
 */
package com.galnelin.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnelin.R;
import com.galnelin.databinding.BackgroundFragmentBinding;

/**
 * One slide of the tutorial: the picture for its position (0..3).
 */
public class BackgroundFragment extends Fragment {

    /**
     * Indexed directly by the position, so any value outside the array throws in onCreateView.
     */
    private static final int[] SLIDES = {R.drawable.tutorial_slide_0, R.drawable.tutorial_slide_1,
            R.drawable.tutorial_slide_2, R.drawable.tutorial_slide_3};

    /**
     * The position goes into the arguments Bundle rather than a field, so it survives when the
     * system recreates the fragment.
     */
    public static Fragment newInstance(int position) {
        BackgroundFragment fragment = new BackgroundFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BackgroundFragmentBinding binding = BackgroundFragmentBinding.inflate(inflater, container, false);
        // Depends on newInstance having set the arguments; a fragment made any other way has none
        // here.
        binding.imageBackground.setImageResource(SLIDES[getArguments().getInt("position")]);
        return binding.getRoot();
    }
}

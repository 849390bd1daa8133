/*
 * Shows the list of chat dialogs and bridges the screen with ChatListPresenter. onViewCreated
 * wires the adapter and hands the app's messenger to the presenter; onStart and onResume refresh
 * the listener, connection state and dialogs. The presenter answers through the ChatListView
 * callbacks. Search text goes to the presenter's filter, and new messages reach the adapter only
 * outside search mode. Tapping a dialog opens ChatActivity, and avatars load through Glide.
 */
package com.galnelin.messenger.list;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galnelin.App;
import com.galnelin.R;
import com.galnelin.databinding.FragmentChatListBinding;
import com.galnelin.messenger.chat.ChatActivity;
import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatMessage;

import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

public class ChatListFragment extends MvpAppCompatFragment implements ChatListView {

    /**
     * Set in onCreateView; every view callback below reads its widgets through it.
     */
    private FragmentChatListBinding binding;
    /**
     * Set in onViewCreated; onStart and onStop dereference it, so they rely on the view having
     * been created first.
     */
    private App app;

    /**
     * Filled by Moxy through the binder's direct field write, so it must not become private.
     */
    @InjectPresenter
    ChatListPresenter presenter;

    public interface SearchFieldListener {
        void onQuery(String string);
    }

    /**
     * Forwards each query to presenter.filter; onPause also sends an empty query through it.
     */
    private SearchFieldListener searchField = query ->  {
        presenter.filter(query);
    };

    public SearchFieldListener getSearchField() {
        return searchField;
    }

    private ChatListAdapter adapter = new ChatListAdapter((imageView, url, payload) -> {
            // requireContext throws when the fragment is not attached; the catch swallows that and
            // any other loading error, leaving the image view unchanged.
            try {
                // Original source data is cached on disk while the memory cache is skipped, so
                // each bind decodes from disk, with the placeholder shown meanwhile.
                Glide.with(requireContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.avatar_placeholder)
                    .skipMemoryCache(true)
                    .into(imageView);
            } catch (Exception e) {
                // avatar loading errors are ignored
            }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentChatListBinding.inflate(inflater);
        Log.i("lifecycle", "onCreate: fragment ");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("debug", "create fragment ");
        binding.chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.chatList.setAdapter(adapter);
        // Requires the application class to be App; the cast throws otherwise.
        app = ((App)getActivity().getApplication());
        presenter.setup(app.getMessenger());

        adapter.setOnDialogClickListener((dialog) -> {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            // The extra key must match the key the receiving activity reads.
            intent.putExtra("chatId", dialog.getId());
            startActivity(intent);
        });

        // Stays visible until setupDialogs hides it.
        binding.loading.setVisibility(View.VISIBLE);

        int permissionCheck = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permission is requested only when not yet granted; the request goes through the
        // activity, so the result arrives there with request code 1.
        if (!(permissionCheck == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    public void onStart() {
        presenter.updateListener();
        // Marks the chat list as open for the span between onStart and onStop.
        app.setChatListOpened(true);
        super.onStart();
    }

    @Override
    public void onStop() {
        app.setChatListOpened(false);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When disconnected, the updating bar stays visible until onReconnect hides it; dialogs
        // are requested on every resume either way.
        if (!presenter.isConnected()) {
            binding.updating.setVisibility(View.VISIBLE);
            presenter.subscribeForReconnection();
        }
        presenter.getDialogs();
    }

    @Override
    public void onNewMessage(ChatMessage chatMessage) {
        // The position is read before the adapter changes. If the first row was fully visible (0),
        // the list scrolls back to 0. At 3, or at -1 when no row is fully visible, the scroll
        // position is kept.
        int position = ((LinearLayoutManager) binding.chatList.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();

        binding.noChats.setVisibility(View.GONE);

        // In search mode the filtered list is left untouched, though noChats is still hidden
        // above.
        if (!presenter.isSearchMode()) {
            adapter.receiveMessage(chatMessage);
        }

        Log.i("debug", position + "");

        if (position == 0) {
            binding.chatList.scrollToPosition(0);
        }
    }

    @Override
    public void setupDialogs(List<ChatDialog> dialogs) {
        binding.loading.setVisibility(View.GONE);
        // An empty dialog list shows the noChats label, and any dialog hides it.
        binding.noChats.setVisibility(dialogs.isEmpty() ? View.VISIBLE : View.GONE);

        adapter.setup(dialogs);
    }

    @Override
    public void onError(String message, int code) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the search whenever the screen leaves the foreground.
        getSearchField().onQuery("");
    }

    @Override
    public void onReconnect() {
        Log.i("debug", "reconnect");
        binding.updating.setVisibility(View.GONE);
        binding.updating.invalidate();
    }

    @Override
    public void onDisconnect() {
        binding.updating.setVisibility(View.VISIBLE);
        binding.updating.invalidate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("lifecycle", "onDestroy: fragment");
    }

}

/*
 * Chat screen that lists a conversation's messages with ChatKit, sends text, attaches a picked
 * image and shows connection status, while ChatPresenter does the work. onStart hands the chat id
 * and the app's messenger to the presenter, which later calls back setupDialog for the header and
 * the send and attach buttons, then setupMessages for the history; onNewMessage afterwards adds or
 * updates single messages. The adapter's image-loading callback picks, per message, between asking
 * the presenter to fetch the image, showing a bitmap already held, or loading the url with Glide.
 * Tapping a loaded message of type "2" opens ChatImagePreviewActivity with a shared-element
 * transition.
 */
package com.galnelin.messenger.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.galnelin.App;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.databinding.ActivityChatBinding;
import com.galnelin.messenger.chat.holders.ImageChatMessagePayload;
import com.galnelin.messenger.chat.holders.IncomingImageViewHolder;
import com.galnelin.messenger.chat.holders.OutcomingImageViewHolder;
import com.galnelin.messenger.chat.holders.OutcomingTextViewHolder;
import com.galnelin.model.chat.ChatMessage;

import java.io.IOException;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class ChatActivity extends MvpAppCompatActivity implements ChatView {

    /**
     * Request code that addAttachment passes to startActivityForResult and that onActivityResult
     * matches to recognise the picker's answer.
     */
    private static final int IMAGES_REQUEST = 1;

    private ActivityChatBinding binding;
    /**
     * Moxy fills this through ChatActivity$$PresentersBinder before lifecycle callbacks use it.
     */
    @InjectPresenter
    ChatPresenter presenter;

    /**
     * Built in onCreate; setupMessages replaces its whole contents, and onNewMessage adds or
     * updates one item at a time.
     */
    private MessagesListAdapter<ChatMessage> messageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the keyboard closed when the screen first appears, even though the text field is
        // on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // storage write permission
        boolean storageWritePermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        // The permission is only requested; onCreate goes on to build the screen whatever the user
        // answers.
        if (!storageWritePermission) {
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    1);
        }

        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        binding.back.setOnClickListener(view -> {
            ChatUtils.hideSoftKeyboard(this);
            finish();
        });


        // Outgoing text and both image directions use custom holder classes, while incoming text
        // keeps ChatKit's default holder with a custom layout.
        MessageHolders outcome = new MessageHolders()
                .setIncomingTextLayout(R.layout.item_message_incoming_text)
                .setOutcomingTextConfig(OutcomingTextViewHolder.class,
                        R.layout.item_message_outcoming_text)
                .setIncomingImageLayout(R.layout.item_message_incoming_image)
                .setIncomingImageHolder(IncomingImageViewHolder.class)
                .setOutcomingImageConfig(OutcomingImageViewHolder.class,
                        R.layout.item_message_outcoming_image);

        // ChatKit compares the sender id "0" with each message's user to choose the outgoing or
        // incoming holder. The lambda is the adapter's image loader, called with the target view,
        // a url and the holder's payload.
        messageAdapter = new MessagesListAdapter<>(
                "0",
                outcome,
                (view, url, payload) -> {
                    // Only image holders pass an ImageChatMessagePayload; any other payload, null
                    // included, takes the plain Glide load at the end.
                    if (payload instanceof ImageChatMessagePayload) {
                        ChatMessage message = ((ImageChatMessagePayload) payload).getMessage();
                        Log.i("view_tag", "update image " + message.getId() + "; " + url);

                        if (url.contains("http://")) {
                            return;
                        }

                        // The check reads the message's own image url, not the url argument. While
                        // the presenter fetches the remote file, a loading animation fills the
                        // view at the stored dimensions, and only when file data exists.
                        if (message.getImageUrl().contains("https://")) {
                            Log.i("view_tag", "request new image " + message.getId() + "; " + url);
                            presenter.requestImageLoad(message);

                            if (message.getFiles() != null) {
                                Log.i("view_tag", "image size:" +
                                        message.getFiles().getImageWidth() + "x" +
                                        message.getFiles().getImageHeight());
                                Glide.with(ChatActivity.this)
                                        .load(R.drawable.loading_gif)
                                        .override(
                                                message.getFiles().getImageWidth(),
                                                message.getFiles().getImageHeight()
                                        )
                                        .into(view);
                            }
                        }
                        else {
                            // A bitmap already kept on the message is shown directly, with no
                            // Glide request.
                            if (message.getLoadedImage() != null) {
                                Log.i("view_tag", "use bitmap ");
                                view.setImageBitmap(message.getLoadedImage());
                            } else {
                                // The local url is loaded with no disk cache and sized to the
                                // stored width and height. The loading animation is shown as a
                                // thumbnail until the image arrives.
                                if (message.getFiles() != null) {
                                    Log.i("view_tag", "load bitmap from files");

                                    Glide.with(ChatActivity.this)
                                            .load(url)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .thumbnail(
                                                    Glide.with(ChatActivity.this)
                                                            .load(R.drawable.loading_gif)
                                            )
                                            .fitCenter()
                                            .override(
                                                    message.getFiles().getImageWidth(),
                                                    message.getFiles().getImageHeight()
                                            )
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(
                                                        @Nullable GlideException e,
                                                        Object model,
                                                        Target<Drawable> target,
                                                        boolean isFirstResource
                                                ) {
                                                    // A failed local load asks the presenter to fetch
                                                    // the image again. Returning false lets Glide go on
                                                    // with its normal failure handling of the target.
                                                    if (message.getFiles() != null) {
                                                        presenter.requestImageLoad(message);
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(
                                                        Drawable resource,
                                                        Object model,
                                                        Target<Drawable> target,
                                                        DataSource dataSource,
                                                        boolean isFirstResource
                                                ) {
                                                    // Returning false lets Glide put the drawable into
                                                    // the view itself.
                                                    return false;
                                                }
                                            })
                                            .into(view);
                                } else {
                                    // Same load without a size override, because no file
                                    // dimensions are known. The failure callback can only
                                    // re-request if file data has been set on the message since.
                                    Log.i("view_tag", "load bitmap from files");

                                    Glide.with(ChatActivity.this)
                                            .load(url)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .thumbnail(
                                                    Glide.with(ChatActivity.this)
                                                            .load(R.drawable.loading_gif)
                                            )
                                            .fitCenter()
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(
                                                        @Nullable GlideException e,
                                                        Object model,
                                                        Target<Drawable> target,
                                                        boolean isFirstResource
                                                ) {
                                                    if (message.getFiles() != null) {
                                                        presenter.requestImageLoad(message);
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(
                                                        Drawable resource,
                                                        Object model,
                                                        Target<Drawable> target,
                                                        DataSource dataSource,
                                                        boolean isFirstResource
                                                ) {
                                                    return false;
                                                }
                                            })
                                            .into(view);
                                }
                            }
                        }
                    } else {
                        // Any non-image payload is a plain load with the original bytes cached on
                        // disk and a placeholder until it arrives.
                        Glide.with(ChatActivity.this)
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.drawable.avatar_placeholder)
                                .fitCenter()
                                .into(view);
                    }
                }
        );

        // Only messages of type "2" respond to a tap; all others are ignored.
        messageAdapter.setOnMessageViewClickListener((view, message) -> {
            if (message.getMessageType().equals("2")) {
                // Until its image is loaded, a tap does nothing, so the preview never opens on an
                // image that is not there yet.
                if (!message.isImageLoaded()) {
                    return;
                }

                Intent i = new Intent(ChatActivity.this, ChatImagePreviewActivity.class);
                i.putExtra("image_url", message.getImageUrl());

                // The transition name and the view with id image inside the tapped item become the
                // shared element animated into the preview.
                String transitionName = getString(R.string.transition_string);

                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(
                                ChatActivity.this,
                                view.findViewById(R.id.image),
                                transitionName
                        );
                ActivityCompat.startActivity(ChatActivity.this, i, options.toBundle());
            }
        });

        binding.messagesList.setAdapter(messageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Log.i("view_tag", "onActivityResult: ");

        // Zero is Activity.RESULT_CANCELED, so a cancelled pick does nothing; at that point the
        // returned intent may also carry no data.
        if (resultCode == 0)
            return;

        switch (requestCode) {
            case IMAGES_REQUEST: {
                // The file path is read from the first row's DATA column of the picked uri. The
                // full bitmap is then decoded from the same uri, and both go to the presenter.
                Uri selectedImage = imageReturnedIntent.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                Cursor cursor = getContentResolver()
                        .query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Bitmap bitmap;

                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    presenter.sendAttachment(bitmap, picturePath);
                } catch (IOException e) {
                    // If decoding fails, the error is only logged and nothing is sent.
                    e.printStackTrace();
                }

            }
        }
    }

    // attachment
    private void addAttachment() {
        // Opens the system picker limited to images; the result comes back through
        // onActivityResult under IMAGES_REQUEST.
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, IMAGES_REQUEST);
    }

    //message
    private boolean sendMessage(String text) {
        // Blank or whitespace-only text is not sent and the field keeps its content; on success
        // the field is cleared. Example: "  " returns false, while " hi " sends " hi " untrimmed.
        if (!text.trim().isEmpty()) {
            presenter.sendMessage(text);
            binding.text.setText("");
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        // Runs on every start, including a return from the stopped state, so setup reopens the
        // chat and reloads the history each time. The callback is registered after setup is
        // called, but setup does its work on its own thread.
        App app = (App) getApplication();
        final String chatId = getIntent().getStringExtra("chatId");
        presenter.setup(chatId, app.getMessenger());
        presenter.updateListener();
        Log.i("lifecycle", "on start");

        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Tells the messenger the chat is closed once the screen is destroyed.
        presenter.close();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the keyboard when leaving, but only if some view has focus, since the window token
        // comes from that view.
        View currentFocusedView = this.getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    currentFocusedView.getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.i("view_tag", "onResume: ");

        // When the messenger is disconnected, the updating indicator is shown and a reconnection
        // listener is installed; onReconnect hides the indicator again.
        if (!presenter.isConnected()) {
            binding.updating.setVisibility(View.VISIBLE);
            presenter.subscribeForReconnection();
        }
    }


    @Override
    public void errorDeliveringMessage(ChatMessage message) {

    }

    @Override
    public void setupMessages(List<ChatMessage> chatMessages) {
        // Clearing first means a repeated setup after a restart replaces the list instead of
        // doubling it. The true flag makes ChatKit reverse the history before appending it.
        if (!messageAdapter.isEmpty()) {
            messageAdapter.clear(true);
        }

        if (!chatMessages.isEmpty()) {
            messageAdapter.addToEnd(chatMessages, true);
        }
    }

    @Override
    public void setupDialog(String avatar, String senderName, String accountName) {
        binding.senderName.setText(senderName);
        binding.accountName.setText(accountName);

        Glide.with(this)
                .load(avatar)
                .placeholder(R.drawable.avatar_placeholder)
                .into(binding.circleImageView);

        // The buttons are wired only here, after the presenter has opened the chat, so send and
        // attach do nothing until the dialog exists.
        binding.send.setOnClickListener(view -> sendMessage(binding.text.getText().toString()));
        binding.addAttach.setOnClickListener(view -> addAttachment());
    }

    @Override
    public void onNewMessage(ChatMessage message, boolean first) {
        // ChatKit keeps the newest message at position 0. The list scrolls to a new message only
        // if it is the user's own or the user is already at the newest one. Example: with position
        // 12 visible, an incoming message is added without moving the list.
        LinearLayoutManager manager = (LinearLayoutManager) binding.messagesList.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();

        boolean moveList = message.isFromMe() || (position == 0);

        // When first is false, the message already in the list with the same id is replaced, as
        // when its status or image changes.
        if (first) {
            Log.i("web", "onNewMessage: " + message.getId());
            messageAdapter.addToStart(message, moveList);
        }
        else {
            messageAdapter.update(message.getId(), message);
        }
    }

    @Override
    public void onError(String error, int id) {
        // The id argument is not used; only the text is shown.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReconnect() {
        // Hides the indicator that onResume or onDisconnect made visible.
        binding.updating.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnect() {
        binding.updating.setVisibility(View.VISIBLE);
    }
}

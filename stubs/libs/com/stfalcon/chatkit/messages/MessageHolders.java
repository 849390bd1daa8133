// Stand-in for ChatKit (not served): which holder class and layout show each kind of message.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelin.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MessageHolders {
    private static final int INCOMING_TEXT = 1, OUTCOMING_TEXT = 2, INCOMING_IMAGE = 3, OUTCOMING_IMAGE = 4;

    private Class<? extends BaseMessageViewHolder> incomingTextHolder = IncomingTextMessageViewHolder.class;
    private int incomingTextLayout = R.layout.item_message_incoming_text;
    private Class<? extends BaseMessageViewHolder> outcomingTextHolder = OutcomingTextMessageViewHolder.class;
    private int outcomingTextLayout = R.layout.item_message_outcoming_text;
    private Class<? extends BaseMessageViewHolder> incomingImageHolder = IncomingImageMessageViewHolder.class;
    private int incomingImageLayout = R.layout.item_message_incoming_image;
    private Class<? extends BaseMessageViewHolder> outcomingImageHolder = OutcomingImageMessageViewHolder.class;
    private int outcomingImageLayout = R.layout.item_message_outcoming_image;

    public MessageHolders setIncomingTextLayout(int layout) {
        incomingTextLayout = layout;
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        outcomingTextHolder = holder;
        outcomingTextLayout = layout;
        return this;
    }

    public MessageHolders setIncomingImageLayout(int layout) {
        incomingImageLayout = layout;
        return this;
    }

    public MessageHolders setIncomingImageHolder(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder) {
        incomingImageHolder = holder;
        return this;
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder, int layout) {
        outcomingImageHolder = holder;
        outcomingImageLayout = layout;
        return this;
    }

    // Only text and image rows get a view type here; ChatKit's MessageHolders also gives date
    // headers and content types registered by the app their own view types, and marks an outgoing
    // row by negating the view type.
    int getViewType(IMessage message, String senderId) {
        boolean outcoming = message.getUser().getId().equals(senderId);
        boolean image = message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null;
        if (image) return outcoming ? OUTCOMING_IMAGE : INCOMING_IMAGE;
        return outcoming ? OUTCOMING_TEXT : INCOMING_TEXT;
    }

    ViewHolder getHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case OUTCOMING_TEXT: return create(parent, outcomingTextHolder, outcomingTextLayout);
            case INCOMING_IMAGE: return create(parent, incomingImageHolder, incomingImageLayout);
            case OUTCOMING_IMAGE: return create(parent, outcomingImageHolder, outcomingImageLayout);
            default: return create(parent, incomingTextHolder, incomingTextLayout);
        }
    }

    private ViewHolder create(ViewGroup parent, Class<? extends BaseMessageViewHolder> holderClass, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            try {
                Constructor<? extends BaseMessageViewHolder> c = holderClass.getDeclaredConstructor(View.class, Object.class);
                c.setAccessible(true);
                return c.newInstance(view, null);
            } catch (NoSuchMethodException e) {
                Constructor<? extends BaseMessageViewHolder> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return c.newInstance(view);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    public static abstract class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }
    }

    /** Text and time of a message; incoming ones also show the sender's avatar. */
    private static abstract class TextViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;
        protected ImageView userAvatar;

        TextViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        /**
         * ChatKit's text holders also mark the bubble as selected when the message is selected in
         * selection mode; these holders keep no selection state.
         */
        @Override
        public void onBind(MESSAGE message) {
            if (text != null) text.setText(message.getText());
            bindTimeAndAvatar(message, time, userAvatar, imageLoader);
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends TextViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends TextViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    /** The image goes through the ImageLoader with the payload the holder gives for it. */
    private static abstract class ImageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;
        protected View imageOverlay;
        protected TextView time;
        protected ImageView userAvatar;

        ImageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = itemView.findViewById(R.id.image);
            imageOverlay = itemView.findViewById(R.id.imageOverlay);
            time = itemView.findViewById(R.id.messageTime);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (image != null && imageLoader != null)
                imageLoader.loadImage(image, message.getImageUrl(), getPayloadForImageLoader(message));
            bindTimeAndAvatar(message, time, userAvatar, imageLoader);
        }

        protected Object getPayloadForImageLoader(MESSAGE message) {
            return null;
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends ImageViewHolder<MESSAGE> {
        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends ImageViewHolder<MESSAGE> {
        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    private static void bindTimeAndAvatar(IMessage message, TextView time, ImageView userAvatar, ImageLoader imageLoader) {
        if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        if (userAvatar != null) {
            IUser user = message.getUser();
            // The avatar is shown here even when the adapter has no ImageLoader, and then stays
            // empty; ChatKit hides the avatar unless an ImageLoader is set as well.
            boolean hasAvatar = user != null && user.getAvatar() != null && !user.getAvatar().isEmpty();
            userAvatar.setVisibility(hasAvatar ? View.VISIBLE : View.GONE);
            if (hasAvatar && imageLoader != null) imageLoader.loadImage(userAvatar, user.getAvatar(), null);
        }
    }
}

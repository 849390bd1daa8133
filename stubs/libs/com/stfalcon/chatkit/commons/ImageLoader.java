// Stand-in for ChatKit (not served): the app's hook that loads avatars and chat images into views.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}

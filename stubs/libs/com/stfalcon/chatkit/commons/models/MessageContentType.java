// Stand-in for ChatKit (not served): marks messages with content other than text.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {

    /** A message whose non-null image url makes the list show it with an image holder. */
    interface Image extends IMessage {
        String getImageUrl();
    }
}

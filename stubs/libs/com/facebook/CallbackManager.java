// Stand-in for the Facebook SDK's CallbackManager (the Facebook sign-in service can't be reached): no result comes back through activities.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}

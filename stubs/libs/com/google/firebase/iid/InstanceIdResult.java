// Stand-in for Firebase Instance ID's result (the push service can't be reached).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}

// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid): the install's token.
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Stand-in for Google's App Indexing API, which the package registry does not serve. start and
 * end keep the action being viewed on a connected client; nothing is sent anywhere.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Object API = new Object();
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {
        private Action current;

        public void start(GoogleApiClient client, Action action) {
            if (client.isConnected()) {
                current = action;
            }
        }

        public void end(GoogleApiClient client, Action action) {
            if (action != null && current != null && action.getType().equals(current.getType())) {
                current = null;
            }
        }
    }
}

/*
 * Stand-in for Google Play services' GoogleApiClient, which the package registry does not serve.
 * It only records whether it is connected and which APIs were added; nothing leaves the device.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final List<Object> apis;
    private boolean connected;

    private GoogleApiClient(List<Object> apis) {
        this.apis = apis;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final List<Object> apis = new ArrayList<Object>();

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}

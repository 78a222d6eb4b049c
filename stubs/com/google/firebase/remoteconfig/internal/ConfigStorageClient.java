// Stand-in for remote config's ConfigStorageClient (its library cannot be used here): the file a
// config container is kept in.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

/**
 * Only holds the name; never touches disk.
 */
public class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}

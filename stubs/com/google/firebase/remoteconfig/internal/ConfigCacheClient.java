// Stand-in for remote config's ConfigCacheClient (its library cannot be used here): a container
// kept in memory, as a task, and on disk.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/**
 * Fields only; no get, put or caching logic.
 */
public class ConfigCacheClient {
    public final ConfigStorageClient storageClient;
    public Task cachedContainerTask;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }
}

// Stand-in for remote config's ConfigCacheClient (its library cannot be used here): a container
// kept in memory, as a task, and on disk.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
    public final ConfigStorageClient storageClient;
    public e3.t cachedContainerTask;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }
}

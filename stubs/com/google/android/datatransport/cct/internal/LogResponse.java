// Stand-in for the event transport's LogResponse (its library cannot be used here): reads the
// server's JSON answer.
package com.google.android.datatransport.cct.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.stream.Collectors;

/**
 * Reads the whole reply as one JSON object, with nextRequestWaitMillis 0 when absent; malformed
 * JSON becomes an IOException.
 */
public final class LogResponse {
    private final long nextRequestWaitMillis;

    private LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    public static LogResponse fromJson(Reader reader) throws IOException {
        String text = new BufferedReader(reader).lines().collect(Collectors.joining("\n"));
        try {
            return new LogResponse(new JSONObject(text).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

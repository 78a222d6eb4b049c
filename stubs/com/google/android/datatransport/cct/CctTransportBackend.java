// Stand-in for the event transport's CctTransportBackend (its library cannot be used here): the
// request and response of one upload, and a JSON encoder for the request body (maps, lists and
// plain values) that refuses anything else.
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import org.json.JSONObject;

import java.net.URL;

public class CctTransportBackend {
    public final int readTimeout;
    public final DataEncoder dataEncoder = (value, writer) -> {
        Object json = JSONObject.wrap(value);
        if (json == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        writer.write(json.toString());
        writer.flush();
    };

    public CctTransportBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}

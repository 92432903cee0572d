/*
 * A plain holder for one request and its answer, with public fields and matching getters for the
 * inspector's views.
 */
package com.dalnotra.easyuse.http.displayer;

import java.util.List;
import java.util.Map;

/**
 * One captured HTTP exchange, as the network inspector shows it. A record whose call got no answer
 * has a null response.
 */
public class NetRecord {

    /**
     * Always read through getRequest; response stays null for a call that got no answer.
     */
    public Request request;
    public Response response;
    /**
     * Whether the inspector shows the record's details.
     */
    public boolean expanded = false;

    public Request getRequest() {
        return request;
    }

    public Response getResponse() {
        return response;
    }

    public static class Request {
        public String method;
        public String url;
        public String query;
        public String body;
        /**
         * Header name to values, since one header can appear more than once.
         */
        public Map<String, List<String>> headers;

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public String getQuery() {
            return query;
        }

        public String getBody() {
            return body;
        }

        public Map<String, List<String>> getHeaders() {
            return headers;
        }
    }

    public static class Response {
        /**
         * The HTTP status code, 200 for OK.
         */
        public int httpCode;
        /**
         * Name to values, as with the request headers.
         */
        public Map<String, List<String>> responseHeaders;
        /**
         * The body as text.
         */
        public String responseBody;

        public int getHttpCode() {
            return httpCode;
        }

        public Map<String, List<String>> getResponseHeaders() {
            return responseHeaders;
        }

        public String getResponseBody() {
            return responseBody;
        }
    }
}

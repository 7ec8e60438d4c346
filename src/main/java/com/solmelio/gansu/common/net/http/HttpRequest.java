/*
 * Wraps HttpURLConnection for one fixed URL: every public call goes through open, which encodes
 * the map and file params, sends them and throws on a non-2xx status. request and requestString
 * read the whole reply through body, which turns any IOException into null; execute instead
 * streams the reply into a file through DownloadHelper.save.
 */
package com.solmelio.gansu.common.net.http;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.download.DownloadHelper;
import com.solmelio.gansu.common.net.http.request.RequestMethod;
import com.solmelio.gansu.common.net.http.request.RequestParam;
import com.solmelio.gansu.common.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A call to a URL, or to a path under the API's base URL.
 */
public class HttpRequest {
    /**
     * Separates the multipart parts and, with "--" after it, ends the body; the Content-Type
     * header names it too.
     */
    private static final String BOUNDARY = "dao-part-boundary";
    private final String url;

    public HttpRequest(String url, ApiConfig apiConfig) {
        this.url = url.contains("://") ? url : apiConfig.getBaseUrl() + url;
    }

    /** A named value to send beside the map. */
    public RequestParam createParam(String name, Object value) {
        return new RequestParam(name, value);
    }

    /**
     * Sends the map (GET as the query, POST as a form, POSTFILE as multipart beside each param's
     * file) and maps the JSON reply onto the class, with {@code _success} false on failure.
     */
    public <T extends CommonResponse> T request(Class<T> type, RequestMethod method, Map<String, ?> map, RequestParam... params) {
        Gson gson = new Gson();
        T result = null;
        try {
            // Gson gives null for a null body, which body returns on any failed call; malformed
            // JSON throws JsonSyntaxException, a RuntimeException caught below.
            result = gson.fromJson(body(url, method, map, params), type);
        } catch (RuntimeException e) {
            LogUtil.log(url + " " + e);
        }
        // Parsing "{}" yields an instance with default fields, so callers never get null from here
        // and _success then reads false.
        return result != null ? result : gson.fromJson("{}", type);
    }

    /** The body of url + request, or null where the call fails. */
    public String requestString(String request, RequestMethod method) {
        // The request string is appended raw, so any query in it must already be encoded.
        return body(url + request, method, null);
    }

    /**
     * Downloads url + request into the "file" param's file, telling the "callback" param: 0 on
     * success; else -1, and no file is left.
     */
    public int execute(String request, RequestMethod method, RequestParam... params) {
        // Params are looked up by name; a later param with the same name replaces an earlier one.
        Map<String, Object> named = new HashMap<>();
        for (RequestParam param : params) {
            named.put(param.name, param.value);
        }
        File file = (File) named.get("file");
        try {
            // No map is given, so methods other than POST and POSTFILE send a bare request; a
            // non-2xx status throws before the file is opened.
            DownloadHelper.save(open(url + request, method, null), file, (DownloadHelper.Task.ProgressCallback) named.get("callback"));
            return 0;
        } catch (IOException e) {
            LogUtil.log(url + request + " " + e);
            // Also removes a partial copy, or a file that was already at that path.
            file.delete();
            return -1;
        }
    }

    private static HttpURLConnection open(String address, RequestMethod method, Map<String, ?> map, RequestParam... params) throws IOException {
        StringBuilder query = new StringBuilder();
        ByteArrayOutputStream parts = new ByteArrayOutputStream();
        String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"";
        // A null map counts as empty; {q: "a b"} gives the query "q=a+b" and, for POSTFILE, also
        // an unencoded text part named q.
        for (Map.Entry<String, ?> entry : (map == null ? Map.<String, Object>of() : map).entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), UTF_8))
                    .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), UTF_8));
            if (method == RequestMethod.POSTFILE) {
                parts.write((head + entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(UTF_8));
            }
        }
        // Each param's value is cast to File and read whole into memory, but only POSTFILE sends
        // the parts.
        for (RequestParam param : params) {
            File file = (File) param.value;
            parts.write((head + param.name + "\"; filename=\"" + file.getName() + "\"\r\n\r\n").getBytes(UTF_8));
            parts.write(Files.readAllBytes(file.toPath()));
            parts.write("\r\n".getBytes(UTF_8));
        }
        parts.write(("--" + BOUNDARY + "--\r\n").getBytes(UTF_8));
        // Only a GET with a non-empty query gets "?" and the query appended.
        boolean get = method == RequestMethod.GET && query.length() > 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(get ? address + "?" + query : address).openConnection();
        if (method == RequestMethod.POST || method == RequestMethod.POSTFILE) {
            boolean form = method == RequestMethod.POST;
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", form ? "application/x-www-form-urlencoded" : "multipart/form-data; boundary=" + BOUNDARY);
            connection.getOutputStream().write(form ? query.toString().getBytes(UTF_8) : parts.toByteArray());
        }
        // Keeps the status class: 204 / 100 = 2 passes, while 404 / 100 = 4 throws.
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        return connection;
    }

    private static String body(String address, RequestMethod method, Map<String, ?> map, RequestParam... params) {
        try (InputStream in = open(address, method, map, params).getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        } catch (IOException e) {
            LogUtil.log(address + " " + e);
            return null;
        }
    }
}

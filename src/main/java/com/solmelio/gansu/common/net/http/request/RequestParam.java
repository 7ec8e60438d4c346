package com.solmelio.gansu.common.net.http.request;

/**
 * A named value sent beside a request's map.
 */
public class RequestParam {
    public final String name;
    public final Object value;

    public RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}

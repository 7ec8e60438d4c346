package com.solmelio.gansu.common.net.http.request;

/**
 * How a request is sent.
 */
public enum RequestMethod {
    GET, POST, POSTFILE, DOWNLOAD
}

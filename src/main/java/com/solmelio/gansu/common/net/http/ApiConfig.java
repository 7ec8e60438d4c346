package com.solmelio.gansu.common.net.http;

/**
 * The configured API: its base URL ends with "/".
 */
public class ApiConfig {
    private final String baseUrl;

    public ApiConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}

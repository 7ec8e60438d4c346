package com.solmelio.gansu.dao.manager;

import com.solmelio.gansu.common.net.http.ApiConfig;

/**
 * Holds the app's API, which the app sets once at start.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private ApiConfig config;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public ApiConfig getConfig() {
        return config;
    }

    public void setConfig(ApiConfig config) {
        this.config = config;
    }
}

/*
 * Keeps the Android context and API config given at construction for subclasses, through protected
 * final fields.
 */
package com.solmelio.gansu.common.net.dao;

import android.content.Context;

import com.solmelio.gansu.common.net.http.ApiConfig;

/**
 * Base of the DAOs.
 */
public class BaseDao {
    protected final Context context;
    protected final ApiConfig apiConfig;

    public BaseDao(Context context, ApiConfig apiConfig) {
        this.context = context;
        this.apiConfig = apiConfig;
    }
}

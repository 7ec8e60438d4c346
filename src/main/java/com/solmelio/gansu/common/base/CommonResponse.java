package com.solmelio.gansu.common.base;

import com.google.gson.annotations.SerializedName;

/**
 * Base of every reply: the server's JSON flag "success" lands in {@code _success}.
 */
public class CommonResponse {
    @SerializedName("success")
    public boolean _success;

    public void set_success(boolean success) {
        _success = success;
    }
}

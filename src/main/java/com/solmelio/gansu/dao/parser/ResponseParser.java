package com.solmelio.gansu.dao.parser;

import com.solmelio.gansu.common.util.LogUtil;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON files that some calls fetch whole; a null or unreadable body gives
 * {@code _success} false.
 */
public final class ResponseParser {

    /** Reads versionCode, and versionName and url where given. */
    public static VersionUpdateResult parseVersionUpdate(String body) {
        VersionUpdateResult result = new VersionUpdateResult();
        try {
            JSONObject json = new JSONObject(String.valueOf(body));
            result.versionCode = json.getInt("versionCode");
            result.versionName = json.optString("versionName");
            result.url = json.optString("url");
            result._success = true;
        } catch (JSONException e) {
            LogUtil.log(e.getMessage());
        }
        return result;
    }

    /** Reads imageUrl, and linkUrl and seconds where given. */
    public static SplashADResult parseSplashAd(String body) {
        SplashADResult result = new SplashADResult();
        try {
            JSONObject json = new JSONObject(String.valueOf(body));
            result.imageUrl = json.getString("imageUrl");
            result.linkUrl = json.optString("linkUrl");
            result.seconds = json.optInt("seconds");
            result._success = true;
        } catch (JSONException e) {
            LogUtil.log(e.getMessage());
        }
        return result;
    }
}

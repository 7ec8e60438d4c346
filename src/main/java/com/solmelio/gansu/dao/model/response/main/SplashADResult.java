/*
 * Filled by ResponseParser.parseSplashAd; seconds stays 0 where the JSON omits it.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class SplashADResult extends CommonResponse {
    public String imageUrl;
    public String linkUrl;
    public int seconds;
}

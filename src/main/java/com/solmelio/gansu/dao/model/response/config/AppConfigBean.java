/*
 * Gson fills the app's name and theme from same-named JSON keys.
 */
package com.solmelio.gansu.dao.model.response.config;

import com.solmelio.gansu.common.base.CommonResponse;

public class AppConfigBean extends CommonResponse {
    public String name;
    public String theme;
}

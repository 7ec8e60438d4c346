/*
 * Adds a jsonUrl string; tests point it at the version JSON's full URL.
 */
package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class VersionUpdateParams extends CommonParams {
    public String jsonUrl;

    public String getJsonUrl() {
        return jsonUrl;
    }
}

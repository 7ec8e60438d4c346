/*
 * Adds a jsonPath; tests set it to a served JSON file's name.
 */
package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class NewsVersionParams extends CommonParams {
    public String jsonPath;

    public String getJsonPath() {
        return jsonPath;
    }
}

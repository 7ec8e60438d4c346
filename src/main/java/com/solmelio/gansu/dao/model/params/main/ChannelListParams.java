package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Where jsonPath is empty, the map is posted; child channels need its "code".
 */
public class ChannelListParams extends CommonParams {
    public String jsonPath;

    public String getJsonPath() {
        return jsonPath;
    }
}

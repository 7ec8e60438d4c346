package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Carries the message's "id" in the map.
 */
public class GovDetailParams extends CommonParams {

    public String getId() {
        return (String) getMap().get("id");
    }
}

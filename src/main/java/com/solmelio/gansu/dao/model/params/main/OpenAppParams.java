package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Carries the "deviceId" in the map.
 */
public class OpenAppParams extends CommonParams {
}

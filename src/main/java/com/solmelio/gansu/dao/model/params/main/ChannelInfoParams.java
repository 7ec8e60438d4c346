package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Carries the channel's "id" in the map.
 */
public class ChannelInfoParams extends CommonParams {
}

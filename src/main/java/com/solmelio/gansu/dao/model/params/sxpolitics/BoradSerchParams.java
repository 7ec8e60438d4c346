package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Carries the "keyword" in the map.
 */
public class BoradSerchParams extends CommonParams {
}

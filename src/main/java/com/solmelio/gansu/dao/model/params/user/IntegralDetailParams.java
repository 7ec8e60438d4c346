package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Carries the "memberId" in the map.
 */
public class IntegralDetailParams extends CommonParams {
}

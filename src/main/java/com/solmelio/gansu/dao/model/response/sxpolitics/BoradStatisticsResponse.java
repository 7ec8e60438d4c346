package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

/**
 * Counts of the board's messages, in all and by type.
 */
public class BoradStatisticsResponse extends CommonResponse {
    public int total;
    public Map<String, Integer> types;
}

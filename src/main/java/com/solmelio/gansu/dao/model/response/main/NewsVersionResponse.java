package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

/**
 * News update counters; any non-zero one means news.
 */
public class NewsVersionResponse extends CommonResponse {
    public int c;
    public int s;
    public int l;

    public int getC() {
        return c;
    }

    public int getS() {
        return s;
    }

    public int getL() {
        return l;
    }
}

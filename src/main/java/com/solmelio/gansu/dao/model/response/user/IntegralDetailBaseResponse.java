/*
 * The reply's list of point records, each a name with an integer points value mapped by Gson.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

public class IntegralDetailBaseResponse extends CommonResponse {
    public List<Record> list;

    public static class Record {
        public String name;
        public int points;
    }
}

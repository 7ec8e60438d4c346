/*
 * Site id and name; tests treat a reply without id as failed.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class RequestSiteInfoResult extends CommonResponse {
    public String id;
    public String name;

    public String getId() {
        return id;
    }
}

/*
 * Holds runType; tests expect success only for "high" in any letter case.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class RunTypeJsonResponse extends CommonResponse {
    public String runType;

    public String getRunType() {
        return runType;
    }
}

/*
 * The uploaded image's URL, which the tests download back unchanged.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class BoradUpLoadResponse extends CommonResponse {
    public String url;
}

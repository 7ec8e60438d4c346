/*
 * One board message, also the element type of the board list and search replies.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class GovDetailResponse extends CommonResponse {
    public String id;
    public String title;
    public String content;
    public String type;
}

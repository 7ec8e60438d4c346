package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

/**
 * Messages of the board, newest first.
 */
public class BoradListResponse extends CommonResponse {
    public List<GovDetailResponse> list;
}

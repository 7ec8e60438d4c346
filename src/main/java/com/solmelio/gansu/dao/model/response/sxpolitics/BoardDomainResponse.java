package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

/**
 * A list to pick from: here the domains.
 */
public class BoardDomainResponse extends CommonResponse {
    public List<Item> list;

    public static class Item {
        public String id;
        public String name;
    }
}

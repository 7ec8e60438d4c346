/*
 * Gson maps a channel's id, name and code onto this class, and its list and children arrays onto
 * nested instances of it, to any depth.
 */
package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

/**
 * A channel with its sub-channels; the channel list call fills only list.
 */
public class ChannelListResult extends CommonResponse {
    public String id;
    public String name;
    public String code;
    /**
     * Holds the top-level channels of the channel list reply; the tests read child channels from
     * it too.
     */
    public List<ChannelListResult> list;
    public List<ChannelListResult> children;

    public String getId() {
        return id;
    }

    public List<ChannelListResult> getList() {
        return list;
    }

    public void setList(List<ChannelListResult> list) {
        this.list = list;
    }

    public List<ChannelListResult> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelListResult> children) {
        this.children = children;
    }
}

/*
 * One channel's reply, shaped exactly like a channel list entry.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.dao.model.response.ChannelListResult;

public class ChannelInfoResponse extends ChannelListResult {
}

/*
 * Search reply, reusing the board list's message list unchanged.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoradSerchResponse extends BoradListResponse {
}

/*
 * Reuses BoardDomainResponse's list of id-and-name items without change.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoradLeaderResponse extends BoardDomainResponse {
}

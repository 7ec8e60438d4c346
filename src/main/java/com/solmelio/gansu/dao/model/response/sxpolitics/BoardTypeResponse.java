/*
 * Inherits BoardDomainResponse's id-and-name list and adds nothing.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoardTypeResponse extends BoardDomainResponse {
}

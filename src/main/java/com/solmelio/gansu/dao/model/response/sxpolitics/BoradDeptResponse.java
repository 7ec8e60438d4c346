/*
 * Same id-and-name pick list as BoardDomainResponse, under its own type.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoradDeptResponse extends BoardDomainResponse {
}

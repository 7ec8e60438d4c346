package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Carries "title", "content", "type" and, to edit, "id" in the map.
 */
public class BoradEditParams extends CommonParams {
}

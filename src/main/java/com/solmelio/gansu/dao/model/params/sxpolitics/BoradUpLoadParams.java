package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

import java.io.File;

/**
 * The image goes as a file part, not in the map.
 */
public class BoradUpLoadParams extends CommonParams {
    public File file;

    public File getFile() {
        return file;
    }
}

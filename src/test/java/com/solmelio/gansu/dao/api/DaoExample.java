/*
 * Runs a typical sequence against the local portal stub: register the config, build both DAOs on
 * the Robolectric application, list channels, read the site, post a message and list the board,
 * printing each result. Nothing is asserted, so only an exception fails it.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.net.http.ApiConfig;
import com.solmelio.gansu.dao.manager.AppManager;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.PortalStub;

/**
 * The README's example, against the portal's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoExample {

    @Test
    public void run() throws Exception {
        // The stub serves from construction, with files under target, until stop below.
        PortalStub portal = new PortalStub(new File("target"));
        ApiConfig api = new ApiConfig("https://portal.example/");
        AppManager.getInstance().setConfig(api);
        Context context = RuntimeEnvironment.getApplication();
        MainDao mainDao = new MainDao(context, api);
        BoardDao boardDao = new BoardDao(context, api);

        // Empty params: no jsonPath and nothing in the map.
        mainDao.getChannelList(new ChannelListParams()).getList().forEach(c -> System.out.println("channel: " + c.name));
        System.out.println("site: " + mainDao.getSiteInfo(false).name);
        BoradEditParams message = new BoradEditParams();
        message.getMap().put("title", "Street lights");
        message.getMap().put("content", "Out since Monday");
        System.out.println("posted: " + boardDao.addBoard(message)._success);
        // The message just posted should appear in this list of the board's messages.
        boardDao.getBoardList(new BoradListParams()).list.forEach(m -> System.out.println("message: " + m.title));
        portal.stop();
    }
}

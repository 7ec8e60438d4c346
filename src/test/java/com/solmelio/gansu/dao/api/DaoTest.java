/*
 * Exercises MainDao and BoardDao against one portal stub shared by the class, started before and
 * stopped after all tests, serving a class-wide temporary folder. serve writes files there so
 * file-backed calls read chosen JSON, and with fills params maps inline. Posted messages persist
 * across tests, so board tests assert relative order and counts.
 */
package com.solmelio.gansu.dao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.common.net.http.ApiConfig;
import com.solmelio.gansu.dao.manager.AppManager;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * As a ClassRule the folder exists before startPortal serves it and is removed only after
     * stopPortal.
     */
    @ClassRule
    public static final TemporaryFolder ROOT = new TemporaryFolder();
    private static final ApiConfig API = new ApiConfig("https://portal.example/");
    private static PortalStub portal;
    private final MainDao main = new MainDao(RuntimeEnvironment.getApplication(), API);
    private final BoardDao board = new BoardDao(RuntimeEnvironment.getApplication(), API);

    @BeforeClass
    public static void startPortal() throws Exception {
        portal = new PortalStub(ROOT.getRoot());
    }

    @AfterClass
    public static void stopPortal() {
        portal.stop();
    }

    /**
     * Writes UTF-8 text at path under the served folder, making parent folders; the stub serves it
     * at that relative path, and a repeat call replaces the contents.
     */
    private static File serve(String path, String text) throws IOException {
        File file = new File(ROOT.getRoot(), path);
        file.getParentFile().mkdirs();
        return Files.writeString(file.toPath(), text).toFile();
    }

    /**
     * Puts alternating keys and values into the map, e.g. with(p, "id", "21") puts id=21, and
     * returns the same params.
     */
    private static <T extends CommonParams> T with(T params, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            params.getMap().put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    @Test
    public void runTypeSucceedsOnlyForHighInAnyCase() throws Exception {
        AppManager.getInstance().setConfig(API);
        // The mixed-case HiGh passes and low fails, so the value is compared ignoring case, not
        // merely found.
        serve("json/runType.json", "{\"runType\":\"HiGh\"}");
        assertTrue(main.getRunType()._success);
        serve("json/runType.json", "{\"runType\":\"low\"}");
        assertFalse(main.getRunType()._success);
    }

    @Test
    public void downloadsFetchEachFileOnceAndStopAtAMissingOne() throws Exception {
        serve("a", "a");
        serve("b", "b");
        String dir = ROOT.newFolder().getPath();
        String url = "https://portal.example/";
        StringBuilder done = new StringBuilder();
        // The file a holds one byte, so save reports one chunk with done false and then done true,
        // giving "falsetrue".
        assertTrue(main.downloadFiles(dir, List.of(url + "a"), (current, total, end) -> done.append(end)));
        assertEquals("falsetrue", done.toString());
        // dir/a exists from the line above, and the test expects true though the URL is missing,
        // since that file was already fetched.
        assertTrue(main.downloadFile(dir + "/a", url + "gone", null));
        // The missing first URL fails the batch, and dir still holds only a, so b was never
        // fetched and the failure left no file.
        assertFalse(main.downloadFiles(dir, List.of(url + "gone", url + "b"), null));
        assertEquals(1, new File(dir).list().length);
    }

    @Test
    public void versionAndSplashAdAreReadFromTheirJson() throws Exception {
        VersionUpdateParams version = new VersionUpdateParams();
        version.jsonUrl = "https://portal.example/" + serve("version.json", "{\"versionCode\":7}").getName();
        assertEquals(7, main.getVersionUpdate(version).versionCode);
        RequestSplashADParam splash = new RequestSplashADParam();
        // No such file is served, so the stub answers 404 and the result reads _success false.
        splash.jsonUrl = "https://portal.example/gone.json";
        assertFalse(main.getSplashAd(splash)._success);
    }

    @Test
    public void channelsComeFromTheApiOrFromJsonWithAnId() throws Exception {
        ChannelListParams params = new ChannelListParams();
        // Without a jsonPath the list comes from the API; its first top-level channel has code
        // news.
        assertEquals("news", main.getChannelList(params).getList().get(0).code);
        // with adds code=news to params itself, and it stays in that map for the later calls
        // below.
        ChannelListResult news = main.getChildChannelList(with(params, "code", "news"));
        assertEquals("World", news.getList().get(1).name);
        // The child call's result puts the sub-channels in list and leaves children null.
        assertNull(news.getChildren());
        assertEquals("Traffic", main.getChannelInfo(with(new ChannelInfoParams(), "id", "21")).name);

        // Once jsonPath is set the list is read from that file, and a file with only a success
        // flag and no list reads as failed.
        params.jsonPath = serve("channels.json", "{\"success\":true}").getName();
        assertFalse(main.getChannelList(params)._success);
        serve(params.jsonPath, "{\"id\":\"9\"}");
        assertTrue(main.getChildChannelList(params)._success);
    }

    @Test
    public void configAndSiteComeFromTheServerOrTheTestJson() throws Exception {
        assertEquals("red", main.getAppConfig().theme);
        // false reads the site from the server; true reads json/config/site.sitejson, whose id
        // decides _success.
        assertEquals("site-1", main.getSiteInfo(false).getId());
        serve("json/config/site.sitejson", "{\"id\":\"test-site\"}");
        assertTrue(main.getSiteInfo(true)._success);
        serve("json/config/site.sitejson", "{\"success\":true}");
        assertFalse(main.getSiteInfo(true)._success);
    }

    @Test
    public void subscribeAndOpenAppAreRecorded() {
        // The channel id is one the stub knows; the space in "d 1" checks that the value survives
        // form encoding.
        assertTrue(main.subscribe(with(new CommonParams(), "memberId", "m1", "channelId", "12"))._success);
        assertTrue(main.reportOpenApp(with(new OpenAppParams(), "deviceId", "d 1"))._success);
    }

    @Test
    public void pointsAreTheMembersRecordsTheirSumAndTheRules() {
        assertEquals(2, main.getIntegralDetail(with(new IntegralDetailParams(), "memberId", "m1")).list.size());
        assertEquals(7, main.getPersonalIntegral(with(new PersonalIntegralParams(), "memberId", "m1")).total);
        assertEquals(2, main.getIntegralRule(new IntegralRuleParams()).list.size());
    }

    @Test
    public void newsVersionSucceedsOnlyWithANonZeroCounter() throws Exception {
        NewsVersionParams params = new NewsVersionParams();
        params.jsonPath = serve("news.json", "{\"c\":0,\"s\":0,\"l\":0}").getName();
        // All three counters at zero fail; with only l=2 the missing c and s read 0, yet the call
        // succeeds.
        assertFalse(main.getNewsVersion(params)._success);
        serve(params.jsonPath, "{\"l\":2}");
        assertTrue(main.getNewsVersion(params)._success);
    }

    /**
     * Posts and takes the newest list entry as the new message's id, which holds while tests run
     * one at a time.
     */
    private String post(String title) {
        assertTrue(board.addBoard(with(new BoradEditParams(), "title", title, "content", title + "!", "type", "t2"))._success);
        return board.getBoardList(new BoradListParams()).list.get(0).id;
    }

    @Test
    public void anUploadedImageDownloads() throws Exception {
        BoradUpLoadParams params = new BoradUpLoadParams();
        // The content mixes CRLF and "--", as in multipart delimiters, with a non-ASCII character,
        // to check every byte round-trips.
        params.file = serve("photo.png", "png \r\n--\r\n\u00ff");
        File copy = new File(ROOT.newFolder(), "copy.png");
        assertTrue(main.downloadFile(copy.getPath(), board.uploadImage(params).url, null));
        assertEquals("png \r\n--\r\n\u00ff", Files.readString(copy.toPath()));
    }

    @Test
    public void messagesArePostedReadEditedAndDeleted() {
        GovDetailParams detail = with(new GovDetailParams(), "id", post("Bus stop"));
        // Only content is edited by id; detail then shows it, delete succeeds, and a deleted id's
        // detail fails.
        BoradEditParams edit = with(new BoradEditParams(), "id", detail.getId(), "content", "Move it");
        assertTrue(board.editBoard(edit)._success);
        assertEquals("Move it", board.getBoardDetail(detail).content);
        assertTrue(board.deleteBoard(detail)._success);
        assertFalse(board.getBoardDetail(detail)._success);
    }

    @Test
    public void listSearchAndStatisticsFollowTheStoredMessages() {
        int before = board.getBoardStatistics(new CommonParams()).total;
        String first = post("Street lights");
        post("School roof");
        // Newest first: the second post sits at 0 and the first at 1; only the first matches
        // "lights".
        assertEquals(first, board.getBoardList(new BoradListParams()).list.get(1).id);
        assertEquals(first, board.searchBoard(with(new BoradSerchParams(), "keyword", "lights")).list.get(0).id);
        assertEquals(before + 2, board.getBoardStatistics(new CommonParams()).total);
    }

    @Test
    public void pickListsComeFromTheServer() {
        CommonParams params = new CommonParams();
        assertEquals("Education", board.getBoardDomain(params).list.get(0).name);
        assertEquals("Governor", board.getBoardLeaders(params).list.get(0).name);
        assertEquals("p1", board.getBoardDepts(params).list.get(0).id);
        assertEquals(2, board.getBoardTypes(params).list.size());
    }
}

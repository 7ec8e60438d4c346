/*
 * Wraps the message-board endpoints of one government API host, one method per endpoint, each
 * returning the parsed reply directly. Every method builds a new HttpRequest from a fixed absolute
 * URL and the apiConfig inherited from BaseDao, then has request map the reply onto the given
 * response class. Callers supply a params object whose getMap() becomes the request fields. Upload
 * adds a file part, and delete also puts the id into the path. The class keeps no state of its own
 * beyond what BaseDao holds.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.dao.BaseDao;
import com.solmelio.gansu.common.net.http.ApiConfig;
import com.solmelio.gansu.common.net.http.HttpRequest;
import com.solmelio.gansu.common.net.http.request.RequestMethod;
import com.solmelio.gansu.common.net.http.request.RequestParam;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

public class BoardDao extends BaseDao {

    /**
     * Hands context and apiConfig to BaseDao; the apiConfig read by every method below comes from
     * there, so all calls share one configuration.
     */
    public BoardDao(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    /**
     * 上传图片
     */
    public BoradUpLoadResponse uploadImage(BoradUpLoadParams params) {
        String url = "https://portal.example/govapi/api/app/image/upload";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        // The file travels as its own part named "file", sent by POSTFILE together with the
        // ordinary fields from params.getMap(); the reply is mapped onto BoradUpLoadResponse.
        RequestParam fileParam = httpRequest.createParam("file", params.getFile());
        return httpRequest.request(BoradUpLoadResponse.class, RequestMethod.POSTFILE, params.getMap(), fileParam);
    }

    /**
     * 获取详情
     */
    public GovDetailResponse getBoardDetail(GovDetailParams params) {
        String url = "https://portal.example/govapi/api/getAppMessageBoradContent";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        // Takes the same GovDetailParams type that deleteBoard takes, but here only the map is
        // sent, by GET, and the URL has no id segment.
        return httpRequest.request(GovDetailResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 获取业务域
     */
    public BoardDomainResponse getBoardDomain(CommonParams params) {
        String url = "https://portal.example/govapi/api/getAppMessageBoradDomain";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        // The other CommonParams lookups in this class (leaders, statistics, departments, types)
        // use GET, but the domain list is fetched with POST, so keep the method as it is when
        // changing the endpoint.
        return httpRequest.request(BoardDomainResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取领导列表
     */
    public BoradLeaderResponse getBoardLeaders(CommonParams params) {
        String url = "https://portal.example/govapi/api/getAppMessageBoradLeaderList";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        return httpRequest.request(BoradLeaderResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 获取留言板统计
     */
    public BoradStatisticsResponse getBoardStatistics(CommonParams params) {
        String url = "https://portal.example/govapi/api/appMessageBoradStatistics";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        return httpRequest.request(BoradStatisticsResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 获取承办机构
     */
    public BoradDeptResponse getBoardDepts(CommonParams params) {
        String url = "https://portal.example/govapi/api/getAppMessageBoradDeptList";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        return httpRequest.request(BoradDeptResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 获取留言类型
     */
    public BoardTypeResponse getBoardTypes(CommonParams params) {
        String url = "https://portal.example/govapi/api/getAppMessageBoardType";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        // Leaders, statistics, departments and types all follow one pattern: a fixed URL, GET, and
        // a CommonParams map, each mapped onto its own response class.
        return httpRequest.request(BoardTypeResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 修改留言
     */
    public CommonResponse editBoard(BoradEditParams params) {
        String url = "https://portal.example/govapi/api/editAppMessageBorad";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        // editBoard and addBoard take the same BoradEditParams type and differ only in the
        // endpoint; both POST the whole map and return a plain CommonResponse.
        return httpRequest.request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取留言列表
     */
    public BoradListResponse getBoardList(BoradListParams params) {
        String url = "https://portal.example/govapi/api/getAppMessageBoradList";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        // Listing sends BoradListParams by GET, whereas searchBoard POSTs BoradSerchParams to a
        // separate search endpoint.
        return httpRequest.request(BoradListResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 搜索留言
     */
    public BoradSerchResponse searchBoard(BoradSerchParams params) {
        String url = "https://portal.example/govapi/api/getAppMessageBoradSearchList";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        return httpRequest.request(BoradSerchResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 发表留言
     */
    public CommonResponse addBoard(BoradEditParams params) {
        String url = "https://portal.example/govapi/api/addAppMessageBorad";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        return httpRequest.request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 删除留言
     */
    public CommonResponse deleteBoard(GovDetailParams params) {
        // The id is the URL's last path segment, and the whole params map is posted as well.
        String url = "https://portal.example/govapi/api/deleteAppMessageBorad/" + params.getId();
        // The id-bearing URL becomes the request target here, so the map's fields go alongside a
        // path that already names the record.
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        return httpRequest.request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

}

/*
 * Gathers the app's channel, site, client-configuration, points, statistics and download calls.
 * Each method creates a fresh HttpRequest with the inherited apiConfig; endpoints arrive as
 * relative API paths, fixed full URLs, or URLs and JSON paths carried in the params. Most replies
 * are mapped onto a response class by request, but version and splash data are fetched as raw text
 * and parsed by ResponseParser. Where a static JSON file is read instead of the API, the method
 * sets the success flag itself from the content. The two download methods write local files and
 * report progress through a callback.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.dao.BaseDao;
import com.solmelio.gansu.common.net.download.DownloadHelper;
import com.solmelio.gansu.common.net.http.ApiConfig;
import com.solmelio.gansu.common.net.http.HttpRequest;
import com.solmelio.gansu.common.net.http.request.RequestMethod;
import com.solmelio.gansu.common.net.http.request.RequestParam;
import com.solmelio.gansu.common.util.LogUtil;
import com.solmelio.gansu.dao.manager.AppManager;
import com.solmelio.gansu.dao.parser.ResponseParser;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

import java.io.File;
import java.util.List;

public class MainDao extends BaseDao {

    /**
     * Passes context and apiConfig to BaseDao, which supplies the apiConfig used by every request
     * below.
     */
    public MainDao(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    /**
     * 获取版本信息
     * @param versionUpdateParams 参数
     * @return  版本信息
     */
    public VersionUpdateResult getVersionUpdate(VersionUpdateParams versionUpdateParams) {
        // The whole URL comes from the params, and the raw response text is parsed by
        // ResponseParser.parseVersionUpdate instead of being mapped onto a class by request.
        HttpRequest httpRequest = new HttpRequest(versionUpdateParams.getJsonUrl(), apiConfig);
        return ResponseParser.parseVersionUpdate(httpRequest.requestString("", RequestMethod.GET));
    }

    /**
     * 获取频道列表
     * @param channelListParams 参数
     * @return  对应的频道列表
     */
    public ChannelListResult getChannelList(ChannelListParams channelListParams) {
        // TextUtils.isEmpty treats null and "" alike, so either one selects the API branch: POST
        // to the channel endpoint with the params map. A non-empty JSON path is fetched by GET
        // with no parameters instead.
        if (TextUtils.isEmpty(channelListParams.getJsonPath())) {
            HttpRequest httpRequest = new HttpRequest("configapi/api/config/channel/getChannelList", apiConfig);
            return httpRequest.request(ChannelListResult.class, RequestMethod.POST, channelListParams.getMap());
        } else {
            HttpRequest httpRequest = new HttpRequest(channelListParams.getJsonPath(), apiConfig);
            ChannelListResult result = httpRequest.request(ChannelListResult.class, RequestMethod.GET, null);
            // The static JSON supplies no success flag the code relies on, so success is derived
            // here: an empty or missing id marks the result as failed.
            result.set_success(!TextUtils.isEmpty(result.getId()));

            return result;
        }
    }

    /**
     * 获取客户端配置
     * @return  客户端配置
     */
    public AppConfigBean getAppConfig() {
        HttpRequest httpRequest = new HttpRequest("configapi/api/config/appTpl/getClienttplData", apiConfig);
        // A fresh CommonParams supplies the request map, so callers pass nothing.
        return httpRequest.request(AppConfigBean.class, RequestMethod.POST, new CommonParams().getMap());
    }

    /**
     * 获取启动页广告
     * @param param 参数
     * @return  启动页广告
     */
    public SplashADResult getSplashAd(RequestSplashADParam param) {
        // As with the version check, the URL comes from the params and the raw text goes to
        // ResponseParser.parseSplashAd.
        HttpRequest httpRequest = new HttpRequest(param.getJsonUrl(), apiConfig);

        return ResponseParser.parseSplashAd(httpRequest.requestString("", RequestMethod.GET));
    }

    /**
     * 获取运行模式配置
     * @return  运行模式，"high" 时标记为成功
     */
    public RunTypeJsonResponse getRunType() {
        // No separator is added, so the base URL from the AppManager singleton must end with "/":
        // a base ending in "/app/" gives ".../app/json/runType.json".
        String url = AppManager.getInstance().getConfig().getBaseUrl() + "json/runType.json";
        HttpRequest httpRequest = new HttpRequest(url, apiConfig);
        RunTypeJsonResponse response = httpRequest.request(RunTypeJsonResponse.class, RequestMethod.GET, null);
        // Overrides any success value from the reply: only "high", in any letter case, counts as
        // success; any other value, including null, gives false.
        response._success = "high".equalsIgnoreCase(response.getRunType());

        return response;
    }

    /**
     * 下载文件，本地已存在时直接返回成功
     */
    public boolean downloadFile(String filePath, String url, DownloadHelper.Task.ProgressCallback callback) {
        try {
            // A null path or URL fails at once without touching the network.
            if (filePath == null || url == null) {
                return false;
            }
            File file = new File(filePath);
            // An existing file counts as done without any download or size check: the callback, if
            // any, gets 100 of 100 with done set, and true is returned.
            if (file.exists()) {
                if (callback != null) {
                    callback.onProgress(100, 100, true);
                }
                return true;
            }

            String newUrl = url;
            // Strips one trailing slash, so ".../a.zip/" becomes ".../a.zip"; only a single slash
            // is removed.
            if (newUrl.endsWith("/")) {
                newUrl = newUrl.substring(0, newUrl.length() - 1);
            }
            HttpRequest httpRequest = new HttpRequest(newUrl, apiConfig);
            RequestParam fileParam = httpRequest.createParam("file", file);
            RequestParam callbackParam = httpRequest.createParam("callback", callback);

            // The target file and the callback go in as named params, and only a return code of 0
            // from execute counts as success. Any exception in this method is logged and turns
            // into false.
            return httpRequest.execute("", RequestMethod.DOWNLOAD, fileParam, callbackParam) == 0;
        } catch (Exception e) {
            LogUtil.log("MainDao " + e.getMessage());
        }
        return false;
    }

    /**
     * 依次下载文件，遇到失败即停止
     */
    public boolean downloadFiles(String fileDir, List<String> fileList, DownloadHelper.Task.ProgressCallback callback) {
        boolean result = false;
        // A null or empty list returns false, not true.
        if (fileList == null || fileList.isEmpty()) {
            return result;
        }
        for (String url : fileList) {
            // The name keeps its leading slash: for ".../img/a.png" it is "/a.png", so fileDir is
            // joined without a separator and should not end with "/".
            int index = url.lastIndexOf("/");
            String fileName = url.substring(index);
            String filePath = fileDir + fileName;
            // Files are fetched one after another with the same callback; the first failure
            // returns false at once, leaving earlier files on disk and later ones untried. Files
            // that already exist count as successes.
            result = downloadFile(filePath, url, callback);
            if (!result) {
                return result;
            }
        }

        return result;
    }

    /**
     * 获取频道信息
     * @param channelInfoParams 参数
     * @return  对应的频道信息
     */
    public ChannelInfoResponse getChannelInfo(ChannelInfoParams channelInfoParams) {
        HttpRequest httpRequest = new HttpRequest("configapi/api/config/channel/getChannelById", apiConfig);
        return httpRequest.request(ChannelInfoResponse.class, RequestMethod.POST, channelInfoParams.getMap());
    }

    /**
     * 获取二级栏目
     * @param channelListParams 参数
     * @return  二级栏目的列表
     */
    public ChannelListResult getChildChannelList(ChannelListParams channelListParams) {
        // Branches like getChannelList: an empty or null JSON path goes to the API by POST,
        // otherwise the static JSON is read by GET.
        if (TextUtils.isEmpty(channelListParams.getJsonPath())) {
            HttpRequest httpRequest = new HttpRequest("configapi/api/config/channel/getChildChannelListByCode", apiConfig);
            ChannelListResult result = httpRequest.request(ChannelListResult.class, RequestMethod.POST, channelListParams.getMap());
            // The API puts child channels in children; they are moved into list and children
            // cleared, so callers read list in both branches.
            if(result.getChildren()!=null){
                result.setList(result.getChildren());
                result.setChildren(null);
            }

            return result;
        } else {
            HttpRequest httpRequest = new HttpRequest(channelListParams.getJsonPath(), apiConfig);
            ChannelListResult result = httpRequest.request(ChannelListResult.class, RequestMethod.GET, null);
            result.set_success(!TextUtils.isEmpty(result.getId()));
            return result;
        }
    }

    /**
     * 获取站点配置信息
     * @return      站点配置
     */
    public RequestSiteInfoResult getSiteInfo(boolean isTest) {
        // Test mode reads a fixed static site JSON and derives success from a non-empty id;
        // otherwise the site API is called by GET with a fresh CommonParams map.
        if(isTest){
            HttpRequest httpRequest = new HttpRequest("https://portal.example/json/config/site.sitejson", apiConfig);
            RequestSiteInfoResult result = httpRequest.request(RequestSiteInfoResult.class, RequestMethod.GET, null);
            result._success = !TextUtils.isEmpty(result.getId());
            return result;
        }else{
            HttpRequest httpRequest = new HttpRequest("configapi/api/config/site/getSiteInfo", apiConfig);
            return httpRequest.request(RequestSiteInfoResult.class, RequestMethod.GET, new CommonParams().getMap());
        }

    }

    /**
     * 订阅版块
     * @return      订阅结果
     */
    public CommonResponse subscribe(CommonParams params) {
        HttpRequest httpRequest = new HttpRequest("memberapi/api/member/subscribe", apiConfig);
        return httpRequest.request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取积分详情
     * @return      积分详情
     */
    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams params) {
        HttpRequest httpRequest = new HttpRequest("integralapi/api/integral/detail/list", apiConfig);
        return httpRequest.request(IntegralDetailBaseResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 查询个人积分
     * @return      个人积分
     */
    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams params) {
        HttpRequest httpRequest = new HttpRequest("integralapi/api/integral/user/query", apiConfig);
        return httpRequest.request(PersonalIntegralResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取积分规则
     * @return      积分规则
     */
    public IntegralRuleResponse getIntegralRule(IntegralRuleParams params) {
        HttpRequest httpRequest = new HttpRequest("integralapi/api/integral/rule/display", apiConfig);
        return httpRequest.request(IntegralRuleResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 上报打开APP
     * @return      上报结果
     */
    public CommonResponse reportOpenApp(OpenAppParams params) {
        HttpRequest httpRequest = new HttpRequest("operationapi/api/operation/statistics/openApp", apiConfig);
        // The open-app report goes by GET with the params map, while the subscribe and points
        // calls above all use POST.
        return httpRequest.request(CommonResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 获取更新状态
     * @return      更新状态
     */
    public NewsVersionResponse getNewsVersion(NewsVersionParams params) {
        // The path comes from the params and is fetched by GET with no parameters.
        HttpRequest httpRequest = new HttpRequest(params.getJsonPath(), apiConfig);
        NewsVersionResponse result = httpRequest.request(NewsVersionResponse.class, RequestMethod.GET, null);

        // Success means at least one of the three counters is non-zero: c=0, s=0, l=3 gives true,
        // while all three at zero gives false.
        result.set_success(result.getC()!=0 || result.getS()!=0 || result.getL()!=0);
        return result;
    }
}

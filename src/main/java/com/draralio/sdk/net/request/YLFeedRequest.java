/*
 * Builds and sends video feed API requests through one shared Request instance. Each public method
 * follows the same steps. It validates the required ids and returns early after logging if one is
 * empty. It then runs check for SDK initialization and a non-null subscriber. Finally it fills a
 * string parameter map and passes it, together with a URL that Urls builds from a Path constant,
 * to the inherited request method. When any check fails the method simply returns, so the
 * subscriber gets no callback. The two UGC methods wrap the subscriber with UGCCallback.check and
 * loadType before sending.
 */
package com.draralio.sdk.net.request;

import android.text.TextUtils;

import com.draralio.sdk.YLInit;
import com.draralio.sdk.common.net.Request;
import com.draralio.sdk.common.util.FFCheck;
import com.dalnotra.easyuse.util.LogUtils;
import com.draralio.sdk.entity.ChannelList;
import com.draralio.sdk.entity.CpInfo;
import com.draralio.sdk.entity.MediaDetail;
import com.draralio.sdk.entity.MediaList;
import com.draralio.sdk.net.NSubscriber;
import com.draralio.sdk.net.Path;
import com.draralio.sdk.net.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YLFeedRequest extends Request {
    public volatile static YLFeedRequest request = null;

    /**
     * Double-checked lazy creation. Because request is volatile, other threads see the fully
     * constructed instance once it is published.
     */
    public static YLFeedRequest instance() {
        if (request == null) {
            synchronized (YLFeedRequest.class) {
                if (request == null) {
                    request = new YLFeedRequest();
                }
            }
        }
        return request;
    }

    public List<String> mUgcList = new ArrayList<>();

    /**
     * Fails when YLInit.hasInit is false or no subscriber is given, and logs the reason.
     * Initialization is tested before the subscriber.
     */
    private boolean check(NSubscriber t) {
        if (!YLInit.hasInit) {
            LogUtils.error("YLSDK.Request", "must call YLInit.getInstance().build first");
            return false;
        }
        if (t == null) {
            LogUtils.error("YLSDK.Request", "must set callback");
            return false;
        }
        return true;
    }

    /**
     * 小视频推荐 Feed 流
     *
     * @param cid              类别 ID
     * @param loadType         类型 刷新/加载
     */
    public void feedList(String cid, int loadType, NSubscriber<MediaList> subscriber) {
        // The category check runs before check, so an empty cid is reported even when the SDK is
        // not initialized.
        if (TextUtils.isEmpty(cid)) {
            LogUtils.error("YLSDK.Request", "catagory id 不能为空 ！！！");
            return;
        }
        if (!check(subscriber)) return;
        Map<String, String> params = new HashMap<>();
        // loadType is sent as decimal text, so 1 becomes "1".
        params.put("load_type", String.valueOf(loadType));
        params.put("channel_id", cid);
        request(Urls.getCommonUrl(Path.VIDEO_FEED), params, subscriber);
    }
    /**
     * 视频详情的推荐 Feed
     *
     */
    public void getDetailFeed(String videoId, String fromType, NSubscriber<MediaList> subscriber) {
        if(TextUtils.isEmpty(videoId)){
            LogUtils.error("YLSDK.Request", "videoId 不能为空 ！！！");
            return;
        }
        if (!check(subscriber)) return;
        Map<String, String> params = new HashMap<>();
        params.put("id", videoId);
        // A null or empty fromType sets the pg parameter to "0".
        params.put("pg", TextUtils.isEmpty(fromType)? "0":fromType);
        request(Urls.getCommonUrl(Path.VIDEO_DETAIL_FEED), params, subscriber);
    }
    /**
     * 关注的主播视频
     */
    public void getFollowVideos(String userId, int pg,int sz, NSubscriber<MediaList> subscriber) {
        if(TextUtils.isEmpty(userId)){
            LogUtils.error("YLSDK.Request", "userId 不能为空 ！！！");
            return;
        }
        if (!check(subscriber)) return;
        Map<String, String> params = new HashMap<>();
        params.put("user_hash", userId);
        params.put("pg", pg + "");
        request(Urls.getCommonUrl(Path.FOLLOW_CP_VIDEO), params, subscriber);
    }

    /**
     * UGC 数据 Feed 流
     * @param loadType         类型 刷新/加载
     */
    public void ugcList(int loadType, int sz, NSubscriber<MediaList> subscriber) {
        if (!check(subscriber)) return;
        final Map<String, String> params = new HashMap<>();
        // This feed uses a fixed prid of "10", while subFeed uses "16".
        params.put("prid", "10");
        params.put("load_type", String.valueOf(loadType));
        params.put("sz", String.valueOf(sz));
        // The subscriber is not passed directly but is wrapped by UGCCallback.check together with
        // loadType.
        request(Urls.getCommonUrl(Path.VIDEO_UGC_FEED), params, UGCCallback.check(loadType, subscriber));
    }

    /**
     * UGC 专区列表
     */
    public void ugcAlbum(String albumId, int orderNum, int loadType, NSubscriber<MediaList> subscriber) {
        if (!check(subscriber)) return;
        final Map<String, String> params = new HashMap<>();
        // albumId is not validated, and HashMap accepts a null value, so a null id goes into the
        // map unchanged.
        params.put("album_id", albumId);
        params.put("order_num", String.valueOf(orderNum));
        params.put("load_type", String.valueOf(loadType));
        request(Urls.getCommonUrl(Path.VIDEO_UGC_ALBUM), params, UGCCallback.check(loadType, subscriber));
    }

    /**
     * 关注点加载更多
     */
    public void subFeed(long uid, String token, int type, int num, String channelId, NSubscriber<MediaList> subscriber) {
        if (!check(subscriber)) return;
        // FFCheck.check on uid and token gates the request, but neither value is added to params.
        // When the check fails, the method returns without calling the subscriber.
        if (!FFCheck.check(uid, token)) return;
        Map<String, String> params = new HashMap<>();
        params.put("prid", "16");
        params.put("type", String.valueOf(type));
        params.put("channel_id", channelId);
        params.put("num", String.valueOf(num));
        request(Urls.getCommonUrl(Path.VIDEO_SUB_FEED), params, subscriber);
    }

    /**
     * 获取视频详情
     */
    public void getVideoDetail(String videoId, NSubscriber<MediaDetail> subscriber) {
        if (TextUtils.isEmpty(videoId)) {
            LogUtils.error("YLSDK.Request", "videoId 不能为空 ！！！");
            return;
        }
        if (!check(subscriber)) return;
        Map<String, String> params = new HashMap<>();
        params.put("id", videoId);
        request(Urls.getCommonUrl(Path.VIDEO_DETAIL), params, subscriber);

    }

    /**
     * 获取CP 的信息
     */
    public void getCpInfo(String cpId, NSubscriber<CpInfo> subscriber){
        if(TextUtils.isEmpty(cpId)){
            LogUtils.error("YLSDK.Request", "cpId 不能为空 ！！！");
            return;
        }
        if (!check(subscriber)) return;
        Map<String, String> params = new HashMap<>();
        params.put("cp_id", cpId);
        request(Urls.getCommonUrl(Path.VIDEO_CP_INFO), params, subscriber);
    }

    /**
     * 获取频道列表
     */
    public void getChannels(NSubscriber<ChannelList> subscriber) {
        if (!check(subscriber)) return;
        // The channel list uses the static URL base and sends no parameters.
        request(Urls.getStaticUrl(Path.VIDEO_CHANNEL_LIST), null, subscriber);
    }

    /**
     * 获取热门视频
     */
    public void hotVideo(Map<String, String> params, NSubscriber<MediaList> subscriber) {
        if (!check(subscriber)) return;
        // The caller's map is sent as given, and no required keys are checked.
        request(Urls.getCommonUrl(Path.VIDEO_HOT), params, subscriber);
    }
    /**
     * 获取CP号下的视频
     */
    public void getCpVideos(String cpId, int pg, NSubscriber<MediaList> subscriber){
        if(TextUtils.isEmpty(cpId)){
            LogUtils.error("YLSDK.Request", "cpId 不能为空 ！！！");
            return;
        }
        if (!check(subscriber)) return;
        Map<String, String> params = new HashMap<>();
        params.put("cp_id", cpId);
        //默认20
        params.put("sz", "20");
        // pg + "" turns the page number into decimal text, so 2 becomes "2".
        params.put("pg", pg+"");
        request(Urls.getCommonUrl(Path.VIDEO_CP_VIDEO), params, subscriber);
    }
    /**
     * 获取关联视频
     */
    public void getRelateVideos(String videoId, NSubscriber<MediaList> subscriber){
        if(TextUtils.isEmpty(videoId)){
            LogUtils.error("YLSDK.Request", "videoId 不能为空 ！！！");
            return;
        }
        if (!check(subscriber)) return;
        Map<String, String> params = new HashMap<>();
        params.put("id", videoId);
        // Like the channel list, related videos come from the static URL base rather than the
        // common one.
        request(Urls.getStaticUrl(Path.VIDEO_RELATE), params, subscriber);
    }
}

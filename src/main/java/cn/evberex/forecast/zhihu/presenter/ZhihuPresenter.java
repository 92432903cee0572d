/*
 * Fetches the hot list once per loadData through its HttpRequester: it shows loading first, then
 * either hands the items to the view or shows an error with the no-data text or the failure
 * reason.
 */
package cn.evberex.forecast.zhihu.presenter;

import cn.evberex.forecast.base.model.ZhihuResponse;
import cn.evberex.forecast.zhihu.view.ZhihuView;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.HttpRequester;
import com.dalnotra.easyuse.base.mark.RequestCallback;
import com.dalnotra.easyuse.util.CollectionUtils;

/**
 * Loads the Zhihu hot list; an answer without items shows the error view, whose retry loads again.
 */
public class ZhihuPresenter extends BasePresenter {
    private static final String ZHIHU_URL = "http://api.provider.example:8987/weather/api/v1/zhihu";
    protected final ZhihuView view;
    protected final HttpRequester requester = new HttpRequester();

    public ZhihuPresenter(ZhihuView view) {
        this.view = view;
    }

    public void loadData() {
        view.showLoading();
        requester.request("", ZHIHU_URL, ZhihuResponse.class, new RequestCallback<ZhihuResponse>() {
            @Override
            public void onSuccess(int code, ZhihuResponse response) {
                // A null answer and a null or empty list both end here with the no-data message.
                if (response == null || CollectionUtils.hasNullOrEmpty(response.data)) {
                    view.showError("暂无数据");
                    return;
                }
                // hideLoading runs only on this path; the error paths go straight to showError.
                view.hideLoading();
                view.setItems(response.data);
            }

            @Override
            public void onFailure(int code, Object reason) {
                // reason is an Object, so it is concatenated with an empty string, and a null
                // reason shows as "null".
                view.showError(reason + "");
            }
        });
    }
}

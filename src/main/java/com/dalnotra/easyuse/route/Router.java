/*
 * Resolves a url or registered alias to a target string and hands it to the first UrlHandler that
 * accepts it. QueryBundleParser copies the url's query parameters into a Bundle before dispatch.
 * Handlers are asked in list order: app scheme, then http/https, then Activity class names, with
 * any added through addHandlerFirst asked first. Each shorter open overload supplies a null bundle
 * and request code 0 and ends in the four-argument open.
 */
package com.dalnotra.easyuse.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalnotra.easyuse.route.core.ActivityNameHandler;
import com.dalnotra.easyuse.route.core.AppSchemeHandler;
import com.dalnotra.easyuse.route.core.HttpUrlHandler;
import com.dalnotra.easyuse.route.core.QueryBundleParser;
import com.dalnotra.easyuse.route.core.UrlHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由分发工具。
 * 应用内页面的地址为 arjp://页面类全名?参数,
 * 如 arjp://com.dalnotra.easyuse.par.ParSaveActivity?args=1234
 * 远程Url的地址为 http:// 或 https://
 *
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public final class Router {

    /**
     * Lazily built by getInstance; volatile so a thread that sees a non-null value under the
     * double-checked locking also sees a fully built Router.
     */
    public volatile static Router instance;

    public final List<UrlHandler> handlers = new ArrayList<>();

    public final Map<String, String> aliases = new HashMap<>();

    public final QueryBundleParser bundleParser = new QueryBundleParser();

    public Router() {
        handlers.add(new AppSchemeHandler());
        handlers.add(new HttpUrlHandler());
        handlers.add(new ActivityNameHandler());
    }

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * Returns only the alias keys, in HashMap order.
     */
    public List<String> getAliases() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : aliases.entrySet()) {
            list.add(entry.getKey());
        }
        return list;
    }

    /**
     * Index 0 puts the new handler ahead of every handler already in the list; a null handler is
     * ignored.
     */
    public void addHandlerFirst(UrlHandler handler) {
        if (handler != null) {
            handlers.add(0, handler);
        }
    }

    /**
     * 名称可自由定义，相当于标识信息
     *
     * @param alias         名称
     * @param activityClass 具体的Class信息
     */
    public void registerActivity(String alias, Class<? extends Activity> activityClass) {
        // Stores the class name as the target; registering the same alias again replaces the
        // earlier class.
        if (!TextUtils.isEmpty(alias) && activityClass != null) {
            aliases.put(alias, activityClass.getName());
        }
    }

    public void registerAlias(String alias, String target) {
        if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(target)) {
            aliases.put(alias, target);
        }
    }

    public boolean open(Context context, final String url, Bundle bundle, int requestCode) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        // 规避掉?号后面所有内容。直接进行解析
        int queryIndex = url.indexOf("?");
        // For "main?id=5" the path is "main"; with no "?" or one at index 0 the whole url is the
        // path.
        String path = queryIndex > 0 ? url.substring(0, queryIndex) : url;

        // 解析参数
        Bundle parsedBundle = bundleParser.parseQuery(bundle, url);

        // An alias replaces the whole url, e.g. "main?id=5" becomes the registered class name,
        // while id still reaches the page through parsedBundle.
        final String target;
        if (aliases.containsKey(path)) {
            target = aliases.get(path);
        } else {
            target = url;
        }
        for (UrlHandler handler : handlers) {
            if (handler.canHandle(target)) {
                return handler.handle(context, handler.appendRequestCode(target, requestCode), parsedBundle);
            }
        }
        return false;
    }

    public boolean open(Context context, Class clazz) {
        return open(context, clazz.getName());
    }

    public boolean open(Context context, Class clazz, Bundle params) {
        return open(context, clazz.getName(), params);
    }

    public boolean open(Context context, Class clazz, final int requestCode) {
        return open(context, clazz.getName(), null, requestCode);
    }

    public boolean open(Context context, Class clazz, Bundle params, int requestCode) {
        return open(context, clazz.getName(), params, requestCode);
    }

    public boolean open(Context context, String url, final int requestCode) {
        return open(context, url, null, requestCode);
    }

    public boolean open(Context context, String url, Bundle bundle) {
        return open(context, url, bundle, 0);
    }

    public boolean open(Context context, String url) {
        return open(context, url, null, 0);
    }
}

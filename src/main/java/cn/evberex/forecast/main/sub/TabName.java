/*
 * Limits annotated string parameters to the five tab names, which also serve as fragment tags and
 * as the saved tab state.
 */
package cn.evberex.forecast.main.sub;

import androidx.annotation.StringDef;

//  和NavigationItemId对应
//  和TabFragmentFactory创建方法对应
// 首页｜ 图文 ｜视频｜ 游戏 ｜我的
@StringDef({TabName.TAB_MAIN, TabName.TAB_NEWS, TabName.TAB_VIDEO, TabName.TAB_GAME, TabName.TAB_MINE})
public @interface TabName {

    // tab标签
    String TAB_MAIN = "main";

    String TAB_NEWS = "news";

    String TAB_VIDEO = "video";

    String TAB_GAME = "game";

    String TAB_MINE = "mine";

}

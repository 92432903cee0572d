/*
 * Models an ad policy as a three-level tree of plain data: the policy holds a strategy string, a
 * preloading flag and a list of AdStrategy entries; each AdStrategy holds app and SDK identity,
 * coin settings and a list of Ads; each Ads holds a placement's position id, token, banner size
 * and show timing. No class here checks or interprets values. Lists and arrays are null until set,
 * and getters return the stored references directly, so changes made by a caller show in this
 * object.
 */
package com.pelnefen.game.base.be.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * MGC广告策略
 */
@Keep
public class MgcAdNewPolicy {

    /**
     * This top-level adstrategy is a String, while AdStrategy.adstrategy is a separate int field.
     */
    public String adstrategy;
    /**
     * Null until set; the getter returns this list itself rather than a copy.
     */
    public List<AdStrategy> adstrategyinfo;
    /**
     * Stored as an int flag; nothing in this class reads or checks it.
     */
    public int is_open_preloading;

    public String getAdstrategy() {
        return adstrategy;
    }

    public List<AdStrategy> getAdstrategyinfo() {
        return adstrategyinfo;
    }

    public int getIs_open_preloading() {
        return is_open_preloading;
    }

    public void setAdstrategy(String adstrategy) {
        this.adstrategy = adstrategy;
    }

    public void setAdstrategyinfo(List<AdStrategy> adstrategyinfo) {
        this.adstrategyinfo = adstrategyinfo;
    }

    public void setIs_open_preloading(int is_open_preloading) {
        this.is_open_preloading = is_open_preloading;
    }

    /**
     * A static nested class, so it can be created without an enclosing MgcAdNewPolicy instance.
     */
    public static class AdStrategy {

        /**
         * Null until set; holds the placements that belong to this strategy.
         */
        public List<Ads> ads;
        public int adstrategy;
        public String app_name;
        public int hb_max_coins;
        public int hb_min_coins;
        /**
         * The three hb fields plus is_open_hb match the fields of the same names in AdConfig, but
         * nothing here copies values between them.
         */
        public double hb_rate;
        public int id;
        public int is_open_hb;
        public int jointype;
        public String name;
        public String pack;
        /**
         * The uppercase names SDKKEY and SDKTOKEN carry over into their accessors, such as
         * getSDKKEY and setSDKTOKEN.
         */
        public String SDKKEY;
        public String SDKTOKEN;

        public List<Ads> getAds() {
            return ads;
        }

        public int getAdstrategy() {
            return adstrategy;
        }

        public String getApp_name() {
            return app_name;
        }

        public int getHb_max_coins() {
            return hb_max_coins;
        }

        public int getHb_min_coins() {
            return hb_min_coins;
        }

        public double getHb_rate() {
            return hb_rate;
        }

        public int getId() {
            return id;
        }

        public int getIs_open_hb() {
            return is_open_hb;
        }

        public int getJointype() {
            return jointype;
        }

        public String getName() {
            return name;
        }

        public String getPack() {
            return pack;
        }

        public String getSDKKEY() {
            return SDKKEY;
        }

        public String getSDKTOKEN() {
            return SDKTOKEN;
        }

        public void setAds(List<Ads> ads) {
            this.ads = ads;
        }

        public void setAdstrategy(int adstrategy) {
            this.adstrategy = adstrategy;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setHb_max_coins(int hb_max_coins) {
            this.hb_max_coins = hb_max_coins;
        }

        public void setHb_min_coins(int hb_min_coins) {
            this.hb_min_coins = hb_min_coins;
        }

        public void setHb_rate(double hb_rate) {
            this.hb_rate = hb_rate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_open_hb(int is_open_hb) {
            this.is_open_hb = is_open_hb;
        }

        public void setJointype(int jointype) {
            this.jointype = jointype;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPack(String pack) {
            this.pack = pack;
        }

        public void setSDKKEY(String SDKKEY) {
            this.SDKKEY = SDKKEY;
        }

        public void setSDKTOKEN(String SDKTOKEN) {
            this.SDKTOKEN = SDKTOKEN;
        }

        /**
         * Also static, so an instance needs no enclosing AdStrategy.
         */
        public static class Ads {

            /**
             * Only the banner size has initializers here (640 by 100, the same as the AdConfig
             * defaults); the other ints start at 0 and the strings at null.
             */
            public int banner_height = 100;
            public int banner_width = 640;
            public int first_show_num;
            /**
             * A two-level array with no fixed shape enforced here; the setter stores the given
             * array without copying it, so later changes to that array show here.
             */
            public int[][] first_show_time;
            public int id;
            public String name;
            public String posId;
            public int skip_ad_time;
            public int task_success_coins;
            public String token;
            /**
             * A plain int, with no range checked by this class.
             */
            public int type;
            public String url;

            public int getBanner_height() {
                return banner_height;
            }

            public int getBanner_width() {
                return banner_width;
            }

            public int getFirst_show_num() {
                return first_show_num;
            }

            public int[][] getFirst_show_time() {
                return first_show_time;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPosId() {
                return posId;
            }

            public int getSkip_ad_time() {
                return skip_ad_time;
            }

            public int getTask_success_coins() {
                return task_success_coins;
            }

            public String getToken() {
                return token;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setBanner_height(int banner_height) {
                this.banner_height = banner_height;
            }

            public void setBanner_width(int banner_width) {
                this.banner_width = banner_width;
            }

            public void setFirst_show_num(int first_show_num) {
                this.first_show_num = first_show_num;
            }

            public void setFirst_show_time(int[][] first_show_time) {
                this.first_show_time = first_show_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPosId(String posId) {
                this.posId = posId;
            }

            public void setSkip_ad_time(int skip_ad_time) {
                this.skip_ad_time = skip_ad_time;
            }

            public void setTask_success_coins(int task_success_coins) {
                this.task_success_coins = task_success_coins;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

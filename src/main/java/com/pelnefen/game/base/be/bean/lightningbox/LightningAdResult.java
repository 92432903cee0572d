/*
 * Models an ad response as nested, mutable beans. The top level holds a status code and a list of
 * bids, and each bid carries a native ad with one link, a list of creative assets and impression
 * tracker URLs. The link groups many lists of tracking URLs by event, with download and install
 * events in their own sub-bean. Every type is a plain holder: fields are public, and each accessor
 * reads or writes exactly one field with no checks. A reader therefore has to handle null at every
 * level from bid down to assets, and 0 for any int or double that was never assigned.
 */
package com.pelnefen.game.base.be.bean.lightningbox;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LightningAdResult {

    public String version;
    public String ad_system;
    public String id;
    /**
     * An int status value that is 0 when never assigned. No meaning for its values is decided in
     * this class, so callers compare it themselves.
     */
    public int code;
    /**
     * These double-underscore fields are plain strings like the rest. Their accessors keep the
     * underscores in the method names, as in get__hostname__, so name-based bean mapping sees the
     * same spelling as the field.
     */
    public String __ecsname__;
    public String __hostname__;
    public String __git_branch_name__;
    public String __git_commit_times__;
    public String __git_last_update_time__;
    /**
     * Null unless assigned. An empty list and a missing list are separate states, and callers must
     * check for both before iterating.
     */
    public List<BidBean> bid;

    /**
     * Accessors here are grouped as getters first, then setters, rather than in field order. Each
     * one still maps to exactly one field.
     */
    public String getAd_system() {
        return ad_system;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter this result.
     */
    public List<BidBean> getBid() {
        return bid;
    }

    public int getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String get__ecsname__() {
        return __ecsname__;
    }

    public String get__git_branch_name__() {
        return __git_branch_name__;
    }

    public String get__git_commit_times__() {
        return __git_commit_times__;
    }

    public String get__git_last_update_time__() {
        return __git_last_update_time__;
    }

    public String get__hostname__() {
        return __hostname__;
    }

    public void setAd_system(String ad_system) {
        this.ad_system = ad_system;
    }

    public void setBid(List<BidBean> bid) {
        this.bid = bid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set__ecsname__(String __ecsname__) {
        this.__ecsname__ = __ecsname__;
    }

    public void set__git_branch_name__(String __git_branch_name__) {
        this.__git_branch_name__ = __git_branch_name__;
    }

    public void set__git_commit_times__(String __git_commit_times__) {
        this.__git_commit_times__ = __git_commit_times__;
    }

    public void set__git_last_update_time__(String __git_last_update_time__) {
        this.__git_last_update_time__ = __git_last_update_time__;
    }

    public void set__hostname__(String __hostname__) {
        this.__hostname__ = __hostname__;
    }

    /**
     * One bid entry: the native ad payload plus its identifiers. The names ad_system and uuid also
     * appear at the top level and in ExtraInfoBean, but nothing here copies values between those
     * levels, so each level is set on its own.
     */
    public static class BidBean {

        /**
         * Null unless assigned. The link, the assets and the impression trackers are reachable
         * only through this object, so a null here means none of them are present.
         */
        public AdmnativeBean admnative;
        public String impid;
        public String crid;
        public String purpose;
        /**
         * Separate from the action field in LinkBean. Both are ints defaulting to 0, and nothing
         * here keeps them in step.
         */
        public int action;
        public String ad_system;
        public String uuid;

        public int getAction() {
            return action;
        }

        public String getAd_system() {
            return ad_system;
        }

        public AdmnativeBean getAdmnative() {
            return admnative;
        }

        public String getCrid() {
            return crid;
        }

        public String getImpid() {
            return impid;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setAd_system(String ad_system) {
            this.ad_system = ad_system;
        }

        public void setAdmnative(AdmnativeBean admnative) {
            this.admnative = admnative;
        }

        public void setCrid(String crid) {
            this.crid = crid;
        }

        public void setImpid(String impid) {
            this.impid = impid;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * A flat holder of extra per-ad values: fractional figures are double, counters and ids
         * are int, and the rest are strings. Every numeric field starts at 0 and every string at
         * null, and the accessors do no range or format checks. A value of 0 is therefore
         * indistinguishable from one never set.
         */
        public static class ExtraInfoBean {
            public String addata_name;
            public String st;
            public String p_index;
            /**
             * This and the other double fields are binary floating point. Comparing two of them
             * for exact equality after arithmetic can fail by a rounding difference.
             */
            public double supmc;
            public double surtc;
            public String suindus;
            public int suauid;
            public double sucop;
            public double sop;
            public double srtc;
            public String sindus;
            public double scop;
            public String m_version;
            public String m_name;
            public double suop;
            public String cam_rt;
            /**
             * The int fields such as agt_id can hold values only up to 2,147,483,647; a larger id
             * cannot be stored in them.
             */
            public int agt_id;
            public int sauid;
            public double spr;
            public int cache;
            public double crtc;
            public int pid;
            public int suindex;
            public String ad_system;
            public String cindus;
            public String indus;
            public int ad_user_id;
            public String uuid;
            public int c_gen;
            public String cts;
            public String put_scope;
            public int tasize;
            public double cpr;
            public double cop;
            public String deid;

            public String getAddata_name() {
                return addata_name;
            }

            /**
             * Every setter in this class assigns the value as given, with no trimming, rounding or
             * range check.
             */
            public void setAddata_name(String value) {
                this.addata_name = value;
            }

            public String getSt() {
                return st;
            }

            public void setSt(String value) {
                this.st = value;
            }

            public String getP_index() {
                return p_index;
            }

            public void setP_index(String value) {
                this.p_index = value;
            }

            public double getSupmc() {
                return supmc;
            }

            public void setSupmc(double value) {
                this.supmc = value;
            }

            public double getSurtc() {
                return surtc;
            }

            public void setSurtc(double value) {
                this.surtc = value;
            }

            public String getSuindus() {
                return suindus;
            }

            public void setSuindus(String value) {
                this.suindus = value;
            }

            public int getSuauid() {
                return suauid;
            }

            public void setSuauid(int value) {
                this.suauid = value;
            }

            public double getSucop() {
                return sucop;
            }

            public void setSucop(double value) {
                this.sucop = value;
            }

            public double getSop() {
                return sop;
            }

            public void setSop(double value) {
                this.sop = value;
            }

            public double getSrtc() {
                return srtc;
            }

            public void setSrtc(double value) {
                this.srtc = value;
            }

            public String getSindus() {
                return sindus;
            }

            public void setSindus(String value) {
                this.sindus = value;
            }

            public double getScop() {
                return scop;
            }

            public void setScop(double value) {
                this.scop = value;
            }

            public String getM_version() {
                return m_version;
            }

            public void setM_version(String value) {
                this.m_version = value;
            }

            public String getM_name() {
                return m_name;
            }

            public void setM_name(String value) {
                this.m_name = value;
            }

            public double getSuop() {
                return suop;
            }

            public void setSuop(double value) {
                this.suop = value;
            }

            public String getCam_rt() {
                return cam_rt;
            }

            public void setCam_rt(String value) {
                this.cam_rt = value;
            }

            public int getAgt_id() {
                return agt_id;
            }

            public void setAgt_id(int value) {
                this.agt_id = value;
            }

            public int getSauid() {
                return sauid;
            }

            public void setSauid(int value) {
                this.sauid = value;
            }

            public double getSpr() {
                return spr;
            }

            public void setSpr(double value) {
                this.spr = value;
            }

            public int getCache() {
                return cache;
            }

            public void setCache(int value) {
                this.cache = value;
            }

            public double getCrtc() {
                return crtc;
            }

            public void setCrtc(double value) {
                this.crtc = value;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int value) {
                this.pid = value;
            }

            public int getSuindex() {
                return suindex;
            }

            public void setSuindex(int value) {
                this.suindex = value;
            }

            public String getAd_system() {
                return ad_system;
            }

            public void setAd_system(String value) {
                this.ad_system = value;
            }

            public String getCindus() {
                return cindus;
            }

            public void setCindus(String value) {
                this.cindus = value;
            }

            public String getIndus() {
                return indus;
            }

            public void setIndus(String value) {
                this.indus = value;
            }

            public int getAd_user_id() {
                return ad_user_id;
            }

            public void setAd_user_id(int value) {
                this.ad_user_id = value;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String value) {
                this.uuid = value;
            }

            public int getC_gen() {
                return c_gen;
            }

            public void setC_gen(int value) {
                this.c_gen = value;
            }

            public String getCts() {
                return cts;
            }

            public void setCts(String value) {
                this.cts = value;
            }

            public String getPut_scope() {
                return put_scope;
            }

            public void setPut_scope(String value) {
                this.put_scope = value;
            }

            public int getTasize() {
                return tasize;
            }

            public void setTasize(int value) {
                this.tasize = value;
            }

            public double getCpr() {
                return cpr;
            }

            public void setCpr(double value) {
                this.cpr = value;
            }

            public double getCop() {
                return cop;
            }

            public void setCop(double value) {
                this.cop = value;
            }

            public String getDeid() {
                return deid;
            }

            public void setDeid(String value) {
                this.deid = value;
            }
        }

        /**
         * The native ad body: an int ad_id, one LinkBean holding a url and its tracker lists, a
         * list of creative assets, and a list of impression tracker URL strings.
         */
        public static class AdmnativeBean {

            public int ad_id;
            public LinkBean link;
            /**
             * May be null or empty. setAssets stores the list reference it is given, so a caller
             * that reuses and edits that list also changes this ad.
             */
            public List<AssetsBean> assets;
            /**
             * A list of URL strings. Nothing here removes duplicates, so a repeated entry stays
             * repeated.
             */
            public List<String> imptrackers;

            public int getAd_id() {
                return ad_id;
            }

            public LinkBean getLink() {
                return link;
            }

            public List<AssetsBean> getAssets() {
                return assets;
            }

            public List<String> getImptrackers() {
                return imptrackers;
            }

            public void setAd_id(int ad_id) {
                this.ad_id = ad_id;
            }

            public void setLink(LinkBean link) {
                this.link = link;
            }

            public void setAssets(List<AssetsBean> assets) {
                this.assets = assets;
            }

            public void setImptrackers(List<String> imptrackers) {
                this.imptrackers = imptrackers;
            }

            /**
             * The link part of the native ad. It holds a url with an int action, an app name and
             * package, and tracker URL lists for separate events: clicks, jumps, effective clicks
             * and jumps, leaving a detail view, finishing playback, activity and errors. A nested
             * bean covers download and install events. Each list field is null until assigned and
             * is stored by reference.
             */
            public static class LinkBean {

                public String url;
                public int action;

                /**
                 * This getter sits above its field. Java lets a method read a field declared later
                 * in the class, so the order has no effect.
                 */
                public String get__action_tip__() {
                    return __action_tip__;
                }

                public String __action_tip__;
                public String package_name; //app包名
                public String app_name;//app名称
                /**
                 * Null unless set, so reaching any of its four lists requires a null check on this
                 * field first.
                 */
                public DownloadtrackersBean downloadtrackers;//下载上报链接
                public List<String> clicktrackers;//点击上报链接数组
                public List<String> jumptrackers;//跳转上报链接
                /**
                 * Stored as an int rather than a boolean, so any value is kept as given, not just
                 * 0 and 1.
                 */
                public int dynamic_download;
                public List<String> effectiveclicktrackers;
                public List<String> effectivejumptrackers;
                public List<String> exitdetailtrackers;//退出详情
                public List<String> finishplaytrackers;//结束播放
                public List<String> activetrackers;//活跃上报链接
                public List<String> errortrackers;//错误

                public int getDynamic_download() {
                    return dynamic_download;
                }

                public void setDynamic_download(int dynamic_download) {
                    this.dynamic_download = dynamic_download;
                }

                public String getUrl() {
                    return this.url;
                }

                public void setUrl(String value) {
                    this.url = value;
                }

                public int getAction() {
                    return this.action;
                }

                public void setAction(int value) {
                    this.action = value;
                }

                public void set__action_tip__(String urls) {
                    this.__action_tip__ = urls;
                }

                public String getPackage_name() {
                    return package_name;
                }

                public void setPackage_name(String package_name) {
                    this.package_name = package_name;
                }

                public String getApp_name() {
                    return app_name;
                }

                public void setApp_name(String app_name) {
                    this.app_name = app_name;
                }

                public List<String> getActivetrackers() {
                    return activetrackers;
                }

                public void setActivetrackers(List<String> activetrackers) {
                    this.activetrackers = activetrackers;
                }

                public DownloadtrackersBean getDownloadtrackers() {
                    return downloadtrackers;
                }

                public void setDownloadtrackers(DownloadtrackersBean downloadtrackers) {
                    this.downloadtrackers = downloadtrackers;
                }

                public List<String> getClicktrackers() {
                    return clicktrackers;
                }

                public void setClicktrackers(List<String> clicktrackers) {
                    this.clicktrackers = clicktrackers;
                }

                public List<String> getJumptrackers() {
                    return jumptrackers;
                }

                public void setJumptrackers(List<String> jumptrackers) {
                    this.jumptrackers = jumptrackers;
                }

                public List<String> getEffectiveclicktrackers() {
                    return effectiveclicktrackers;
                }

                public void setEffectiveclicktrackers(List<String> effectiveclicktrackers) {
                    this.effectiveclicktrackers = effectiveclicktrackers;
                }

                public List<String> getEffectivejumptrackers() {
                    return effectivejumptrackers;
                }

                public void setEffectivejumptrackers(List<String> effectivejumptrackers) {
                    this.effectivejumptrackers = effectivejumptrackers;
                }

                public List<String> getExitdetailtrackers() {
                    return exitdetailtrackers;
                }

                public void setExitdetailtrackers(List<String> exitdetailtrackers) {
                    this.exitdetailtrackers = exitdetailtrackers;
                }

                public List<String> getFinishplaytrackers() {
                    return finishplaytrackers;
                }

                public void setFinishplaytrackers(List<String> finishplaytrackers) {
                    this.finishplaytrackers = finishplaytrackers;
                }

                public List<String> getErrortrackers() {
                    return errortrackers;
                }

                public void setErrortrackers(List<String> errortrackers) {
                    this.errortrackers = errortrackers;
                }

                /**
                 * Four independent URL lists for the download and install lifecycle: start and
                 * finish of download, and start and finish of install. Each is null until set. A
                 * caller handling the finish event must not assume the matching start list exists.
                 */
                public static class DownloadtrackersBean {
                    public List<String> startdownload;
                    public List<String> finishdownload;
                    public List<String> startinstall;
                    public List<String> finishinstall;

                    public List<String> getStartdownload() {
                        return startdownload;
                    }

                    public void setStartdownload(List<String> startdownload) {
                        this.startdownload = startdownload;
                    }

                    public List<String> getFinishdownload() {
                        return finishdownload;
                    }

                    public void setFinishdownload(List<String> finishdownload) {
                        this.finishdownload = finishdownload;
                    }

                    public List<String> getStartinstall() {
                        return startinstall;
                    }

                    public void setStartinstall(List<String> startinstall) {
                        this.startinstall = startinstall;
                    }

                    public List<String> getFinishinstall() {
                        return finishinstall;
                    }

                    public void setFinishinstall(List<String> finishinstall) {
                        this.finishinstall = finishinstall;
                    }
                }
            }

            /**
             * One creative asset. Text and URLs are strings, ids, sizes and counts are ints,
             * duration is a float and exp_st is a long. Fields are declared in two places, with
             * comment_num, star, required and exp_st placed among the accessors, but declaration
             * order does not change behaviour.
             */
            public static class AssetsBean {

                public String title;
                /**
                 * The asset's own int id, stored apart from the ad_id in AdmnativeBean; the two
                 * are not linked here.
                 */
                public int id;
                public String data;
                public String video_url;
                public String logo_url;
                /**
                 * An int defaulting to 0. No mapping from its values to kinds of asset is defined
                 * in this class.
                 */
                public int creative_type;
                public int exp_timeout;
                /**
                 * A float keeps only about seven significant digits, so a very long duration with
                 * a fractional part loses precision.
                 */
                public float duration;
                /**
                 * Width and height are separate ints defaulting to 0. Code that computes an aspect
                 * ratio from them must guard against a zero height.
                 */
                public int video_width;
                public int video_height;

                public int getComment_num() {
                    return comment_num;
                }

                public void setComment_num(int comment_num) {
                    this.comment_num = comment_num;
                }

                public int comment_num;

                public float getDuration() {
                    return duration;
                }

                public void setDuration(float duration) {
                    this.duration = duration;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                /**
                 * Assigns the argument to logo_url whatever the parameter is called. setVideo_url
                 * and setCreative_type below follow the same pattern.
                 */
                public void setLogo_url(String category) {
                    this.logo_url = category;
                }

                public int getStar() {
                    return star;
                }

                public void setStar(int star) {
                    this.star = star;
                }

                public int getRequired() {
                    // required and star are ints, not booleans or floats, and both are 0 when
                    // never set.
                    return required;
                }

                public void setRequired(int required) {
                    this.required = required;
                }

                public int star;
                public int required;

                public int getVideo_height() {
                    return video_height;
                }

                public void setVideo_height(int video_height) {
                    this.video_height = video_height;
                }

                public int getVideo_width() {
                    return video_width;
                }

                public void setVideo_width(int video_width) {
                    this.video_width = video_width;
                }

                public long getExp_st() {
                    return exp_st;
                }

                public void setExp_st(long exp_st) {
                    this.exp_st = exp_st;
                }

                /**
                 * Held as a long, unlike exp_timeout, which is an int. A value above 2,147,483,647
                 * fits here but would not fit in exp_timeout.
                 */
                public long exp_st;//广告素材的开始时间

                public int getExp_timeout() {
                    return exp_timeout;
                }

                public void setExp_timeout(int exp_timeout) {
                    this.exp_timeout = exp_timeout;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String category) {
                    // Assigns without this., which works because no parameter or local variable
                    // here shadows video_url.
                    video_url = category;
                }

                public int getCreative_type() {
                    return creative_type;
                }

                public void setCreative_type(int category) {
                    creative_type = category;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return this.title;
                }

                public void setTitle(String value) {
                    this.title = value;
                }

                /**
                 * Returns data as one string; any structure inside it is not parsed by this class.
                 */
                public String getData() {
                    return this.data;
                }

                public void setData(String value) {
                    this.data = value;
                }
            }
        }
    }

}

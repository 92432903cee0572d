/*
 * Holds an ad response as a tree: a top-level int res and msg string, one AdBean, and under it an
 * AdextBean and a VideoextBean, the latter with its own VtBean. Values pass down only by nesting,
 * and no member computes or checks anything. Each getter and setter just reads or writes one
 * public field. Any nested object is null until set, so reaching a deep value such as a VtBean
 * list means null-checking each level from ad down.
 */
package com.pelnefen.game.base.be.bean.joomob;

import java.util.List;
import java.util.Map;

public class JooMobAdResult {

    /**
     * res is a bare int with no named codes here; it reads 0 when unset, so 0 cannot be told apart
     * from a missing value.
     */
    public int res;
    /**
     * msg is free text stored as given, and null if absent.
     */
    public String msg;
    /**
     * A single AdBean rather than a list, and null when no ad is present.
     */
    public AdBean ad;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public AdBean getAd() {
        return ad;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    /**
     * Holds one ad's int codes, link and text strings, image slots, size, two nested extension
     * objects and two tracking lists, all independent of each other.
     */
    public static class AdBean {

        /**
         * act, adt and clktype are unchecked ints with no constants here, and each reads 0 when
         * unset.
         */
        public int act;
        public int adt;
        public int clktype;
        /**
         * lpg and dplink are separate link strings; this class never falls back from one to the
         * other.
         */
        public String lpg;
        public String dplink;
        /**
         * The three image slots are separate fields rather than a list, so any of img, img2 and
         * img3 may be null on its own.
         */
        public String img;
        public String img2;
        public String img3;
        public String icon;
        public String txt;
        public String title;
        /**
         * adw and adh are a plain int pair with no unit or bounds enforced here; leaving both
         * unset gives 0 by 0.
         */
        public int adw;
        public int adh;
        /**
         * adext and videoext are independent and each may be null; having one says nothing about
         * the other.
         */
        public AdextBean adext;
        public VideoextBean videoext;
        /**
         * imp and click are kept by reference: the setter stores the caller's list and the getter
         * returns it unchanged, so edits on either side show up on both.
         */
        public List<String> imp;
        public List<String> click;
        /**
         * html is one more string that can coexist with the image and text fields. Nothing here
         * chooses between them. Its accessors come first in the class but behave like the rest.
         */
        public String html;

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public int getAct() {
            return act;
        }

        public int getAdt() {
            return adt;
        }

        public int getClktype() {
            return clktype;
        }

        public String getLpg() {
            return lpg;
        }

        public String getDplink() {
            return dplink;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getIcon() {
            return icon;
        }

        public String getTxt() {
            return txt;
        }

        public String getTitle() {
            return title;
        }

        public int getAdw() {
            return adw;
        }

        public int getAdh() {
            return adh;
        }

        public AdextBean getAdext() {
            return adext;
        }

        public VideoextBean getVideoext() {
            return videoext;
        }

        public List<String> getImp() {
            return imp;
        }

        public List<String> getClick() {
            return click;
        }

        public void setAct(int act) {
            this.act = act;
        }

        public void setAdt(int adt) {
            this.adt = adt;
        }

        public void setClktype(int clktype) {
            this.clktype = clktype;
        }

        public void setLpg(String lpg) {
            this.lpg = lpg;
        }

        public void setDplink(String dplink) {
            this.dplink = dplink;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public void setImg3(String img3) {
            this.img3 = img3;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAdw(int adw) {
            this.adw = adw;
        }

        public void setAdh(int adh) {
            this.adh = adh;
        }

        public void setAdext(AdextBean adext) {
            this.adext = adext;
        }

        public void setVideoext(VideoextBean videoext) {
            this.videoext = videoext;
        }

        public void setImp(List<String> imp) {
            this.imp = imp;
        }

        public void setClick(List<String> click) {
            this.click = click;
        }

        /**
         * Mixes single strings and lists. pkg and downstart are plain Strings, while downsucc,
         * installsucc, appactive and kt are string lists, so these fields cannot all be handled
         * the same way.
         */
        public static class AdextBean {

            public String pkg;
            public String downstart;
            public List<String> downsucc;
            public List<String> installsucc;
            public List<String> appactive;
            public List<String> kt;

            public String getPkg() {
                return pkg;
            }

            public String getDownstart() {
                return downstart;
            }

            public List<String> getDownsucc() {
                return downsucc;
            }

            public List<String> getInstallsucc() {
                return installsucc;
            }

            public List<String> getAppactive() {
                return appactive;
            }

            public List<String> getKt() {
                return kt;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setDownstart(String downstart) {
                this.downstart = downstart;
            }

            public void setDownsucc(List<String> downsucc) {
                this.downsucc = downsucc;
            }

            public void setInstallsucc(List<String> installsucc) {
                this.installsucc = installsucc;
            }

            public void setAppactive(List<String> appactive) {
                this.appactive = appactive;
            }

            public void setKt(List<String> kt) {
                this.kt = kt;
            }
        }

        /**
         * Mixes strings, ints, a map and a nested VtBean, and each member stays at its Java
         * default until set.
         */
        public static class VideoextBean {

            public String vurl;
            public String vhtml;
            /**
             * duation is used exactly as spelled, and getDuation and setDuation follow that
             * spelling, so renaming the field alone would leave the accessors out of step.
             */
            public int duation;
            /**
             * pt maps each string key to its own list of strings, and the key set is not fixed
             * here. A key that is absent gives null from Map.get rather than an empty list, and
             * the whole map is null until set.
             */
            public Map<String, List<String>> pt;
            /**
             * vt adds one more nested level and is null until set.
             */
            public VtBean vt;
            /**
             * keep is an unchecked int that reads 0 when unset.
             */
            public int keep;
            public String lpic;
            public String lurl;

            public String getVurl() {
                return vurl;
            }

            public String getVhtml() {
                return vhtml;
            }

            public int getDuation() {
                return duation;
            }

            public Map<String, List<String>> getPt() {
                return pt;
            }

            public VtBean getVt() {
                return vt;
            }

            public int getKeep() {
                return keep;
            }

            public String getLpic() {
                return lpic;
            }

            public String getLurl() {
                return lurl;
            }

            public void setVurl(String vurl) {
                this.vurl = vurl;
            }

            public void setVhtml(String vhtml) {
                this.vhtml = vhtml;
            }

            public void setDuation(int duation) {
                this.duation = duation;
            }

            public void setPt(Map<String, List<String>> pt) {
                this.pt = pt;
            }

            public void setVt(VtBean vt) {
                this.vt = vt;
            }

            public void setKeep(int keep) {
                this.keep = keep;
            }

            public void setLpic(String lpic) {
                this.lpic = lpic;
            }

            public void setLurl(String lurl) {
                this.lurl = lurl;
            }

            /**
             * Groups five separate string lists. Any of them may be null or empty, and none is
             * checked against another.
             */
            public static class VtBean {

                public List<String> vs;
                public List<String> vc;
                public List<String> vi;
                public List<String> lpgclick;
                public List<String> lpgclose;

                public List<String> getVs() {
                    return vs;
                }

                public List<String> getVc() {
                    return vc;
                }

                public List<String> getVi() {
                    return vi;
                }

                public List<String> getLpgclick() {
                    return lpgclick;
                }

                public List<String> getLpgclose() {
                    return lpgclose;
                }

                public void setVs(List<String> vs) {
                    this.vs = vs;
                }

                public void setVc(List<String> vc) {
                    this.vc = vc;
                }

                public void setVi(List<String> vi) {
                    this.vi = vi;
                }

                public void setLpgclick(List<String> lpgclick) {
                    this.lpgclick = lpgclick;
                }

                public void setLpgclose(List<String> lpgclose) {
                    this.lpgclose = lpgclose;
                }
            }
        }
    }
}

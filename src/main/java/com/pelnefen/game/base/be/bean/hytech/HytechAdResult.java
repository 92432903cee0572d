/*
 * Holds an ad response in three nested levels: the top-level outcome (success flag, search id and
 * message), a single AdsBean under ads, and an optional NativeMaterialBean inside that. Every
 * field is public and has a getter and setter with no checks, so values are only as sound as
 * whatever filled them. Unset ints read as 0, unset booleans as false, and unset strings and
 * objects as null. Readers must null-check ads and native_material before walking down.
 */
package com.pelnefen.game.base.be.bean.hytech;

public class HytechAdResult {

    /**
     * Defaults to false, so a result whose flag was never set reads as unsuccessful.
     */
    public boolean success;
    public String search_id;
    /**
     * Holds one AdsBean, not a list, and stays null when no ad part was filled in.
     */
    public AdsBean ads;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getSearch_id() {
        return search_id;
    }

    public AdsBean getAds() {
        return ads;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class AdsBean {

        /**
         * A plain int code with no constants or checks here; it reads 0 when never set, which
         * cannot be told apart from an explicit 0.
         */
        public int material_type;
        public String html_snippet;
        public String bottoming_snippet;
        /**
         * Sits one level deeper and is independent of the two snippet strings above; it stays null
         * unless set.
         */
        public NativeMaterialBean native_material;

        public int getMaterial_type() {
            return material_type;
        }

        public String getHtml_snippet() {
            return html_snippet;
        }

        public String getBottoming_snippet() {
            return bottoming_snippet;
        }

        public NativeMaterialBean getNative_material() {
            return native_material;
        }

        public void setMaterial_type(int material_type) {
            this.material_type = material_type;
        }

        public void setHtml_snippet(String html_snippet) {
            this.html_snippet = html_snippet;
        }

        public void setBottoming_snippet(String bottoming_snippet) {
            this.bottoming_snippet = bottoming_snippet;
        }

        public void setNative_material(NativeMaterialBean native_material) {
            this.native_material = native_material;
        }

        public static class NativeMaterialBean {
            /**
             * type and interaction_type are unchecked ints like material_type, and both default to
             * 0.
             */
            public int type;
            public String text_icon_snippet;
            public String image_snippet;
            public String motivate_snippet;
            public String video_snippet;
            /**
             * ext is kept as a raw string, and nothing here parses it.
             */
            public String ext;
            public int interaction_type;

            public int getType() {
                return type;
            }

            public String getText_icon_snippet() {
                return text_icon_snippet;
            }

            public String getImage_snippet() {
                return image_snippet;
            }

            public String getMotivate_snippet() {
                return motivate_snippet;
            }

            public String getVideo_snippet() {
                return video_snippet;
            }

            public String getExt() {
                return ext;
            }

            public int getInteraction_type() {
                return interaction_type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setText_icon_snippet(String text_icon_snippet) {
                this.text_icon_snippet = text_icon_snippet;
            }

            public void setImage_snippet(String image_snippet) {
                this.image_snippet = image_snippet;
            }

            public void setMotivate_snippet(String motivate_snippet) {
                this.motivate_snippet = motivate_snippet;
            }

            public void setVideo_snippet(String video_snippet) {
                this.video_snippet = video_snippet;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }

            public void setInteraction_type(int interaction_type) {
                this.interaction_type = interaction_type;
            }
        }
    }
}

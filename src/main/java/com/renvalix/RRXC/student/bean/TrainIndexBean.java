/*
 * Wraps the train tab's banner data in two levels. The bean holds one ItemsEntity object, not a
 * list, and that object holds the list of banners, each an image address and a target URL.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The train tab's banners.
 */
public class TrainIndexBean implements Serializable {

    /**
     * A single object, so reaching the banners takes getItems().getBanner(), and either step can
     * be null before its setter runs.
     */
    private ItemsEntity items;

    public ItemsEntity getItems() {
        return items;
    }

    public void setItems(ItemsEntity items) {
        this.items = items;
    }

    public static class ItemsEntity implements Serializable {

        private List<BannerEntity> banner;

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public static class BannerEntity implements Serializable {

            private String img;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

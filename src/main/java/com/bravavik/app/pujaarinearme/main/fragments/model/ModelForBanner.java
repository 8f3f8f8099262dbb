/*
 * Holds a banner reply: a status string and an ad object whose data list gives each item's title,
 * description and image path, all as text.
 */
package com.bravavik.app.pujaarinearme.main.fragments.model;

import java.util.List;

public class ModelForBanner {

    /**
     * status is text here, not a boolean.
     */
    private String status;
    private AdBean ad;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    /**
     * Wraps the item list; getData() returns the stored list itself, or null if none was set.
     */
    public static class AdBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One banner item; image_path is kept as given, with no check of its form or target.
         */
        public static class DataBean {

            private String title;
            private String description;
            private String image_path;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }
        }
    }
}

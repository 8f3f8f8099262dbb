/*
 * Gson target for assets/chalisa.json, holding a top-level aartidata list. DataBaseHelper copies
 * the id, name and discription of each entry into the chalisa table, and the adapters show these
 * beans.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti.model;

import java.util.List;

public class ModelFoAartiChalisa {

    /**
     * Filled by Gson from the JSON key of the same name.
     */
    private List<AartidataBean> aartidata;

    public List<AartidataBean> getAartidata() {
        return aartidata;
    }

    public void setAartidata(List<AartidataBean> aartidata) {
        this.aartidata = aartidata;
    }

    public static class AartidataBean {

        /**
         * Kept as text. It is bound as an SQL parameter into the INTEGER PRIMARY KEY column and
         * compared with that column on update.
         */
        private String id;
        private String name;
        private String discription;
        /**
         * A drawable resource id, not part of the data file.
         */
        private int image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDiscription() {
            return discription;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        /**
         * Returns 0 unless setImage was called. ChalisaAdapter passes the value straight to
         * setImageResource.
         */
        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }
    }
}

/*
 * Gson target for assets/panchaang.json, holding a top-level panchaang_data list. DataBaseHelper
 * turns each entry into a panchaang row and adds a month_year column derived from the date.
 */
package com.bravavik.app.pujaarinearme.calander.model;

import java.util.List;

public class ModelForPachang {

    /**
     * The underscore name matches the JSON key, which Gson maps by field name.
     */
    private List<PanchaangDataBean> panchaang_data;

    public List<PanchaangDataBean> getPanchaang_data() {
        return panchaang_data;
    }

    public void setPanchaang_data(List<PanchaangDataBean> panchaang_data) {
        this.panchaang_data = panchaang_data;
    }

    public static class PanchaangDataBean {

        /**
         * Parsed but not inserted. The panchaang table gives each row its own id.
         */
        private String id;
        /**
         * Written as dd/MM/yyyy. DataBaseHelper splits it on '/', turns the middle part (1 to 12)
         * into an English month name and joins it with the year. For example, month 3 of year Y
         * becomes "March Y".
         */
        private String date;
        private String title;
        private String subtitle;
        /**
         * The spelling matches the JSON key and the table column name.
         */
        private String discription;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getDiscription() {
            return discription;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }
    }
}

/*
 * Gson target for the log-in response. The member details sit two levels down, in applicant.data.
 * NearByFragment parses the JSON stored under login_json_data back into this type and takes the
 * member_id of the first data entry.
 */
package com.bravavik.app.pujaarinearme.login.model;

import java.util.List;

public class ModelForLogin {

    private String status;
    private String message;
    /**
     * Parsed from the nested applicant object. It is null when the JSON has none.
     */
    private ApplicantBean applicant;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ApplicantBean getApplicant() {
        return applicant;
    }

    public void setApplicant(ApplicantBean applicant) {
        this.applicant = applicant;
    }

    public static class ApplicantBean {
        /**
         * A list even though readers use only index 0.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Kept as text and sent as-is as the member key of the location-save call.
             */
            private String member_id;
            private String fullname;
            private String email;
            private String phone;

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}

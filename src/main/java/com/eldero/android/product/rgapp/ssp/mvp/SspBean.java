/*
 * Holds one page of the list reply as Gson builds it from the custom field: a count plus a list of
 * entries, each with text fields and a list of attached materials. Gson fills fields by name
 * through reflection, so each field name must match its JSON key exactly. Renaming a field leaves
 * it at null or 0 without any error. Keys absent from the reply also stay at their defaults, which
 * is why callers check infoList for null before use. The getters and setters hold no logic, and
 * Gson does not go through them when it parses.
 */
package com.eldero.android.product.rgapp.ssp.mvp;

import java.util.List;

public class SspBean {

    /**
     * Stays 0 if the key is absent; the fragment decides paging from the list size, not from this
     * count.
     */
    private int totalCount;
    /**
     * Null when the reply has no infoList key; the fragment treats null and empty alike as no
     * items, and a size of 10 or more as a full page.
     */
    private List<InfoListBean> infoList;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One list entry; every scalar field is a String kept exactly as sent, so any number or flag
     * in them arrives as text.
     */
    public static class InfoListBean {

        private String cstatus;
        private String rqstPerson;
        private String rqsttime;
        private String rqstcontent;
        private String caseAnswerDetail;
        private String isOpen;
        private String caseAnswerOu;
        private String linkNumber;
        private String rqsttitle;
        private String address;
        private String lnglat;
        private String caseguid;
        private String serialnum;
        /**
         * Null when the entry has no materialInfoList key, while an empty JSON array gives an
         * empty list.
         */
        private List<MaterialInfoListBean> materialInfoList;

        public String getAddress() {
            return address;
        }

        public String getCaseAnswerDetail() {
            return caseAnswerDetail;
        }

        public String getCaseAnswerOu() {
            return caseAnswerOu;
        }

        public String getCaseguid() {
            return caseguid;
        }

        public String getCstatus() {
            return cstatus;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getLinkNumber() {
            return linkNumber;
        }

        public String getLnglat() {
            return lnglat;
        }

        public List<MaterialInfoListBean> getMaterialInfoList() {
            return materialInfoList;
        }

        public String getRqstPerson() {
            return rqstPerson;
        }

        public String getRqstcontent() {
            return rqstcontent;
        }

        public String getRqsttime() {
            return rqsttime;
        }

        public String getRqsttitle() {
            return rqsttitle;
        }

        public String getSerialnum() {
            return serialnum;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCaseAnswerDetail(String caseAnswerDetail) {
            this.caseAnswerDetail = caseAnswerDetail;
        }

        public void setCaseAnswerOu(String caseAnswerOu) {
            this.caseAnswerOu = caseAnswerOu;
        }

        public void setCaseguid(String caseguid) {
            this.caseguid = caseguid;
        }

        public void setCstatus(String cstatus) {
            this.cstatus = cstatus;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setLinkNumber(String linkNumber) {
            this.linkNumber = linkNumber;
        }

        public void setLnglat(String lnglat) {
            this.lnglat = lnglat;
        }

        public void setMaterialInfoList(List<MaterialInfoListBean> materialInfoList) {
            this.materialInfoList = materialInfoList;
        }

        public void setRqstPerson(String rqstPerson) {
            this.rqstPerson = rqstPerson;
        }

        public void setRqstcontent(String rqstcontent) {
            this.rqstcontent = rqstcontent;
        }

        public void setRqsttime(String rqsttime) {
            this.rqsttime = rqsttime;
        }

        public void setRqsttitle(String rqsttitle) {
            this.rqsttitle = rqsttitle;
        }

        public void setSerialnum(String serialnum) {
            this.serialnum = serialnum;
        }

        /**
         * One attachment entry nested inside a list entry.
         */
        public static class MaterialInfoListBean {

            private String attachName;
            private String filename;
            /**
             * An int, so a value outside int range or a non-numeric value makes Gson throw and
             * fails the whole parse.
             */
            private int filesize;
            /**
             * Kept under this exact spelling because Gson matches the field name to the reply key.
             */
            private String filrext;

            public String getAttachName() {
                return attachName;
            }

            public String getFilename() {
                return filename;
            }

            public int getFilesize() {
                return filesize;
            }

            public String getFilrext() {
                return filrext;
            }

            public void setAttachName(String attachName) {
                this.attachName = attachName;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public void setFilesize(int filesize) {
                this.filesize = filesize;
            }

            public void setFilrext(String filrext) {
                this.filrext = filrext;
            }
        }
    }
}

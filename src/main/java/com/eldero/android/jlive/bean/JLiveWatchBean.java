/*
 * Wraps a single block of two string-keyed integer maps, one of person figures and one of visit
 * figures, stored and returned as given.
 */
package com.eldero.android.jlive.bean;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class JLiveWatchBean {

    private WatchStatVOBean watchStatVO;

    public WatchStatVOBean getWatchStatVO() {
        return watchStatVO;
    }

    public void setWatchStatVO(WatchStatVOBean watchStatVO) {
        this.watchStatVO = watchStatVO;
    }

    public static class WatchStatVOBean {
        /**
         * The getters return each map itself, so callers see later changes. Values are boxed
         * Integers, and unboxing the null returned for a missing key into an int throws
         * NullPointerException.
         */
        private Map<String, Integer> personMap;
        private Map<String, Integer> visitMap;

        public Map<String, Integer> getPersonMap() {
            return personMap;
        }

        public void setPersonMap(Map<String, Integer> personMap) {
            this.personMap = personMap;
        }

        public Map<String, Integer> getVisitMap() {
            return visitMap;
        }

        public void setVisitMap(Map<String, Integer> visitMap) {
            this.visitMap = visitMap;
        }


    }
}

/*
 * Holds app menu settings through plain accessors. The two nested types are independent holders,
 * and task rules live in one static list shared by all instances.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The menu list of the app: the personalised bottom menus (PersonaliseNav: the menu's binding and
 * the channels shown by default) and the task rules (TaskRule: an action and the count that
 * completes it), kept for the whole app in taskRuleList.
 */
public class MenuListEntity implements Serializable {
    /**
     * Static and not initialised here, so it is null until assigned, and one assignment is seen
     * everywhere; as a static field it is not part of any instance's serialised state.
     */
    public static List<TaskRule> taskRuleList;

    private String mpName;

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public static class PersonaliseNav implements Serializable {
        private String binding;
        /**
         * Starts empty rather than null, but setDefaultMobileLists can replace it with null or
         * with the caller's own list, which the getter then returns as is.
         */
        private List<String> defaultMobileLists = new ArrayList<>();

        public String getBinding() {
            return binding;
        }

        public void setBinding(String binding) {
            this.binding = binding;
        }

        public List<String> getDefaultMobileLists() {
            return defaultMobileLists;
        }

        public void setDefaultMobileLists(List<String> defaultMobileLists) {
            this.defaultMobileLists = defaultMobileLists;
        }
    }

    public static class TaskRule implements Serializable {
        public String action;
        public int targetValue;
    }
}

/*
 * Holds one site's position, name and id together with a list of kind entries, each carrying a
 * text id, a name and an int id.
 */
package com.eldero.android.jlive.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 直播类型数据
 */
@Keep
public class LivingCategory {
    /**
     * Primitive, so it reads 0 until set.
     */
    private int position;
    private String webName;
    private String webId;
    /**
     * Null until set; getList returns the list itself, so adding entries through it changes this
     * object.
     */
    private List<CategoryKind> list;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getWebName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public List<CategoryKind> getList() {
        return list;
    }

    public void setList(List<CategoryKind> list) {
        this.list = list;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public static class CategoryKind {
        private String kindId;
        private String kindName;
        private int id;

        /**
         * Declared explicitly because declaring the two-argument constructor removes Java's
         * implicit no-argument one, which any code creating instances without arguments needs.
         */
        public CategoryKind() {
        }

        /**
         * Leaves kindName null; set it afterwards if a name is needed.
         */
        public CategoryKind(String kindId, int id) {
            this.kindId = kindId;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKindId() {
            return kindId;
        }

        public void setKindId(String kindId) {
            this.kindId = kindId;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }
    }
}

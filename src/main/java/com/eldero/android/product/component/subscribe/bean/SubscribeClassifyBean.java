/*
 * A plain holder that Gson fills from the classlist array; the field names are the JSON keys it
 * reads.
 */
package com.eldero.android.product.component.subscribe.bean;

/** One class of the subscribable columns: its id and name. */
public class SubscribeClassifyBean {

    private String classid;
    private String classname;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}

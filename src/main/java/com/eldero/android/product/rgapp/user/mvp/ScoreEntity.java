/*
 * Holds one score record as four text fields (type, num, numType and createDay) with plain getters
 * and setters that do no checking or conversion, so num stays a String.
 */
package com.eldero.android.product.rgapp.user.mvp;

public class ScoreEntity {
    private String type;
    private String num;
    private String numType;
    private String createDay;

    public String getCreateDay() {
        return createDay;
    }

    public String getNum() {
        return num;
    }

    public String getNumType() {
        return numType;
    }

    public String getType() {
        return type;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumType(String numType) {
        this.numType = numType;
    }

    public void setType(String type) {
        this.type = type;
    }
}

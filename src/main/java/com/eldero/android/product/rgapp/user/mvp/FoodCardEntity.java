/*
 * String-only holder for one food card: its code, number and value, plus the holder's name, person
 * number and phone, each with a plain getter and setter. No field is parsed or checked. A value
 * such as cardValue stays as text, and any field is null until it is set.
 */
package com.eldero.android.product.rgapp.user.mvp;

public class FoodCardEntity {

    private String cardCode;
    private String cardNum;
    private String cardValue;
    private String name;
    private String personNo;
    private String phone;

    public String getCardCode() {
        return cardCode;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardValue() {
        return cardValue;
    }

    public String getName() {
        return name;
    }

    public String getPersonNo() {
        return personNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardValue(String cardValue) {
        this.cardValue = cardValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonNo(String personNo) {
        this.personNo = personNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

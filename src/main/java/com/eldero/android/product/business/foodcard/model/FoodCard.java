/*
 * Holds a canteen card's number and balance as text, as FoodCardManager reads them from card_no
 * and balance; both are set once, in the constructor.
 */
package com.eldero.android.product.business.foodcard.model;

/** The user's canteen card: its number and balance. */
public class FoodCard {

    private String cardNum = "";
    private String cardValue = "";

    public FoodCard(String cardNum, String cardValue) {
        this.cardNum = cardNum;
        this.cardValue = cardValue;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardValue() {
        return cardValue;
    }
}

/*
 * String-only holder for one food card transaction record: amount, resulting balance, record
 * number, time and type. Setters store values unchanged and nothing converts them. Callers must
 * parse amount and balance themselves and must handle null for any field that was never set.
 */
package com.eldero.android.product.rgapp.user.mvp;

public class FoodCardRecordEntity {

    private String amount;
    private String balance;
    private String recordNo;
    private String recordTime;
    private String recordType;

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}

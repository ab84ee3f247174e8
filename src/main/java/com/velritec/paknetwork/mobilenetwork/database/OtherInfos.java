/*
 * Holds six text values for a network's extra services, from balance check to helpline. The fields
 * are public, so they can be read and written directly as well as through the getters, the setters
 * and the six-argument constructor.
 */
package com.velritec.paknetwork.mobilenetwork.database;

public class OtherInfos {
    public String balanceCheck;
    public String cardLoad;
    public String balanceShare;
    public String advanceBalance;
    public String checkSimNo;
    public String helpLine;

    /**
     * Leaves every field null until a setter or direct assignment fills it.
     */
    public OtherInfos() {
    }

    /**
     * The arguments are assigned by position in field order, so swapping two strings still
     * compiles but stores each value under the wrong service.
     */
    public OtherInfos(String balanceCheck, String cardLoad, String balanceShare, String advanceBalance, String checkSimNo, String helpLine) {
        this.balanceCheck = balanceCheck;
        this.cardLoad = cardLoad;
        this.balanceShare = balanceShare;
        this.advanceBalance = advanceBalance;
        this.checkSimNo = checkSimNo;
        this.helpLine = helpLine;
    }

    public void setBalanceCheck(String balanceCheck) {
        this.balanceCheck = balanceCheck;
    }

    public void setCardLoad(String cardLoad) {
        this.cardLoad = cardLoad;
    }

    public void setBalanceShare(String balanceShare) {
        this.balanceShare = balanceShare;
    }

    public void setAdvanceBalance(String advanceBalance) {
        this.advanceBalance = advanceBalance;
    }

    public void setCheckSimNo(String checkSimNo) {
        this.checkSimNo = checkSimNo;
    }

    public void setHelpLine(String helpLine) {
        this.helpLine = helpLine;
    }

    public String getBalanceCheck() {
        return balanceCheck;
    }

    public String getCardLoad() {
        return cardLoad;
    }

    public String getBalanceShare() {
        return balanceShare;
    }

    public String getAdvanceBalance() {
        return advanceBalance;
    }

    public String getCheckSimNo() {
        return checkSimNo;
    }

    public String getHelpLine() {
        return helpLine;
    }
}

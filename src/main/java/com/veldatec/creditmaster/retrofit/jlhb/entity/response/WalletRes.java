/*
 * Holds the wallet balance as a double; 0 when the answer omits it.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class WalletRes {

    private double balance;

    public double getBalance() {
        return balance;
    }
}

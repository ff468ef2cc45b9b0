/*
 * Event carrying an int code; BANK_CARDS_REFRESH is the only code defined here, and the no-arg
 * constructor leaves it 0.
 */
package com.veldatec.creditmaster.framework.event;

public class BankCardsChangeEvent {


    private int code;
    //银行卡刷新
    public static final int BANK_CARDS_REFRESH = 311;


    public BankCardsChangeEvent(int code){
        this.code=code;
    }
  public BankCardsChangeEvent(){}

    //我们在用户发起事件消息和用户接收事件消息，对事件消息的状态做区分
    public int getCode() {
        return code;
    }
}

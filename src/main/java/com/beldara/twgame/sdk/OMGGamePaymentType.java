package com.beldara.twgame.sdk;

/*
 * title：OMGGamePaymentType
 * description：支付有关类型
 */

public class OMGGamePaymentType {
    /** 全渠道支付 **/
    public static int ALL_CHANNEL = 1;
    /** 其他渠道支付 **/
    public static int OTHER_CHANNEL = 2;
    /** 点卡支付 **/
    public static int POINT_CART_CHANNEL = 3;
}

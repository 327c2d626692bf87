/*
 * Defines int constants CODE_0 to CODE_32, each equal to the number in its name (CODE_10 is 0x0A,
 * that is 10; CODE_32 is 0x20, that is 32), plus aliases of BR variable ids.
 */
package com.hd.cash;

public class CashCodes {

  public final static int CODE_0 = 0x00;
  /**
   * Blank finals like this one get their value only in the static block below, which must assign
   * each exactly once or the class does not compile.
   */
  public final static int CODE_1;
  public final static int CODE_2;
  public final static int CODE_3;
  public final static int CODE_4 = 0x04;
  public final static int CODE_5 = 0x05;
  public final static int CODE_6;
  public final static int CODE_7 = 0x07;
  public final static int CODE_8 = 0x08;
  public final static int CODE_9;
  public final static int CODE_10 = 0x0A;
  public final static int CODE_11 = 0x0B;
  public final static int CODE_12 = 0x0C;
  public final static int CODE_13;
  public final static int CODE_14;
  public final static int CODE_15 = 0x0F;
  public final static int CODE_16 = 0x10;
  public final static int CODE_17 = 0x11;
  public final static int CODE_18;
  public final static int CODE_19;
  public final static int CODE_20 = 0x14;
  public final static int CODE_21 = 0x15;
  public final static int CODE_22;
  public final static int CODE_23;

  public final static int CODE_24;
  public final static int CODE_25;

  public final static int CODE_26 = 0x1A;
  public final static int CODE_27 = 0x1B;
  public final static int CODE_28;
  public final static int CODE_29 = 0x1D;
  public final static int CODE_30 = 0x1E;
  public final static int CODE_31 = 0x1F;
  public final static int CODE_32 = 0x20;

  // Variable ids of this package's bindings, in the app's one BR numbering.
  public final static int GOODS = BR.goods;
  /**
   * goods and GOODS hold the same id, as do records and RECORDS, so either spelling works wherever
   * a BR id is expected.
   */
  public final static int goods = BR.goods;
  public final static int RECORDS = BR.records;
  public final static int records = BR.records;
  public final static int MSG_BEAN = BR.msgBean;
  public final static int MSG_TYPE_BEAN = BR.msgTypeBean;
  public final static int attList = BR.attList;
  public final static int goodsSpecAtt = BR.goodsSpecAtt;
  public final static int viewModel = BR.viewModel;

  static {
    // Fields set here are not compile-time constants, so they cannot be switch case labels. CODE_1
    // works in an if but not as a case label, while CODE_4 works in both.
    CODE_28 = 0x1C;
    CODE_1 = 0x01;
    CODE_2 = 0x02;
    CODE_3 = 0x03;
    CODE_6 = 0x06;
    CODE_9 = 0x09;
    CODE_13 = 0x0D;
    CODE_14 = 0x0E;
    CODE_18 = 0x12;
    CODE_19 = 0x13;
    CODE_22 = 0x16;
    CODE_23 = 0x17;
    CODE_24 = 0x18;
    CODE_25 = 0x19;
  }
}

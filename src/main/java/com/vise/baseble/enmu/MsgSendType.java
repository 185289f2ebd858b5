/*
 * Kinds of message sends. Each kind carries a timeout in milliseconds, a resend count and a
 * numeric type code. MSG_NORMAL is the only kind with zero resends.
 */
package com.vise.baseble.enmu;

public enum MsgSendType {

	MSG_GPS(5*1000,4,1),MSG_STATE(5*1000,4,2),MSG_CAR(5*1000,4,3),
	MSG_NORMAL(5*1000,0,0),MSG_CONTROL(10*1000,4,4);

	/**
	 * Used as the overall timeout in milliseconds: 5000 for most kinds and 10000 for MSG_CONTROL.
	 */
	private final int value;
	private final int count;// 重发次数
	private final int type;//1:gps,2:state 3:car


	private MsgSendType(int value, int count, int type) {
		this.value = value;
		this.count = count;
		this.type = type;
	}


	public int getCount() {
		return count;
	}

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

}

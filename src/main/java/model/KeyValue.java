/*
 * Holds one validation error: the name of the rejected field and its message; only the message can
 * be read back.
 */
package model;

/** 校验错误（ErrsParser） */
public class KeyValue {
	private String field;
	private String errMsg;

	public void setField(String field) { this.field = field; }
	public String getErrMsg() { return errMsg; }
	public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
}

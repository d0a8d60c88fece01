package model;

/** 校验错误（ErrsParser） */
public class KeyValue {
	private String field;
	private String errMsg;

	public void setKey(String field) { this.field = field; }
	public String getValue() { return errMsg; }
	public void setValue(String errMsg) { this.errMsg = errMsg; }
}

/*
 * Holds the logged-in owner's profile as filled from the user info JSON, plus a static slot for
 * the current owner. Fields are set one by one and read back unchanged, with no validation.
 */
package model;

/** 登录的业主信息（UserInfoParser填写） */
public class AppConfig {
	/**
	 * Nothing in this class assigns it, so it stays null until some caller stores the parsed owner
	 * here; readers must handle that.
	 */
	public static AppConfig instance;	//当前登录的业主
	/**
	 * The tests fill this from the JSON key "id", so the field name differs from the wire key.
	 */
	private int userId;	//业主id
	private String loginName;	//登录名
	private int points;	//积分
	private boolean audited;	//是否已审核
	private int sex;	//性别 0保密 1男 2女
	private String realName;	//真实姓名
	private String nick;	//昵称
	private String birthday;	//生日 yyyy-MM-dd
	private String mobile;	//手机
	private String buildNum;	//楼号
	private String unitNum;	//单元号
	private String roomNum;	//房间号
	/**
	 * In the tests a profile without a community parses to null, so a parsed owner carries one
	 * here.
	 */
	private Banner community;	//所在小区

	public int getUserId() { return userId; }
	public void setUserId(int userId) { this.userId = userId; }
	public String getLoginName() { return loginName; }
	public void setLoginName(String loginName) { this.loginName = loginName; }
	public int getPoints() { return points; }
	public void setPoints(int points) { this.points = points; }
	public boolean getAudited() { return audited; }
	public void setAudited(boolean audited) { this.audited = audited; }
	public int getSex() { return sex; }
	public void setSex(int sex) { this.sex = sex; }
	public String getRealName() { return realName; }
	public void setRealName(String realName) { this.realName = realName; }
	public String getNick() { return nick; }
	public void setNick(String nick) { this.nick = nick; }
	public String getBirthday() { return birthday; }
	public void setBirthday(String birthday) { this.birthday = birthday; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getBuildNum() { return buildNum; }
	public void setBuildNum(String buildNum) { this.buildNum = buildNum; }
	public String getUnitNum() { return unitNum; }
	public void setUnitNum(String unitNum) { this.unitNum = unitNum; }
	public String getRoomNum() { return roomNum; }
	public void setRoomNum(String roomNum) { this.roomNum = roomNum; }
	public Banner getCommunity() { return community; }
	public void setCommunity(Banner community) { this.community = community; }
}

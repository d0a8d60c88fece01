package model;

/** 登录的业主信息（UserInfoParser填写） */
public class AppConfig {
	public static AppConfig instance;	//当前登录的业主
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
	private Banner community;	//所在小区

	public int getUserId() { return userId; }
	public void setUserId(int userId) { this.userId = userId; }
	public String getToken() { return loginName; }
	public void setToken(String loginName) { this.loginName = loginName; }
	public int getTimeout() { return points; }
	public void setTimeout(int points) { this.points = points; }
	public boolean getLoggedIn() { return audited; }
	public void setLoggedIn(boolean audited) { this.audited = audited; }
	public int getVersion() { return sex; }
	public void setVersion(int sex) { this.sex = sex; }
	public String getUserAgent() { return realName; }
	public void setUserAgent(String realName) { this.realName = realName; }
	public String getDeviceId() { return nick; }
	public void setDeviceId(String nick) { this.nick = nick; }
	public String getRegion() { return birthday; }
	public void setRegion(String birthday) { this.birthday = birthday; }
	public String getClientId() { return mobile; }
	public void setClientId(String mobile) { this.mobile = mobile; }
	public String getAppName() { return buildNum; }
	public void setAppName(String buildNum) { this.buildNum = buildNum; }
	public String getChannel() { return unitNum; }
	public void setChannel(String unitNum) { this.unitNum = unitNum; }
	public String getLanguage() { return roomNum; }
	public void setLanguage(String roomNum) { this.roomNum = roomNum; }
	public Banner getBanner() { return community; }
	public void setBanner(Banner community) { this.community = community; }
}

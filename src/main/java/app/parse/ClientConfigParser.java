package app.parse;

import android.util.Log;

import org.json.JSONObject;

import service.AppState;

public class ClientConfigParser {
    /**
     * Fills AppState from one config document. Nothing is returned, and failures are only logged.
     */
    public static void apply(String json) {
        if (json != null) {
            try{
                // The steps run in this order inside one try block. An absent section is skipped;
                // an exception at any step keeps the fields already assigned and skips all later
                // ones.
                JSONObject obj = new JSONObject(json);		//创建一个JSONObject
                // 都存放在AppState中
                if (obj.optJSONArray("CommunitiesConfig") != null){
                    AppState.communities = CommunitiesConfigParser.parseList(obj.getJSONArray("CommunitiesConfig"));	//小区配置
                }
                if (obj.optJSONArray("IndexActionButtonsConfig") != null){
                    AppState.indexActionButtons = IndexActionButtonsParser.parseList((obj.getJSONArray("IndexActionButtonsConfig")));	//首页按钮配置
                }
                if (obj.optJSONArray("MerchantsCategoryConfig") != null){
                    AppState.merchantCategories = MerchantCategoryParser.parseMerchantCategoryList(obj.getJSONArray("MerchantsCategoryConfig"));	//商家类别配置
                }
                if (obj.optJSONArray("LifeServiceActionButtonsConfig") != null){
                    AppState.lifeServiceButtons = LifeServiceActionButtonsParser.parseList(obj.getJSONArray("LifeServiceActionButtonsConfig"));	//生活服务按钮配置
                }
                if (obj.opt("HTMLPageURLConfig") != null){
                    AppState.htmlPageUrls = HtmlPageUrlConfigParser.parse(obj.get("HTMLPageURLConfig").toString());		//HTMLPageURL配置
                }
                if (obj.opt("BBSConfig") != null){
                    // BbsConfigParser returns null on failure, so this can replace an earlier
                    // config with null.
                    AppState.bbsConfig = BbsConfigParser.parse(obj.get("BBSConfig").toString());		//BBS配置
                    System.out.println(AppState.bbsConfig!=null);

                }
                if (obj.opt("AndroidPhoneVer") != null){
                    // The value must be whole-number text within long range. "1.2" throws here and
                    // leaves latestAppUrl unassigned.
                    AppState.latestVersion = Long.parseLong(obj.get("AndroidPhoneVer").toString());								//客户端最新版本配置
                }
                if (obj.opt("AndroidPhoneAppURL") != null){
                    AppState.latestAppUrl = obj.get("AndroidPhoneAppURL").toString();								// 最新版本下载路径
                }
            }catch (Exception ex){
                ex.printStackTrace();
                Log.e("ClientConfigService", "生成ClientConfig异常");
            }
        }
    }
}

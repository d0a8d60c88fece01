/*
 * Converts merchant JSON into Event objects, either one merchant from its own JSON text or a page
 * of merchants from the "list" array of a page object. Image keys are passed as text to ImgParser
 * and profit data to ProfitParser. ProfitParser's coupon parsing calls parseMerchant again for
 * each coupon's merchant, so the two classes build nested merchants and coupons in turn. Each
 * method creates its own parser and shares no state. Failures are not thrown: a single merchant
 * becomes null, and a page keeps the merchants built before the failing element.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import model.Event;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Builds Event objects from merchant JSON, each key into the Event field of the same name.
 */
public class MerchantParser
{
    //解析单个商家信息
    public static Event parseMerchant(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();     //创建JSON解析器
        Event vo = new Event();  //创建VO

        if(jsonString != null)
        {
            try
            {
                JSONObject jo = (JSONObject) jsonParser.parse(jsonString);
                // id is required. A missing id throws NullPointerException, and the catch turns
                // the whole merchant into null. json-simple gives whole numbers as Long, so 7
                // becomes "7" and parses.
                vo.setId(Integer.parseInt(jo.get("id").toString()));
                if(jo.get("shopName") != null)
                    vo.setShopName(jo.get("shopName").toString());
                if(jo.get("shopIntro") != null)
                    vo.setShopIntro(jo.get("shopIntro").toString());
                if(jo.get("address") != null)
                    vo.setAddress(jo.get("address").toString());
                if(jo.get("phone") != null)
                    vo.setPhone(jo.get("phone").toString());
                if(jo.get("profitsCount") != null)
                    vo.setProfitsCount(Integer.parseInt(jo.get("profitsCount").toString()));
                if(jo.get("createTime") != null)
                    vo.setCreateTime(jo.get("createTime").toString());
                if(jo.get("merchType") != null)
                    vo.setMerchType(jo.get("merchType").toString());
                // The value goes to ImgParser as text. Unlike the list parser, this method has no
                // numeric fallback into shopIconId.
                if(jo.get("shopIcon") != null)
                    vo.setShopIcon(ImgParser.parse(jo.get("shopIcon").toString()));
                if(jo.get("shopIconId") != null)
                    vo.setShopIconId(Integer.parseInt(jo.get("shopIconId").toString()));
                if(jo.get("shopCoordinate") != null)
                    vo.setShopCoordinate(jo.get("shopCoordinate").toString());
                if(jo.get("attachImgs") != null)
                    vo.setAttachImgs(ImgParser.parseList(jo.get("attachImgs").toString()));
                // In a single merchant, profits must be a JSON array. Any other type fails this
                // cast and makes the whole merchant null.
                if(jo.get("profits") != null)
                    vo.setProfits(ProfitParser.parseProfitList((JSONArray) jo.get("profits")));
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("MerchantService", "创建MerchantVO失败");
                // Resetting to null discards the partly filled Event, so callers receive either a
                // fully read object or null.
                vo = null;
            }
        }
        else
            vo = null;

        return vo;
    }

    //解析商家列表
    public static ArrayList parseMerchantList(String jsonString) throws org.json.JSONException
    {
        JSONParser jsonParser = new JSONParser();  //基于Json-simple库
        JSONObject jsonObject = null;
        try
        {
            // Null or malformed input is only logged. jsonObject stays null and an empty list is
            // returned.
            jsonObject = (JSONObject) jsonParser.parse(jsonString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        JSONArray jsonArray = jsonObject == null ? null : (JSONArray) jsonObject.get("list");  //解析出list
        Event vo = new Event();  //创建VOList
        ArrayList voList = new ArrayList();
        if (jsonArray != null)
        {
            try
            {
                // Any exception, such as an element without id, ends the loop, and the merchants
                // added before it are kept. For a list of three whose second entry lacks id, one
                // merchant is returned.
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    vo = new Event();  //创建VO
                    vo.setId(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("shopName") != null)
                        vo.setShopName(jsonObject.get("shopName").toString());
                    if(jsonObject.get("shopIntro") != null)
                        vo.setShopIntro(jsonObject.get("shopIntro").toString());
                    if(jsonObject.get("address") != null)
                        vo.setAddress(jsonObject.get("address").toString());
                    if(jsonObject.get("phone") != null)
                        vo.setPhone(jsonObject.get("phone").toString());
                    if(jsonObject.get("profitsCount") != null)
                        vo.setProfitsCount(Integer.parseInt(jsonObject.get("profitsCount").toString()));
                    if(jsonObject.get("createTime") != null)
                        vo.setCreateTime(jsonObject.get("createTime").toString());
                    if(jsonObject.get("merchType") != null)
                        vo.setMerchType(jsonObject.get("merchType").toString());
                    if(jsonObject.get("shopIcon") != null)
                    {
                        // When shopIcon is not an image, it is read as a number into shopIconId. A
                        // later shopIconId then overwrites that value.
                        if(ImgParser.parse(jsonObject.get("shopIcon").toString()) != null)
                            vo.setShopIcon(ImgParser.parse(jsonObject.get("shopIcon").toString()));
                        else
                            vo.setShopIconId(Integer.parseInt(jsonObject.get("shopIcon").toString()));
                    }
                    if(jsonObject.get("shopIconId") != null)
                        vo.setShopIconId(Integer.parseInt(jsonObject.get("shopIconId").toString()));
                    if(jsonObject.get("shopCoordinate") != null)
                        vo.setShopCoordinate(jsonObject.get("shopCoordinate").toString());
                    if(jsonObject.get("attachImgs") != null)
                        vo.setAttachImgs(ImgParser.parseList(jsonObject.get("attachImgs").toString()));
                    // In the list, profits is expected as a page object. It is re-serialized for
                    // parseProfitPage, which reads its "list" array. If profits is a bare array
                    // here, that parser's cast fails and the merchant gets an empty profit list.
                    if(jsonObject.get("profits") != null)
                        vo.setProfits(ProfitParser.parseProfitPage(jsonObject.get("profits").toString()));
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("MerchantService","生成merchantList异常");
            }
        }

        return voList;
    }
}
